/*
 * Stand-in for the support library's RecyclerView: here only its view holder, which holds the row
 * view in itemView.
 */
package android.support.v7.widget;

import android.view.View;

public class RecyclerView {

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
