/*
 * Shows one on/off switch bound to boolean parameter 43 in a ParamDb. On resume the stored
 * preferences are restored, the switch is set from the flag, and a receiver for the
 * parameter-reload broadcast is registered. Each toggle writes "true" or "false" back. On pause
 * the settings are saved and the receiver removed, so the receiver is registered only while the
 * screen is resumed.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import se.syreto.athandtuner_free.b.LayoutIds;
import se.syreto.athandtuner_free.b.MenuIds;
import se.syreto.athandtuner_free.b.ViewIds;

public class CentsRenderingModeChooser extends Activity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Created fresh in onCreate. It holds the values restored by PreferencesHelper and edited by
     * the switch.
     */
    private ParamDb settings;
    private BroadcastReceiver settingsReceiver = new CentsModeReceiver(this);

    /**
     * Package-visible, so other classes in the package can ask for a redraw. setChecked calls
     * onCheckedChanged whenever the state changes, so a stored "1" that is read as on is written
     * back as "true".
     */
    final void refreshSwitch() {
        PreferencesHelper.restorePreferences(settings);
        boolean currentMode = readRenderingMode();
        Switch aSwitch = (Switch)findViewById(ViewIds.centsRenderingModeSwitch);
        aSwitch.setChecked(currentMode);
    }

    private boolean readRenderingMode() {
        // Read as every flag is: "1" and "true" (the default, a phone message, this switch) are on.
        return settings.getFlag(43);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // update Param DB
        settings.setValue(43, Boolean.toString(isChecked) );
        Log.d(getClass().getName(), "onCheckedChange: saved setting 43, value: "+isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new ParamDb();
        setContentView(LayoutIds.activity_cents_rendering_mode_chooser);
        Switch aSwitch = (Switch)findViewById(ViewIds.centsRenderingModeSwitch);
        aSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_cents_rendering_mode_chooser, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Saving comes before unregistering, so a toggle made while the screen was visible is
        // stored before the screen stops listening for reloads.
        PreferencesHelper.savePreferences(settings);
        super.onPause();
        unregisterReceiver(settingsReceiver);
    }

    @Override
    public void onResume() {
        refreshSwitch();
        super.onResume();
        registerReceiver(settingsReceiver, new IntentFilter("/se.syreto.athandtuner_free.parameter_reload"));
    }
}
