import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.ToneSource;
import se.syreto.athandtuner_free.launcher.MobileLauncher;
import se.syreto.athandtuner_free.launcher.WearLauncher;

/**
 * The start: Robolectric, the host, starts the watch tuner (or with -Dlauncher=mobile the phone
 * tuner), feeds the microphone a steady tone of -Dtone Hz and prints what the tuner shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTuner {
	@Test
	public void run() throws Exception {
		double tone = Double.parseDouble(System.getProperty("tone", "440"));
		Class<? extends Activity> launcher = "mobile".equals(System.getProperty("launcher"))
				? MobileLauncher.class : WearLauncher.class;
		System.out.println("Starting " + launcher.getSimpleName() + " with a " + tone + " Hz tone");
		ToneSource.feed(tone, 0.3);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher).setup();
		String shown = "";
		for (int tick = 0; tick < 60; tick++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			String now = String.join(" ", com.badlogic.gdx.graphics.g2d.SpriteBatch.lastFrameText());
			if (!now.equals(shown)) {
				System.out.printf("%4.1f s  screen: %s%n", tick / 10.0, now);
				shown = now;
			}
		}
		controller.pause().stop().destroy();
	}
}
