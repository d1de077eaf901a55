package se.syreto.athandtuner_free;

import android.app.Activity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.launcher.WearLauncher;

/**
 * The tuner (the watch's unless told) as it stands under its settings screens: started on a
 * silent microphone, then paused. Its engine keeps the preferences that the screens store and
 * read.
 */
public class PausedTuner extends ExternalResource {
	private final Class<? extends Activity> launcher;
	private ActivityController<? extends Activity> tuner;

	public PausedTuner() {
		this(WearLauncher.class);
	}

	public PausedTuner(Class<? extends Activity> launcher) {
		this.launcher = launcher;
	}

	@Override
	protected void before() {
		ToneSource.feed(0, 0);
		tuner = Robolectric.buildActivity(launcher).setup().pause();
	}

	@Override
	protected void after() {
		tuner.stop().destroy();
	}

	public Activity get() {
		return tuner.get();
	}

	/** Stores one setting as a screen does: restore, set, save. */
	public static void store(int id, String value) {
		ParamDb settings = new ParamDb();
		PreferencesHelper.restorePreferences(settings);
		settings.setValue(id, value);
		PreferencesHelper.savePreferences(settings);
	}

	/** The value a fresh store restored from the preferences reads. */
	public static String stored(int id) {
		ParamDb settings = new ParamDb();
		PreferencesHelper.restorePreferences(settings);
		return settings.getValue(id);
	}
}
