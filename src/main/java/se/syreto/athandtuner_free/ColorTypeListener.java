/*
 * When a radio button is checked, opens ColorChooser from the owning activity and passes the
 * button's position in the group as the OptionValue extra.
 */
package se.syreto.athandtuner_free;

import android.content.Intent;
import android.widget.RadioGroup;

class ColorTypeListener implements RadioGroup.OnCheckedChangeListener {
	final ColorTypeChooser chooser;

	ColorTypeListener(ColorTypeChooser chooser) {
		this.chooser = chooser;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		final int ind = group.indexOfChild(group.findViewById(checkedId));
		final Intent intent = new Intent(this.chooser, ColorChooser.class);
		intent.putExtra("OptionValue", ind);
		this.chooser.startActivity(intent);
	}
}
