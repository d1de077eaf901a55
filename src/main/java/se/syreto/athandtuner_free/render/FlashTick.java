/*
 * Draws one copy of FlashRenderer's sprite for a single snapshot, rotated to the needle angle for
 * its cents and tinted by blending the cents colour with markColor.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.ColorFader;
import se.syreto.athandtuner_free.SampleConsumer;

class FlashTick implements SampleConsumer {
    final FlashRenderer owner;
    final com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    
    
    FlashTick(FlashRenderer owner, com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        this.owner = owner;
        this.batch = batch;
    }

    //-------------------------------------------------------------------------
    @Override
    public void consume(int timestamp, float progress, float cents) {
        float degrees = NeedleAngle.toNeedleAngle(cents);
        owner.sprite.setRotation(degrees);
        com.badlogic.gdx.graphics.Color colour = 
                ColorFader.getInstance().colorForCents(cents);

        // Age fades quadratically: progress near zero is fully opaque, 0.5 gives 0.25 squared =
        // 0.0625, and 1 gives 0.
        float alpha;
        if (progress <= 0.00001) {
            alpha = 1.0f;
        } else {
            alpha = (0.5f - 0.5f * progress);
            alpha *= alpha;
        }

        ColorFader.getInstance().blendInto(colour, ColorFader.markColor, owner.tint);
        owner.sprite.setColor(owner.tint);
        // Alpha is applied after setColor, which would otherwise replace it with the tint's own
        // alpha.
        owner.sprite.setAlpha(alpha);
        owner.sprite.draw(batch);
    }
}
