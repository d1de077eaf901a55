/*
 * Draws a filled half-disc of the layout's radius at its computed centre, in whatever colour the
 * caller set, inside its own shape pass. Starting at 180 degrees and sweeping 180
 * counter-clockwise, the arc covers the lower half in 7 segments.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;

public class CenterMark {
    //-------------------------------------------------------------------------
    public static void drawCenterMark(DialLayout layout, com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes) {
        shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
        
        // Semicircle
        shapes.arc(layout.computeCenterX(), layout.computeCenterY(), 
                layout.radius, 180.0f, 180.0f, 7);
        shapes.end();
    }
}
