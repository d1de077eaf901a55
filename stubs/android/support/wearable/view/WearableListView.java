/*
 * Stand-in for the Wear UI library's list: one row per adapter item, made through the adapter's
 * create and bind when the list is shown (as a list binds its rows when it is laid out); a tap on
 * a row calls the click listener with that row's holder. The first row is the centred one.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class WearableListView extends LinearLayout {
	private f clickListener;
	private e adapter;

	public WearableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(e adapter) {
		this.adapter = adapter;
		if (isAttachedToWindow()) {
			bindRows();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (adapter != null) {
			bindRows();
		}
	}

	private void bindRows() {
		removeAllViews();
		for (int position = 0; position < adapter.a(); position++) {
			final k holder = (k) adapter.a(this, 0);
			holder.position = position;
			adapter.a(holder, position);
			holder.a.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (clickListener != null) {
						clickListener.a(holder);
					}
				}
			});
			if (holder.a instanceof g) {
				g row = (g) holder.a;
				if (position == 0) {
					row.a();
					row.setScalingAnimatorValue(row.getProximityMaxValue());
				} else {
					row.b();
					row.setScalingAnimatorValue(row.getProximityMinValue());
				}
			}
			addView(holder.a);
		}
	}

	public void setClickListener(f listener) {
		this.clickListener = listener;
	}
}
