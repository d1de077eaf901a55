/*
 * Robolectric tests of the phone side: the MobileLauncher tuner fed a synthetic tone, and the
 * SettingsActivity preferences, whose effects are read back by numeric key through PausedTuner's
 * stored(key). Each test builds its activity with setup(), acts through a swipe, a listener call
 * or a dialog button, then polls Screen.waitFor until a condition holds or the timeout passes, and
 * ends with pause, stop and destroy.
 */
package se.syreto.athandtuner_free.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.syreto.athandtuner_free.PausedTuner.store;
import static se.syreto.athandtuner_free.PausedTuner.stored;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import se.syreto.athandtuner_free.PausedTuner;
import se.syreto.athandtuner_free.Screen;
import se.syreto.athandtuner_free.ToneSource;

/**
 * The phone side: MobileLauncher's tuner and the phone settings that are sent to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
	@Rule
	public final PausedTuner tuner = new PausedTuner(MobileLauncher.class);

	@Test
	public void thePhoneTunerShowsAToneAndASwipeOpensThePhoneSettings() {
		// The tone is fed before the activity is built; the test then expects the readout for 440
		// Hz to end in A 4, and passes the current text as the failure message.
		ToneSource.feed(440, 0.3);
		ActivityController<MobileLauncher> controller = Robolectric.buildActivity(MobileLauncher.class).setup();
		MobileLauncher phone = controller.get();

		assertTrue(Screen.text(), Screen.waitFor(() -> Screen.text().endsWith("A 4"), 6000));
		Screen.swipe(phone, -100, 0);
		// peek leaves the intent queued, so the next line's getNextStartedActivity still finds it.
		assertTrue(Screen.waitFor(() -> shadowOf(phone).peekNextStartedActivity() != null, 3000));
		assertEquals(SettingsActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
		controller.pause().stop().destroy();
	}

	private static ActivityController<SettingsActivity> openSettings() {
		return Robolectric.buildActivity(SettingsActivity.class).setup();
	}

	/**
	 * Expects SettingsActivity to have put a PreferenceFragment in android.R.id.content; the key
	 * is looked up in that fragment only.
	 */
	private static Preference preference(SettingsActivity settings, String key) {
		PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
		return fragment.findPreference(key);
	}

	/** A tap on a preference. */
	private static void tap(Preference preference) {
		// Calls the click listener straight away, not through the view, so the preference must
		// have a listener set.
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void aChangedReferenceReachesTheWatchsStoredSettings() {
		ActivityController<SettingsActivity> settings = openSettings();

		// The value picked in the list reaches the preference's change listener.
		Preference reference = preference(settings.get(), "GKEY_REFERENCE_FREQ_HZ");
		// Only the listener is called, so this line persists nothing by itself; the test waits for
		// the listener's effect under key 32.
		reference.getOnPreferenceChangeListener().onPreferenceChange(reference, "442.0");

		assertTrue(Screen.waitFor(() -> "442.0".equals(stored(32)), 3000));
		settings.pause().stop().destroy();
	}

	@Test
	public void syncSendsEverySetting() {
		store(34, "48000.0");
		store(40, "21.0");
		// setup() loads the values stored just above; the two stores after it change only the
		// store, so after Sync the test expects 48000.0 and 21.0 back.
		ActivityController<SettingsActivity> settings = openSettings();
		// The watch's settings drift meanwhile; Sync sends the phone's.
		store(34, "8000.0");
		store(40, "3.0");

		tap(preference(settings.get(), "Sync"));

		// The cache must hold exactly these seven keys; Set.of ignores order, so one key more or
		// one less fails.
		assertEquals(Set.of(32, 34, 42, 36, 40, 41, 43), SettingsActivity.valueCache.keySet());
		assertTrue(Screen.waitFor(() -> "48000.0".equals(stored(34)) && "21.0".equals(stored(40)), 3000));
		settings.pause().stop().destroy();
	}

	@Test
	public void aProEntryOffersTheFullVersionInTheStore() {
		ActivityController<SettingsActivity> settings = openSettings();

		tap(preference(settings.get(), "GKEY_NOTATION"));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Buy full version?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();

		// The started intent's data must be the store search for the full version's package name.
		assertEquals("https://market.android.com/search?q=pname:se.syreto.athandtuner",
				shadowOf(settings.get()).getNextStartedActivity().getDataString());
		settings.pause().stop().destroy();
	}
}
