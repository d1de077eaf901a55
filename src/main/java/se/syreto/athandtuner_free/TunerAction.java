/*
 * Actions passed to ActionListener.onAction; its single value asks for the settings screen.
 */
package se.syreto.athandtuner_free;

public enum TunerAction {
    ATHANDTUNER_GOTO_SETTINGS
}
