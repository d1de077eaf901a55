/*
 * Maps cents to needle degrees at 1.8 degrees per cent, clamped to ±90, so 50 cents gives 90 and
 * anything beyond saturates.
 */
package se.syreto.athandtuner_free.render;

public class NeedleAngle {
    //-------------------------------------------------------------------------
    public static float toNeedleAngle(float cents) {
        float angle = 1.8f * cents;
        if (angle < -90.0f) {
            angle = -90.0f;
        } else if (angle > 90.0f) {
            angle = 90.0f;
        }
        return angle;
    }
}
