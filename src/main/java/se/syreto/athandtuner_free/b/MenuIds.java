/*
 * Holds int constants that identify the menus of the chooser screens, one for each setting
 * chooser.
 */
package se.syreto.athandtuner_free.b;

/**
 * Generated identities (ids) for menus used in the UI.
 */
public final class MenuIds {

    /**
     * The fields are not listed in the order of their values, so they should be found by name and
     * not by position.
     */
    public static final int menu_high_pass_filter_chooser = 
        2131427330;
    public static final int menu_cents_rendering_mode_chooser = 
        2131427328;
    public static final int menu_color_type_chooser = 
        2131427329;
    public static final int menu_reference_frequency_chooser = 
        2131427332;
    public static final int menu_sample_rate_chooser = 
        2131427333;
    public static final int menu_sensitivity_chooser = 
        2131427334;
    public static final int menu_notation_chooser = 
        2131427331;

}
