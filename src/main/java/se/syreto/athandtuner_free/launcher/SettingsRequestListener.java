package se.syreto.athandtuner_free.launcher;

import android.app.Activity;
import android.util.Log;

import se.syreto.athandtuner_free.ActionListener;
import se.syreto.athandtuner_free.TunerAction;

/**
 * Listener for actions from the gdx application; opens the settings on the
 * UI thread.
 */
class SettingsRequestListener extends ActionListener {

    final Activity launcher;

    /**
     * @param launcher The Android app that GDX runs inside of and that invoked
     * that application in the first place.
     */
    SettingsRequestListener(Activity launcher) {
        super();
        this.launcher = launcher;
    }

    /** 
     * Base class method override 
     * 
     * {@inheritDoc} 
     */
    @Override
    public void onAction(TunerAction action, Object payload) {
        // Every action opens settings; neither the action nor the payload is checked.
        Log.d(this.getClass().getName(), "Go to settings!");
        // The start is posted to the UI thread rather than run on the calling thread.
        this.launcher.runOnUiThread(new OpenSettingsTask(this));
    }

}
