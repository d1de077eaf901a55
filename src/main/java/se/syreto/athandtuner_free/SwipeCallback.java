/*
 * Receiver for GestureInputHandler: four swipe directions chosen from fling velocity, plus the raw
 * touch-down position, pointer and button.
 */
package se.syreto.athandtuner_free;

public interface SwipeCallback {
    
    public void swipeRight();
    
    public void swipeLeft();
    
    public void swipeUp();
    
    public void swipeDown();
    
    public void onTouchDown(float x, float y, int pointer, int button);
}
