/*
 * Supplies an audio source's sample rate as an int.
 */
package se.syreto.athandtuner_free;

public interface SampleSource 
{
	public abstract int sampleRate();
}
