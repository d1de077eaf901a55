/*
 * Lets the user pick one of three fixed rates for parameter 34, storing the chosen string itself
 * rather than an index. On resume the stored string is located in sampleRates to position the
 * picker, and the reload receiver is registered. Each scroll writes the entry, and onPause saves
 * and unregisters.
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

public class SampleRateChooser extends Activity implements NumberPicker.OnValueChangeListener  {

    private ParamDb settings;
    /**
     * These strings are the exact stored values. indexOfRate matches them character for character,
     * so their text must stay in step with what is saved.
     */
    private String[] sampleRates = {"8000.0", "44100.0", "48000.0" };
    private BroadcastReceiver settingsReceiver = new SampleRateReceiver(this);

    /**
     * Uses exact equals, not a numeric match: "44100.0" gives 1, but "44100" matches nothing and
     * gives 0, which shows "8000.0". A null rate throws NullPointerException.
     */
    private int indexOfRate(String rate) {
        for (int i = 0; i < sampleRates.length; ++i) {
            String s = sampleRates[i];
            if (rate.equals(s)) {
                return i;
            }
        }
        return 0;
    }

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.sampleRateNumberPicker);
        String raw = settings.getValue(34);
        int currentValue = indexOfRate(raw);
        picker.setValue(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = new ParamDb();

        setContentView(LayoutIds.activity_sample_rate_chooser);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.sampleRateNumberPicker);
        picker.setMaxValue(sampleRates.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(sampleRates);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_sample_rate_chooser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Saving precedes unregistering, so the current choice is stored before the screen stops
        // listening for reloads.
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
     * newVal indexes sampleRates directly, because the picker range is 0..sampleRates.length-1.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // update Param DB
        settings.setValue(34, sampleRates[newVal]);
    }


}
