// Stand-in for the game engine (written from the app's callers): SpriteBatch. It draws no
// pixels; drawing into it outside begin() / end() throws. The test-facing accessors give
// what the last completed frame (one listener render call) drew.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.math.Matrix4;
import java.util.List;

public class SpriteBatch {
    private boolean drawing;

    /** Called once after construction by the app; nothing to do here. */
    public void enableBlending() { }

    /** Begin. */
    public void begin() {
        if (drawing) throw new IllegalStateException("batch.end must be called before begin.");
        drawing = true;
    }

    /** End. */
    public void end() {
        if (!drawing) throw new IllegalStateException("batch.begin must be called before end.");
        drawing = false;
    }

    /** Sets the projection matrix: nothing is drawn, so it is not kept. */
    public void setProjectionMatrix(Matrix4 matrix) { }

    /** Dispose. */
    public void dispose() { }

    void checkDrawing() {
        if (!drawing) throw new IllegalStateException("batch.begin must be called before draw.");
    }

    /** Every non-empty string drawn by fonts and font caches in the last frame, in draw order. */
    public static List<String> lastFrameText() { return FrameLog.lastText(); }

    /** The asset path of the texture of every sprite drawn in the last frame. */
    public static List<String> lastFrameTextures() { return FrameLog.lastTextures(); }
}
