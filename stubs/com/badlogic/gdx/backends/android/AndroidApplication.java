// Stand-in for the game engine (written from the app's callers): the Android application under
// its other name; initialize is a(listener, config) of a_2.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.ApplicationAdapter;

public class AndroidApplication extends a_2 {
    public void initialize(ApplicationAdapter listener, AndroidApplicationConfiguration config) {
        a(listener, config);
    }
}
