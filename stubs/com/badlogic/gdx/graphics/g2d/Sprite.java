// Stand-in for the game engine (written from the app's callers): Sprite, of a texture with a
// size; drawing records its texture in the frame. Nothing is drawn, so position, scale, origin,
// rotation and tint are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.graphics.Texture;

public class Sprite {
    private final Texture texture;
    private float width, height;

    public Sprite(Texture texture) {
        this.texture = texture;
        width = texture.getWidth();
        height = texture.getHeight();
    }

    /** Width (unscaled). */
    public float getWidth() { return width; }

    /** Height (unscaled). */
    public float getHeight() { return height; }

    public void setSize(float w, float h) { width = w; height = h; }

    public void setPosition(float px, float py) { }

    public void setScale(float sx, float sy) { }

    /** Origin (of rotation and scale). */
    public void setOrigin(float ox, float oy) { }

    /** Rotation in degrees. */
    public void setRotation(float degrees) { }

    public void setColor(com.badlogic.gdx.graphics.Color tint) { }

    public void setAlpha(float alpha) { }

    /** Draws into the batch. */
    public void draw(SpriteBatch batch) {
        batch.checkDrawing();
        FrameLog.texture(texture.path());
    }

    public Texture getTexture() { return texture; }
}
