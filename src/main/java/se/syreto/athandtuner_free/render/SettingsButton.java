/*
 * Shows a settings icon in the top-right corner of the 1200 by 1200 area and reports touches on
 * it. resize sizes and places the icon and decides its visibility, which stays fixed until the
 * next resize; while the icon is hidden, draw skips it and isHit returns false.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.ServiceLocator;

public class SettingsButton {
    private boolean visible;
    
    private float x;
    private float y;
    private DialLayout layout;
    private com.badlogic.gdx.graphics.Texture iconTexture;
    private com.badlogic.gdx.graphics.g2d.Sprite sprite;
    
    /**
     * Icon size at load time, kept so the scale can still be computed after the sprite has been
     * resized.
     */
    private final float spriteWidth;
    private final float spriteHeight;
    
    
    public SettingsButton(DialLayout layout) {
        this.layout = layout;
        iconTexture = new com.badlogic.gdx.graphics.Texture("settings_grey.png");
        sprite = new com.badlogic.gdx.graphics.g2d.Sprite(iconTexture);
        spriteWidth = sprite.getWidth();
        spriteHeight = sprite.getHeight();
    }
    
    //-------------------------------------------------------------------------
    public void dispose() {
        if (iconTexture != null) {
            iconTexture.dispose();
            iconTexture = null;
        }
        sprite = null;
    }
    
    
    //-------------------------------------------------------------------------
    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        if (visible) {
            sprite.draw(batch);
        }
    }
    
    
    //-------------------------------------------------------------------------
    public void resize(com.badlogic.gdx.utils.viewport.Viewport viewport) {
        // Example: dialSize 1000 gives a 100-unit icon whose lower-left corner sits at (1100,
        // 1100).
        float iconSize = layout.dialSize * 0.1f;
        
        // Place the icon in the corner of the 1200 x 1200 area
        x = 1200.0f - iconSize;
        y = 1200.0f - iconSize;

        float cachedX = x;
        float cachedY = y;
        // The icon shows only while the source reports a sample rate of 0.
        visible = ServiceLocator.getSource().sampleRate() == 0;
        if (visible) {
            // Width becomes exactly iconSize and the height keeps the texture's aspect ratio.
            float scale = iconSize / spriteWidth;
            sprite.setSize(scale * spriteWidth, scale * spriteHeight);
            sprite.setPosition(cachedX, cachedY);
        }
    }
    
    
    //-------------------------------------------------------------------------
    public boolean isHit(float touchX, float touchY) {
        // Touches must be given in the same world units; any point at or beyond the icon's
        // lower-left corner counts as a hit.
        return visible && (touchX >= x && touchY >= y);
    }
}
