package se.syreto.athandtuner_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
		return String.join(" ", com.badlogic.gdx.graphics.g2d.i.lastFrameText());
	}

	public static List<String> textures() {
		return com.badlogic.gdx.graphics.g2d.i.lastFrameTextures();
	}

	/** True once the condition holds, false if it still fails after timeoutMs. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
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
