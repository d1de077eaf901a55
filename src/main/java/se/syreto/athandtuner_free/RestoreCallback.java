/*
 * For each reported parameter, reads the preference keyed by its decimal index, falls back to the
 * reported value, and writes the result into the store.
 */
package se.syreto.athandtuner_free;

final class RestoreCallback implements ParamListener {
	final com.badlogic.gdx.Preferences prefs;

	final ParamDb store;

	RestoreCallback(com.badlogic.gdx.Preferences prefs, ParamDb store) {
		this.prefs = prefs; this.store = store;
	}

	public void onParamChanged(int idx, String defaultValue) {
		String value = this.prefs.getString(Integer.toString(idx, 10), defaultValue);
		com.badlogic.gdx.Gdx.app.debug("restoreFromSharedPreferences", idx + "=" + value);

		this.store.setValue(idx, value);
	}
}
