// Stand-in for the game engine (written from the app's callers): BitmapFont, read from its asset.
// The app's font asset is a TrueType file; it is loaded with java.awt at a base size of 32 px
// and used only to measure text. Drawing records the text in the frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

public class BitmapFont {
    private static final float BASE_SIZE = 32f;
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    /** Font data: its scale. */
    public static final class BitmapFontData {
        float scale = 1f;

        /** Sets the scale. */
        public void setScale(float scale) { this.scale = scale; }
    }

    private final Font font;
    private final float capHeight;
    private final BitmapFontData data = new BitmapFontData();

    public BitmapFont(com.badlogic.gdx.files.FileHandle file) {
        try (InputStream in = file.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(BASE_SIZE);
        } catch (Exception ex) {
            throw new RuntimeException("Couldn't load font: " + file.path(), ex);
        }
        capHeight = (float) font.createGlyphVector(FRC, "H").getVisualBounds().getHeight();
    }

    /** The font data (scale). */
    public BitmapFontData getData() { return data; }

    /** Colour: nothing is drawn, so it is not kept. */
    public void setColor(com.badlogic.gdx.graphics.Color c) { }

    /** Draws text at x, y (top left of the text) into the batch. */
    public void draw(SpriteBatch batch, String text, float x, float y) {
        batch.checkDrawing();
        FrameLog.text(text);
    }

    /** Dispose. */
    public void dispose() { }

    float width(String text) {
        if (text == null || text.isEmpty()) return 0f;
        return (float) font.getStringBounds(text, FRC).getWidth() * data.scale;
    }

    float height(String text) {
        return text == null || text.isEmpty() ? 0f : capHeight * data.scale;
    }
}
