/*
 * Stand-in for the Wear UI library's list adapter (short name e): a() counts the rows,
 * a(parent, type) creates a row holder and a(holder, position) binds it.
 */
package android.support.wearable.view;

import android.view.ViewGroup;

public abstract class e {
	public abstract int a();

	public abstract android.support.v7.widget.aj a(ViewGroup parent, int viewType);

	public abstract void a(android.support.v7.widget.aj holder, int position);
}
