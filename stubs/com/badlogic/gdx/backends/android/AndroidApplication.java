// Stand-in for the game engine (written from the app's callers): AndroidApplication, an
// Activity that hosts the engine. initialize(listener, config) sets the engine services, shows the
// engine's view and starts its render thread, which drives the listener (see AndroidEngine).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import com.badlogic.gdx.ApplicationAdapter;

public class AndroidApplication extends Activity {
    private AndroidEngine engine;

    public void initialize(ApplicationAdapter listener, AndroidApplicationConfiguration config) {
        engine = new AndroidEngine(this, listener);
        setContentView(engine.view);
        engine.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (engine != null) engine.onResume();
    }

    @Override
    public void onTopResumedActivityChanged(boolean top) {
        super.onTopResumedActivityChanged(top);
        if (top && engine != null) engine.onTopResumed();
    }

    @Override
    protected void onPause() {
        if (engine != null) engine.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (engine != null) engine.onDestroy();
        super.onDestroy();
    }
}
