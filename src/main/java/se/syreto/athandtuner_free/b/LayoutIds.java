/*
 * Holds int constants that identify the layouts of the chooser screens, one for each setting such
 * as colour, notation, sample rate or sensitivity.
 */
package se.syreto.athandtuner_free.b;

/**
 * Generated identities (ids) for layouts used in the UI.
 */
public final class LayoutIds {
    
    /**
     * Each field is a compile-time constant, so its value is copied into any class that reads it,
     * and a change here takes effect only once those classes are rebuilt.
     */
    public static final int activity_cents_rendering_mode_chooser = 
        2130903040;
    public static final int activity_color_chooser = 
        2130903041;
    public static final int activity_color_type_chooser = 
        2130903042;
    public static final int activity_genericchooser = 
        2130903043;
    public static final int activity_high_pass_filter_chooser = 
        2130903044;
    public static final int activity_notation_chooser = 
        2130903045;
    public static final int activity_reference_frequency_chooser = 
        2130903046;
    public static final int activity_sample_rate_chooser = 
        2130903047;
    public static final int activity_sensitivity_chooser = 
        2130903048;

}
