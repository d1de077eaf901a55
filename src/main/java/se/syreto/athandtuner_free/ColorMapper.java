package se.syreto.athandtuner_free;

import com.badlogic.gdx.graphics.b;

public class ColorMapper {
	public static b colorForIndex(int index) {
		switch(index) {
		// Indexes 0 to 7 match colorNames. Indexes 39, 40 and 41 share colours with 0 and 1, and
		// anything else gets the default.
		case 39:
		case 0:
			return b.n;
		case 1:
		case 41:
		case 40:
			return b.v;
		case 2:
			return b.s;
		case 3:
			return b.z;
		case 4:
			return b.F;
		case 5:
			return b.g;
		case 6:
			return b.b;
		case 7:
			return b.e;
		}

		return b.c;
	}

	/**
	 * Maps the three colour slots to settings 37, 39 and 38. Any other index gives -1.
	 */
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
