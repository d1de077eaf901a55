/*
 * Plays synthetic tones through the whole pitch chain, with ToneSource as the microphone and
 * NativeMethods as the processor, and turns each reported NoteResult into a Heard record. listen
 * feeds a tone, runs an AudioRecorderThread with the reference stored as setting 32, and waits for
 * 12 analyses before it stops the thread and returns the last. The last test replaces AudioRecord
 * with a microphone that always fails to open, to count how many recorders are made and released.
 */
package se.syreto.athandtuner_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioRecord;
import android.os.Parcel;

import com.bork.dsp.dspnative.NativeMethods;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tones on the microphone through AudioRecorderThread, AudioEngine, PollTask and
 * FrequencyAnalyzer to the NoteListener.
 */
@RunWith(RobolectricTestRunner.class)
public class PitchDetectionTest {
	/** What one analysis pass reported. */
	private record Heard(int note, int octave, float cents, boolean locked, float deviation) {
	}

	/** Listens to the tone until 12 analyses have been reported; returns the last. */
	private static Heard listen(double tone, double amplitude, String reference) throws InterruptedException {
		// The feed must come before the recorder opens its AudioRecord, since the source is picked
		// when a record is first read.
		ToneSource.feed(tone, amplitude);
		ServiceLocator.setSource(() -> 1, new NativeMethods());
		ParamDb store = new ParamDb();
		store.setValue(32, reference);
		// The listener runs on the recorder thread while the test thread reads the list, hence a
		// list that allows both.
		List<Heard> heard = new CopyOnWriteArrayList<>();
		AudioRecorderThread recorder = new AudioRecorderThread(RuntimeEnvironment.getApplication(),
				result -> heard.add(new Heard(result.currentNote, result.currentOctave, result.currentCents,
						result.locked, result.getDeviation())), store);
		// Screen.waitFor runs the main looper on each poll; 12 analyses give the tracker time to
		// settle before the last one is taken.
		assertTrue(Screen.waitFor(() -> heard.size() >= 12, 6000));
		recorder.requestStop();
		// Waits up to 2 s for the thread to end, so the next listen does not overlap a running
		// recorder.
		recorder.join(2000);
		return heard.get(heard.size() - 1);
	}

	@Test
	public void tonesGiveTheirNoteOctaveAndCentsAndAHeldNoteLocks() throws InterruptedException {
		// The assertions below show that octave numbers change at A rather than C: 82.41 Hz, the E
		// above 55 Hz, is octave 1, and 523.25 Hz, the C above A4, is still octave 4.
		Heard lowE = listen(82.41, 0.3, "440");
		assertEquals(NoteLetter.E.ordinal(), lowE.note());
		assertEquals(1, lowE.octave());

		Heard a4 = listen(440, 0.3, "440");
		assertEquals(NoteLetter.A.ordinal(), a4.note());
		assertEquals(4, a4.octave());
		assertEquals(0, a4.cents(), 0.5);
		assertTrue(a4.locked());

		Heard c5 = listen(523.25, 0.3, "440");
		assertEquals(NoteLetter.C.ordinal(), c5.note());
		assertEquals(4, c5.octave());
	}

	@Test
	public void theReferenceOfSetting32MovesTheCents() throws InterruptedException {
		Heard heard = listen(440, 0.3, "442.0");

		assertEquals(NoteLetter.A.ordinal(), heard.note());
		// 1200 × log2(440 / 442) is about -7.85, so 440 Hz reads flat against a 442 Hz reference.
		assertEquals(-7.85, heard.cents(), 0.5);
	}

	@Test
	public void silenceAndAToneUnderTheSensitivityGiveNoNote() throws InterruptedException {
		// AudioEngine.result is static and outlives earlier tests; presetting -1 means a pass that
		// finds no note shows -1 rather than an earlier octave.
		AudioEngine.result.currentOctave = -1;

		Heard silence = listen(0, 0, "440");
		// 0.005 × 32767 gives a peak of about 164, a tone that falls below the sensitivity, so it
		// must give no note, no lock and zero deviation.
		Heard quiet = listen(440, 0.005, "440");

		assertEquals(-1, silence.octave());
		assertEquals(-1, quiet.octave());
		assertFalse(quiet.locked());
		assertEquals(0, quiet.deviation(), 0);
	}

	/** A microphone that no recorder can open: every AudioRecord fails to initialise. */
	@Implements(AudioRecord.class)
	public static class ShadowBusyMicrophone {
		/**
		 * Static atomic counters, since the recorder thread updates them while the test thread
		 * reads them.
		 */
		static final AtomicInteger created = new AtomicInteger();
		static final AtomicInteger released = new AtomicInteger();

		@Implementation
		protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
			// A fixed positive buffer size, so the failure comes only from native_setup.
			return 4096;
		}

		@Implementation
		protected int native_setup(Object recorder, Object attributes, int[] sampleRate, int channelMask,
				int channelIndexMask, int format, int bufferSize, int[] session, Parcel source, long nativeRecord,
				int sharedHistoryMs, int halFlags) {
			created.incrementAndGet();
			// Each AudioRecord built here reports a failed initialisation.
			return AudioRecord.ERROR;
		}

		@Implementation
		protected void native_release() {
			released.incrementAndGet();
		}
	}

	@Test
	@Config(shadows = ShadowBusyMicrophone.class)
	public void everyRecorderThatFailsToStartIsReleased() throws InterruptedException {
		ServiceLocator.setSource(() -> 1, new NativeMethods());
		AudioRecorderThread recorder = new AudioRecorderThread(RuntimeEnvironment.getApplication(),
				result -> { }, new ParamDb());
		// The thread is left to give up by itself; 20 s is only an upper bound on the wait.
		recorder.join(20000);

		assertFalse(recorder.isAlive());
		// Eight recorders were made and each one was released.
		assertEquals(8, ShadowBusyMicrophone.created.get());
		assertEquals(8, ShadowBusyMicrophone.released.get());
	}
}
