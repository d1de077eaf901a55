/*
 * Stand-in for the support library's list view holder (short name aj): holds the row view in a.
 */
package android.support.v7.widget;

import android.view.View;

public abstract class aj {
	public final View a;

	public aj(View view) {
		this.a = view;
	}
}
