/*
 * Edits numeric parameter 41 through a picker whose entries are the whole numbers 25 to 80 in
 * steps of 5. On resume the stored value is matched to an entry numerically. A negative value is
 * replaced by ParamDefaults' default for 41, and an unmatched one falls back to the first entry.
 * Each scroll stores the entry as a double string. Settings are restored on resume and saved on
 * pause, and reload broadcasts are heard only between the two.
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

public class HighPassFilterChooser extends Activity implements NumberPicker.OnValueChangeListener  {

    private ParamDb settings;
    private BroadcastReceiver settingsReceiver = new HighPassFilterReceiver(this);
    /**
     * Built once in onCreate and shared by setupPicker, indexOfValue and onValueChange, so picker
     * positions and list indices always match.
     */
    private List<String> values;

    /**
     * Compares as doubles, so "35.0", as written by onValueChange, finds the entry "35" at index
     * 2. A value not in the list, such as "37", gives 0, the "25" entry.
     */
    private int indexOfValue(String value) {
        double v = Double.parseDouble(value);
        for (int i = 0; i < values.size(); ++i) {
            String s = values.get(i);
            double vi = Double.parseDouble(s);
            if (v == vi) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Both ends are inclusive: (25, 80, 5) gives 25, 30, …, 80, twelve entries.
     */
    private List<String>buildRange(int min, int max, int step) {
        List<String> result = new ArrayList<String>();
        for (int i = min; i <= max; i += step) {
            result.add(""+i);
        }
        return result;
    }

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        String current = currentValue();
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.highPassFilterPicker);
        int idx = indexOfValue(current);
        picker.setValue(idx);
    }

    private void setupPicker(List<String> choices) {
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.highPassFilterPicker);
        picker.setMaxValue(choices.size() - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(choices.toArray(new String[choices.size()]));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
    }

    private String currentValue() {
        String current = settings.getValue(41);
        // A negative stored value counts as unset. The default that replaces it must itself parse
        // as a number, and if it is not in values, indexOfValue returns 0.
        if (Double.parseDouble(current) < 0.0){
            current = ParamDefaults.findDefault(41);
        }
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = new ParamDb();

        setContentView(LayoutIds.activity_high_pass_filter_chooser);
        values = buildRange(25, 80, 5);
        setupPicker(values);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_high_pass_filter_chooser, menu);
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

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        String rawValue = values.get(newVal);
        // Parsing and rewriting turns "40" into "40.0", so stored values carry a decimal point;
        // indexOfValue still matches them.
        double newValue = Double.parseDouble(rawValue);
        // update Param DB
        settings.setValue(41, ""+newValue);
        Log.d(getClass().getName(), "onValueChange: saved setting 41, value: "+newValue);
    }


}
