package se.syreto.athandtuner_free.launcher;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import se.syreto.athandtuner_free.R;

/**
 * The phone settings: one preference per entry of SettingsActivity.prefKeys. A change is kept
 * under the entry's parameter id and sent to the watch; pro entries ask to buy the full version.
 */
@SuppressWarnings("deprecation")
public class SettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * WearMessageListenerService on the watch reads the parameter map sent on this path.
     */
    static final String WEAR_MESSAGE_PATH = "/se.syreto.athandtuner_free.wear_message_path";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);

        // Entries without a parameter (Color, Sync) and pro entries act on a click instead of
        // storing a value.
        for (PrefKey prefKey : SettingsActivity.prefKeys) {
            Preference preference = findPreference(prefKey.key);
            if (prefKey.pro || prefKey.paramId < 0) {
                preference.setOnPreferenceClickListener(this);
            } else {
                preference.setOnPreferenceChangeListener(this);
            }
        }
    }

    private static PrefKey keyOf(Preference preference) {
        for (PrefKey prefKey : SettingsActivity.prefKeys) {
            if (prefKey.key.equals(preference.getKey())) {
                return prefKey;
            }
        }
        return null;
    }

    /**
     * Pro entries show the buy dialog; "Sync" sends every setting to the watch.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (keyOf(preference).pro) {
            ((SettingsActivity) getActivity()).showBuyFullVersionDialog();
        } else {
            for (PrefKey prefKey : SettingsActivity.prefKeys) {
                if (prefKey.paramId >= 0) {
                    SettingsActivity.valueCache.put(prefKey.paramId,
                            SettingsActivity.tunerSession.getValue(prefKey.paramId));
                }
            }
            SettingsActivity.sendMessageToWear(WEAR_MESSAGE_PATH);
        }
        return true;
    }

    /**
     * Stores the new value, in the text form the watch's choosers use, and sends it to the watch.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        int paramId = keyOf(preference).paramId;
        String value = String.valueOf(newValue);
        SettingsActivity.tunerSession.setValue(paramId, value);
        SettingsActivity.valueCache.put(paramId, value);
        SettingsActivity.sendMessageToWear(WEAR_MESSAGE_PATH);
        return true;
    }
}
