/*
 * Keeps up to the 60 most recent FrameSnapshots for the current note in a ring of frames made once
 * and reused by overwriting. record writes the next slot and clears the history whenever note or
 * octave changes, so all stored frames share one note. frameAt counts back from the newest frame,
 * and forEachWithin walks from newest to oldest, feeding a consumer until a frame falls outside
 * the span. Every access locks on the frame array.
 */
package se.syreto.athandtuner_free;

public class SnapshotHistory
{
	private static final int CAPACITY = 60;

	private final FrameSnapshot[] frames = new FrameSnapshot[CAPACITY];
	private static SnapshotHistory instance;
	private int oldestIndex = 0;
	private int nextIndex = 0;
	private int size = 0;
	private int lastNote;
	private int lastOctave;
	private FrameSnapshot latestFrame;
	private FrameSnapshot emptyFrame = new FrameSnapshot();

	private SnapshotHistory()
	{
		// Each create overwrites the static instance, so getInstance returns the most recently
		// created history, or null before any.
		instance = this;

		for( int i = 0; i < frames.length; i++ ) {
			frames[i] = new FrameSnapshot();
		}
	}
	
	public static SnapshotHistory create()
	{
		return new SnapshotHistory();
	}

	public static SnapshotHistory getInstance()
	{
		return instance;
	}
	
	public FrameSnapshot frameAt( int time )
	{
		FrameSnapshot result = null;

		synchronized( frames ) {
			if( size > time ) {
				// Time 0 is the newest frame; for example, nextIndex 2 and time 5 give -4, which
				// wraps to 56.
				int position = nextIndex - 1 - time;
				
				while( position < 0 ) {
					position += CAPACITY;
				}

				result = frames[ position ];
			}
		}
		
		return result;
	}
	
	public void forEachWithin( int timeSpanMs, SampleConsumer consumer )
	{
		synchronized( frames ) {
			float sampleWidthMs;
			// This is the reciprocal of the span, so ageMs times it is age as a fraction of the
			// span; 250 ms over 1000 ms gives 0.25.
			sampleWidthMs = 1.0f / timeSpanMs;

			if( size > 0 ) {
				FrameSnapshot last = frameAt( 0 );
				int lastTimeMs = (int) last.timestamp;
				int nowMs = lastTimeMs;
	
				boolean found = true;
				// The newest frame is always reported with timestamp 0 and progress 0; older ones
				// pass their own timestamp.
				consumer.consume( 0, 0, last.cents );
				for( int i = 1; ( i < size )&&( found == true ); i++ ) {
					last = frameAt( i );
					lastTimeMs = (int) (last.timestamp);
	
					float ageMs = nowMs - lastTimeMs;
	
					found = ageMs < timeSpanMs;
					
					if( found == true ) {
						float sampleWeight = ageMs * sampleWidthMs;
						consumer.consume( lastTimeMs, sampleWeight, last.cents );
					}
				}
			}
		}
	}

	public void record( final NoteResult data, long nowMs )
	{
		int newNote;
		int newOctave;
		
		synchronized( frames ) {
			newNote = data.currentNote;
			newOctave = data.currentOctave;
	
			// A note or octave change drops the history, so the frame about to be written becomes
			// the only one.
			if(( size != 0 )&&(( newNote != lastNote )||( newOctave != lastOctave ))) {
				oldestIndex = 0;
				nextIndex = 0;
				size = 0;
			}

			frames[nextIndex].update( data, nowMs );
			latestFrame = frames[nextIndex];
	
			nextIndex = (nextIndex < CAPACITY - 1 ) ? nextIndex + 1 : 0;
						
			// Once the ring is full, oldestIndex advances in step with nextIndex and size stays at
			// 60.
			if( size >= CAPACITY ) {
				oldestIndex = (oldestIndex < CAPACITY - 1 ) ? oldestIndex + 1 : 0;
			} else {
				size++;
			}
	
			lastNote = newNote;
			lastOctave = newOctave;
		}
	}

	public FrameSnapshot latest()
	{
		// With no frames recorded, returns a default frame instead of null.
		FrameSnapshot result = emptyFrame;

		synchronized( frames ) {
			if( size > 0 ) {
				result = latestFrame;
			}
		}
		
		return result;
	}
}
