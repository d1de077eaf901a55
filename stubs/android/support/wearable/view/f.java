/*
 * Stand-in for the Wear UI library's list click listener (short name f).
 */
package android.support.wearable.view;

public interface f {
	/** A tap on the empty region above the rows. */
	void a();

	/** A tap on a row. */
	void a(k holder);
}
