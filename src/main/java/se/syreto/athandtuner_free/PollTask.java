/*
 * Drives periodic polling of the native processor. step is called repeatedly and returns how many
 * milliseconds to wait before the next call, or -1 once this task is no longer the engine's
 * poller. It first waits 200 ms, then starts and settles into a fixed period derived from sample
 * rate, decimation, hop and window size, correcting for drift. Each running tick fetches results
 * into the shared analysis buffer, decodes them, may resize the analysis window from measured
 * load, notifies the listener and runs at most one queued task. Most stages recheck owner.poller
 * == this, so a replaced or stopped task quits touching shared state.
 */
package se.syreto.athandtuner_free;

class PollTask 
{
	private EngineState state;
	private final int sampleRate;
	private final int decimation;
	private final float hopSize;
	private int delayMs;
	private long nextDeadline;
	final AudioEngine owner;
	
	private int lastAdjustMs;
	private boolean lastLocked;
	private int windowSize;
	
	public PollTask( AudioEngine owner, int sampleRate, int decimation, int windowSize, int windowSamples, AudioEngine engine )
	{
		this.owner = owner;
		state = EngineState.S_INIT;
		this.sampleRate = sampleRate;
		this.decimation = decimation;
		// hopSize takes the windowSize argument, while the windowSize field takes windowSamples,
		// or 4 when adaptive.
		this.hopSize = windowSize;
		lastAdjustMs = (int) (com.badlogic.gdx.utils.TimeUtils.millis());
		// A nonpositive windowSamples turns adaptive sizing on, starting from 4. The flag lives on
		// the engine, so any later poller sees it too.
		if( windowSamples <= 0 ) {
			owner.adaptiveWindow = true;
			this.windowSize = 4;
		} else {
			this.windowSize = windowSamples;
			owner.adaptiveWindow = false;
		}
	}
	
	
	/**
	 * Fetches results once. If the returned count is at least twice hopSize, it keeps draining, up
	 * to 8 more reads, while the count stays above that. Returns the last count, the incoming
	 * value if the listener, ownership or processor check fails, or 0 if ownership is lost
	 * partway.
	 */
	private int pollStep( int iterations )
	{
		NativeAudioProcessor processor = ServiceLocator.getProcessor();
		int newCount;
		int nowMs;
		
		if(( owner.listener != null )&&( owner.poller == this )&&( processor != null )) {
			owner.pollMeter.markOff();
			iterations = processor.getResults( (int) (com.badlogic.gdx.utils.TimeUtils.millis()), AudioEngine.analysisBuffer );
			owner.pollMeter.markOn();
						
			if( iterations >= 2 * hopSize ) {
				owner.pollMeter.markOff();
				newCount = 8;
				while(( owner.poller == this )&&( newCount > 0 )&&( iterations > 2 * hopSize )) {
					iterations = processor.getResults( (int) (com.badlogic.gdx.utils.TimeUtils.millis()), AudioEngine.analysisBuffer );
					newCount--;
				}
				owner.pollMeter.markOn();
			}

			if( owner.poller == this ) {
				AudioEngine.analysis.update( AudioEngine.analysisBuffer );

				// The window changes only on a lock flip. On losing lock, at least 700 ms after
				// the last flip, it doubles when combined load is under 0.15 (up to 8) and halves
				// above 0.3 (down to 1). For example, loads of 0.05 and 0.06 sum to 0.11, so a
				// window of 4 becomes 8.
				if( owner.adaptiveWindow ) {
					boolean nowLocked = AudioEngine.analysis.getResult().isLocked();

					if( lastLocked != nowLocked ) {
						nowMs = (int) (com.badlogic.gdx.utils.TimeUtils.millis());
	
						if( nowLocked == false ) {
							if(( nowMs - lastAdjustMs ) >= 700 ) {
								double pollLoad = owner.pollMeter.getRatio();
								double processLoad = owner.processMeter.getRatio();
	
								// A zero ratio from either meter skips adjustment.
								if(( pollLoad > 0 )&&( processLoad > 0 ))	{
									double totalLoad = pollLoad + processLoad;
	
									if(( totalLoad < 0.15 )&&( windowSize < 8 )) {
										windowSize = 2 * windowSize;
										processor.setWindowSize( windowSize );
									} else if(( totalLoad > 0.3 )&&( windowSize > 1 )) {
										windowSize = windowSize / 2;
										processor.setWindowSize( windowSize );
									}
								}
							}
						} else {
							// On gaining lock, both meters restart: pollMeter resets here, and
							// process() resets processMeter once it sees resetProcessMeter.
							owner.pollMeter.reset();
							owner.resetProcessMeter = true;
						}
							
						// Updated on every flip, even when nothing was resized, so the 700 ms gap
						// counts from the last flip.
						lastAdjustMs = nowMs;
					}
					
					lastLocked = nowLocked;
				}
	
				if( owner.poller == this ) {
					owner.listener.onAnalysis( AudioEngine.analysis );
				} else {
					iterations = 0;
				}
			} else {
				iterations = 0;
			}
		}

		return iterations;
	}
	
	
	/**
	 * sampleRate / decimation is integer division before the float hop divides in. For 44100 Hz,
	 * decimation 2, hop 1024 and window 4, 1000 / (22050 / 1024 * 4) is about 11.6 ms.
	 */
	private float periodMs()
	{
        return 1000.0f / (sampleRate / decimation / hopSize * windowSize);
	}

	/**
	 * Repeats pollStep until it returns 0, returns the same count twice in a row, or ownership is
	 * lost. The starting values -1 and -2 make the first pass always run.
	 */
	private void pollLoop()
	{
		int oldCount;
		int iterations = -1;
		oldCount = -2;
		
		while(( owner.poller == this )&&( iterations != 0 )&&( oldCount != iterations )) {
			oldCount = iterations;
			iterations = pollStep( iterations );
		}
	}


	public int step()
	{
		int res;
		
		// -1 tells the caller to stop: there is no listener, or another poller has replaced this
		// one.
		if(( owner.listener == null )||( owner.poller != this )) {
			res = -1;
		} else {
			switch( state ) {
			case S_INIT:
				state = EngineState.S_STARTING;
				res = 200;
				break;
			case S_STARTING:
				state = EngineState.S_RUNNING;
				owner.listener.onStarting();
				// Sleeps 90 percent of the period, rounded down and at least 2 ms; a period of
				// 11.6 ms gives 10.
				delayMs = (int) Math.floor( 0.9 * periodMs() );
				delayMs = Math.max( 2, delayMs );
				nextDeadline = com.badlogic.gdx.utils.TimeUtils.millis() + delayMs;
				res = delayMs;
				// The first running tick sees this flag and drains accumulated results through
				// pollLoop.
				owner.requestDrain();
				break;
			case S_RUNNING:
				long error;
				long correction;
				long now = com.badlogic.gdx.utils.TimeUtils.millis();
				error = now - nextDeadline;

				// Limit the drift correction to half a period in either direction.
				if( error > 0 ) {
					correction = Math.min( delayMs / 2, error );
				} else {
					correction = Math.max( -delayMs / 2, error );
				}

				// With delayMs 10 and a deadline missed by 3 ms, the next deadline is now + 7. If
				// it is missed by 20 ms, the correction caps at 5.
				nextDeadline = now + delayMs - correction;

				owner.pollMeter.markOff();
				owner.listener.onTickStart();
				owner.pollMeter.markOn();

				// While suspended, polling is skipped, but tick callbacks and queued tasks still
				// run.
				if( owner.suspendDepth == 0 ) {
					if( owner.drainRequested == false ) {
						pollStep( -1 );
					} else {
						owner.drainRequested = false;
						pollLoop();
					}
				}

				// At most one queued task runs per tick. isEmpty is checked outside the lock, and
				// a task's exception is printed and swallowed.
				if( !owner.pendingTasks.isEmpty() ) {
					synchronized( owner.pendingTasks ) {
						try {

							Runnable r = (Runnable) owner.pendingTasks.remove();
								
							if( r != null ) {
								r.run();
							}

						} catch( Exception ex ) {ex.printStackTrace();}
					}
				}

				owner.pollMeter.markOff();
				owner.listener.onTickEnd();
				owner.pollMeter.markOn();

				// Time left to the deadline, at least 2 ms even when already late.
				res = (int) (nextDeadline - com.badlogic.gdx.utils.TimeUtils.millis());
				res = Math.max( 2, res );
				break;
			default:
				res = 0;
				break;
			}
		}
		
		return res;
	}
}
