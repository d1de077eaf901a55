/*
 * Supplies settings rows to a WearableListView. Each row is inflated from list_item, labelled from
 * items and tagged with its position as an Integer. Its icon comes from
 * SettingsActivity.SETTING_ITEMS, except at position 4, which shows a rotated or normal screen
 * icon depending on flag 33.
 */
package se.syreto.athandtuner_free;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

final class SettingsListAdapter extends android.support.wearable.view.WearableListView.Adapter {
	private final Context context;

	private final LayoutInflater inflater;

	private String[] items;

	private final ParamDb store;

	SettingsListAdapter(Context context, String[] items, ParamDb store) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.store = store;
	}

	@Override
	public int getItemCount() {
		return items.length;
	}

	@Override
	public android.support.wearable.view.WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(android.support.wearable.view.WearableListView.ViewHolder holder, int position) {
		bindViewHolder(holder, position);
	}

	public void bindViewHolder(android.support.wearable.view.WearableListView.ViewHolder holder, int position) {
		SettingsViewHolder viewHolder = (SettingsViewHolder) holder;
		viewHolder.label.setText(items[position]);

		// The Integer tag lets code that holds only the row view recover its position.
		holder.itemView.setTag(Integer.valueOf(position));

		int iconId = 0;
		switch (position) {
		case 4:
			// the screen option shows the current rotation setting
			boolean rotate = store.getFlag(33);
			iconId = rotate ? R.drawable.screen_rotated : R.drawable.screen_normal;
			viewHolder.icon.setImageResource(iconId);
			break;
		default:
			// Requires SETTING_ITEMS to have at least as many entries as items; a shorter array
			// throws ArrayIndexOutOfBoundsException here.
			iconId = SettingsActivity.SETTING_ITEMS[position].iconResId;
			viewHolder.icon.setImageResource(iconId);
			break;
		}
	}

	public android.support.wearable.view.WearableListView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
		return new SettingsViewHolder(inflater.inflate(R.layout.list_item, null));
	}
}
