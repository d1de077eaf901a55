// Stand-in for the game engine (written from the app's callers): the Graphics services.
package com.badlogic.gdx;

public interface Graphics {
    void setContinuousRendering(boolean continuous); // continuous rendering on/off
    void requestRendering();                    // request a render
    int getWidth();                             // surface width
    int getHeight();                            // surface height
}
