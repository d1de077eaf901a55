/*
 * Fills a wedge of the dial from straight down to the needle angle of the latest snapshot's cents,
 * in the colour MainRenderer passes in. Only drawShapes draws anything; drawSprites and dispose
 * are empty.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.ColorFader;
import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.FrameSnapshot;
import se.syreto.athandtuner_free.SnapshotHistory;

public class GaugeRenderer implements Renderable {
    
    private final SnapshotHistory tunerState;
    private DialLayout layout;

    
    
    public GaugeRenderer(DialLayout layout, SnapshotHistory tunerState) {
        this.layout = layout;
        this.tunerState = tunerState;
    }
    
    //-------------------------------------------------------------------------
    private void drawArc(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes, float cents) {
        // Angles run counter-clockwise from the positive x axis, so 270 points straight down. A
        // negative angle moves the start back and flips the sign, which keeps the sweep positive:
        // -10 cents gives -18, so start 252 and sweep 18; 20 cents gives start 270 and sweep 36.
        float startAngle = 270.0f;
        float degrees = NeedleAngle.toNeedleAngle(cents);
        if (degrees < 0.0f) {
            startAngle += degrees;
            degrees = -degrees;
        }

       
        shapes.arc(layout.centerX, layout.centerY, layout.radius, startAngle, degrees, 5);
    }

    //-------------------------------------------------------------------------
    @Override
    public void dispose() {

    }


    //-------------------------------------------------------------------------
    @Override
    public void drawSprites(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.Color colour) {

    }

    //-------------------------------------------------------------------------
    @Override
    public void drawShapes(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes, com.badlogic.gdx.graphics.Color colour) {
        FrameSnapshot frame = tunerState.latest();
        shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
        shapes.setColor(colour);
        drawArc(shapes, frame.cents);
        // Restores backgroundColor so later shape drawing does not inherit the gauge colour.
        shapes.setColor(ColorFader.backgroundColor);
        shapes.end();
    }
}
