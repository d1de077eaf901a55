/*
 * Runnable that starts its stored intent from its stored SettingsActivity. Both are fixed at
 * construction, so each run launches the same intent again.
 */
package se.syreto.athandtuner_free;

import android.content.Intent;

/**
* Starts a specified activity
*/
class IntentLauncher implements Runnable {
    final SettingsActivity activity;
    final Intent intent;

    IntentLauncher(SettingsActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public void run() {
        activity.startActivity(this.intent);
    }
}
