/*
 * Draws a ring of eleven LEDs above the dial centre: one at the top and five mirrored left and
 * right pairs below it. drawShapes fills each LED square in the given colour, or in dark grey from
 * the indicator's level on, and drawLeds lays the outline texture over the same squares, so both
 * methods must compute identical positions. updateLayout sizes the ring from layout.dialSize and
 * has to run before drawing, because radius and ledSize start at zero.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.UpdateThrottle;

/**
 * The ring of LEDs drawn around the dial. From the LED at the
 * indicator's level onwards, the LEDs are drawn in another colour.
 */
public class LedRingRenderer {

    /**
     * Ring radius and half the side of an LED square, both set by updateLayout.
     */
    private float radius, ledSize;
    
    private com.badlogic.gdx.graphics.Texture ledOutline;
    private com.badlogic.gdx.graphics.g2d.Sprite ledSprite;
    
    private DialLayout layout;
    
    private final UpdateThrottle indicator;

    public LedRingRenderer(DialLayout layout, UpdateThrottle indicator) {
        this.layout = layout;
        this.indicator = indicator;
        ledOutline = new com.badlogic.gdx.graphics.Texture("led_outline.png");
        ledSprite = new com.badlogic.gdx.graphics.g2d.Sprite(ledOutline);
    }
    
    public void dispose() {
        if (ledOutline != null) {
            ledOutline.dispose();
            ledOutline = null;
            ledSprite = null;
        }
    }

    // Draws the LED outline sprites
    public void drawLeds(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        float halfWidth = layout.viewWidth / 2;
        float halfHeight = layout.viewHeight / 2;
        
        // n = 0 is the single top LED; each n from 1 to 5 places a left LED and its mirror across
        // the vertical centre line.
        for (int n = 0; n < 6; n++) {
            if (n == 0) {
                double angle = 0.17016960206944712 + Math.PI / 2;
                float x, y;
                // Shifting by -ledSize centres the 2 * ledSize wide square on the centre line; the
                // y offset is the same one drawShapes uses.
                x = -ledSize;
                y = radius * (float) Math.sin(angle);

                // Top
                ledSprite.setPosition(halfWidth + x, halfHeight + y + ledSize);
                ledSprite.draw(batch);
            } else {
                // For n from 1 to 5 the angle stays between a quarter and a half turn, so cos is
                // negative and x lies left of centre, while sin stays positive and y drops as n
                // grows.
                double angle = 0.2617993877991494 * n + Math.PI / 2;
                float x, y;
                x = radius * (float) Math.cos(angle);
                y = radius * (float) Math.sin(angle);

                // Left
                ledSprite.setPosition(halfWidth + x - ledSize, halfHeight + y + ledSize);
                ledSprite.draw(batch);

                // Right
                ledSprite.setPosition(halfWidth - x - ledSize, halfHeight + y + ledSize);
                ledSprite.draw(batch);
            }
        }
    }
    
    public void drawShapes(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes,
            com.badlogic.gdx.graphics.Color colour) {
        shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
        shapes.setColor(colour);
        
        float halfWidth = layout.viewWidth / 2;
        float halfHeight = layout.viewHeight / 2;
        
        for (int n = 0; n < 6; n++) {
            // Once the level is reached, every later LED uses Color.DARK_GRAY. A level outside 0 to 5 never
            // switches colour.
            if (n == indicator.getLevel()) {
                shapes.setColor(com.badlogic.gdx.graphics.Color.DARK_GRAY);
            }
            if (n == 0) {
                double angle = 0.17016960206944712 + Math.PI / 2;
                float x, y;
                x = -ledSize;
                y = radius * (float) Math.sin(angle);

                // Top
                shapes.rect(halfWidth + x, halfHeight + y + ledSize,
                        ledSize * 2.0f, ledSize * 2.0f);
            } else {
                double angle = 0.2617993877991494 * n + Math.PI / 2;
                float x, y;
                x = radius * (float) Math.cos(angle);
                y = radius * (float) Math.sin(angle);

                // Left
                shapes.rect(halfWidth + x - ledSize, halfHeight + y + ledSize,
                        ledSize * 2.0f, ledSize * 2.0f);

                // Right
                shapes.rect(halfWidth - x - ledSize, halfHeight + y + ledSize,
                        ledSize * 2.0f, ledSize * 2.0f);
            }
        }
        shapes.end();
    }
    
    public void updateLayout() {
        // Example: dialSize 1000 gives radius 400 and ledSize 20, so each LED is a 40 by 40
        // square.
        radius = 0.5f * layout.dialSize * 0.8f;
        ledSize = layout.dialSize * 0.02f;
        ledSprite.setSize(ledSize * 2.0f, ledSize * 2.0f);
    }
}
