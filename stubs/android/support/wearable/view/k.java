/*
 * Stand-in for the Wear UI library's list view holder (short name k): b() is the row's position.
 */
package android.support.wearable.view;

import android.view.View;

public class k extends android.support.v7.widget.aj {
	int position;

	public k(View view) {
		super(view);
	}

	public int b() {
		return position;
	}
}
