/*
 * On any broadcast, asks its CentsRenderingModeChooser to refresh its switch; exceptions from the
 * refresh are printed and do not escape onReceive.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CentsModeReceiver extends BroadcastReceiver {
	final CentsRenderingModeChooser chooser;

	CentsModeReceiver(CentsRenderingModeChooser chooser) {
		super();
		this.chooser = chooser;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			this.chooser.refreshSwitch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
