// Stand-in for the game engine (written from the app's callers): a timer task, run by a timer
// (ag) on the render thread.
package com.badlogic.gdx.utils;

public abstract class ah implements Runnable {
    @Override
    public abstract void run();
}
