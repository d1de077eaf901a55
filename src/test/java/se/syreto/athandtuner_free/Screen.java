package se.syreto.athandtuner_free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Waits for the tuner's threads: polls a condition while the main looper runs what they posted.
 */
public final class Screen {
	private Screen() {
	}

	/** What the tuner showed in its last frame. */
	public static String text() {
		return String.join(" ", com.badlogic.gdx.graphics.g2d.SpriteBatch.lastFrameText());
	}

	public static List<String> textures() {
		return com.badlogic.gdx.graphics.g2d.SpriteBatch.lastFrameTextures();
	}

	public static List<String> shapes() {
		return com.badlogic.gdx.graphics.glutils.ShapeRenderer.lastFrameShapes();
	}

	/** A finger moving by (dx, dy) pixels in 100 ms across the tuner's view. */
	public static void swipe(Activity tuner, float dx, float dy) {
		View view = ((ViewGroup) tuner.findViewById(android.R.id.content)).getChildAt(0);
		long t0 = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 150, 150, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 150 + dx, 150 + dy, 0));
	}

	/** Runs what the tuner's threads have posted to the main looper so far. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** True once the condition holds, false if it still fails after timeoutMs. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}
}
