/*
 * Receives one history sample: its timestamp, progress fraction and cents.
 */
package se.syreto.athandtuner_free;

public interface SampleConsumer
{
	public void consume( int timestamp, float progress, float cents );	
}
