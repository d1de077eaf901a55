// Stand-in for the game engine (written from the app's callers): the application listener that
// the backend drives: create, resize(w, h), render, pause, resume, dispose.
package com.badlogic.gdx;

public class ApplicationAdapter {
    public void create() { }
    public void resize(int width, int height) { }
    public void render() { }
    public void pause() { }
    public void resume() { }
    public void dispose() { }
}
