/*
 * Receives messages from a paired wearable. When a message arrives on the mobile-upgrade path that
 * SettingsActivity defines, it opens the market search for the full version. Any failure is
 * logged, not thrown.
 */
package se.syreto.athandtuner_free.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerServiceFromWear extends WearableListenerService {
	
	public static Intent marketIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://market.android.com/search?q=pname:se.syreto.athandtuner"));
		// A new task is needed because the activity is started from a service, not from an
		// activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
		return intent;
	}
	
	public static void openFullVersionMarket(Context context) {
		try {
			context.startActivity(marketIntent());
		}
		catch( Exception ex ) {
			Log.e("doUpgradetoFull()", "Exception when opening market", ex);
		}
		
	}
		
	@Override
	public void onMessageReceived(MessageEvent event) {
		String path = null;
		if( event != null ) {
			path = event.getPath();
		}
		
		try {
			if( path != null) {
				if(path.equals(SettingsActivity.MOBILE_UPGRADE_NOTIFICATION)) {
					ListenerServiceFromWear.openFullVersionMarket(this);
				}
				
			}
		} catch(Exception ex) {
			Log.e(this.getClass().getName(), "Exception when processing full version purchase", ex);
		}
	}
	

}
