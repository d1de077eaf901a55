/*
 * Holds a copy of one analysis result: current note, octave, cents, ratio, deviation, lock flag
 * and five bins of frequency, magnitude, phase and weight, stamped with a millisecond time. update
 * copies each field out of a NoteResult into the arrays made once here, so one instance can be
 * reused for every frame without allocating.
 */
package se.syreto.athandtuner_free;

public class FrameSnapshot
{
	public float[] binFrequency;
	public float[] binMagnitude;
	public float[] binPhase;
	public float[] binWeight;
	public float cents;
	public float ratio;
	public int note;
	public int octave;
	public float deviation;
	public long timestamp;
	public boolean locked;

	public FrameSnapshot()
	{
		binFrequency = new float[5];
		binMagnitude = new float[5];
		binPhase = new float[5];
		binWeight = new float[5];
		cents = 0;
		ratio = 0;
		note = 0;
		octave = 0;
		deviation = 0;
		timestamp = com.badlogic.gdx.utils.TimeUtils.millis();
		for( int i = 0; i < 5; i++ ) {
			binFrequency[i] = 0;
			binMagnitude[i] = 0;
			binPhase[i] = 0;
			binWeight[i] = 0;
		}
		locked = false;
	}
	
	/**
	 * Expects noteResult.bins to hold at least five entries, since the loop reads indices 0 to 4
	 * and the arrays here are fixed at five.
	 */
	public void update( NoteResult noteResult, long timestamp )
	{
		deviation = noteResult.getDeviation();
		this.timestamp = timestamp;
		locked = noteResult.locked;

		cents = noteResult.getCurrentCents();
		ratio = noteResult.getCurrentRatio();
		note = noteResult.getCurrentNote(); 
		octave = noteResult.getCurrentOctave();

		for( int i = 0; i < 5; i++ ) {
			binFrequency[i] = noteResult.bins[i].frequency;
			binMagnitude[i] = noteResult.bins[i].magnitude;
			binPhase[i] = noteResult.bins[i].phase;
			binWeight[i] = noteResult.bins[i].weight;
		}
	}
}
