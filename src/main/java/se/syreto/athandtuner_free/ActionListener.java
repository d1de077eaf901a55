/*
 * Base for action receivers; onAction ignores every action unless a subclass overrides it.
 */
package se.syreto.athandtuner_free;

public abstract class ActionListener {
    public void onAction(TunerAction action, Object payload) { }
}
