package se.syreto.athandtuner_free;

class AnalysisCallback implements EngineListener {
	final AudioRecorderThread owner;

	AnalysisThread analysisThread;

	AnalysisCallback(AudioRecorderThread owner) {
		this.owner = owner;
	}

	public void startAnalysis() {
		this.analysisThread = new AnalysisThread(this);
		this.analysisThread.start();
	}

	public void onResumed() { }

	public void onPaused() { }

	public void onStarted() { }

	public void onStopped() { }

	public void onReset() { }

	public void onAnalysisResult(FrequencyAnalyzer engine) {
		// The note result is replaced on every analysis pass, but listeners hear only about
		// detected notes.
		this.owner.noteResult = engine.getNoteResult();

		if (engine.isNoteDetected())
			this.owner.noteListener.onNoteDetected(this.owner.noteResult);
	}

	public void stopAnalysis() {
		// Clearing the reference ends the analysis thread's loop on its next check.
		this.analysisThread = null;
	}
}
