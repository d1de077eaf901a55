/*
 * Stand-in for the Wear UI library's list: one row per adapter item, made through the adapter's
 * create and bind when the list is shown (as a list binds its rows when it is laid out); a tap on
 * a row calls the click listener with that row's holder. The first row is the centred one.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WearableListView extends LinearLayout {
	private ClickListener clickListener;
	private Adapter adapter;

	/**
	 * The list's adapter: getItemCount() counts the rows, onCreateViewHolder(parent, type) creates
	 * a row holder and onBindViewHolder(holder, position) binds it.
	 */
	public abstract static class Adapter {
		public abstract int getItemCount();

		public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(ViewHolder holder, int position);
	}

	/** The list's click listener. */
	public interface ClickListener {
		/** A tap on a row. */
		void onClick(ViewHolder holder);

		/** A tap on the empty region above the rows. */
		void onTopEmptyRegionClick();
	}

	/**
	 * A row that follows its distance to the list's centre: onCenterPosition when it is the
	 * centred row, onNonCenterPosition when it is not.
	 */
	public interface OnCenterProximityListener {
		void onCenterPosition(boolean animate);

		void onNonCenterPosition(boolean animate);

		// Not in the library's interface: the app's row has them, and this list scales the row
		// through them.
		float getCurrentProximityValue();

		float getProximityMaxValue();

		float getProximityMinValue();

		void setScalingAnimatorValue(float value);
	}

	/** The list's row holder: getAdapterPosition() is the row's position. */
	public static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
		int position;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		public int getAdapterPosition() {
			return position;
		}
	}

	public WearableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(Adapter adapter) {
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
		for (int position = 0; position < adapter.getItemCount(); position++) {
			final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			holder.position = position;
			adapter.onBindViewHolder(holder, position);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (clickListener != null) {
						clickListener.onClick(holder);
					}
				}
			});
			if (holder.itemView instanceof OnCenterProximityListener) {
				OnCenterProximityListener row = (OnCenterProximityListener) holder.itemView;
				if (position == 0) {
					row.onCenterPosition(false);
					row.setScalingAnimatorValue(row.getProximityMaxValue());
				} else {
					row.onNonCenterPosition(false);
					row.setScalingAnimatorValue(row.getProximityMinValue());
				}
			}
			addView(holder.itemView);
		}
	}

	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}
}
