package se.syreto.athandtuner_free;

import java.util.LinkedList;

public class AudioEngine
{
	static final double[] analysisBuffer = new double[100];
	static NoteResult result = new NoteResult();
	/**
	 * Keep this after analysisBuffer and result. Its constructor reads both during static
	 * initialization and would see null if declared earlier.
	 */
	static FrequencyAnalyzer analysis = new FrequencyAnalyzer();

	volatile boolean drainRequested;
	volatile PollTask poller = null;
	volatile int suspendDepth = 0;
	final LinkedList pendingTasks = new LinkedList();

	boolean adaptiveWindow;
	boolean resetProcessMeter;
	
	final EngineListener listener;
	final DutyCycleMeter processMeter;
	final DutyCycleMeter pollMeter;

	public AudioEngine( EngineListener l )
	{
		listener = l;
		processMeter = new DutyCycleMeter();
		pollMeter = new DutyCycleMeter();
		ServiceLocator.setEngineListener( l );
	}

	/**
	 * Returns the delay from the poller's step, or 0 when there is no poller.
	 */
	public int nextDelayMs()
	{
		return (poller != null) ? poller.step() : 0;
	}
	
	public void startPoller( int sampleRate, int decimation, int windowSize, int windowSamples )
	{
		poller = new PollTask( this, sampleRate, decimation, windowSize, windowSamples, this );
	}
	
	/**
	 * Does nothing while suspendDepth is nonzero. After the poller sets resetProcessMeter, processMeter is reset
	 * before timing the processing call.
	 */
	public void process( short[] audioBuffer, int numRead )
	{
		if( suspendDepth == 0 ) {
			if( resetProcessMeter ) {
				processMeter.reset();
				resetProcessMeter = false;
			}
			processMeter.markOff();
			listener.onProcessStart();
			// Needs setSource to have registered a processor first, because getProcessor returns
			// null until then.
			ServiceLocator.getProcessor().process( audioBuffer, numRead );
			processMeter.markOn();
			listener.onProcessEnd();
		}
	}
	
	public void stopPoller()
	{
		poller = null;
	}

	public void requestDrain()
	{
		drainRequested = true;
	}
}
