/*
 * Drives the watch settings list and each chooser under Robolectric, with PausedTuner keeping a
 * started, paused tuner whose preferences every screen shares. Each chooser test follows the same
 * steps. It stores a value with store and opens the chooser on it. It checks the entry shown,
 * picks another through the picker's change listener, then closes the chooser. Since choosers save
 * on closing, stored reads back what was saved.
 */
package se.syreto.athandtuner_free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.syreto.athandtuner_free.PausedTuner.store;
import static se.syreto.athandtuner_free.PausedTuner.stored;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.b.ViewIds;

/**
 * The watch settings list and its choosers: what they show, store and reload.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchSettingsTest {
	@Rule
	public final PausedTuner tuner = new PausedTuner();

	private static <T extends Activity> ActivityController<T> open(Class<T> chooser, int id, String value) {
		// The value must be stored before setup, so the chooser reads it when it is created.
		store(id, value);
		return Robolectric.buildActivity(chooser).setup();
	}

	private static String shown(Activity chooser, int pickerId) {
		NumberPicker picker = chooser.findViewById(pickerId);
		// The text at the picker's current index, which is what the user sees.
		return picker.getDisplayedValues()[picker.getValue()];
	}

	/** Picks an entry as a scroll of the picker does, then closes the chooser, which saves. */
	private static void pickAndClose(ActivityController<? extends Activity> chooser, int pickerId, int index) {
		NumberPicker picker = chooser.get().findViewById(pickerId);
		((NumberPicker.OnValueChangeListener) chooser.get()).onValueChange(picker, picker.getValue(), index);
		// Destroying the chooser saves the pick, so stored can read it right after.
		chooser.pause().stop().destroy();
	}

	private static Intent startedBy(Activity activity) {
		Screen.idle();
		// Runs posted work first, so a start made from a click callback is recorded.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void theListShowsItsRowsAndOpensFreeChoosersOrTheFullVersionScreen() {
		// Stored before the list opens, so the rotation row shows the rotated drawable.
		store(33, "1");
		ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
		SettingsActivity settings = controller.get();
		ViewGroup list = settings.findViewById(R.id.wearable_list);

		// The list has nine rows, and rows 0, 2 and 7 are checked by their labels.
		assertEquals(9, list.getChildCount());
		TextView first = list.getChildAt(0).findViewById(R.id.name);
		assertEquals("A4 Reference (Hz)", first.getText().toString());
		assertEquals("[Pro] Notation", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
		assertEquals("Transposition", ((TextView) list.getChildAt(7).findViewById(R.id.name)).getText().toString());
		// The rotation row shows the stored flag; the centred row is not dimmed, the others are.
		ImageView rotation = list.getChildAt(4).findViewById(R.id.circle);
		assertEquals(R.drawable.screen_rotated, shadowOf(rotation.getDrawable()).getCreatedFromResId());
		assertEquals(1f, first.getAlpha(), 0);
		// Row 0 is centred and stays at full alpha, while row 1 is dimmed to 0.4.
		assertEquals(0.4f, ((TextView) list.getChildAt(1).findViewById(R.id.name)).getAlpha(), 0);

		list.getChildAt(0).performClick();
		assertEquals(ReferenceFrequencyChooser.class.getName(), startedBy(settings).getComponent().getClassName());
		list.getChildAt(7).performClick();
		Intent transposition = startedBy(settings);
		assertEquals(GenericChooser.class.getName(), transposition.getComponent().getClassName());
		// The transposition row passes its setting in PARAM and its entries in CHOICES to
		// GenericChooser.
		assertEquals(42, transposition.getIntExtra("PARAM", 0));
		assertArrayEquals(settings.getResources().getStringArray(R.array.GKEY_TRANSPOSE_ITEMS),
				transposition.getStringArrayExtra("CHOICES"));
		// Pro rows, rotation among them, only offer the full version.
		for (int proRow : new int[] { 2, 3, 4 }) {
			list.getChildAt(proRow).performClick();
			assertEquals(GetFullVersionActivity.class.getName(), startedBy(settings).getComponent().getClassName());
		}
		// Clicking the pro rows leaves setting 33 as it was.
		assertEquals("1", stored(33));
		controller.pause().stop().destroy();
	}

	@Test
	public void referenceFrequencyChooserShowsTheNearestEntryAndStoresThePick() {
		ActivityController<ReferenceFrequencyChooser> chooser = open(ReferenceFrequencyChooser.class, 32, "436");

		// 436 is not an entry, so the nearest one, 435, is shown.
		assertEquals("435", shown(chooser.get(), ViewIds.numberPicker));
		NumberPicker picker = chooser.get().findViewById(ViewIds.numberPicker);
		// The index is found by its text, so the pick does not rest on where 442.0 sits in the
		// list.
		pickAndClose(chooser, ViewIds.numberPicker, java.util.Arrays.asList(picker.getDisplayedValues()).indexOf("442.0"));
		assertEquals("442.0", stored(32));
	}

	@Test
	public void sampleRateChooserShowsAnExactMatchElseTheFirstRate() {
		ActivityController<SampleRateChooser> chooser = open(SampleRateChooser.class, 34, "48000.0");
		assertEquals("48000.0", shown(chooser.get(), ViewIds.sampleRateNumberPicker));
		// Index 1 is 44100, stored with ".0" as the entry reads.
		pickAndClose(chooser, ViewIds.sampleRateNumberPicker, 1);
		assertEquals("44100.0", stored(34));

		chooser = open(SampleRateChooser.class, 34, "44100");
		// "44100" does not match "44100.0" as text, so the first rate, 8000.0, is shown.
		assertEquals("8000.0", shown(chooser.get(), ViewIds.sampleRateNumberPicker));
		chooser.pause().stop().destroy();
	}

	@Test
	public void sensitivityChooserShowsAndStoresDecibels() {
		ActivityController<SensitivityChooser> chooser = open(SensitivityChooser.class, 40, "18.0");

		// "18.0" shows as "18"; below, index 9 stores "30.0".
		assertEquals("18", shown(chooser.get(), ViewIds.sensitivityNumberPicker));
		pickAndClose(chooser, ViewIds.sensitivityNumberPicker, 9);
		assertEquals("30.0", stored(40));
	}

	@Test
	public void highPassFilterChooserMatchesNumbersAndShowsTheDefaultForANegativeValue() {
		ActivityController<HighPassFilterChooser> chooser = open(HighPassFilterChooser.class, 41, "40.0");
		// "40.0" matches "40" by number rather than by text; below, index 4 stores "45.0".
		assertEquals("40", shown(chooser.get(), ViewIds.highPassFilterPicker));
		pickAndClose(chooser, ViewIds.highPassFilterPicker, 4);
		assertEquals("45.0", stored(41));

		chooser = open(HighPassFilterChooser.class, 41, "-1");
		// A negative value shows 55.
		assertEquals("55", shown(chooser.get(), ViewIds.highPassFilterPicker));
		chooser.pause().stop().destroy();
	}

	@Test
	public void genericChooserShowsTheTranspositionAndFinishesOnAWrongExtra() {
		Activity context = tuner.get();
		// Built as the list builds it for transposition, with TYPE holding the ordinal of a
		// ValueType.
		Intent intent = new Intent(context, GenericChooser.class)
				.putExtra("PARAM", 42)
				.putExtra("CHOICES", context.getResources().getStringArray(R.array.GKEY_TRANSPOSE_ITEMS))
				.putExtra("TYPE", ValueType.INTEGER.ordinal())
				.putExtra("TITLE", context.getString(R.string.transposition));
		store(42, "2");
		ActivityController<GenericChooser> chooser = Robolectric.buildActivity(GenericChooser.class, intent).setup();

		assertEquals("Transposition", ((TextView) chooser.get().findViewById(ViewIds.genericChooserText)).getText().toString());
		// Stored "2" shows "Eb", and picking index 1 stores "1", so the stored value is the entry
		// index.
		assertEquals("Eb", shown(chooser.get(), ViewIds.genericChooserPicker));
		pickAndClose(chooser, ViewIds.genericChooserPicker, 1);
		assertEquals("1", stored(42));

		// With TYPE 5 the chooser finishes during create.
		GenericChooser wrong = Robolectric.buildActivity(GenericChooser.class, intent.putExtra("TYPE", 5)).create().get();
		assertTrue(wrong.isFinishing());
	}

	@Test
	public void centsRenderingModeChooserShowsAndTogglesTheTrace() {
		ActivityController<CentsRenderingModeChooser> chooser = open(CentsRenderingModeChooser.class, 43, "1");
		Switch trace = chooser.get().findViewById(ViewIds.centsRenderingModeSwitch);

		// Stored "1" shows as checked, and one click, saved on closing, reads back as "false".
		assertTrue(trace.isChecked());
		trace.performClick();
		chooser.pause().stop().destroy();
		assertEquals("false", stored(43));
	}

	@Test
	public void notationChooserShowsAndStoresTheNotation() {
		ActivityController<NotationChooser> chooser = open(NotationChooser.class, 36, "5");

		// Stored "5" selects entry 5, and picking index 1 stores "1".
		assertEquals("Mov. Solfege Asc.", shown(chooser.get(), ViewIds.notationNumberPicker));
		pickAndClose(chooser, ViewIds.notationNumberPicker, 1);
		assertEquals("1", stored(36));
	}

	@Test
	public void colorTypeChooserOpensTheColorChooserOfTheSlotsSetting() {
		ActivityController<ColorTypeChooser> types = Robolectric.buildActivity(ColorTypeChooser.class).setup();
		((RadioButton) types.get().findViewById(ViewIds.radioButton2)).setChecked(true);
		Intent sharp = startedBy(types.get());
		assertEquals(ColorChooser.class.getName(), sharp.getComponent().getClassName());
		types.pause().stop().destroy();

		store(39, "2");
		ActivityController<ColorChooser> colors = Robolectric.buildActivity(ColorChooser.class, sharp).setup();
		// The chooser edits setting 39: "2" shows Yellow, and index 3 stores "3".
		assertEquals("Yellow", shown(colors.get(), ViewIds.colorPicker));
		pickAndClose(colors, ViewIds.colorPicker, 3);
		assertEquals("3", stored(39));
	}

	@Test
	public void aReloadBroadcastRefreshesAnOpenChooser() {
		ActivityController<NotationChooser> chooser = open(NotationChooser.class, 36, "0");
		// Stored after the chooser opened, so the picker still shows 0 until a reload.
		store(36, "7");

		// The reload broadcast makes the open chooser read the preferences again and show 7,
		// without finishing.
		chooser.get().sendBroadcast(new Intent("/se.syreto.athandtuner_free.parameter_reload"));
		Screen.idle();

		assertEquals("Fixed Solfege (b)", shown(chooser.get(), ViewIds.notationNumberPicker));
		assertFalse(chooser.get().isFinishing());
		chooser.pause().stop().destroy();
	}
}
