/*
 * Runnable holding a setting string; when run, it parses that string with TunerApp.parseBoolean
 * into the app state's flashCents flag. The owner and the string are both fixed at construction.
 */
package se.syreto.athandtuner_free;

class SettingToggleTask implements Runnable
{
    final ParamChangeAdapter owner; final String value;
    SettingToggleTask(ParamChangeAdapter owner, String value) {
        this.owner = owner; this.value = value;
    }

    public void run()
    {
        // The cents renderer is refreshed only when the cents mode actually changes.
        boolean wasFlashCents = this.owner.tunerApp.state.flashCents;
        this.owner.tunerApp.state.flashCents = TunerApp.parseBoolean(this.value);

        if(wasFlashCents != this.owner.tunerApp.state.flashCents) {
            this.owner.tunerApp.changeCentsRenderer(true);
        }
    }
}
