/*
 * Callback that receives each NoteResult once AnalysisCallback sees the engine ready.
 */
package se.syreto.athandtuner_free;

public interface NoteListener {
	void onNoteDetected(NoteResult noteResult);
}
