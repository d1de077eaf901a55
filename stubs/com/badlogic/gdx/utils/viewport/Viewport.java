// Stand-in for the game engine (written from the app's callers): Viewport, the screen area
// (x, y from the bottom left, width, height in pixels) a camera's world is shown in.
package com.badlogic.gdx.utils.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;

public abstract class Viewport {
    protected final OrthographicCamera camera;
    protected final float worldWidth, worldHeight;
    protected int screenX, screenY, screenWidth, screenHeight;

    protected Viewport(float worldWidth, float worldHeight, OrthographicCamera camera) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        this.camera = camera;
    }

    /** Apply: updates the camera (no GL viewport to set here). */
    public void apply() { camera.update(); }

    /** Update to a surface of width x height; centre puts the camera at the world's centre. */
    public void update(int width, int height, boolean centre) {
        fit(width, height);
        if (centre) camera.position.set(worldWidth / 2f, worldHeight / 2f, 0f);
        apply();
    }

    /** Sets the screen area for a surface of width x height. */
    protected abstract void fit(int width, int height);

    public int getScreenX() { return screenX; }

    public int getScreenY() { return screenY; }

    public int getScreenWidth() { return screenWidth; }

    public int getScreenHeight() { return screenHeight; }
}
