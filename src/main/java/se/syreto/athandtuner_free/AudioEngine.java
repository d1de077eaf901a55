package se.syreto.athandtuner_free;

import java.util.LinkedList;

public class AudioEngine
{
	static final double[] spectrumBuffer = new double[100];
	static NoteResult settings = new NoteResult();
	/**
	 * Keep this after spectrumBuffer and settings. Its constructor reads both during static
	 * initialization and would see null if declared earlier.
	 */
	static FrequencyAnalyzer analysis = new FrequencyAnalyzer();

	volatile boolean stopRequested;
	volatile PollTask poller = null;
	volatile int suspendDepth = 0;
	final LinkedList pendingTasks = new LinkedList();

	boolean running;
	boolean paused;
	
	final EngineListener listener;
	final DutyCycleMeter lockA;
	final DutyCycleMeter lockB;

	public AudioEngine( EngineListener l )
	{
		listener = l;
		lockA = new DutyCycleMeter();
		lockB = new DutyCycleMeter();
		ServiceLocator.setEngineListener( l );
	}

	/**
	 * Returns the delay from the poller's step, or 0 when there is no poller.
	 */
	public int getState()
	{
		return (poller != null) ? poller.step() : 0;
	}
	
	public void startPoller( int samples, int sampleRate, int windowSize, int windowSamples )
	{
		poller = new PollTask( this, samples, sampleRate, windowSize, windowSamples, this );
	}
	
	/**
	 * Does nothing while suspendDepth is nonzero. After the poller sets paused, lockA is reset
	 * before timing the processing call.
	 */
	public void process( short[] audioBuffer, int availableBytes )
	{
		if( suspendDepth == 0 ) {
			if( paused ) {
				lockA.reset();
				paused = false;
			}
			lockA.markOff();
			listener.onProcessStart();
			// Needs setSource to have registered a processor first, because getProcessor returns
			// null until then.
			ServiceLocator.getProcessor().process( audioBuffer, availableBytes );
			lockA.markOn();
			listener.onProcessEnd();
		}
	}
	
	public void stopPoller()
	{
		poller = null;
	}

	public void requestStop()
	{
		stopRequested = true;
	}
}
