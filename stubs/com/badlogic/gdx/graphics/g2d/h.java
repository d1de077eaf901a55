// Stand-in for the game engine (written from the app's callers): a sprite of a texture with a
// size; drawing records its texture in the frame. Nothing is drawn, so position, scale, origin,
// rotation and tint are not kept.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.graphics.s;

public class h {
    private final s texture;
    private float width, height;

    public h(s texture) {
        this.texture = texture;
        width = texture.e();
        height = texture.f();
    }

    /** Width (unscaled). */
    public float b() { return width; }

    /** Height (unscaled). */
    public float c() { return height; }

    /** Size. */
    public void a(float w, float h) { width = w; height = h; }

    /** Position. */
    public void b(float px, float py) { }

    /** Scale. */
    public void e(float sx, float sy) { }

    /** Origin (of rotation and scale). */
    public void d(float ox, float oy) { }

    /** Rotation in degrees. */
    public void b(float degrees) { }

    /** Tint. */
    public void a(com.badlogic.gdx.graphics.b tint) { }

    /** Alpha. */
    public void a(float alpha) { }

    /** Draws into the batch. */
    public void a(i batch) {
        batch.checkDrawing();
        FrameLog.texture(texture.path());
    }

    public void draw(i batch) { a(batch); }

    /** The texture. */
    public s d() { return texture; }
}
