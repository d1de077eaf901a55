// Stand-in for the game engine (written from the app's callers): the Input services.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(com.badlogic.gdx.input.GestureDetector processor);
}
