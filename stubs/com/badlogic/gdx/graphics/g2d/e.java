// Stand-in for the game engine (written from the app's callers): a font cache holding one text;
// drawing it records the text in the frame. Nothing is drawn, so colour and position are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;

public class e {
    private String text = "";

    public e(b font) { }

    /** Colour. */
    public void a(com.badlogic.gdx.graphics.b c) { }

    /** Sets the text (replacing the previous one) at x, y. */
    public void a(String text, float x, float y) {
        this.text = text == null ? "" : text;
    }

    /** Draws into the batch. */
    public void a(i batch) {
        batch.checkDrawing();
        FrameLog.text(text);
    }
}
