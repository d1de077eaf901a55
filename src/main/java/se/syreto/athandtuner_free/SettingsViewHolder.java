/*
 * Holds the label and circled icon views, looked up once from an inflated row, so binding does not
 * repeat findViewById.
 */
package se.syreto.athandtuner_free;

import android.support.wearable.view.CircledImageView;
import android.view.View;
import android.widget.TextView;

class SettingsViewHolder extends android.support.wearable.view.WearableListView.ViewHolder {
	TextView label;

	CircledImageView icon;

	SettingsViewHolder(View view) {
		super(view);
		label = (TextView) view.findViewById(R.id.name);
		icon = (CircledImageView) view.findViewById(R.id.circle);
	}
}
