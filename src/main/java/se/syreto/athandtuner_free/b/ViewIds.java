/*
 * Holds int constants that identify the views on the chooser screens: pickers, a switch, radio
 * buttons and their labels.
 */
package se.syreto.athandtuner_free.b;

/**
 * Generated identities (ids) for views used in the UI.
 */
public final class ViewIds {

    /**
     * All 21 values are distinct, so no two views share an id. Most controls have a matching label
     * id that is one lower, for example numberPicker and numberPickerText, or colorPicker and
     * colorPickerText.
     */
    public static final int numberPicker = 2131492888;
    public static final int sensitivityNumberPicker = 
        2131492892;
    public static final int sensitivityText = 2131492891;
    public static final int numberPickerText = 2131492887;
    public static final int sampleRateNumberPicker = 2131492890;
    public static final int sampleRateNumberPickerText = 
        2131492889;
    public static final int colorPicker = 2131492875;
    public static final int colorPickerText = 2131492874;
    public static final int notationNumberPicker = 2131492886;
    public static final int notationNumberPickerText = 
        2131492885;
    public static final int highPassFilterPicker = 2131492884;
    public static final int highPassFilterText = 
        2131492883;
    /**
     * The three radio button ids and radioGroupColorType are separate constants, and nothing here
     * links the buttons to that group.
     */
    public static final int radioButton = 2131492878;
    public static final int radioButton2 = 2131492879;
    public static final int radioButton3 = 2131492880;
    public static final int radioGroupColorType = 2131492877;
    public static final int textView = 2131492876;
    public static final int centsRenderingModeSwitch = 
        2131492873;
    public static final int centsRenderingModeText = 
        2131492872;
    public static final int genericChooserPicker = 2131492882;
    public static final int genericChooserText = 2131492881;
    
}
