package se.syreto.athandtuner_free;

import android.content.Intent;

/**
* Opens the screen for getting the full version of the app
*/
class FullVersionLauncher implements Runnable
{
    /**
     * Runnable that opens GetFullVersionActivity from the settings activity when run.
     */
    final SettingsActivity activity;
    FullVersionLauncher(SettingsActivity activity) {
        this.activity = activity;
    }

    public void run()
    {
        Intent intent = new Intent(activity, GetFullVersionActivity.class);
        activity.startActivity(intent);
    }
}
