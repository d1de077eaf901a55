// Stand-in for the game engine (written from the app's callers): GlyphLayout, the measure of
// a text in a font at the font's current scale (width, height; 0 for empty text).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
    public float width, height;

    public void setText(BitmapFont font, CharSequence text) {
        String s = text == null ? "" : text.toString();
        width = font.width(s);
        height = font.height(s);
    }
}
