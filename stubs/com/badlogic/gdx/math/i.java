// Stand-in for the game engine (written from the app's callers): a 3D vector (a = x, b = y,
// c = z).
package com.badlogic.gdx.math;

public class i {
    public float a, b, c;

    public i(float x, float y, float z) { a(x, y, z); }

    /** Sets x, y, z. */
    public i a(float x, float y, float z) {
        a = x; b = y; c = z;
        return this;
    }
}
