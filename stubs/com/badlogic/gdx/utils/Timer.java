// Stand-in for the game engine (written from the app's callers): Timer, of one-shot tasks, and
// Timer.Task. The backend's render thread runs due tasks (runDue) between frames.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Timer {
    /** A timer task, run by a timer on the render thread. */
    public abstract static class Task implements Runnable {
        @Override
        public abstract void run();
    }

    private record Pending(Timer timer, Task task, long due) { }

    private static final List<Pending> pending = new ArrayList<>();  // guarded by Timer.class

    /** Schedules task to run once, delaySeconds from now. */
    public void scheduleTask(Task task, float delaySeconds) {
        synchronized (Timer.class) {
            pending.add(new Pending(this, task, TimeUtils.millis() + (long) (delaySeconds * 1000f)));
        }
    }

    /** Cancels this timer's pending tasks. */
    public void clear() {
        synchronized (Timer.class) {
            pending.removeIf(p -> p.timer == this);
        }
    }

    /** Internal: the time (ms) the next task is due, Long.MAX_VALUE when none. */
    public static synchronized long nextDue() {
        long next = Long.MAX_VALUE;
        for (Pending p : pending) next = Math.min(next, p.due);
        return next;
    }

    /** Internal: runs the tasks due by now, in order of due time (on the calling thread). */
    public static void runDue() {
        List<Pending> due = new ArrayList<>();
        long now = TimeUtils.millis();
        synchronized (Timer.class) {
            for (Pending p : pending) if (p.due <= now) due.add(p);
            pending.removeAll(due);
        }
        due.sort((x, y) -> Long.compare(x.due, y.due));
        for (Pending p : due) p.task.run();
    }

    /** Internal: drops every pending task (the application ended). */
    public static synchronized void clearAll() { pending.clear(); }
}
