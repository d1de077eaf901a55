/*
 * Activity where the user picks a sensitivity threshold from 3 to 30 dB on a NumberPicker and
 * stores it as parameter 40 in a ParamDb. onCreate must build the value list and the picker before
 * onResume, which loads the preferences and moves the picker to the saved value; onPause saves
 * them. The reload receiver is registered only while the activity is resumed.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.MenuIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class SensitivityChooser extends Activity
	implements NumberPicker.OnValueChangeListener
{
	private List values;
	private ParamDb settings;
	private BroadcastReceiver reloadReceiver =
			new SensitivityReceiver(this);

	/**
	 * Compares numbers rather than text because onValueChange stores a double, so a saved "12.0"
	 * matches entry "12" at index 3. No match selects index 0 (3 dB), and a non-numeric saved
	 * value makes parseDouble throw.
	 */
	private int indexOfValue(String savedValue)
	{
		final double numericValue = Double.parseDouble(savedValue);

		for (int i = 0; i < values.size(); ++i)
		{
			if (numericValue == Double.parseDouble((String)values.get(i)))
				return i;
		}
		return 0;
	}

	final void restoreSensitivity()
	{
		PreferencesHelper.restorePreferences(settings);

		// Update the NumberPicker with the saved value
		NumberPicker picker =
				(NumberPicker)findViewById(ViewIds.sensitivityNumberPicker);
		int index = indexOfValue(settings.getValue(40));
		picker.setValue(index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.settings = new ParamDb();

		// Selectable thresholds: 3 to 30 dB in steps of 3
        final double minThres = 3.0;
		final double maxThres = 30.0;
		setContentView(LayoutIds.activity_sensitivity_chooser);

		values = new ArrayList();

		// Adding 3.0 is exact in double arithmetic, so the list holds ten labels, "3" to "30", for
		// picker indices 0 to 9.
		for (double dbl = minThres; dbl <= maxThres; dbl += 3.0)
			values.add("" + (int)dbl);

		NumberPicker picker =
				(NumberPicker)findViewById(ViewIds.sensitivityNumberPicker);
		picker.setMaxValue(values.size()-1);
		picker.setMinValue(0);
		picker.setWrapSelectorWheel(false);
		picker.setDisplayedValues((String[])
				values.toArray(new String[values.size()]));
		// Keeps the picker's text field from taking focus, so the value is changed by scrolling
		// only.
		picker.setDescendantFocusability(
				NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		picker.setOnValueChangedListener(this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it
		// is present.
		getMenuInflater().inflate(MenuIds.menu_sensitivity_chooser, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause()
	{
		PreferencesHelper.savePreferences(settings);
		super.onPause();
		unregisterReceiver(reloadReceiver);
	}

	@Override
	public void onResume()
	{
		restoreSensitivity();
		super.onResume();
		IntentFilter filter = new IntentFilter(
				"/se.syreto.athandtuner_free.parameter_reload");
		registerReceiver(reloadReceiver, filter);
	}

	@Override
	public void onValueChange(NumberPicker picker,
							  int oldVal, int newVal)
	{
		// This defines the value of the sensitivity threshold.
		double thresholdInDb = Double.parseDouble((String)values.get(newVal));
		// Stored as the double's string; for example index 3 saves "12.0".
		settings.setValue(40,
						  "" + thresholdInDb);
		Log.d(getClass().getName(),
			  "onValueChange: saved setting 40" +
			  ", value: " + thresholdInDb);
	}
}
