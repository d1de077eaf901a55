// Stand-in for the game engine (written from the app's callers): the Application services and
// Application.ApplicationType, the application type.
package com.badlogic.gdx;

public interface Application {
    public enum ApplicationType { iOS, Desktop, Android }

    void log(String tag, String message);       // log (info)
    void debug(String tag, String message);
    Preferences getPreferences(String name);
    void postRunnable(Runnable runnable);       // run on the render thread (requests a render)
    ApplicationType getType();
}
