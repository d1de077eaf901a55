/*
 * Hosts the tuner's gdx application as an Android activity and ties an audio recording session to
 * the activity's resumed state. onCreate registers the sample source and native methods with
 * ServiceLocator, builds the parameter store and the TunerApp that shares it, and routes settings
 * requests back to this activity. onResume restores preferences, creates a session that forwards
 * notes to the gdx app, and registers the reload receiver. onPause stops the session, saves
 * preferences and unregisters that receiver, so the two calls must stay paired.
 */
package se.syreto.athandtuner_free.launcher;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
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

/**
 * Starts and stops the audio recording session and hosts the gdx
 * application.
 */
public class WearLauncher extends AndroidApplication {

  private AudioRecorderThread tunerSession;
  TunerApp gdxApp;
  ParamDb core;
  private NativeMethods nativeMethods;
  private BroadcastReceiver reloadReceiver = new ReloadReceiver(this);

  /** 
   * Base class method override 
   * 
   * {@inheritDoc} 
   */
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    nativeMethods=new NativeMethods();
    // The source given here always reports a sample rate of 1.
    ServiceLocator.setSource(new ThreadCountBinding(this), nativeMethods);

    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.hideStatusBar = true;
    final String prefName = getApplication().getPackageName();
    Log.v("null", "Application name = " + prefName+"/n");
    Log.v("null", ""+getApplicationInfo());
    Log.v("null", ""+getApplication());

    // A single ParamDb is shared by the gdx app, each recording session and the preference
    // helpers.
    core = new ParamDb();
    gdxApp = new TunerApp(core);
    initialize(gdxApp, config);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    // Settings actions from the gdx app come back to this activity and open the settings screen on
    // the UI thread.
    gdxApp.setListener(new SettingsRequestListener(this));
  }

  /** 
   * Base class method override 
   * 
   * {@inheritDoc} 
   */
  @Override
  protected void onPause() {
    Log.v("null", "onPause..........WearLauncher!");
    // The session is null if no onResume ran first. Clearing it means a stopped session is never
    // reused, and the next onResume makes a new one.
    if (tunerSession != null) {
      tunerSession.requestStop();
    }
    tunerSession = null;
    PreferencesHelper.savePreferences(core);
    super.onPause();
    // Deregister the reload broadcast receiver.
    this.unregisterReceiver(reloadReceiver);
  }

  /** 
   * Base class method override 
   * 
   * {@inheritDoc} 
   */
  @Override
  protected void onResume() {
    PreferencesHelper.restorePreferences(core);
    // Each resume builds a new session that passes detected notes to gdxApp.handleInput.
    tunerSession = new AudioRecorderThread(this, 
        new PitchDataForwarder(this), core);
    super.onResume();

    Log.v("null", "OnResume..........WearLauncher!");
    // Register the broadcast receiver to pick up broadcasts about when the
    // parameters have been changed.
    this.registerReceiver(reloadReceiver, 
        new IntentFilter("/se.syreto.athandtuner_free.parameter_reload"));

  }

}
