// Stand-in for the game engine (written from the app's callers): ScalingViewport. With
// Scaling.fit the world is scaled to fit the surface, keeping its aspect ratio, centred.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Scaling;

public class ScalingViewport extends Viewport {
    /** The app uses only Scaling.fit, the one scaling there is. */
    public ScalingViewport(Scaling scaling, float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }

    @Override
    protected void fit(int width, int height) {
        float scale = Math.min(width / worldWidth, height / worldHeight);  // Scaling.fit
        screenWidth = Math.round(worldWidth * scale);
        screenHeight = Math.round(worldHeight * scale);
        screenX = (width - screenWidth) / 2;
        screenY = (height - screenHeight) / 2;
    }
}
