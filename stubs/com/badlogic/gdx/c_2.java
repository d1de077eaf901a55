// Stand-in for the game engine (written from the app's callers): the application listener that
// the backend drives: a() create, a(w, h) resize, b() render, pause, resume, e() dispose.
package com.badlogic.gdx;

public class c_2 {
    public void a() { }
    public void a(int width, int height) { }
    public void b() { }
    public void pause() { }
    public void resume() { }
    public void e() { }
}
