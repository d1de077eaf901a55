/*
 * Connects the audio engine to its AudioRecorderThread. onAnalysis stores each engine result on
 * the owner and passes it to the owner's note listener once the engine reports ready. stopAnalysis
 * clears analysisThread, which ends the AnalysisThread loop.
 */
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

	public void onStarting() { }

	public void onTickStart() { }

	public void onTickEnd() { }

	public void onProcessStart() { }

	public void onProcessEnd() { }

	public void onAnalysis(FrequencyAnalyzer engine) {
		this.owner.noteResult = engine.getResult();

		if (engine.isReady())
			this.owner.noteListener.onNoteDetected(this.owner.noteResult);
	}

	public void stopAnalysis() {
		this.analysisThread = null;
	}
}
