/*
 * Settings menu shown as a WearableListView, where each list position indexes SETTING_ITEMS and
 * also serves as the tag for createChooserIntent. A tap on a pro item shows the full-version
 * prompt, and a tap on another item starts its chooser activity on the UI thread. Positions
 * without a chooser fall through to an in-place toggle. The shared ParamDb is filled from
 * preferences in onResume, changed by the toggle, and saved in onPause; the reload receiver is
 * registered only between those two calls.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.wearable.view.WearableListView;
import android.util.Log;

public class SettingsActivity extends Activity
		implements android.support.wearable.view.WearableListView.ClickListener
{
	/**
	 * The first constructor argument equals the array index and the adapter position, so entries
	 * must stay in this order. The pro field marks items whose tap only shows the full-version
	 * prompt.
	 */
	static final SettingItem SETTING_ITEMS[] =
	{
		new SettingItem(0,"A4 Reference (Hz)", R.drawable.tuning_fork,
				false),
		new SettingItem(1,"Sample Rate (Hz)", R.drawable.sampled_sine,
				false),
		new SettingItem(2, "Notation", R.drawable.notation, true),
		new SettingItem(3, "Colors", R.drawable.colors, true),
		new SettingItem(4, "Rotation", R.drawable.screen_normal, true),
        new SettingItem(5,"Sensitivity (dB)", R.drawable.sensitivity,
				false),
		new SettingItem(6,"High Pass Filter (Hz)", R.drawable.high_pass_filter,
				false),
		new SettingItem(7,"Transposition", R.drawable.transposition,
				false),
		new SettingItem(8,"Cents trace mode", R.drawable.cents_arc_mode,
				false),
	};

	ParamDb settings;

	private BroadcastReceiver reloadReceiver =
			new PreferencesRestoreReceiver(this);

	/**
	 * Maps a tag to the chooser activity for that setting. Tag 4 and unknown tags return null,
	 * which onClick takes as the signal to try the toggle switch.
	 */
	private Intent createChooserIntent(int tag)
	{
		Intent intent;

		switch (tag)
		{
			case 0:
				intent =
						new Intent(SettingsActivity.this,
								ReferenceFrequencyChooser.class);
				break;
			case 1:
				intent =
						new Intent(SettingsActivity.this,
								SampleRateChooser.class);
				break;
			case 2:
				intent =
						new Intent(SettingsActivity.this,
								NotationChooser.class);
				break;
			case 3:
				intent =
						new Intent(SettingsActivity.this,
								ColorTypeChooser.class);
				break;
            case 5:
                intent =
                        new Intent(SettingsActivity.this,
                                SensitivityChooser.class);
                break;
			case 6:
				intent =
						new Intent(SettingsActivity.this,
								HighPassFilterChooser.class);
				break;
			case 7:
			{
				// Transposition uses the shared GenericChooser, configured through extras:
				// parameter 42, the choice labels from resources, integer values (the ordinal of
				// ValueType.INTEGER), and the title.
				intent =
						new Intent(SettingsActivity.this,
								GenericChooser.class);
				intent.putExtra("PARAM",
								42);
				Resources res = getResources();
				intent.putExtra("CHOICES",
						res.getStringArray(R.array.GKEY_TRANSPOSE_ITEMS));
				intent.putExtra("TYPE",
						ValueType.INTEGER.ordinal());
				intent.putExtra("TITLE",
						res.getString(R.string.transposition));

				break;
			}
			case 8:
				intent =
						new Intent(SettingsActivity.this,
								CentsRenderingModeChooser.class);
				break;
			default:
				intent = null;
				break;
		}
		return intent;
	}

	private void showProMessage()
	{
		runOnUiThread(new FullVersionLauncher(SettingsActivity.this));
	}

	@Override
	public void onTopEmptyRegionClick()
	{
		Log.d("onTopEmptyRegionClick ", "clickin" );
	}

	@Override
	public void onClick(android.support.wearable.view.WearableListView.ViewHolder viewHolder)
	{
		int position = viewHolder.getAdapterPosition();
		boolean isPro = SETTING_ITEMS[position].pro;

		Intent intent;

		// Pro settings show the full version prompt; the others open their
		// chooser or are toggled in place.
		if (isPro)
			showProMessage();
		else if ((intent = createChooserIntent(position)) != null)
			runOnUiThread(new IntentLauncher(SettingsActivity.this, intent));
		else
		{
			// Handle toggling of settings (rotation)
			switch (position)
			{
				default:
					break;
				case 4:
				{
					SettingsViewHolder rotationHolder =
							(SettingsViewHolder) viewHolder;

					// Flag 33 is inverted and written back to the shared ParamDb, and it reaches
					// the stored preferences only when onPause saves them. The icon shows
					// screen_rotated while the flag is set.
					boolean rotationEnabled =
							settings.getFlag(33);

					// Toggle the setting value
					rotationEnabled = !rotationEnabled;
					settings.setFlag(33,
							rotationEnabled);

					if (!rotationEnabled)
						rotationHolder.icon.setImageResource(
								R.drawable.screen_normal);
					else
						rotationHolder.icon.setImageResource(
								R.drawable.screen_rotated);
					break;
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.settings = new ParamDb();

		setContentView(R.layout.settings_main);

		// Build a list view
		WearableListView listView =
				(WearableListView) findViewById(R.id.wearable_list);
		String[] labels = new String[SETTING_ITEMS.length];

		for (int i = 0; i < SETTING_ITEMS.length; ++i)
		{
			// Pro items get a visible prefix; for example "Colors" is listed as "[Pro] Colors".
			String label = (SETTING_ITEMS[i].pro) ? "[Pro] " : "";
			label += SETTING_ITEMS[i].label;
			labels[i] = label;
		}
		// The adapter shares this ParamDb instance with the rest of the activity.
		listView.setAdapter(new SettingsListAdapter(this, labels, settings));
		listView.setClickListener(this);
	}


	@Override
	protected void onPause()
	{
		super.onPause();
		// Saving here keeps any toggle made during this visit; unregistering pairs with the
		// registration in onResume.
		PreferencesHelper.savePreferences(settings);
		unregisterReceiver(reloadReceiver);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		PreferencesHelper.restorePreferences(settings);

		IntentFilter filter = new IntentFilter(
				"/se.syreto.athandtuner_free.parameter_reload");
		registerReceiver(reloadReceiver, filter);
	}

}
