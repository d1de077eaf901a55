/*
 * Mutable display flags; each call to create() records the new object as the static instance.
 */
package se.syreto.athandtuner_free;

public class DisplayFlags {
	public boolean active = false, flashCents = false, showBorder, rotated;

	private static DisplayFlags instance;

	private DisplayFlags() {
		instance = this;
	}

	public static DisplayFlags create() {
		return new DisplayFlags();
	}
}
