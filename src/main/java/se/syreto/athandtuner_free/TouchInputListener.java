/*
 * Turns touch and swipe input into a request to open settings. A touch on the settings button, a
 * downward swipe or a left swipe sends ATHANDTUNER_GOTO_SETTINGS to the app's listener. This
 * happens only when a listener is set and pendingResume is false. pendingResume is set before
 * sending, so repeated gestures produce a single request until something clears it.
 */
package se.syreto.athandtuner_free;

class TouchInputListener implements SwipeCallback {
	final TunerApp owner;

	TouchInputListener(TunerApp owner)
	{
		this.owner = owner;
	}

	/**
	 * Maps the touch to world coordinates and opens the settings when the
	 * settings area is hit
	 */
	public void onTouchDown(float x, float y, int pointer, int button)
	{
		com.badlogic.gdx.math.Vector3 result = owner.camera.unproject(
				new com.badlogic.gdx.math.Vector3(x, y, 0), this.owner.viewport.getScreenX(), this.owner.viewport.getScreenY(), this.owner.viewport.getScreenWidth(),
				this.owner.viewport.getScreenHeight());

		float x1 = x;
		float y1 = y;

		x = result.x;
		y = result.y;

		com.badlogic.gdx.Gdx.app.log("TOUCH", "x1:" + x1 + " y1:" + y1 + " x:" + x + " y:" + y);

		if (!owner.pendingResume && owner.listener != null && owner.sceneRenderer.getSettingsButton().isHit(x, y)) {
			owner.pendingResume = true;
			owner.listener.onAction(TunerAction.ATHANDTUNER_GOTO_SETTINGS, null);
		}
	}

	public void swipeDown() {
		if (!owner.pendingResume && owner.listener != null) {
			owner.pendingResume = true;
			owner.listener.onAction(TunerAction.ATHANDTUNER_GOTO_SETTINGS, null);
		}
	}

	public void swipeLeft() {
		if (!owner.pendingResume && owner.listener != null) {
			owner.pendingResume = true;
			owner.listener.onAction(TunerAction.ATHANDTUNER_GOTO_SETTINGS, null);
		}
	}

	public void swipeRight() { }
	public void swipeUp() { }
}
