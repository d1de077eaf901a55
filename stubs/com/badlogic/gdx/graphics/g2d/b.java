// Stand-in for the game engine (written from the app's callers): a font read from its asset.
// The app's font asset is a TrueType file; it is loaded with java.awt at a base size of 32 px
// and used only to measure text. Drawing records the text in the frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

public class b {
    private static final float BASE_SIZE = 32f;
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    /** Font data: its scale. */
    public static final class Data {
        float scale = 1f;

        /** Sets the scale. */
        public void a(float scale) { this.scale = scale; }
    }

    private final Font font;
    private final float capHeight;
    private final Data data = new Data();

    public b(com.badlogic.gdx.c.a file) {
        try (InputStream in = file.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(BASE_SIZE);
        } catch (Exception ex) {
            throw new RuntimeException("Couldn't load font: " + file.path(), ex);
        }
        capHeight = (float) font.createGlyphVector(FRC, "H").getVisualBounds().getHeight();
    }

    /** The font data (scale). */
    public Data e() { return data; }

    /** Colour: nothing is drawn, so it is not kept. */
    public void a(com.badlogic.gdx.graphics.b c) { }

    /** Draws text at x, y (top left of the text) into the batch. */
    public void a(i batch, String text, float x, float y) {
        batch.checkDrawing();
        FrameLog.text(text);
    }

    /** Dispose. */
    public void c() { }

    float width(String text) {
        if (text == null || text.isEmpty()) return 0f;
        return (float) font.getStringBounds(text, FRC).getWidth() * data.scale;
    }

    float height(String text) {
        return text == null || text.isEmpty() ? 0f : capHeight * data.scale;
    }
}
