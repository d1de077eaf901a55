/*
 * Turns libGDX gestures into SwipeCallback calls: a fling becomes one of four swipes, and each
 * touch-down is forwarded with its coordinates, pointer and button. The listener is set once in
 * the constructor and used by both paths.
 */
package se.syreto.athandtuner_free;

class GestureInputHandler extends com.badlogic.gdx.input.GestureDetector.GestureAdapter {
    
    SwipeCallback listener;
    
    
    public GestureInputHandler(SwipeCallback listener) {
        this.listener = listener;
    }
 
    //-------------------------------------------------------------------------
    // Fling: reports a swipe in the dominant direction
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // The axis with the larger speed wins, and equal speeds fall to the vertical branch.
        // Positive velocityY points down in libGDX screen coordinates, so it maps to swipeDown.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
                listener.swipeRight();
            } else {
                listener.swipeLeft();
            }
        } else {
            if (velocityY > 0) {
                listener.swipeDown();
            } else {
                listener.swipeUp();
            }
        }
        return super.fling(velocityX, velocityY, button);
    }
 
    //-------------------------------------------------------------------------
    // Touch down
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        if (listener != null) {
            listener.onTouchDown(x, y, pointer, button);
        }
        return super.touchDown(x, y, pointer, button);
    }
}
