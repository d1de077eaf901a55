/*
 * Timer task that advances the ColorFader every 1/50 s and requests a render when advance reports
 * a change. It schedules itself on construction and reschedules after each run until
 * cancelScheduling clears the scheduler. Exceptions from advance are swallowed, so rescheduling
 * still happens.
 */
package se.syreto.athandtuner_free;

public class FadeTask extends com.badlogic.gdx.utils.Timer.Task {
	private final ColorFader fadeController;

	private com.badlogic.gdx.utils.Timer scheduler;

	public static float updateInterval = 1f / 50f;

	public FadeTask(com.badlogic.gdx.utils.Timer scheduler, ColorFader fadeController) {
		this.fadeController = fadeController;
		this.scheduler = scheduler;
		this.scheduler.scheduleTask(this, updateInterval);
	}

	public void cancelScheduling() {
		this.scheduler = null;
	}

	@Override
	public void run() {
		try {
			long now = com.badlogic.gdx.utils.TimeUtils.millis();

			if (this.fadeController.advance(now))
				TunerApp.requestRender();
		} catch (Exception e) {
		}

		if (this.scheduler != null)
			this.scheduler.scheduleTask(this, updateInterval);

	}
}
