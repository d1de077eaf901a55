// Stand-in for the game engine (written from the app's callers): the gesture listener adapter;
// both callbacks do nothing and return false.
package com.badlogic.gdx.d;

public class c {
    /** Touch down at screen x, y (y down from the top). */
    public boolean a(float x, float y, int pointer, int button) { return false; }

    /** Fling, velocities in pixels per second, screen axes (y grows downwards). */
    public boolean a(float velocityX, float velocityY, int button) { return false; }
}
