// Stand-in for the game engine (written from the app's callers): the Android application
// configuration. The launchers set m to true; the stand-in has no use for it.
package com.badlogic.gdx.backends.android;

public class d {
    public boolean m;
}
