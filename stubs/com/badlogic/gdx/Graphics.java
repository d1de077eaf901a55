// Stand-in for the game engine (written from the app's callers): the Graphics services.
package com.badlogic.gdx;

public interface Graphics {
    void setContinuousRendering(boolean continuous);
    void requestRendering();
    int getWidth();                             // surface width
    int getHeight();                            // surface height
}
