/*
 * Static holder for the current sample source, native processor and engine listener. setSource
 * replaces the source and processor together, and getProcessor returns null until it has been
 * called.
 */
package se.syreto.athandtuner_free;

public class ServiceLocator
{
	private static SampleSource source = null;
	private static NativeAudioProcessor processor = null;
	private static EngineListener engineListener = null;
	
	public static SampleSource getSource()
	{
		return source;
	}
	
	public static SampleSource setSource( SampleSource src, NativeAudioProcessor prc )
	{
		source = src;
		processor = prc;
		// Returns the newly stored source, which is just the argument passed in.
		return source;
	}
	
	public static void setEngineListener( EngineListener listener )
	{
		engineListener = listener;
	}

	public static NativeAudioProcessor getProcessor()
	{
		return processor;
	}
}
