/*
 * Calls the chooser's restoreSensitivity on every broadcast, ignoring the intent's contents;
 * exceptions it throws are printed and do not escape onReceive.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
* Refreshes the sensitivity chooser when a broadcast arrives
*/
class SensitivityReceiver extends BroadcastReceiver {
	final SensitivityChooser chooser;

	SensitivityReceiver(SensitivityChooser chooser) {
		this.chooser = chooser;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			this.chooser.restoreSensitivity();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
