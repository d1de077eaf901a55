// Stand-in for the game engine (written from the app's callers): GestureDetector, an input
// processor that reports touch-down and flings to its gesture listener (GestureAdapter, whose
// callbacks do nothing and return false). A fling is a touch of the first pointer that moved
// more than 20 px and lifted within 1 s; its velocity is the displacement over the touch's
// duration.
package com.badlogic.gdx.input;

public class GestureDetector {
    /** The gesture listener adapter. */
    public static class GestureAdapter {
        /** Touch down at screen x, y (y down from the top). */
        public boolean touchDown(float x, float y, int pointer, int button) { return false; }

        /** Fling, velocities in pixels per second, screen axes (y grows downwards). */
        public boolean fling(float velocityX, float velocityY, int button) { return false; }
    }

    private static final float FLING_MIN_DISTANCE = 20f;
    private static final long FLING_MAX_MILLIS = 1000;

    private final GestureAdapter listener;
    private boolean tracking;
    private float downX, downY;
    private long downTime;

    public GestureDetector(GestureAdapter listener) { this.listener = listener; }

    /** Internal: called by the backend on the render thread; time in milliseconds. */
    public boolean touchDown(float x, float y, int pointer, int button, long time) {
        if (pointer == 0) {
            tracking = true;
            downX = x;
            downY = y;
            downTime = time;
        }
        return listener.touchDown(x, y, pointer, button);
    }

    /** Internal: called by the backend on the render thread; time in milliseconds. */
    public boolean touchUp(float x, float y, int pointer, int button, long time) {
        if (pointer != 0 || !tracking) return false;
        tracking = false;
        float dx = x - downX, dy = y - downY;
        long millis = Math.max(1, time - downTime);
        if (Math.hypot(dx, dy) <= FLING_MIN_DISTANCE || millis > FLING_MAX_MILLIS) return false;
        return listener.fling(dx * 1000f / millis, dy * 1000f / millis, button);
    }

    /** Internal: the touch was cancelled. */
    public void cancel() { tracking = false; }
}
