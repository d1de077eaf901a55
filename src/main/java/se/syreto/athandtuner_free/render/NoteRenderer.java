/*
 * Draws the note name centred on the screen, with smaller secondary text to its right and the
 * octave number below that. setNotation, driven by parameter 36, loads a spelling table and
 * measures its largest texts at unit scale; updateScale then scales both fonts so the primary text
 * is 15% of the average view side. refresh supplies the view size, and drawNote reuses the cached
 * scale and measurements each frame.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.EventDispatcher;
import se.syreto.athandtuner_free.EventType;
import se.syreto.athandtuner_free.NotationTables;
import se.syreto.athandtuner_free.NoteSpelling;
import se.syreto.athandtuner_free.NoteLetter;
import se.syreto.athandtuner_free.ParamDb;

public class NoteRenderer {
    private NoteSpelling[] notations;
    private int width;
    private int height;

    /**
     * Sizes hold the maximum over the whole notation table, so text positions stay the same from
     * one note to the next.
     */
    private float textWidth = 0.0f, textHeight = 0.0f, secondaryWidth = 0.0f, secondaryHeight = 0.0f, scale = 1.0f, secondaryScale = 0.4f;
    /**
     * The octave number drawn by drawNote goes up by one for note indices at or above this: the
     * octave is counted from A, and octave numbers change at C.
     */
    private int octaveStartIndex = NoteLetter.C.ordinal();

    /**
     * drawNote compares colours by reference, so its first call with any other Color object sets
     * both font colours.
     */
    private com.badlogic.gdx.graphics.Color color = com.badlogic.gdx.graphics.Color.PINK;

    com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

    private DialLayout layout;
    private com.badlogic.gdx.graphics.g2d.BitmapFont primaryFont, secondaryFont;
    private EventDispatcher events;

    public NoteRenderer(DialLayout layout, com.badlogic.gdx.files.FileHandle fontFile, ParamDb paramDb, EventDispatcher eventDispatcher) {
        this.layout = layout;

        // Parameter 36: notation index
        paramDb.addListener("NoteRenderer", 36,
                new NoteParamListener(this));

        primaryFont = new com.badlogic.gdx.graphics.g2d.BitmapFont(fontFile);
        secondaryFont = new com.badlogic.gdx.graphics.g2d.BitmapFont(fontFile);
        secondaryFont.getData().setScale(secondaryScale);
        this.events = eventDispatcher;
    }

    //-------------------------------------------------------------------------
    final void updateScale() {
        primaryFont.getData().setScale(1.0f);
        secondaryFont.getData().setScale(1.0f);
        // Example: 800 by 600 gives avgLength 700, a target height of 105 and a scale of 105 /
        // textHeight; the secondary font gets 0.4 of that.
        int avgLength = (Math.max(width, height) + Math.min(width, height)) / 2;
        float targetHeight = 0.15f * avgLength;
        scale = targetHeight / textHeight;
        secondaryScale = scale * 0.4f;
        primaryFont.getData().setScale(scale);
        secondaryFont.getData().setScale(secondaryScale);
    }

    //-------------------------------------------------------------------------
    public void dispose() {
        if (secondaryFont != null) {
            secondaryFont.dispose();
            secondaryFont = null;
        }
        if (primaryFont != null) {
            primaryFont.dispose();
            primaryFont = null;
        }
    }

    //-------------------------------------------------------------------------
    public void setNotation(int i) {
        // Reset scale
        primaryFont.getData().setScale(1.0f);
        secondaryFont.getData().setScale(1.0f);

        notations = NotationTables.getTable(i);
        secondaryWidth = secondaryHeight = textWidth = textHeight = 0.0f;
        com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

        for (int n = 0; n < notations.length; n++) {
            glyphLayout.setText(primaryFont, notations[n].primaryText());
            textWidth = Math.max(glyphLayout.width, textWidth);
            textHeight = Math.max(glyphLayout.height, textHeight);

            glyphLayout.setText(secondaryFont, notations[n].secondaryText());
            secondaryWidth = Math.max(glyphLayout.width, secondaryWidth);
            secondaryHeight = Math.max(glyphLayout.height, secondaryHeight);
        }

        // Before the first refresh the size is 0 and nothing is queued; refresh will call
        // updateScale itself once a size arrives.
        if (width > 0 && height > 0) {

            // Queue the update
            events.enqueue(
                    EventType.EVT_BEFORE_RENDER,
                    new NoteRefresher(this)
            );
        }
    }

    //-------------------------------------------------------------------------
    public void drawNote(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.Color colour, int note, int octave) {
        // Mutates only the local copy of octave.
        if (note >= octaveStartIndex) {
            octave++;
        }
        // x centres the widest primary text at its current scale; y sits half the scaled height
        // above centre because BitmapFont draws downward from y.
        int x = (int) (width / 2 - (textWidth * scale) / 2.0f);
        int y = (int) (height / 2 + (textHeight * scale) / 2.0f);

        if (color != colour) {
            color = colour;
            primaryFont.setColor(colour);
            secondaryFont.setColor(colour);
        }

        // note indexes the notation table directly, so it must lie within the table setNotation
        // loaded.
        primaryFont.draw(batch, notations[note].primaryText(), x, y);
        secondaryFont.draw(batch, notations[note].secondaryText(), x + (textWidth * scale), y);
        // The octave line is lowered by the scaled primary height and raised by the scaled
        // secondary height, so its bottom lines up with the bottom of the primary text.
        secondaryFont.draw(batch, Integer.toString(octave), x + (textWidth * scale), y - textHeight * scale + secondaryHeight * secondaryScale);
    }

    //-------------------------------------------------------------------------
    public void refresh() {
        if (layout.viewWidth != width || layout.viewHeight != height) {
            width = layout.viewWidth;
            height = layout.viewHeight;
            updateScale();
        }
    }
}
