// Stand-in for the game engine (written from the app's callers): Rectangle.
package com.badlogic.gdx.math;

public class Rectangle {
    private float x, y, width, height;

    public float getX() { return x; }

    public float getY() { return y; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** Sets x, y, width, height. */
    public Rectangle set(float x, float y, float width, float height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        return this;
    }

    /** The side of the (square) bounds: the smaller of width and height. */
    public float getSize() { return Math.min(width, height); }
}
