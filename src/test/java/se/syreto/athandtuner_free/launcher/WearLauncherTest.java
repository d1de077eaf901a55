/*
 * One Robolectric test: WearLauncher built with setup() must show the reference readout "Ref (Hz)
 * 440.0" within 5 s, after which the @After method tears the activity down.
 */
package se.syreto.athandtuner_free.launcher;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.Screen;

@RunWith(RobolectricTestRunner.class)
public class WearLauncherTest {
	private ActivityController<WearLauncher> controller;

	@After
	public void stop() {
		controller.pause().stop().destroy();
	}

	@Test
	public void startsTheTunerAppWhichShowsTheReference() {
		controller = Robolectric.buildActivity(WearLauncher.class).setup();

		// Contains, not equals: other readout text may surround the reference.
		assertTrue(Screen.text(), Screen.waitFor(() -> Screen.text().contains("Ref (Hz) 440.0"), 5000));
	}
}
