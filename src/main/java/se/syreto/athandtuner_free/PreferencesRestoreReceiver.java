/*
 * On any broadcast, reloads the activity's settings store from saved preferences; unlike the other
 * receivers here, exceptions are not caught.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PreferencesRestoreReceiver extends BroadcastReceiver {
	final SettingsActivity activity;

	PreferencesRestoreReceiver(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PreferencesHelper.restorePreferences(activity.settings);
	}
}
