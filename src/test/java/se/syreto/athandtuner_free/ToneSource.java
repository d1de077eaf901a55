package se.syreto.athandtuner_free;

import android.media.AudioRecord;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.shadows.ShadowAudioRecord;

/**
 * A steady sine tone on the microphone, paced like a live microphone: each read waits for the
 * time its samples last.
 */
public class ToneSource implements ShadowAudioRecord.AudioRecordSource {
	private final double frequency;
	private final double amplitude;
	private final int sampleRate;
	private long samples;
	private long startNanos;

	public ToneSource(double frequency, double amplitude, int sampleRate) {
		this.frequency = frequency;
		this.amplitude = amplitude;
		this.sampleRate = sampleRate;
	}

	/**
	 * Feeds every recorder opened from now on with this tone (0 Hz gives silence). Robolectric asks
	 * for the source on every read, so each recorder keeps its own.
	 */
	public static void feed(double frequency, double amplitude) {
		Map<AudioRecord, ToneSource> sources = Collections.synchronizedMap(new WeakHashMap<>());
		ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record,
				r -> new ToneSource(frequency, amplitude, r.getSampleRate())));
	}

	@Override
	public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
		if (startNanos == 0) {
			startNanos = System.nanoTime();
		}
		for (int n = 0; n < size; n++, samples++) {
			buffer[offset + n] = (short) (32767 * amplitude * Math.sin(2 * Math.PI * frequency * samples / sampleRate));
		}
		long due = startNanos + samples * 1_000_000_000L / sampleRate;
		try {
			Thread.sleep(Math.max(0, (due - System.nanoTime()) / 1_000_000));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return size;
	}
}
