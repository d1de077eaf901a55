/*
 * Lets the user pick one named colour for a colour parameter chosen by the launching intent.
 * ColorMapper.settingForIndex maps the "OptionValue" extra (0 if absent) to the parameter id kept
 * in colorType. The picker lists ColorMapper.colorNames(), and each scroll stores the chosen index
 * as a decimal string under that id. Settings are restored and the picker refreshed on resume, and
 * saved on pause; the reload receiver is registered only between the two.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.NumberPicker;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class ColorChooser extends Activity implements NumberPicker.OnValueChangeListener  {

    private ParamDb settings;
    private String[] colorNames = ColorMapper.colorNames();
    private BroadcastReceiver settingsReceiver = new ColorChooserReceiver(this);
    /**
     * A parameter id, not a picker index. It is set once in onCreate, before any read or write
     * uses it.
     */
    private int colorType;

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.colorPicker);
        // The stored value must be an integer string. A non-number throws NumberFormatException,
        // and with wrapping off the picker clamps a number outside 0..colorNames.length-1 to the
        // nearest end.
        int currentValue = Integer.parseInt(settings.getValue(colorType));
        Log.d(getClass().getName(), "updateAndShowCurrentSelected: "+colorType+" : "+currentValue);
        picker.setValue(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = new ParamDb();

        setContentView(LayoutIds.activity_color_chooser);

        Intent intent = getIntent();
        int colorTypeParam = intent.getIntExtra("OptionValue", 0);
        colorType = ColorMapper.settingForIndex(colorTypeParam);
        Log.d(getClass().getName(), "onCreate: colorTypeParam"+colorType);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.colorPicker);
        picker.setMaxValue(colorNames.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(colorNames);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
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
        Log.d(getClass().getName(), "onValueChange: "+colorType+" : "+newVal);
        settings.setValue(colorType, ""+newVal);
    }
}
