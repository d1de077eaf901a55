/*
 * Caches a 0-6 level derived from the latest snapshot's deviation and recomputes it at most once
 * every 100 ms.
 */
package se.syreto.athandtuner_free;

public class UpdateThrottle {
	private int cachedLevel = 0;

	private long lastPollTime = com.badlogic.gdx.utils.TimeUtils.millis();

	public int getLevel() {
		if (com.badlogic.gdx.utils.TimeUtils.timeSinceMillis(lastPollTime) < 100)
			return this.cachedLevel;

		updateLevel(SnapshotHistory.getInstance().latest().deviation);
		lastPollTime = com.badlogic.gdx.utils.TimeUtils.millis();

		return this.cachedLevel;
	}

	public boolean updateLevel(float renderValue) {
		// Rounds deviation/4 to the nearest whole number, then clamps it to 0-6: 10 gives 3, and
		// 30 gives 8, which is clamped to 6.
		int quantizedDb = (int) (0.5 + renderValue / 4.0);

		quantizedDb = Math.min(6, Math.max(0, quantizedDb));
		boolean change = quantizedDb != this.cachedLevel;

		if (change)
			this.cachedLevel = quantizedDb;

		return change;
	}
}
