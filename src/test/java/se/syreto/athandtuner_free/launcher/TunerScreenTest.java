/*
 * Robolectric tests of WearLauncher, from a fed tone to the drawn screen. start(tone) feeds the
 * tone, builds the activity and waits up to 5 s for any text, and the @After method tears down the
 * controller that start stored, so every test must call start first. The tests check the readout,
 * which swipe opens settings, the cents mode read again on resume, and the restart after a reload
 * broadcast.
 */
package se.syreto.athandtuner_free.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.CentsRenderingModeChooser;
import se.syreto.athandtuner_free.ParamDb;
import se.syreto.athandtuner_free.PreferencesHelper;
import se.syreto.athandtuner_free.Screen;
import se.syreto.athandtuner_free.ToneSource;
import se.syreto.athandtuner_free.b.ViewIds;

/**
 * The watch's tuner screen, from the microphone to what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TunerScreenTest {
	private ActivityController<WearLauncher> controller;

	private WearLauncher start(double tone) {
		ToneSource.feed(tone, 0.3);
		controller = Robolectric.buildActivity(WearLauncher.class).setup();
		assertTrue(Screen.waitFor(() -> !Screen.text().isEmpty(), 5000));
		return controller.get();
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
	}

	@Test
	public void aToneShowsItsNoteOctaveAndFrequency() {
		start(329.6);

		// For example "329.6 Hz -0.3 C E 4" matches: the frequency, a cents figure with one
		// decimal and an optional minus sign, C, then note and octave.
		assertTrue(Screen.text(), Screen.waitFor(() -> Screen.text().matches("329\\.6 Hz -?0\\.\\d C E 4"), 8000));
	}

	@Test
	public void aSwipeDownOpensTheSettingsAndASwipeRightDoesNot() {
		WearLauncher launcher = start(0);

		Screen.swipe(launcher, 100, 0);
		// A negative check: it always waits the full 500 ms before passing.
		assertFalse(Screen.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 500));

		Screen.swipe(launcher, 0, 100);
		assertTrue(Screen.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 3000));
		// Qualified because this test's own package has a SettingsActivity too; the swipe down
		// must open the one in se.syreto.athandtuner_free.
		assertEquals(se.syreto.athandtuner_free.SettingsActivity.class.getName(),
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onResumeTheTunerDrawsWithTheCentsRendererSetMeanwhile() {
		WearLauncher launcher = start(440);
		// Setting 43 starts on: the flash trace draws its sprite for the notes of the last 500 ms.
		assertTrue(Screen.waitFor(() -> Screen.textures().contains("white_gradient.png"), 8000));
		Screen.swipe(launcher, 0, 100);
		assertTrue(Screen.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 3000));
		// Only paused, as an activity covered by the settings would be, so the resume below can
		// bring it back.
		controller.pause();

		ActivityController<CentsRenderingModeChooser> chooser =
				Robolectric.buildActivity(CentsRenderingModeChooser.class).setup();
		// The switch shows the stored default "1" as on: one switch-off stores "false".
		Switch traceMode = (Switch) chooser.get().findViewById(ViewIds.centsRenderingModeSwitch);
		traceMode.setChecked(false);
		// The chooser is torn down before the tuner resumes, so the test expects the resume to
		// read the new mode.
		chooser.pause().stop().destroy();
		controller.resume();

		// The gauge draws its arc beside the centre mark, and no flash sprite.
		assertTrue(Screen.waitFor(() -> Collections.frequency(Screen.shapes(), "arc") == 2
				&& !Screen.textures().contains("white_gradient.png"), 5000));
	}

	@Test
	public void aReloadBroadcastRestartsTheLauncherWithTheStoredSettings() {
		WearLauncher launcher = start(0);
		ParamDb stored = new ParamDb();
		stored.setValue(32, "442.0");
		PreferencesHelper.savePreferences(stored);

		launcher.sendBroadcast(new Intent("/se.syreto.athandtuner_free.parameter_reload"));
		Screen.idle();

		Intent restart = shadowOf(launcher).getNextStartedActivity();
		assertEquals(WearLauncher.class.getName(), restart.getComponent().getClassName());
		// The restart must carry FLAG_ACTIVITY_NEW_TASK among its flags.
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The running instance's core must already hold the value saved before the broadcast.
		assertEquals("442.0", launcher.core.getValue(32));
	}
}
