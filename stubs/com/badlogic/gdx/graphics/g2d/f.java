// Stand-in for the game engine (written from the app's callers): a glyph layout, the measure of
// a text in a font at the font's current scale (b_3 width, c_3 height; 0 for empty text).
package com.badlogic.gdx.graphics.g2d;

public class f {
    public float b_3, c_3;

    public void a(b font, CharSequence text) {
        String s = text == null ? "" : text.toString();
        b_3 = font.width(s);
        c_3 = font.height(s);
    }
}
