/*
 * Writes each reported parameter into preferences under its decimal index as key; flushing is left
 * to the caller.
 */
package se.syreto.athandtuner_free;

final class SaveCallback implements ParamListener {
	final com.badlogic.gdx.Preferences prefs;

	SaveCallback(com.badlogic.gdx.Preferences prefs) { this.prefs = prefs; }

	public void onParamChanged(final int idx, final String value) {
		this.prefs.putString(Integer.toString(idx, 10), value);
		System.out.println("saveToSharedPreferences: " + idx + " : " + value);
	}
}
