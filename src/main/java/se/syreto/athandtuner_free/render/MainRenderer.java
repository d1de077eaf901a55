/*
 * Runs each frame of the tuner display in a fixed order: clear to the background colour, pick a
 * colour from the latest snapshot's cents, draw shapes (centre mark, overlay, LED squares), then
 * one sprite batch (LED outlines, overlay, dial outline, frequency text, note, settings icon), and
 * finally an optional border. It owns the SpriteBatch and ShapeRenderer those drawers share and
 * disposes them along with the drawers. resize pushes a new screen size into the layout and then
 * into each size-dependent drawer, and setOverlayRenderer swaps the overlay drawn in both passes.
 */
package se.syreto.athandtuner_free.render;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.math.Matrix4;

import se.syreto.athandtuner_free.ColorFader;
import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.DisplayFlags;
import se.syreto.athandtuner_free.FrameSnapshot;
import se.syreto.athandtuner_free.SnapshotHistory;

public class MainRenderer {

    /**
     * Last size handled by resize, used to skip repeated work when the size is unchanged; both
     * start at 0.
     */
    private int width, height;
    private final DialLayout layout;
    private final SnapshotHistory tunerState;
    private NoteRenderer noteRenderer;
    /**
     * Replaceable through setOverlayRenderer; dispose frees whichever overlay is current at that
     * time.
     */
    private Renderable overlayRenderer;
    private RefFreqRenderer refFreqRenderer;
    private LedRingRenderer ledRenderer;
    private SettingsButton settingsButton;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes;
    private com.badlogic.gdx.graphics.Color clearColor = new com.badlogic.gdx.graphics.Color();
    
    private ColorFader palette;
    
    private DisplayFlags flags;
    
    
    private final RegionHolder resources;

    public MainRenderer(DialLayout layout, SnapshotHistory tunerState,
            NoteRenderer noteRenderer, Renderable overlayRenderer,
            RefFreqRenderer refFreqRenderer, LedRingRenderer ledRenderer,
            SettingsButton settingsButton, ColorFader palette, DisplayFlags flags) {
        this.layout = layout;
        this.tunerState = tunerState;
        this.noteRenderer = noteRenderer;
        this.overlayRenderer = overlayRenderer;
        this.refFreqRenderer = refFreqRenderer;
        this.ledRenderer = ledRenderer;
        this.settingsButton = settingsButton;
        this.palette = palette;
        this.flags = flags;
        this.batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
        // Blending lets sprites with partial alpha, such as FlashRenderer's fading trail, mix with
        // what is already drawn beneath them.
        batch.enableBlending();
        this.shapes = new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
        resources = new RegionHolder();
    }

    //-------------------------------------------------------------------------
    private void renderFrame(float freq, int noteIndex, int octave,
            com.badlogic.gdx.graphics.Color colour) {
        
        // Sprites drawn later in this pass land on top: LEDs, then overlay, dial outline, text and note.
        batch.begin();
        
        ledRenderer.drawLeds(batch);
        
        overlayRenderer.drawSprites(batch, colour);
        
        layout.getOutlineSprite().draw(batch);

        refFreqRenderer.draw(batch, colour, freq);
        noteRenderer.drawNote(batch, colour, noteIndex, octave);
        
        // The settings button is not drawn on iOS
        if (com.badlogic.gdx.Gdx.app.getType() != ApplicationType.iOS) {
            settingsButton.draw(batch);
        }
        batch.end();
    }

    //-------------------------------------------------------------------------
    private void drawOverlays(com.badlogic.gdx.graphics.Color colour) {
        // Overlay shapes go first, so the LED squares are drawn over any overlay shape they
        // overlap.
        overlayRenderer.drawShapes(shapes, colour);
        ledRenderer.drawShapes(shapes, colour);
    }
    
    private void clearScreen() {
        // Clears to backgroundColor, the same colour the shape renderer is reset to after drawing.
        com.badlogic.gdx.Gdx.gl.glClearColor(ColorFader.backgroundColor.r, 
                ColorFader.backgroundColor.g , ColorFader.backgroundColor.b,
                ColorFader.backgroundColor.a);
        // GL_COLOR_BUFFER_BIT
        com.badlogic.gdx.Gdx.gl.glClear(com.badlogic.gdx.graphics.GL20.GL_COLOR_BUFFER_BIT);
    }
    
    
    private void drawBackground() {
        shapes.setColor(ColorFader.markColor);
        
        CenterMark.drawCenterMark(layout, shapes);
        
        // Restores backgroundColor after the mark, as the other shape drawers do.
        shapes.setColor(ColorFader.backgroundColor);
    }
    
    
    // Draw a border around the layout bounds, crossed by its diagonals
    private void drawBorder() {
        shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Line);
        
        // bounds is treated as a square: its single size serves as both width and height.
        int offset = (int) layout.bounds.getSize();
        
        // The 1-unit inset keeps the lines inside the bounds: bounds at (0, 0) with size 1200 give
        // corners (1, 1) and (1199, 1199).
        int x1 = 1 + (int) layout.bounds.getX();
        int y1 = 1 + (int) layout.bounds.getY();
        int x2 = -1 + offset + (int) layout.bounds.getX();
        int y2 = -1 + offset + (int) layout.bounds.getY();
        
        
        // Rectangle outline
        shapes.line(x1, y1, x2, y1);
        shapes.line(x2, y1, x2, y2);
        shapes.line(x2, y2, x1, y2);
        shapes.line(x1, y2, x1, y1);
        
        // Both diagonals
        shapes.line(x1, y1, x2, y2);
        shapes.line(x1, y2, x2, y1);
        
        shapes.end();
    }
    
    
    //-------------------------------------------------------------------------
	public void render() {
        FrameSnapshot snapshot = tunerState.latest();
        
        clearScreen(); 
        
        // The cents colour is blended toward fadedColor, and that single blended colour is handed
        // to every shape and sprite drawer this frame.
        com.badlogic.gdx.graphics.Color cents = palette.colorForCents(snapshot.cents);
        com.badlogic.gdx.graphics.Color blend = palette.blend(cents, ColorFader.fadedColor);

        // All shape passes finish before renderFrame opens the batch, so every sprite appears over
        // the centre mark, overlay shapes and LED squares.
        drawBackground();
        
        drawOverlays(blend);
        // binFrequency[0] is the frequency passed on to the reference text, which shows it once
        // the 3 second reference display has passed.
        renderFrame(snapshot.binFrequency[0], snapshot.note, snapshot.octave, blend);
        
        
        // The border is drawn last, over everything, and only while flags.showBorder is set.
        if (flags.showBorder) {
            drawBorder();
        }
    }

    
    //-------------------------------------------------------------------------
	public void setProjection(Matrix4 projection) {
        // Both renderers get the same matrix so shapes and sprites share one coordinate space;
        // otherwise the LED outlines and their filled squares would not line up.
        batch.setProjectionMatrix(projection);
        shapes.setProjectionMatrix(projection);
    }

    
    //-------------------------------------------------------------------------
	public void resize(com.badlogic.gdx.utils.viewport.Viewport viewport, int width, int height) {
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            // layout.resize runs first because every call after it reads the new layout sizes.
            layout.resize(width, height);
            noteRenderer.refresh();
            refFreqRenderer.reset();
            
            ledRenderer.updateLayout();
            // This is the only place the settings button re-evaluates its visibility.
            settingsButton.resize(viewport);
        }
    }

    //-------------------------------------------------------------------------
    public void setOverlayRenderer(Renderable overlayRenderer) {
        this.overlayRenderer = overlayRenderer;
    }

    //-------------------------------------------------------------------------
    public void dispose() {
        noteRenderer.dispose();
        overlayRenderer.dispose();
        refFreqRenderer.dispose();
        ledRenderer.dispose();
        settingsButton.dispose();
        batch.dispose();
        shapes.dispose();
        resources.dispose();
        layout.dispose();
    }

    //-------------------------------------------------------------------------
    public SettingsButton getSettingsButton() {
        return settingsButton;
    }
}
