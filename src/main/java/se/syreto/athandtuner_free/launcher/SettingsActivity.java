/*
 * Hosts the settings screen as a SettingsFragment and keeps a static ParamDb session in step with
 * stored preferences: it restores them on resume and saves them on pause. It also builds a static
 * Wearable API client at creation and connects it again on each start. It disconnects the client
 * on stop and on destroy, and drops it to null on destroy.
 */
package se.syreto.athandtuner_free.launcher;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import se.syreto.athandtuner_free.ParamDb;
import se.syreto.athandtuner_free.PreferencesHelper;

@SuppressWarnings("deprecation")
public class SettingsActivity extends PreferenceActivity implements GoogleApiClient.ConnectionCallbacks {
	
	/**
	 * The first numbers are out of order (7 sits third) and 4 is absent, so an entry's array index
	 * is not its first number.
	 */
	static final PrefKey prefKeys[] = {
			new PrefKey(0, 32, "GKEY_REFERENCE_FREQ_HZ", false),
			new PrefKey(1, 34, "GKEY_SAMPLE_RATE", false),
			new PrefKey(7, 42, "GKEY_TRANSPOSE", false ), 
			new PrefKey(2, 36,"GKEY_NOTATION", true ), 
			new PrefKey(3, -1, "Color", true ), 
			 
			new PrefKey(5, 40, "GKEY_SENSITIVITY", false),
			new PrefKey(6, 41, "GKEY_HIGH_PASS_FILTER", false),
			new PrefKey(8, 43, "RenderingMode", false), 
			new PrefKey(9, -1, "Sync", false), 
	};
	
	/**
	 * ListenerServiceFromWear compares incoming paths against MOBILE_UPGRADE_NOTIFICATION with
	 * equals, so the exact string must match on both sides.
	 */
	static final String MOBILE_UPGRADE_NOTIFICATION = "/se.syreto.athandtuner_free.mobile_upgrade_notification";
	static final String ACTIVITY_START_PATH = "/se.syreto.athandtuner_free.activity_start_path"; 
		
	/**
	 * These are static, so sendMessageToWear can use the client without an instance. Only
	 * onDestroy sets the client back to null.
	 */
	static GoogleApiClient wearClient;
	static ParamDb tunerSession;
		
	static Map valueCache = new HashMap();
	
	/**
	 * Sends a message with the given path to a wearable, if the client is connected.
	 */
	static void sendMessageToWear(String path) {
		// The send is skipped silently when there is no client or it is not connected. Each send
		// runs on its own new thread, so the caller never blocks.
		if (wearClient != null && wearClient.isConnected()) {
			Thread thread = new Thread(new MessageSender(path));
			thread.start();
		}
	}
	
	/**
	 * Returns null when writing fails, for example for an object that is not Serializable, so
	 * callers must check the result.
	 */
	static byte[] serialize(Object obj) {
        ByteArrayOutputStream out = null;
        byte[] bytes = null;
        try {
          out = new ByteArrayOutputStream();
          ObjectOutputStream os = new ObjectOutputStream(out);
          os.writeObject(obj);
          bytes = out.toByteArray();
        } catch(Exception e)  {
        	Log.e("SettingsActivity", "Failed to serialize", e);
        }    
        return bytes;
    }
	
	final void showBuyFullVersionDialog() {		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Buy full version?");
		builder.setMessage("\nThat feature is only supported in the full version.\nWould you like to buy it?");
		builder.setNegativeButton("Ooops, Nope!", null);
		builder.setPositiveButton("Yes, please!", new BuyClickListener(this));
		builder.show();
	}
	    	
	/**
	 * Errors from building or connecting are logged, not thrown, so the settings screen still
	 * opens without a wearable.
	 */
	private void initWearClient() {
		try {		
			wearClient = new GoogleApiClient.Builder(this).addApi(Wearable.API).build();
						
			if( wearClient != null ) {
				wearClient.connect();
			}
						
		}
		catch ( Exception ex ) {
			Log.e(this.getClass().getName(), "Failed to initGoogleApiClient", ex);
		}
	}
	
	 @Override
	 public void onConnectionSuspended(int cause) {
		 
	 }

	 @Override
	 public void onConnected(Bundle bundle) {
		 sendMessageToWear(ACTIVITY_START_PATH);
	 }
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// The session is created before super.onCreate, so it exists before onResume restores
    	// preferences into it.
    	tunerSession = new ParamDb();
    	
    	super.onCreate(savedInstanceState);
    	
    	getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
              
        // Connect to the wearable API.
        initWearClient();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	
    	if( wearClient != null ) {
    		wearClient.disconnect();
			wearClient = null;
    	}   	
    }
    
    
    
    @Override
    protected void onPause() {
    	super.onPause();
    	    
    	PreferencesHelper.savePreferences(tunerSession);   	
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	PreferencesHelper.restorePreferences(tunerSession);
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	// On first creation, connect() has already run in initWearClient, so it runs twice.
    	if( wearClient != null ) {
			wearClient.connect();
		}
    }
    
    @Override
    protected void onStop() {
    	// disconnect() runs here only when isConnected() is true. onDestroy calls disconnect() without that check.
    	if( wearClient != null && wearClient.isConnected()) {
    		wearClient.disconnect();
    	}
    	super.onStop();    	
    }
    
}
