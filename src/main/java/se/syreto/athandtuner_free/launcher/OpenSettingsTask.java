package se.syreto.athandtuner_free.launcher;

import android.content.Intent;

import se.syreto.athandtuner_free.SettingsActivity;

/**
 * Task that opens the settings activity from the launcher.
 */
class OpenSettingsTask implements Runnable {

    final SettingsRequestListener listener;

    /**
     * @param listener The listener that required that the task runs; knows how
     * to access the launcher.
     */
    OpenSettingsTask(SettingsRequestListener listener) {
        this.listener = listener;
    }

    /** 
     * Base class method override 
     * 
     * {@inheritDoc} 
     */
    @Override
    public void run() {
        // Reaches the launcher through the listener's field; no intent flags are set, so this is a
        // plain start from the launcher.
        // The phone tuner opens the phone settings; the watch opens its own list.
        Intent intent = new Intent(this.listener.launcher, this.listener.launcher instanceof MobileLauncher
            ? se.syreto.athandtuner_free.launcher.SettingsActivity.class : SettingsActivity.class);
        this.listener.launcher.startActivity(intent); 
    }
    
}
