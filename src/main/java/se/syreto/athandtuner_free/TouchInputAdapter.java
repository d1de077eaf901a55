/*
 * Gesture detector that passes gestures to a SwipeCallback through GestureInputHandler.
 */
package se.syreto.athandtuner_free;

public class TouchInputAdapter extends com.badlogic.gdx.input.GestureDetector {
	public TouchInputAdapter(final SwipeCallback listener) {
		super(new GestureInputHandler(listener));
	}
}
