/*
 * Contract for the native pitch processor. AudioRecorderThread calls init, setAutoGain and
 * configure, plus setOffset when a positive delay is set, at construction. It then calls
 * setSampleRate with a decimation factor for each microphone rate it tries.
 */
package se.syreto.athandtuner_free;

public interface NativeAudioProcessor {
  public int init(double sampleRate, double referenceFreq, int inputChannels, int bufferLength,
      int windowType, int offsetFrame, double minFreq, double maxFreq, double highPassCutoff,
      int settlingWindow);

	public int configure(boolean distribute, double centerSensitivity, double offCenterSensitivity,
			double decayRateThreshold, double highGainDamping, double lowGainAmplification,
			double triggerThreshold, double maxAmplitude);

	public int getResults(int timeMs, double[] analysisBuffer);

	void setAutoGain(boolean enable);

	int process(short[] audioData, int numRead);

	void setSampleRate(double sampleRate, int decimation);

	void setOffset(int value);

	void setWindowSize(int value);
}
