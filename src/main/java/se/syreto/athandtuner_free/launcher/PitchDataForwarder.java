package se.syreto.athandtuner_free.launcher;

import se.syreto.athandtuner_free.NoteListener;
import se.syreto.athandtuner_free.NoteResult;
import se.syreto.athandtuner_free.TunerApp;

/**
 * Forwards detected notes to the gdx app of the launcher.
 */
class PitchDataForwarder implements NoteListener {

    final TunerApp gdxApp;

    /**
     * @param launcher The launcher whose gdx app receives the notes.
     */
    PitchDataForwarder(WearLauncher launcher) {
        this.gdxApp = launcher.gdxApp;
    }

    PitchDataForwarder(MobileLauncher launcher) {
        this.gdxApp = launcher.tunerView;
    }

    /** 
     * Base class method override 
     * 
     * {@inheritDoc} 
     */
    @Override
    public void onNoteDetected(NoteResult result) {
        // gdxApp is set in onCreate, before onResume creates the session that delivers notes here.
        this.gdxApp.handleInput(result);
    }
    
}
