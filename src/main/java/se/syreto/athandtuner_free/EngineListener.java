/*
 * Callbacks fired at startup, around each poll tick and each processing call, and once per
 * analysis result.
 */
package se.syreto.athandtuner_free;

public interface EngineListener 
{
	public void onAnalysis( FrequencyAnalyzer target );
	public void onStarting();
	public void onTickStart();
	public void onTickEnd();
	public void onProcessStart();
	public void onProcessEnd();
}
