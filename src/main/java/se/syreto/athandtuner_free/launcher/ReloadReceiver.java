package se.syreto.athandtuner_free.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import se.syreto.athandtuner_free.PreferencesHelper;

/**
 * Receiver for notifications of broadcasted messages to reload parameters. 
 * 
 */
class ReloadReceiver extends BroadcastReceiver {

    final WearLauncher launcher;

    /**
     * @param launcher The launcher whose parameters are reloaded and which
     * is started again.
     */
    ReloadReceiver(WearLauncher launcher) {
        super();
        this.launcher = launcher;
    }

    /** 
     * Base class method override 
     * 
     * {@inheritDoc} 
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read the values from the preferences store.
        PreferencesHelper.restorePreferences(this.launcher.core);
        
        // Core is restored before the restart, though the launcher's onResume restores it again.
        Intent intentRestart = new Intent(this.launcher, 
            WearLauncher.class);
        // Start the launcher in a new task.
        intentRestart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts through the launcher, not the passed context; this runs only between onResume and
        // onPause, while registered.
        this.launcher.startActivity(intentRestart);

    }
    
}
