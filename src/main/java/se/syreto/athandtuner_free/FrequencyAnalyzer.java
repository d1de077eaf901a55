/*
 * Decodes a flat double buffer of analysis output into the shared AudioEngine.result. Slot 0 flags
 * a fresh frame carrying deviation, lock state, note index and five bins. Slot 5 separately flags
 * a fresh current note, octave, cents and ratio. ready is set when either flag is positive, and
 * isReady reports that until the next update.
 */
package se.syreto.athandtuner_free;

public class FrequencyAnalyzer
{
	private boolean ready = false;
	
	public FrequencyAnalyzer()
	{
		// During AudioEngine's static initialization the buffer is still all zeros, so this call
		// leaves ready false and result untouched.
		update( AudioEngine.analysisBuffer );
	}
	
	public void update( double[] analysisBuffer )
	{
		ready = false;
		int bufferPos = 0;
		
		if( analysisBuffer[0] > 0.0 ) {
			AudioEngine.result.computeDeviation( analysisBuffer[1], analysisBuffer[2] );
			AudioEngine.result.locked = analysisBuffer[4] > 0.0;
			AudioEngine.result.noteIndex = (int) analysisBuffer[20];
			
			// Five bins of five values each, starting at offset 21.
			for( int i = 0; i < 5; i++ ) {
				// For i = 2, bufferPos is 31, so that bin reads slots 31 to 35.
				bufferPos = (i * 5) + 21;
				AudioEngine.result.bins[i].phase = (float) analysisBuffer[bufferPos];
				AudioEngine.result.bins[i].frequency = (float) analysisBuffer[bufferPos + 1];
				AudioEngine.result.bins[i].magnitude = (float) analysisBuffer[bufferPos + 2];
				AudioEngine.result.bins[i].total = (float) analysisBuffer[bufferPos + 3];
				AudioEngine.result.bins[i].weight = (float) analysisBuffer[bufferPos + 4];
			}
			ready = true;
		}

		if( analysisBuffer[5] > 0.0 ) {
			ready = true;
			AudioEngine.result.currentNote = (int) analysisBuffer[6];
			AudioEngine.result.currentOctave = (int) analysisBuffer[8];
			AudioEngine.result.currentCents = (float) analysisBuffer[9];
			AudioEngine.result.currentRatio = (float) analysisBuffer[10];
		}
	}
	
	public boolean isReady()
	{
		return ready;
	}
	
	public NoteResult getResult()
	{
		return AudioEngine.result;
	}
}
