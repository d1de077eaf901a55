// Stand-in for the game engine (written from the app's callers): OrthographicCamera. It
// keeps position, orientation (up vector, rotated by rotate(deg) about the view direction) and the
// viewport size; update() takes them as the state unproject works with. No matrices are used to draw.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3(0, 0, 0);
    public final Matrix4 combined = new Matrix4(); // combined (opaque here: nothing draws with it)

    private float viewportWidth, viewportHeight;
    private float dirZ = -1f, upX = 0f, upY = 1f;
    // state taken by the last update
    private float posX, posY, halfW, halfH, rightX, rightY, topX, topY;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update();
    }

    /** Sets the camera to an orthographic view of w x h centred on it, y down when yDown. */
    public void setToOrtho(boolean yDown, float w, float h) {
        dirZ = yDown ? 1f : -1f;
        upX = 0f;
        upY = yDown ? -1f : 1f;
        position.set(w / 2f, h / 2f, 0f);
        viewportWidth = w;
        viewportHeight = h;
        update();
    }

    /** Rotates the camera by degrees about its direction (right-handed). */
    public void rotate(float degrees) {
        double rad = Math.toRadians(degrees);
        float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
        float rx = -dirZ * upY, ry = dirZ * upX;    // direction x up
        float nx = upX * cos + rx * sin, ny = upY * cos + ry * sin;
        upX = nx;
        upY = ny;
    }

    /** Update: takes the current position, orientation and size. */
    public void update() {
        posX = position.x;
        posY = position.y;
        halfW = viewportWidth / 2f;
        halfH = viewportHeight / 2f;
        rightX = -dirZ * upY;
        rightY = dirZ * upX;
        topX = upX;
        topY = upY;
    }

    /**
     * Maps screen coordinates (y down from the top of the surface) to world coordinates, given
     * the viewport's screen x, y (from the bottom), width and height. Returns vec.
     */
    public Vector3 unproject(Vector3 vec, float screenX, float screenY, float screenW, float screenH) {
        int surfaceHeight = com.badlogic.gdx.Gdx.graphics.getHeight();
        float x = vec.x - screenX;
        float y = surfaceHeight - vec.y - screenY;
        float nx = 2f * x / screenW - 1f, ny = 2f * y / screenH - 1f;
        vec.x = posX + nx * halfW * rightX + ny * halfH * topX;
        vec.y = posY + nx * halfW * rightY + ny * halfH * topY;
        return vec;
    }
}
