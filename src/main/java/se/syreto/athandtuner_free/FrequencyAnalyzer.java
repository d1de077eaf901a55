package se.syreto.athandtuner_free;

public class FrequencyAnalyzer
{
	private boolean ready = false;
	
	/**
	 * Reads the shared buffer once. While it is still all zeros, ready stays false.
	 */
	public FrequencyAnalyzer()
	{
		update( AudioEngine.spectrumBuffer );
	}
	
	/**
	 * Reads fixed offsets and needs at least 46 slots (21 + 5 * 5). Slot 0 above zero marks bin
	 * data valid, and slot 5 above zero marks note data valid. Either one sets ready.
	 */
	public void update( double[] analysisBuffer )
	{
		ready = false;
		int bufferPos = 0;
		
		if( analysisBuffer[0] > 0.0 ) {
			AudioEngine.settings.computeDeviation( analysisBuffer[1], analysisBuffer[2] );
			AudioEngine.settings.locked = analysisBuffer[4] > 0.0;
			AudioEngine.settings.noteIndex = (int) analysisBuffer[20];
			
			// Five bins of five values each, starting at offset 21.
			for( int i = 0; i < 5; i++ ) {
				bufferPos = (i * 5) + 21;
				AudioEngine.settings.bins[i].phase = (float) analysisBuffer[bufferPos + 0];
				AudioEngine.settings.bins[i].frequency = (float) analysisBuffer[bufferPos + 1];
				AudioEngine.settings.bins[i].magnitude = (float) analysisBuffer[bufferPos + 2];
				AudioEngine.settings.bins[i].total = (float) analysisBuffer[bufferPos + 3];
				AudioEngine.settings.bins[i].weight = (float) analysisBuffer[bufferPos + 4];
			}
			ready = true;
		}

		if( analysisBuffer[5] > 0.0 ) {
			ready = true;
			AudioEngine.settings.currentNote = (int) analysisBuffer[6];
			AudioEngine.settings.currentOctave = (int) analysisBuffer[8];
			AudioEngine.settings.currentCents = (float) analysisBuffer[9];
			AudioEngine.settings.currentRatio = (float) analysisBuffer[10];
		}
	}
	
	public boolean isReady()
	{
		return ready;
	}
	
	public NoteResult getResult()
	{
		return AudioEngine.settings;
	}
}
