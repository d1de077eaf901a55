// Stand-in for the game engine (written from the app's callers): GL20, the GL calls; the
// stand-in draws no pixels, so they do nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    void glClearColor(float r, float g, float b, float a);
    void glClear(int mask);
}
