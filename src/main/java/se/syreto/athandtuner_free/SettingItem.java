package se.syreto.athandtuner_free;

/**
 * One row of the watch settings list: its tag, label, icon and whether only the full version
 * offers it.
 */
class SettingItem
{
	final int tag;
	final String label;
	final int iconResId;
	final boolean pro;

	SettingItem( int tag, String label, int iconResId, boolean pro )
	{
		this.tag = tag;
		this.label = label;
		this.iconResId = iconResId;
		this.pro = pro;
	}
}
