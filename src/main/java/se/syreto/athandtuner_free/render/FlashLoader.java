package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;

/**
 * Builds the flash sprite at most once and then sets owner.loaded.
 */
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
        // Guarded so a second run does not create a new texture.
        if (owner.sprite == null) {
            com.badlogic.gdx.graphics.s image =
                    new com.badlogic.gdx.graphics.s("white_gradient.png");
            // Scales chosen to make the sprite 150 by 600 units. For example, a 50 by 200 image
            // gets 3 by 3.
            float scaleX = 150.0f / image.e();
            float scaleY = 600.0f / image.f();
            
            owner.sprite = new com.badlogic.gdx.graphics.g2d.h(image);
            owner.sprite.e(scaleX, scaleY);

            // Centres the sprite horizontally on x = 600.
            float x = 600.0f - owner.sprite.b() / 2.0f;
            float y = layout.centerY;
            owner.sprite.b(x, y);
            owner.sprite.d(image.e() / 2, image.f());
            // Set last, so renderers only see loaded once the sprite is fully configured.
            owner.loaded = true;
        }
    }
}
