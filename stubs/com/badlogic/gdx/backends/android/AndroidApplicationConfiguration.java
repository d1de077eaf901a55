// Stand-in for the game engine (written from the app's callers): AndroidApplicationConfiguration.
// The launchers set hideStatusBar to true; the stand-in has no use for it.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean hideStatusBar;
}
