/*
 * Real sleeps drive these checks against the engine's timing rules. DutyCycleMeter reports the
 * share of time between markOff and markOn, and forgets it on reset. AudioEngine's poller waits
 * through a start-up step, then polls at a period derived from the hop size, and it sets a new
 * window size from the measured load once a held lock is lost. SnapshotHistory weights recent
 * frames and starts over on a new note. ServiceLocator holds the processor for the engine, so each
 * run of windowSizesAfterLosingLock installs its own.
 */
package se.syreto.athandtuner_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The rules the pitch chain rests on: the duty cycle meters, PollTask's steps and window
 * adaptation, and the snapshot history.
 */
public class EngineRulesTest {
	/**
	 * Sleeps without a checked exception, for the tests and for TimedProcessor; an interrupt fails
	 * the test instead of shortening the wait.
	 */
	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void dutyCycleMeterMeasuresTheBusyShareAndResetForgetsIt() {
		DutyCycleMeter meter = new DutyCycleMeter();
		// PollTask resets its meters when a lock is gained; measuring starts there.
		meter.reset();
		// Each cycle spends 10 ms after markOff and 30 ms after markOn, so 10 / 40 = 0.25 is
		// expected; the 0.12 tolerance absorbs sleep jitter over the 20 cycles.
		for (int i = 0; i < 20; i++) {
			meter.markOff();
			sleep(10);
			meter.markOn();
			sleep(30);
		}

		double ratio = meter.getRatio();
		assertEquals(0.25, ratio, 0.12);
		// reset returns the ratio it drops, and getRatio then gives -1 until new marks arrive.
		assertEquals(ratio, meter.reset(), 0);
		assertEquals(-1, meter.getRatio(), 0);
	}

	/** A processor that reports a lock as told and takes busyMs for each call. */
	private static class TimedProcessor implements NativeAudioProcessor {
		/**
		 * Set by the test thread and read in getResults; volatile keeps the new value visible to
		 * whichever thread calls it.
		 */
		volatile boolean locked;
		final int busyMs;
		/**
		 * Every setWindowSize call is kept in order, so the caller can assert how many calls came
		 * and what each one set.
		 */
		final List<Integer> windowSizes = new ArrayList<>();

		TimedProcessor(int busyMs) {
			this.busyMs = busyMs;
		}

		public int init(double a, double b, int c, int d, int e, int f, double g, double h, double i, int j) {
			return 0;
		}

		public int configure(boolean a, double b, double c, double d, double e, double f, double g, double h) {
			return 0;
		}

		public int getResults(int time, double[] buffer) {
			buffer[0] = 1;
			// Index 4 carries the lock flag that the engine reads back.
			buffer[4] = locked ? 1 : 0;
			// Each call costs busyMs, which gives the engine's meters a measurable load.
			sleep(busyMs);
			return 0;
		}

		public void setAutoGain(boolean enable) {
		}

		public int process(short[] audioData, int numRead) {
			sleep(busyMs);
			return 0;
		}

		public void setSampleRate(double sampleRate, int decimation) {
		}

		public void setOffset(int value) {
		}

		public void setWindowSize(int value) {
			windowSizes.add(value);
		}
	}

	private static class Starts implements EngineListener {
		/**
		 * Counts onStarting calls, to show which poll step first reports the start.
		 */
		int starts;

		public void onAnalysis(FrequencyAnalyzer target) {
		}

		public void onStarting() {
			starts++;
		}

		public void onTickStart() {
		}

		public void onTickEnd() {
		}

		public void onProcessStart() {
		}

		public void onProcessEnd() {
		}
	}

	/** Runs the poller through its steps, locked for 800 ms, then loses the lock. */
	private static List<Integer> windowSizesAfterLosingLock(int busyMs) {
		TimedProcessor processor = new TimedProcessor(busyMs);
		ServiceLocator.setSource(() -> 1, processor);
		Starts listener = new Starts();
		AudioEngine engine = new AudioEngine(listener);
		engine.startPoller(44100, 4, 1024, -1);

		// The first poll returns a 200 ms start-up delay and does not report starting yet; the
		// second reports it.
		assertEquals(200, engine.nextDelayMs());
		assertEquals(0, listener.starts);
		// 90% of the period of 1024-sample hops at 44100 / 4 Hz, four per window: 20 ms
		assertEquals(20, engine.nextDelayMs());
		assertEquals(1, listener.starts);

		processor.locked = true;
		short[] samples = new short[1024];
		// For 800 ms the loop processes and polls every 60 ms while locked, so each process and
		// getResults call adds busyMs of load.
		for (long end = System.currentTimeMillis() + 800; System.currentTimeMillis() < end; ) {
			engine.process(samples, samples.length);
			engine.nextDelayMs();
			sleep(60);
		}
		// Dropping the lock makes the next poll adapt the window, which is the single
		// setWindowSize call the caller checks.
		processor.locked = false;
		engine.nextDelayMs();
		return processor.windowSizes;
	}

	@Test
	public void pollTaskStepsAndAdaptsTheWindowToTheLoadWhenTheLockIsLost() {
		// With 1 ms per call the poller picks 8, and with 30 ms it picks 2; each run makes exactly
		// one window change.
		assertEquals(List.of(8), windowSizesAfterLosingLock(1));
		assertEquals(List.of(2), windowSizesAfterLosingLock(30));
	}

	private static NoteResult note(int note, int octave, float cents) {
		NoteResult result = new NoteResult();
		result.currentNote = note;
		result.currentOctave = octave;
		result.currentCents = cents;
		return result;
	}

	@Test
	public void snapshotHistoryFeedsTheLast500msAndStartsAgainOnANewNote() {
		SnapshotHistory history = SnapshotHistory.create();
		history.record(note(0, 4, 1), 1000);
		history.record(note(0, 4, 2), 1300);
		history.record(note(0, 4, 3), 1650);

		List<String> fed = new ArrayList<>();
		// Only frames within 500 ms of the latest are fed. The 1650 frame comes first with time 0
		// and weight 0. The 1300 frame, 350 ms older, has weight 0.70 (350 / 500). The 1000 frame
		// is 650 ms old and is left out.
		history.forEachWithin(500, (time, weight, cents) -> fed.add(String.format("%d/%.2f/%.0f", time, weight, cents)));
		assertEquals(List.of("0/0.00/3", "1300/0.70/2"), fed);

		NoteResult other = note(2, 4, -5);
		// A different note at 1700 clears the history: only the new frame is left, at index 0.
		history.record(other, 1700);
		assertEquals(-5, history.latest().cents, 0);
		assertNull(history.frameAt(1));
		assertSame(history.latest(), history.frameAt(0));
		assertTrue(history.latest().timestamp == 1700);
	}
}
