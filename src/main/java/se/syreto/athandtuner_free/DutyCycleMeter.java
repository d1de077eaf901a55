package se.syreto.athandtuner_free;

public class DutyCycleMeter {
	private int updateIntervalMs = 300;

	private int lastUpdate;

	// time of the last on and off marks
	private int lastOnTime;

	private int lastOffTime;

	// true when measuring started with an off mark
	private boolean measureOn;

	// set by the first mark after a reset
	private boolean started;

	// total measured on and off times
	private double onDuration, offDuration;

	private double smoothedRatio = -1f, lastRatio = -1f;

	DutyCycleMeter() {
	}

	/**
	 * Runs at most once every 300 ms. With no recorded time, the ratio is NaN and is ignored.
	 */
	private synchronized void updateRatio(int now) {
		if (now - lastUpdate < updateIntervalMs)
			return;
		lastUpdate = now;

		double total, currentRatio;
		total = onDuration + offDuration;
		currentRatio = onDuration / total;
		if (currentRatio > 0) {
			if (smoothedRatio > 0)
				smoothedRatio = 0.2 * currentRatio + 0.8 * smoothedRatio;
			else
				smoothedRatio = currentRatio;
		}
		if (smoothedRatio > 0)
			lastRatio = smoothedRatio;
	}

	/**
	 * called to notify the meter of an on-status
	 */
	public synchronized void markOn() {
		int now = (int) com.badlogic.gdx.utils.TimeUtils.millis();
		if (started) {
			int duration = now - lastOffTime;
			// update on/off duration information
			onDuration += duration;
			if (!measureOn)
				updateRatio(now);
		} else {
			started = true;
			measureOn = false;
		}
		lastOnTime = now;
		// The first call in a cycle updates lastUpdate, so this second call is throttled to a
		// no-op.
		updateRatio(now);
	}

	/**
	 * called to notify the meter of an off-status
	 */
	public synchronized void markOff() {
		int now = (int) com.badlogic.gdx.utils.TimeUtils.millis();
		if (started) {
			int duration = now - lastOnTime;
			// update on/off duration information
			offDuration += duration;
			if (measureOn)
				updateRatio(now);
		} else {
			started = true;
			measureOn = true;
		}
		lastOffTime = now;
	}

	/**
	 * Returns the smoothed ratio on/(on+off), or the last known one
	 */
	public synchronized double getRatio() {
		// After a reset, both values are -1 until a new ratio is measured.
		if (smoothedRatio >= 0)
			return smoothedRatio;
		return lastRatio;
	}

	/**
	 * Resets the meter, erases all duration knowledge and returns the previous ratio
	 */
	public synchronized double reset() {
		// Captures the ratio before everything is cleared, so the caller gets the old value.
		double ratio = getRatio();

		lastUpdate = (int) com.badlogic.gdx.utils.TimeUtils.millis();
		onDuration = 0;
		offDuration = 0;
		this.smoothedRatio = -1f;
		this.lastRatio = -1f;
		started = false;
		return ratio;
	}

}
