// Stand-in for the game engine (written from the app's callers): BitmapFontCache, holding one text;
// drawing it records the text in the frame. Nothing is drawn, so colour and position are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;

public class BitmapFontCache {
    private String text = "";

    public BitmapFontCache(BitmapFont font) { }

    /** Colour. */
    public void setColor(com.badlogic.gdx.graphics.Color c) { }

    /** Sets the text (replacing the previous one) at x, y. */
    public void setText(String text, float x, float y) {
        this.text = text == null ? "" : text;
    }

    /** Draws into the batch. */
    public void draw(SpriteBatch batch) {
        batch.checkDrawing();
        FrameLog.text(text);
    }
}
