// Stand-in for the game engine (written from the app's callers): a rectangle.
package com.badlogic.gdx.math;

public class g {
    private float x, y, width, height;

    public float a() { return x; }

    public float b() { return y; }

    public float c() { return width; }

    public float d() { return height; }

    /** Sets x, y, width, height. */
    public g a(float x, float y, float width, float height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        return this;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    /** The side of the (square) bounds: the smaller of width and height. */
    public float getSize() { return Math.min(width, height); }
}
