// Stand-in for the game engine (written from the app's callers): GL20, the GL calls; the
// stand-in draws no pixels, so they do nothing.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_COLOR_BUFFER_BIT = 0x4000;

    void glClearColor(float r, float g, float b, float a);
    void glClear(int mask);
}
