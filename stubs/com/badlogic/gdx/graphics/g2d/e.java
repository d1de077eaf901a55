// Stand-in for the game engine (written from the app's callers): a font cache holding one text
// at a position in a colour; drawing it records the text in the frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;

public class e {
    private final b font;
    private final com.badlogic.gdx.graphics.b colour = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);
    private String text = "";
    private float x, y;

    public e(b font) { this.font = font; }

    /** Colour. */
    public void a(com.badlogic.gdx.graphics.b c) { colour.a(c.I, c.J, c.K, c.L); }

    /** Sets the text (replacing the previous one) at x, y. */
    public void a(String text, float x, float y) {
        this.text = text == null ? "" : text;
        this.x = x;
        this.y = y;
    }

    /** Draws into the batch. */
    public void a(i batch) {
        batch.checkDrawing();
        FrameLog.text(text);
    }
}
