/*
 * Captures microphone audio on its own thread and feeds it to the pitch tracker. The constructor
 * reads tuning settings from ParamDb and configures the shared native processor. It then creates
 * the AnalysisCallback and AudioEngine, starts analysis and starts this thread itself, so callers
 * must not call start() again. run() waits a second, then tries sample rates until an AudioRecord
 * starts recording. It then starts the engine poller and hands over to recordLoop, which reads
 * until stopRequested is set and then stops analysis and releases the recorder.
 */
package se.syreto.athandtuner_free;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Process;
import android.util.Log;

import com.bork.dsp.dspnative.NativeMethods;

/**
 * Class for recording audio in a background thread. The run() method contains
 * the thread loop which repeatedly reads from the microphone and delegates
 * pitch recognition.
 */
public class AudioRecorderThread extends Thread {
	/**
	 * Stops the recording loop. Also set when the microphone could not be
	 * opened or read.
	 * 
	 * @see AudioRecorderThread#requestStop()
	 */
	volatile boolean stopRequested = false;

	/**
	 * Assigned in run() for each attempted sample rate; recordLoop stops and releases the one that
	 * started recording.
	 */
	private AudioRecord audioRecord = null;

	/**
	 * Receives every buffer read in recordLoop; its poller starts in run() after a rate is chosen
	 * and stops when recordLoop ends.
	 */
	final AudioEngine pitchTracker;

	/**
	 * Overwritten by AnalysisCallback.onAnalysis with each engine result before the note listener
	 * is called.
	 */
	NoteResult noteResult = new NoteResult();

	NoteListener noteListener;

	private double preferredSampleRate;

	private double highPassCutoff;

	/**
	 * From setting 44; passed to the processor's setOffset only when positive.
	 */
	private final int sampleDelay;

	private final AnalysisCallback analysisCallback;

	public AudioRecorderThread(Context context, NoteListener noteListener, ParamDb store) {
		this.noteListener = noteListener;

		NativeMethods.b(context);

		NativeAudioProcessor processor = ServiceLocator.getProcessor();
		final String logSource = "AudioRecorder";

		// Settings are stored as strings, so a non-numeric value throws NumberFormatException
		// here, before analysis or this thread has started.
		preferredSampleRate = Double.parseDouble(store.getValue(34));
		final double referenceFreq = Double
				.parseDouble(store.getValue(32));

		final double sensitivity = Double
				.parseDouble(store.getValue(40));

		highPassCutoff = Double
				.parseDouble(store.getValue(41));

		this.sampleDelay = Integer.parseInt(store.getValue(44));

		Log.w(logSource, "Constructor: refFreq=" + referenceFreq + ", sensitivity: "+ sensitivity + ", high pass filter: " + highPassCutoff);

		final int inputChannels = 1,
			windowType = 8,
			outputHertz = -1;

		// The processor is initialised at 8000 Hz; run() later calls setSampleRate with each rate
		// it tries to open.
		final double minFreq = -1, maxFreq = -1; final int sampleRate = 8000;
		processor.init(sampleRate, referenceFreq, inputChannels, 1024, windowType,
				outputHertz, minFreq, maxFreq, highPassCutoff, 250);

		processor.setAutoGain(true);

		processor.configure(true, sensitivity, -55, -1, -1, -1, -1, -1);

		if(this.sampleDelay > 0) processor.setOffset(this.sampleDelay);

		this.analysisCallback = new AnalysisCallback(this);
		this.pitchTracker = new AudioEngine(this.analysisCallback);
		// Analysis starts before the recorder thread, so the analysis loop is already running when
		// the first buffer arrives.
		this.analysisCallback.startAnalysis();

		this.start();
	}

	/**
	 * Integer division by 11025, clamped to 1..8: 44100 and 48000 both give 4, and 8000 gives 0,
	 * which is raised to 1.
	 */
	private int decimationFactor(int sampleRate) {
		// decimation factor between 1 and 8
		return Math.min(8, Math.max(1, sampleRate / 11025));
	}

	private void recordLoop(short[] buffer)
	{
		// Priority is raised only if no stop arrived during setup.
		if (!this.stopRequested) {
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		}

		try {
			while (!this.stopRequested) {
				// Blocks until up to buffer.length samples are read; only numRead of them are
				// passed on.
				int numRead = this.audioRecord.read(buffer, 0, buffer.length);

				// Zero or a negative error code sets the stop flag; continue then re-checks the
				// loop condition and exits.
				if (numRead <= 0) {
					Log.w("AudioRecorder", "Failed to read data from microphone.  AudioRecorder is quitting.");

					this.stopRequested = true; continue;
				}

				this.pitchTracker.process(buffer, numRead);
			}
		} catch (Throwable throwable) {
			Log.w("AudioRecorder", "Error reading voice audio", throwable);
			throwable.printStackTrace();
		} finally {
			// stop analysis and release the microphone
			try {
				// Runs in this order: analysis, then the poller, then the recorder. An exception
				// in any step skips the steps after it.
				this.analysisCallback.stopAnalysis();
				this.pitchTracker.stopPoller();
				this.audioRecord.stop();
				this.audioRecord.release();
			} catch (Exception ex) {
				Log.e(this.getClass().getName(), "Crash when stopping!", ex);
			}
			Log.i("AudioRecorder", "Audio Thread mStopped");
		}
	}

	/**
	 * 256 samples per decimation step, so decimation 4 gives a 1024-short buffer.
	 */
	private int frameBufferSize(int decimation) {
		return decimation * 256;
	}

	private int roundedPreferredSampleRate() {
		return (int)Math.round(this.preferredSampleRate);
	}

	/**
	 * Sets the volatile flag read by run(), recordLoop and AnalysisThread; the read loop ends
	 * after its current read returns.
	 */
	public void requestStop() {
		this.stopRequested = true;
	}

	@Override
	public void run()
	{
		Log.i("AudioRecorder", "Running Audio Thread");

		// short pause before opening the microphone
		try { Thread.sleep(1000);
		} catch (InterruptedException e) { /* squelch */ }

		setName("Audio-in Thread");

		// A stop during the one-second pause skips opening the microphone entirely.
		if (!this.stopRequested)
		{
			NativeAudioProcessor processor = ServiceLocator.getProcessor();

			final int channelConfiguration = AudioFormat.CHANNEL_IN_MONO,
				audioEncoding = AudioFormat.ENCODING_PCM_16BIT,
				tries = 2,
				targetSampleRate = this.roundedPreferredSampleRate();

			// The preferred rate is tried first, then common fallbacks; if the preferred rate
			// equals a fallback, that rate is tried again.
			int[] sampleRates = { targetSampleRate, 44100, 48000, 8000 };

			int chosenSampleRate = 0, decimation = 1, bufferFrames = 0, frameSize = 0;

			// find recording parameters that work and configure analysis
			for (int j = 0; !this.stopRequested && j < sampleRates.length && chosenSampleRate == 0; j++) {
				final int nativeSampleRate = sampleRates[j];
				decimation = this.decimationFactor(nativeSampleRate);
				frameSize = this.frameBufferSize(decimation);
				// The processor is told each candidate rate before opening, so after a successful
				// open it holds the chosen rate.
				processor.setSampleRate(nativeSampleRate, decimation);

				final int minBufferSize = AudioRecord.getMinBufferSize(nativeSampleRate, channelConfiguration, audioEncoding);

				// A result that is not positive means the rate is unsupported, so it is skipped
				// without any retries.
				if (minBufferSize <= 0) continue;
				// Each supported rate gets up to two attempts, one second apart.
				int triesLeft = tries;
				while (chosenSampleRate == 0 && triesLeft > 0) {
					try {
						// Four times the minimum but never below one frame: with minBufferSize
						// 1792 and decimation 4, max(7168, 1024) gives 7168.
						final int bufferSize = Math.max(minBufferSize * 4, frameSize);
						this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, nativeSampleRate, channelConfiguration,
								audioEncoding, bufferSize);
						// startRecording throws IllegalStateException if the recorder did not
						// initialise, which leads to the retry path.
						this.audioRecord.startRecording();
						// These are set only after recording starts, so a non-zero
						// chosenSampleRate means a recorder is running.
						bufferFrames = frameSize;
						chosenSampleRate = nativeSampleRate;
					} catch (Exception ex) {
						// release the recorder that failed to start, then retry after a short wait
						if (this.audioRecord != null) this.audioRecord.release();
						triesLeft--;
						if(triesLeft != 0) {
							try { Thread.sleep(1000);
							} catch (InterruptedException e) { /* squelch */ }
						}
					}
				}
			}

			// stop if no sample rate could be opened
			if (chosenSampleRate == 0) this.stopRequested = true;

			// An opened recorder goes through recordLoop, which releases it even if a stop came.
			if (chosenSampleRate != 0) {
				this.pitchTracker.startPoller(chosenSampleRate, decimation, 1024, -1);

				// Holds one frame of shorts; recordLoop reads into this same buffer on every pass.
				short[] audioBuffer = new short[bufferFrames];

				// runs until stopped or until reading from the microphone fails
				this.recordLoop(audioBuffer);
			} else { Log.w("AudioRecorder", "Error opening microphone.  Is another app already using it?"); }
		}
	}
}
