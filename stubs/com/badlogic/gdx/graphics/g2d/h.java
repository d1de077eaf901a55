// Stand-in for the game engine (written from the app's callers): a sprite of a texture with
// size, position, scale, origin, rotation and tint; drawing records its texture in the frame.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.graphics.s;

public class h {
    private final s texture;
    private float x, y, width, height, scaleX = 1f, scaleY = 1f, originX, originY, rotation;
    private final com.badlogic.gdx.graphics.b colour = new com.badlogic.gdx.graphics.b(1f, 1f, 1f, 1f);

    public h(s texture) {
        this.texture = texture;
        width = texture.e();
        height = texture.f();
        originX = width / 2f;
        originY = height / 2f;
    }

    /** Width (unscaled). */
    public float b() { return width; }

    /** Height (unscaled). */
    public float c() { return height; }

    /** Size. */
    public void a(float w, float h) { width = w; height = h; }

    /** Position. */
    public void b(float px, float py) { x = px; y = py; }

    /** Scale. */
    public void e(float sx, float sy) { scaleX = sx; scaleY = sy; }

    /** Origin (of rotation and scale). */
    public void d(float ox, float oy) { originX = ox; originY = oy; }

    /** Rotation in degrees. */
    public void b(float degrees) { rotation = degrees; }

    /** Tint. */
    public void a(com.badlogic.gdx.graphics.b tint) { colour.a(tint.I, tint.J, tint.K, tint.L); }

    /** Alpha. */
    public void a(float alpha) { colour.L = alpha; }

    /** Draws into the batch. */
    public void a(i batch) {
        batch.checkDrawing();
        FrameLog.texture(texture.path());
    }

    public void draw(i batch) { a(batch); }

    /** The texture. */
    public s d() { return texture; }
}
