package se.syreto.athandtuner_free.launcher;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bork.dsp.dspnative.NativeMethods;

import se.syreto.athandtuner_free.AudioRecorderThread;
import se.syreto.athandtuner_free.ParamDb;
import se.syreto.athandtuner_free.PreferencesHelper;
import se.syreto.athandtuner_free.ServiceLocator;
import se.syreto.athandtuner_free.TunerApp;

public class MobileLauncher extends AndroidApplication
{
	TunerApp tunerView;
	private AudioRecorderThread pitchDetector;
	private ParamDb tunerSession;
    private NativeMethods nativeBridge;
   
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nativeBridge = new NativeMethods();
        
        ServiceLocator.setSource(new ThreadCountBinding(this), nativeBridge);
                      
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.hideStatusBar = true;
        
        Log.v("null", "Application name = " + getApplication().getPackageName() + "/n");
        Log.v("null", "" + getApplicationInfo());
        Log.v("null", "" + getApplication());
               
        // This one ParamDb is shared by the view, the recorder thread and
        // the preferences, so all three see the same session.
        tunerSession = new ParamDb();  
        tunerView = new TunerApp(tunerSession);
      		
        initialize(tunerView, config);
		  
     // Keep the screen on while the tuner is shown
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        
        tunerView.setListener(new SettingsRequestListener(this));
    } 
	
    @Override
	protected void onDestroy() { 		    	
    	super.onDestroy();	
	}
    
	/**
	 * The recorder is shut down and dropped on every pause and rebuilt in onResume, so at most one
	 * AudioRecorderThread is held at a time.
	 */
	@Override
	protected void onPause() {	
		// Stop the audio recorder.
		if( pitchDetector != null ) {
			pitchDetector.requestStop();
		}
		  
	    pitchDetector = null;
	    
	    // This pairs with the restore in onResume, so the session stays attached only between
	    // resume and pause.
	    PreferencesHelper.savePreferences(tunerSession);
		 
		super.onPause();
	}   
	   
	@Override
	protected void onResume() {
			  		  
		// A new forwarder and recorder are created on every resume. The previous recorder was
		// already shut down in onPause.
		PreferencesHelper.restorePreferences(tunerSession);
		  
		PitchDataForwarder callback = new PitchDataForwarder(this);
		pitchDetector = new AudioRecorderThread(this, callback, tunerSession );
								
		super.onResume();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop( ) {
		super.onStop();
	}	
}
