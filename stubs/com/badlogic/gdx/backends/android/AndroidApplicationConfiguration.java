// Stand-in for the game engine (written from the app's callers): the configuration under its
// other name (see d).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration extends d { }
