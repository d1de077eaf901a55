/*
 * Draws a fading trail of copies of one sprite, one per recent frame, over the dial. FlashLoader
 * builds the sprite asynchronously; until it sets loaded, drawSprites draws nothing and dispose
 * frees nothing. Each frame, FlashTick is run over the snapshots of the last 500 ms, rotating and
 * tinting the shared sprite before each draw.
 */
package se.syreto.athandtuner_free.render;

import se.syreto.athandtuner_free.DialLayout;
import se.syreto.athandtuner_free.SnapshotHistory;

public class FlashRenderer implements Renderable {
    
    com.badlogic.gdx.graphics.g2d.Sprite sprite;
    
    boolean loaded;
    
    /**
     * Scratch colour reused by FlashTick for the blended tint, so no Color is allocated for each
     * drawn copy.
     */
    com.badlogic.gdx.graphics.Color tint = new com.badlogic.gdx.graphics.Color();
    
    
    public FlashRenderer(DialLayout layout, SnapshotHistory tunerState) {
        com.badlogic.gdx.Gdx.app.postRunnable(new FlashLoader(this, layout));
    }
    
    //-------------------------------------------------------------------------
    @Override
    public void dispose() {
        if (loaded) {
            sprite.getTexture().dispose();
        }
    }


    //-------------------------------------------------------------------------
    @Override
    public void drawSprites(com.badlogic.gdx.graphics.g2d.SpriteBatch batch, com.badlogic.gdx.graphics.Color colour) {
        if (loaded) {
            if (sprite != null) {
                // Draws the sprite once for each frame of the last 500 ms, fading with age.
                SnapshotHistory.getInstance().forEachWithin(500,
                    new FlashTick(this, batch));
            }
        }
    }


    //-------------------------------------------------------------------------
    @Override
    public void drawShapes(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes, com.badlogic.gdx.graphics.Color colour) {

    }
}
