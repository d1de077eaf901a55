/*
 * Lets the user pick a notation for parameter 36 from the names in
 * NotationTables.getNotationNames(). The stored value is the picked index as a decimal string.
 * onResume restores the preferences, parses that index to position the picker and registers for
 * the reload broadcast. Each scroll writes the new index, and onPause saves and unregisters.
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

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.MenuIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class NotationChooser extends Activity implements NumberPicker.OnValueChangeListener  {

    private ParamDb settings;
    /**
     * Read once per instance, at construction. Its order defines what each stored index means, so
     * reordering it changes the meaning of saved values.
     */
    private String[] notations = NotationTables.getNotationNames();
    private BroadcastReceiver settingsReceiver = new NotationReceiver(this);

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.notationNumberPicker);
        // A stored value that is not an integer throws NumberFormatException. With wrapping off, a
        // number outside 0..notations.length-1 is clamped to the nearest end.
        int currentValue = Integer.parseInt(settings.getValue(36));
        picker.setValue(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new ParamDb();
        setContentView(LayoutIds.activity_notation_chooser);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.notationNumberPicker);
        picker.setMaxValue(notations.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(notations);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The newVal passed to onValueChange always lies within the 0..notations.length-1 range
        // set above.
        picker.setOnValueChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_notation_chooser, menu);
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
        // update Param DB
        settings.setValue(36, ""+newVal);
        Log.d(getClass().getName(), "onValueChange: saved setting 36, value: "+newVal);
    }
}
