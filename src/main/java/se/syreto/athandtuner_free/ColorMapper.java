/*
 * Converts stored colour indices 0-7 into libGDX colours; 39, 40 and 41 reuse green or orange, and
 * any other value gives white. colorNames lists names in the same 0-7 order, and settingForIndex
 * maps choices 0-2 to keys 37, 39, 38, or -1.
 */
package se.syreto.athandtuner_free;

import com.badlogic.gdx.graphics.Color;

public class ColorMapper {
	public static Color colorForIndex(int index) {
		switch(index) {
		case 39:
		case 0:
			return Color.GREEN;
		case 1:
		case 41:
		case 40:
			return Color.ORANGE;
		case 2:
			return Color.YELLOW;
		case 3:
			return Color.RED;
		case 4:
			return Color.PURPLE;
		case 5:
			return Color.BLUE;
		case 6:
			return Color.BLACK;
		case 7:
			return Color.GRAY;
		}

		return Color.WHITE;
	}

	public static int settingForIndex(int index) {
		int val = -1;

		switch (index) {
		case 0:
			val = 37;
			break;
		case 1:
			val = 39;
			break;
		case 2:
			val = 38;
			break;
		}

		return val;
	}

	public static String[] colorNames() {
		String[] names = new String[8];

		names[0] = "Green";
		names[2] = "Yellow";
		names[3] = "Red";

		names[1] = "Orange";
		names[4] = "Purple";
		names[5] = "Blue";

		names[6] = "Black";
		names[7] = "Gray";

		return names;
	}
}
