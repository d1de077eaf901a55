/*
 * Builds FlashRenderer's sprite once, on the render thread where FlashRenderer posts it, since
 * creating a Texture needs the GL context. It fills in the owner's sprite and sets loaded last,
 * and drawSprites and dispose check that flag before touching the sprite.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;

class FlashLoader implements Runnable {
    
    final FlashRenderer owner;
    final DialLayout layout;
    
    
    FlashLoader(FlashRenderer owner, DialLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void run() {
        if (owner.sprite == null) {
            com.badlogic.gdx.graphics.Texture image =
                    new com.badlogic.gdx.graphics.Texture("white_gradient.png");
            // These factors stretch whatever image size is loaded to 150 by 600 world units.
            float scaleX = 150.0f / image.getWidth();
            float scaleY = 600.0f / image.getHeight();
            
            owner.sprite = new com.badlogic.gdx.graphics.g2d.Sprite(image);
            owner.sprite.setScale(scaleX, scaleY);

            float x = 600.0f - owner.sprite.getWidth() / 2.0f;
            float y = layout.centerY;
            owner.sprite.setPosition(x, y);
            // The origin is the top centre of the unscaled image, so both the scale and the
            // rotation FlashTick applies pivot about that point.
            owner.sprite.setOrigin(image.getWidth() / 2, image.getHeight());
            owner.loaded = true;
        }
    }
}
