package se.syreto.athandtuner_free;

class SettingToggleTask implements Runnable
{
    final ParamChangeAdapter owner; final String value;
    SettingToggleTask(ParamChangeAdapter owner, String value) {
        this.owner = owner; this.value = value;
    }

    public void run()
    {
        // The cents renderer is refreshed only when the muted state actually changes.
        boolean wasMuted = this.owner.tunerApp.state.muted;
        this.owner.tunerApp.state.muted = TunerApp.parseBoolean(this.value);

        if(wasMuted != this.owner.tunerApp.state.muted) {
            this.owner.tunerApp.changeCentsRenderer(true);
        }
    }
}
