// Stand-in for the game engine (written from the app's callers): TimeUtils, in wall-clock
// milliseconds.
package com.badlogic.gdx.utils;

public final class TimeUtils {
    private TimeUtils() { }

    /** Now, in milliseconds. */
    public static long millis() { return System.currentTimeMillis(); }

    /** Milliseconds since t. */
    public static long timeSinceMillis(long t) { return millis() - t; }
}
