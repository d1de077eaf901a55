/*
 * Draws two cached lines of text above the dial centre: the "Ref (Hz)" label over the reference
 * value while the reference is fresh, and otherwise the measured frequency over the cents offset.
 * RefFreqParamListener stores a new reference string and calls markDirty, which restarts the 3
 * second window; updateLayout, run on resize or before the next render, scales the font and fixes
 * both line positions. draw rebuilds the cached text only on a colour change or every 100 ms, and
 * otherwise redraws the caches unchanged.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.EventDispatcher;
import se.syreto.athandtuner_free.FrameSnapshot;
import se.syreto.athandtuner_free.FrequencyUtils;
import se.syreto.athandtuner_free.ParamDb;
import se.syreto.athandtuner_free.SnapshotHistory;

/**
 * This class is responsible for rendering the reference frequency -
 * the one against which the pitch is measured - using two cached
 * lines of text.
 */
public class RefFreqRenderer {

    /**
     * Scaled label size and line positions computed by updateLayout; the value line reuses the
     * label's width when it is centred.
     */
    private float refX, labelWidth, labelHeight;
    private int labelX, refValueX, labelY, refValueY;
    private boolean dirty;
    /**
     * startTime opens the 3 second reference window and lastUpdate throttles text rebuilds. Both
     * start at 0, so until a reference change arrives the measured values show at once.
     */
    private long startTime, lastUpdate;
    /**
     * Reference frequency text with one decimal, written by RefFreqParamListener.
     */
    String refFrequency = "440.0";
    
    private com.badlogic.gdx.graphics.Color color = com.badlogic.gdx.graphics.Color.PINK;
    
    com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
    
    DialLayout layout;
    private com.badlogic.gdx.graphics.g2d.BitmapFont font;
    private com.badlogic.gdx.graphics.g2d.BitmapFontCache labelCache, refCache;
    EventDispatcher events;

    
    public RefFreqRenderer(DialLayout layout, com.badlogic.gdx.files.FileHandle resource, ParamDb paramDb,
            EventDispatcher eventDispatcher) {
        
        this.layout = layout;
        
        // Parameter 32: reference frequency
        paramDb.addListener("RefFreqRenderer", 32, 
                new RefFreqParamListener(this));
        
        font = new com.badlogic.gdx.graphics.g2d.BitmapFont(resource);
        
        labelCache = new com.badlogic.gdx.graphics.g2d.BitmapFontCache(font);
        refCache = new com.badlogic.gdx.graphics.g2d.BitmapFontCache(font);
        
        events = eventDispatcher;
    }
    
    //-------------------------------------------------------------------------
    final void markDirty() {
        dirty = true;
        lastUpdate = startTime = com.badlogic.gdx.utils.TimeUtils.millis();
        // Resetting color makes the next draw re-colour and rebuild both caches, unless the colour
        // is equal to Color.PINK.
        color = com.badlogic.gdx.graphics.Color.PINK;
    }
    
    //-------------------------------------------------------------------------
    final void updateLayout() {
        font.getData().setScale(1.0f);
        com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
        glyphLayout.setText(font, "Ref (Hz)");
        labelWidth = glyphLayout.width;
        labelHeight = glyphLayout.height;
        // The scale fits the label to 18% of dialSize: with dialSize 1000 and a unit-scale width
        // of 90, the scale is 2 and the label spans 180.
        float scale = 0.18f * layout.dialSize / labelWidth;
        
        font.getData().setScale(scale);
        glyphLayout.setText(font, "Ref (Hz)");
        labelWidth = glyphLayout.width;
        labelHeight = glyphLayout.height;
        
        // refX equals the label width, so refValueX equals labelX and both lines start at the same
        // left edge, whatever text they hold.
        refX = glyphLayout.width;
        
        int centerX = layout.viewWidth / 2;
        int centerY = layout.viewHeight / 2;
        
        color = com.badlogic.gdx.graphics.Color.PINK;
        labelX = (int) (centerX - labelWidth / 2.0f);
        refValueX = (int) (centerX - refX / 2.0f);
        // The label sits one line height above, and the value one line height below, a point a
        // quarter of dialSize above centre.
        labelY = (int) (centerY + 0.25 * layout.dialSize + labelHeight);
        refValueY = (int) (centerY + 0.25 * layout.dialSize - labelHeight);
    }
    
    //-------------------------------------------------------------------------
    public void dispose() {
        labelCache = null;
        refCache = null;
        font.dispose();
    }
    
    //-------------------------------------------------------------------------
    // For 3 seconds after the reference changes, show the reference
    // frequency; afterwards show the measured frequency and cents.
    // The text is rebuilt on a colour change or at most every 100 ms.
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.Color colour, float freq) {
        long elapsed = com.badlogic.gdx.utils.TimeUtils.timeSinceMillis(startTime);
        boolean colourChanged = !color.equals(colour);
        if (colourChanged) {
            labelCache.setColor(colour);
            refCache.setColor(colour);
            color = colour;
        }
        long timeSinceUpdate = com.badlogic.gdx.utils.TimeUtils.timeSinceMillis(lastUpdate);

        if (colourChanged || timeSinceUpdate >= 100) {
            lastUpdate = com.badlogic.gdx.utils.TimeUtils.millis();
            // Once 3000 ms have passed since markDirty, the lines switch from the reference to the
            // measured frequency and the latest cents rounded to 0.1.
            if (elapsed >= 3000) {
                FrameSnapshot frame = SnapshotHistory.getInstance().latest();
                
                String frequencyText = FrequencyUtils.formatFrequency(freq);
                labelCache.setText(frequencyText,
                        labelX, labelY);
                String centsText = FrequencyUtils.formatRounded(frame.cents, 0.1);
                refCache.setText(centsText + " C",
                        refValueX, refValueY);
            } else {
                labelCache.setText("Ref (Hz)", labelX, labelY);
                refCache.setText(refFrequency, refValueX, refValueY);
            }
        }
        
        // The caches are drawn on every call, rebuilt or not, so the text stays on screen between
        // rebuilds.
        labelCache.draw(batch);
        refCache.draw(batch);
    }
    
    public void reset() {
        color = com.badlogic.gdx.graphics.Color.PINK;
        updateLayout();
    }
}
