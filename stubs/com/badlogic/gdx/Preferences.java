// Stand-in for the game engine (written from the app's callers): Preferences, kept in the
// Android SharedPreferences of the same name. Puts are written out by flush() (commit()).
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public Preferences(SharedPreferences prefs) { this.prefs = prefs; }

    /** The stored string for key, or def when there is none. */
    public synchronized String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /** Puts value under key (null removes it); stored on the next flush(). */
    public synchronized void putString(String key, String value) {
        if (editor == null) editor = prefs.edit();
        if (value == null) editor.remove(key); else editor.putString(key, value);
    }

    /** Flushes the puts (commit). */
    public synchronized void flush() {
        if (editor != null) { editor.commit(); editor = null; }
    }
}
