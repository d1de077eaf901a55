package se.syreto.athandtuner_free.launcher;

import android.app.Activity;
import se.syreto.athandtuner_free.SampleSource;

/**
 * SampleSource bound to the launcher; always reports 1.
 */
class ThreadCountBinding implements SampleSource {

    final Activity launcher;
    
    /**
     * @param launcher The launcher this binding belongs to.
     */
    ThreadCountBinding(Activity launcher) {
        this.launcher = launcher;
    }

    /** 
     * Base class method override 
     * 
     * {@inheritDoc} 
     */
    @Override
    public int sampleRate() {
        // Fixed at 1 whatever the launcher state; the launcher field is not read.
        return 1;
    }

}
