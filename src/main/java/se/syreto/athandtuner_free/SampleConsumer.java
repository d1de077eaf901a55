package se.syreto.athandtuner_free;

public interface SampleConsumer
{
	public void consume( int timestamp, float offset, float cents );	
}
