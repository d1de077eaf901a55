// Stand-in for the game engine (written from the app's callers): a scaling viewport. With
// z.fit the world is scaled to fit the surface, keeping its aspect ratio, centred.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.z;

public class a extends b {
    /** The app uses only z.fit, the one scaling there is. */
    public a(z scaling, float worldWidth, float worldHeight, OrthographicCamera camera) {
        super(worldWidth, worldHeight, camera);
    }

    @Override
    protected void fit(int width, int height) {
        float scale = Math.min(width / worldWidth, height / worldHeight);  // z.fit
        screenWidth = Math.round(worldWidth * scale);
        screenHeight = Math.round(worldHeight * scale);
        screenX = (width - screenWidth) / 2;
        screenY = (height - screenHeight) / 2;
    }
}
