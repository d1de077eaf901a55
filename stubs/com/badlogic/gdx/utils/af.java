// Stand-in for the game engine (written from the app's callers): time utilities in wall-clock
// milliseconds.
package com.badlogic.gdx.utils;

public final class af {
    private af() { }

    /** Now, in milliseconds. */
    public static long b() { return System.currentTimeMillis(); }

    /** Milliseconds since t. */
    public static long a(long t) { return b() - t; }
}
