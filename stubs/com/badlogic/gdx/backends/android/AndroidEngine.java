// Stand-in for the game engine (written from the app's callers): the internal runtime behind
// AndroidApplication. It provides the services in com.badlogic.gdx.Gdx, owns the view the
// app is shown in (a plain View: its size is the surface size, its touches the input) and a
// render thread (a daemon Java thread) that drives the listener: create and resize once the
// surface has a size, render on request (or about 60 frames/s while continuous rendering is on),
// pause, resume followed by resize, dispose. Posted runnables, input events and due timer tasks
// run on that thread between frames. Nothing is drawn: each frame's draw calls are recorded.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.graphics.FrameLog;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Timer;
import java.util.ArrayList;
import java.util.List;

final class AndroidEngine implements Application, Graphics, Input, Files, GL20 {
    private static final String TAG = "AndroidEngine";
    /**
     * A fixed 16 ms frame period, where the library's Android backend renders continuously at the
     * pace of its GL surface view.
     */
    private static final long FRAME_MILLIS = 16;      // ~60 frames/s when continuous
    private static final long MAX_WAIT_MILLIS = 100;  // the idle render thread looks again this often
    private static final long STOP_TIMEOUT_MILLIS = 2000;
    private static final int DOWN = 0, UP = 1, MOVE = 2, CANCEL = 3;

    private record Touch(int kind, float x, float y, int pointer, long time) { }

    private final Activity activity;
    private final ApplicationAdapter listener;
    final View view;
    private final Thread thread;
    private volatile com.badlogic.gdx.input.GestureDetector processor;

    private final Object lock = new Object();
    // guarded by lock
    private int width, height;
    private boolean sizeChanged, continuous = true, renderRequested;
    private boolean pausedByActivity, pauseRequested, resumeRequested, destroyRequested;
    private boolean pauseDone, ended;
    private final List<Runnable> runnables = new ArrayList<>();
    private final List<Touch> touches = new ArrayList<>();

    AndroidEngine(Activity activity, ApplicationAdapter listener) {
        this.activity = activity;
        this.listener = listener;
        this.view = new RenderView(activity);
        this.thread = new Thread(this::run, "engine-render");
        thread.setDaemon(true);
        Gdx.app = this;
        Gdx.graphics = this;
        Gdx.input = this;
        Gdx.files = this;
        Gdx.gl = this;
        FrameLog.clear();
    }

    void start() { thread.start(); }

    // ---- activity lifecycle (UI thread) ----

    void onResume() {
        synchronized (lock) {
            if (pausedByActivity) {
                pausedByActivity = false;
                resumeRequested = true;
                lock.notifyAll();
            }
        }
    }

    /**
     * The activity is resumed and on top: its view is laid out by now (on a device, and in
     * Robolectric's setup()). If the view still has no size, the display is taken as the surface.
     */
    void onTopResumed() {
        synchronized (lock) {
            if (width <= 0 || height <= 0) {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                setSize(dm.widthPixels, dm.heightPixels);
            }
        }
    }

    void onPause() {
        synchronized (lock) {
            pausedByActivity = true;
            pauseRequested = true;
            pauseDone = false;
            lock.notifyAll();
            long end = System.currentTimeMillis() + STOP_TIMEOUT_MILLIS;
            try {
                while (!pauseDone && !ended && thread.isAlive()) {
                    long left = end - System.currentTimeMillis();
                    if (left <= 0) break;
                    lock.wait(left);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    void onDestroy() {
        synchronized (lock) {
            destroyRequested = true;
            lock.notifyAll();
        }
        try {
            thread.join(STOP_TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void setSize(int w, int hgt) {
        synchronized (lock) {
            if (w <= 0 || hgt <= 0 || (w == width && hgt == height)) return;
            width = w;
            height = hgt;
            sizeChanged = true;
            lock.notifyAll();
        }
    }

    private void queueTouches(MotionEvent ev) {
        int index = ev.getActionIndex();
        synchronized (lock) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> touches.add(touch(DOWN, ev, index));
                case MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> touches.add(touch(UP, ev, index));
                case MotionEvent.ACTION_MOVE -> {
                    for (int i = 0; i < ev.getPointerCount(); i++) touches.add(touch(MOVE, ev, i));
                }
                case MotionEvent.ACTION_CANCEL -> touches.add(touch(CANCEL, ev, 0));
                default -> { return; }
            }
            lock.notifyAll();
        }
    }

    private static Touch touch(int kind, MotionEvent ev, int i) {
        return new Touch(kind, ev.getX(i), ev.getY(i), ev.getPointerId(i), ev.getEventTime());
    }

    /** The view the app is shown in. */
    private final class RenderView extends View {
        RenderView(Context context) { super(context); }

        @Override
        protected void onSizeChanged(int w, int hgt, int oldW, int oldH) { setSize(w, hgt); }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            queueTouches(ev);
            return true;
        }
    }

    // ---- render thread ----

    private void run() {
        try {
            loop();
        } catch (Throwable t) {
            Log.e(TAG, "render thread ended by an exception", t);
        } finally {
            synchronized (lock) {
                ended = true;
                lock.notifyAll();
            }
        }
    }

    private void loop() throws InterruptedException {
        boolean created = false, paused = false;
        long nextFrame = 0;
        while (true) {
            boolean destroy, pause, resume, resize;
            int w, hgt;
            List<Runnable> jobs = List.of();
            List<Touch> events = List.of();
            synchronized (lock) {
                while (true) {
                    long now = System.currentTimeMillis();
                    destroy = destroyRequested;
                    pause = pauseRequested;
                    resume = paused && resumeRequested;
                    resize = !paused && width > 0 && (sizeChanged || !created);
                    boolean ready = created && !paused;
                    long timerDue = ready ? Timer.nextDue() : Long.MAX_VALUE;
                    if (destroy || pause || resume || resize) break;
                    if (ready && (renderRequested || !runnables.isEmpty() || !touches.isEmpty()
                            || (continuous && now >= nextFrame) || now >= timerDue)) break;
                    long wait = MAX_WAIT_MILLIS;
                    if (ready) wait = Math.min(wait, timerDue - now);
                    if (ready && continuous) wait = Math.min(wait, nextFrame - now);
                    lock.wait(Math.max(1, wait));
                }
                w = width;
                hgt = height;
                if (pause) pauseRequested = false;
                else if (resume) resumeRequested = false;
                if (!destroy && !pause && (resume || resize)) sizeChanged = false;
                if (!destroy && !pause && !resume && !resize) {
                    jobs = new ArrayList<>(runnables);
                    runnables.clear();
                    events = new ArrayList<>(touches);
                    touches.clear();
                }
            }
            if (destroy) {
                if (created) {
                    if (!paused) listener.pause();
                    listener.dispose();
                }
                Timer.clearAll();
                return;
            }
            if (pause) {
                if (created && !paused) listener.pause();
                paused = true;
                synchronized (lock) {
                    pauseDone = true;
                    lock.notifyAll();
                }
            } else if (resume) {
                paused = false;
                if (created) {
                    listener.resume();
                    listener.resize(w, hgt);
                    requestRendering();
                }
            } else if (resize) {
                if (!created) {
                    listener.create();
                    created = true;
                }
                listener.resize(w, hgt);
                requestRendering();
            } else {
                for (Runnable job : jobs) job.run();
                for (Touch t : events) dispatch(t);
                Timer.runDue();
                long now = System.currentTimeMillis();
                boolean frame;
                synchronized (lock) {
                    frame = renderRequested || !jobs.isEmpty() || !events.isEmpty()
                            || (continuous && now >= nextFrame);
                    if (frame) renderRequested = false;
                }
                if (frame) {
                    FrameLog.begin();
                    listener.render();
                    FrameLog.end();
                    nextFrame = now + FRAME_MILLIS;
                }
            }
        }
    }

    private void dispatch(Touch t) {
        com.badlogic.gdx.input.GestureDetector p = processor;
        if (p == null) return;
        switch (t.kind) {
            case DOWN -> p.touchDown(t.x, t.y, t.pointer, 0, t.time);
            case UP -> p.touchUp(t.x, t.y, t.pointer, 0, t.time);
            case CANCEL -> p.cancel();
            // Moves are dropped here, unlike the library's backend, which passes drags to the
            // processor as touchDragged, so no drag reaches the detector.
            default -> { }  // moves: the gesture detector needs only down and up
        }
    }

    // ---- Application ----

    @Override
    public void log(String tag, String message) { Log.i(tag, message); }

    @Override
    public void debug(String tag, String message) { Log.d(tag, message); }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(activity.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (lock) {
            runnables.add(runnable);
            lock.notifyAll();
        }
    }

    @Override
    public ApplicationType getType() { return ApplicationType.Android; }

    // ---- Graphics ----

    @Override
    public void setContinuousRendering(boolean on) {
        synchronized (lock) {
            continuous = on;
            lock.notifyAll();
        }
    }

    @Override
    public void requestRendering() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public int getWidth() { synchronized (lock) { return width; } }

    @Override
    public int getHeight() { synchronized (lock) { return height; } }

    // ---- Input, Files, GL20 ----

    @Override
    public void setInputProcessor(com.badlogic.gdx.input.GestureDetector inputProcessor) { processor = inputProcessor; }

    @Override
    public com.badlogic.gdx.files.FileHandle internal(String path) { return new com.badlogic.gdx.files.FileHandle(activity.getAssets(), path); }

    /**
     * Does nothing; the library's Android GL20 passes this call on to OpenGL ES.
     */
    @Override
    public void glClearColor(float r, float g, float b, float a) { }

    /**
     * Clears nothing, unlike the library's Android GL20.
     */
    @Override
    public void glClear(int mask) { }
}
