/*
 * Copies ParamDb values to and from libGDX preferences under one fixed preferences name. Both
 * directions hand ParamDb.reportTo a callback: RestoreCallback writes saved strings back into the
 * store, and SaveCallback writes the reported values into the preferences.
 */
package se.syreto.athandtuner_free;

public class PreferencesHelper {
	public static void restorePreferences(ParamDb store) {
		final com.badlogic.gdx.Preferences prefs = com.badlogic.gdx.Gdx.app.getPreferences("athandtuner_free_Free_prefs");

		if (prefs != null) {
			com.badlogic.gdx.Gdx.app.debug("restoreFromSharedPreferences", "getting preferences");

			store.reportTo(new RestoreCallback(prefs, store));
		} else
			com.badlogic.gdx.Gdx.app.debug("restoreFromSharedPreferences", "getPreferences returned null");
	}

	public static void savePreferences(ParamDb store) {
		final com.badlogic.gdx.Preferences prefs = com.badlogic.gdx.Gdx.app.getPreferences("athandtuner_free_Free_prefs");

		if (prefs != null) {
			// prefs.flush() runs once, after every value has been written.
			store.reportTo(new SaveCallback(prefs)); prefs.flush();
		}
	}
}
