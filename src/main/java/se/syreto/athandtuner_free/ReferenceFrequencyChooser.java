/*
 * Lets the user pick a frequency, stored as parameter 32, from a fixed list of labels. On creation
 * the labels are parsed into the parallel frequencyValues array. On resume the stored frequency is
 * mapped to the nearest listed value, so a value between entries still lands on a position. A
 * scroll stores the chosen value via Double.toString. The reload receiver is registered only
 * between onResume and onPause, where the settings are saved.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.NumberPicker;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.MenuIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class ReferenceFrequencyChooser extends Activity implements NumberPicker.OnValueChangeListener  {

    private ParamDb settings;

    /**
     * The labels shown in the picker. Each must parse as a double once anything from its first
     * space on is dropped, and its position is its index into frequencyValues.
     */
    private static final String[] frequencyNames = {
            new String("220"),
            new String("233.1"),"246.9","261.6",
            new String("277.2"),"293.7","311.1",
            new String("329.6"),"349.2",
            new String("370.0"),
            new String("392.0"),
            new String("415"),
            new String("415.3"),
            new String("420"),new String("425"),new String("430"),new String("432"),new String("435"),new String("438.0"),new String("438.2"),new String("438.4"),new String("438.6"),new String("438.8"),new String("439.0"),new String("439.2"),new String("439.4"),new String("439.6"),new String("439.8"),
            new String("440"),
            new String("440.2"),new String("440.4"),new String("440.6"),new String("440.8"),new String("441.0"),new String("441.2"),new String("441.4"),new String("441.6"),new String("441.8"),new String("442.0"),new String("442.2"),new String("442.4"),new String("442.6"),new String("442.8"),new String("443"),new String("444"),new String("445"),new String("446"),new String("447"),new String("448"),new String("449"),new String("450"),new String("451"),new String("460"),
            new String("466.1"),
            new String("493.9"),"523.3","554.4","587.3","622.3","659.3","698.5",
            new String("740.0"),
            new String("784.0"),
            new String("830.6"),
            new String("880.0")
    };
    private static final int frequencyCount =  frequencyNames.length;
    /**
     * Static and filled by loadFrequencyValues in onCreate; until then every entry is 0.0. It is
     * shared by all instances and refilled with the same numbers each time.
     */
    private static double[] frequencyValues = new double[frequencyCount];

    private BroadcastReceiver settingsReceiver = new ReferenceFrequencyReceiver(this);

    /**
     * A linear scan for the smallest absolute difference. The strict < keeps the first of tied
     * entries: 433.5 is 1.5 from both 432 and 435 and maps to 432, while 436 maps to 435. Returns
     * -1 only for NaN or when no entry lies within 100000.
     */
    private static int nearestIndex(double f) {
        double newError = 100000.0;
        int newIndex = -1;
        for (int i = 0; i < frequencyValues.length; ++i) {
            double error = Math.abs(frequencyValues[i] - f);
            if (error < newError) {
                newIndex = i;
                newError = error;
            }
        }
        return newIndex;
    }

    private static int nearestIndexOf(String s) {
        return nearestIndex(Double.parseDouble(s));
    }

    /**
     * Read all values from the selection text.
     */
    private static void loadFrequencyValues() {
        for (int i = 0; i < frequencyCount; ++i) {
            String value = frequencyNames[i];
            // Only the text before the first space is parsed, so a label with a trailing note
            // still yields its number.
            int space = value.indexOf(" ");
            if (space >= 0) {
                value = value.substring(0, space);
            }
            double f = Double.parseDouble(value);
            frequencyValues[i] = f;
        }
    }

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.numberPicker);
        String currentFrequency = settings.getValue(32);
        // Relies on loadFrequencyValues having run in onCreate before onResume calls this. Any
        // stored number is accepted, not just a listed one: "440.0" maps exactly to the "440"
        // entry.
        int currentValue = nearestIndexOf( currentFrequency );
        picker.setValue(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // First, read all floating point values from the scroll lists
        loadFrequencyValues();

        settings = new ParamDb();

        setContentView(LayoutIds.activity_reference_frequency_chooser);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.numberPicker);
        picker.setMaxValue(frequencyNames.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(frequencyNames);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_reference_frequency_chooser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        PreferencesHelper.savePreferences(settings);
        super.onPause();

        unregisterReceiver(settingsReceiver);
    }

    @Override
    public void onResume() {
        refreshPicker();
        super.onResume();
        registerReceiver(settingsReceiver, new IntentFilter("/se.syreto.athandtuner_free.parameter_reload"));
    }

    /**
     * Stores the parsed value rather than the label, so "220" is saved as "220.0", and
     * refreshPicker maps it back to the same entry.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // update Param DB
        settings.setValue(32, Double.toString(frequencyValues[newVal]));
    }
}
