// Stand-in for the game engine (written from the app's callers): ShapeRenderer and its
// ShapeType. It draws no pixels; it records "arc", "line" and "rect" per call into the frame.
// Drawing outside begin(ShapeType) / end() throws, as the engine does.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.math.Matrix4;
import java.util.List;

public class ShapeRenderer {
    /** The shape type. */
    public enum ShapeType { Filled, Line }

    private ShapeType type;

    /** Begin. */
    public void begin(ShapeType shapeType) {
        if (type != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
        type = shapeType;
    }

    /** End. */
    public void end() {
        if (type == null) throw new IllegalStateException("Call begin() before end().");
        type = null;
    }

    /** Colour: nothing is drawn, so it is not kept. */
    public void setColor(com.badlogic.gdx.graphics.Color c) { }

    /** Arc around x, y of the radius, from start degrees over degrees. */
    public void arc(float x, float y, float radius, float start, float degrees, int segments) {
        record("arc");
    }

    /** Line. */
    public void line(float x1, float y1, float x2, float y2) { record("line"); }

    /** Rectangle. */
    public void rect(float x, float y, float width, float height) { record("rect"); }

    /** Projection matrix: not kept either. */
    public void setProjectionMatrix(Matrix4 matrix) { }

    /** Dispose. */
    public void dispose() { }

    private void record(String kind) {
        if (type == null) throw new IllegalStateException("begin must be called first.");
        FrameLog.shape(kind);
    }

    /** "arc", "line" or "rect" for every shape drawn in the last frame, in draw order. */
    public static List<String> lastFrameShapes() { return FrameLog.lastShapes(); }
}
