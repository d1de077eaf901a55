// Stand-in for the game engine (written from the app's callers): the shape renderer. It draws
// no pixels; it records "arc", "line" and "rect" per call into the frame. Drawing outside
// a(q) begin / a() end throws, as the engine does.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.math.Matrix4;
import java.util.List;

public class p {
    private q type;

    /** Begin. */
    public void a(q shapeType) {
        if (type != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        type = shapeType;
    }

    /** End. */
    public void a() {
        if (type == null) throw new IllegalStateException("Call begin() before end().");
        type = null;
    }

    /** Colour: nothing is drawn, so it is not kept. */
    public void a(com.badlogic.gdx.graphics.Color c) { }

    /** Arc around x, y of the radius, from start degrees over degrees. */
    public void a(float x, float y, float radius, float start, float degrees, int segments) {
        record("arc");
    }

    /** Line. */
    public void a(float x1, float y1, float x2, float y2) { record("line"); }

    /** Rectangle. */
    public void b(float x, float y, float width, float height) { record("rect"); }

    /** Projection matrix: not kept either. */
    public void a(Matrix4 matrix) { }

    /** Dispose. */
    public void c() { }

    private void record(String kind) {
        if (type == null) throw new IllegalStateException("begin must be called first.");
        FrameLog.shape(kind);
    }

    /** "arc", "line" or "rect" for every shape drawn in the last frame, in draw order. */
    public static List<String> lastFrameShapes() { return FrameLog.lastShapes(); }
}
