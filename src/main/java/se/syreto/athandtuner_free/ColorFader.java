/*
 * Picks tuner colours from settings and fades between two colours. startTransition stamps a start
 * time, advance turns elapsed time into progress from 0 to 1, and blend or blendInto mix two
 * colours by that progress. The most recently constructed fader is returned by getInstance.
 */
package se.syreto.athandtuner_free;

import com.badlogic.gdx.graphics.Color;

public class ColorFader {
	private ParamDb store;

	public ColorFader(ParamDb store) {
		instance = this;
		this.store = store;
	}

	private static ColorFader instance;

	public static ColorFader getInstance() {
		return instance;
	}

	public Color colorForCents(float cents) {
		// Within 7 cents either way (inclusive) uses setting 37, flat uses 38 and sharp uses 39:
		// -7 gives 37, -8 gives 38, 8 gives 39.
		return Math.abs(cents) <= 7 ? ColorMapper.colorForIndex(this.store.getInt(37))
				: cents < 0 ? ColorMapper.colorForIndex(this.store.getInt(38))
						: ColorMapper.colorForIndex(this.store.getInt(39));
	}

	public Color blend(Color first, Color second) {
		float r = this.progress * second.r + (1 - this.progress) * first.r;
		float g = this.progress * second.g + (1 - this.progress) * first.g;
		float b = this.progress * second.b + (1 - this.progress) * first.b;

		return new Color(r, g, b, 1);
	}

	public void blendInto(Color first, Color second, Color output) {
		float r = this.progress * second.r + (1 - this.progress) * first.r;
		float g = this.progress * second.g + (1 - this.progress) * first.g;
		float b = this.progress * second.b + (1 - this.progress) * first.b;

		output.set(r, g, b, 1);
	}

	private float progress = 0;

	private long transitionStart;

	public static final Color backgroundColor = Color.BLACK, markColor = Color.DARK_GRAY,
			fadedColor = Color.GRAY;

	public boolean advance(long now) {
		long elapsed = now - this.transitionStart;

		float prevProgress = this.progress;

		// Progress holds at 0 for 100 ms, then equals elapsed/500 capped at 1: 350 ms gives 0.7,
		// and from 500 ms on it is 1.
		if (elapsed < 100) {
			this.progress = 0;
		} else if (elapsed >= 600) {
			this.progress = 1;
			this.transitionStart = now - 600; // keep the clock at the end of the fade
		} else {
			this.progress = elapsed / 500f;
			this.progress = Math.min(this.progress, 1);
		}

		// True while the fade is running and on the first tick that reaches 1, so one more render
		// happens after the fade finishes.
		return this.progress < 1 || prevProgress != this.progress;
	}

	public void startTransition() {
		this.transitionStart = com.badlogic.gdx.utils.TimeUtils.millis();
	}
}
