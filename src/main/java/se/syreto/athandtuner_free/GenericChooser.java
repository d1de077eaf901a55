/*
 * A reusable picker screen configured by intent extras: a "CHOICES" string array to display, a
 * "PARAM" id to edit, a "TYPE" ordinal of ValueType and a "TITLE" string. The parameter's stored
 * value is the picked index as a decimal string. It is read back on resume to position the picker
 * and rewritten on every scroll. Like the other choosers, it restores on resume, saves on pause
 * and listens for the reload broadcast only while resumed.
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
import android.widget.TextView;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class GenericChooser extends Activity implements NumberPicker.OnValueChangeListener {

    private ParamDb settings;
    private int paramId;
    private BroadcastReceiver settingsReceiver = new ChooserReceiver(this);
    private String[] choices;
    private ValueType chooserType;

    final void refreshPicker() {
        PreferencesHelper.restorePreferences(settings);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.genericChooserPicker);
        // Assumes PARAM holds an integer index into choices. With wrapping off, the picker clamps
        // a number past either end.
        int currentValue = Integer.parseInt(settings.getValue(paramId));
        picker.setValue(currentValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new ParamDb();
        setContentView(LayoutIds.activity_genericchooser);
        NumberPicker picker = (NumberPicker)findViewById(ViewIds.genericChooserPicker);
        TextView  textView = (TextView)findViewById(ViewIds.genericChooserText);
        // Get extras from the invoker
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                choices = extras.getStringArray("CHOICES");
                // Defaults to parameter 0 when PARAM is absent.
                paramId = extras.getInt("PARAM", 0);
                // An ordinal beyond the length of ValueType.values() throws on the next line and
                // lands in the catch, as does any other failure while reading the extras.
                int valueType = extras.getInt("TYPE", ValueType.INTEGER.ordinal());
                chooserType = ValueType.values()[valueType];
                textView.setText(extras.getString("TITLE"));
            } catch (Exception ex) {
                // Failed to read all parameters - don't cry, die.
                Log.d("GenericChooser", "Caught exception "+ex);
                ex.printStackTrace();
                finish();
            }
        }

        // Indices run from 0 to choices.length-1, so the value that onValueChange stores is always
        // a valid position in choices.
        picker.setMaxValue(choices.length - 1);
        picker.setMinValue(0);
        picker.setWrapSelectorWheel(false);
        picker.setDisplayedValues(choices);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        settings.setValue(paramId, ""+newVal);
        Log.d(getClass().getName(), "onValueChange: saved setting "+paramId+", value: "+newVal);
    }
}
