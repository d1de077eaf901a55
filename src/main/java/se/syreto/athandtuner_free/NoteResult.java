/*
 * Mutable record of the latest detected note, octave, cents, ratio and lock state. It also holds
 * five NoteEntry bins, each created in the constructor so every slot has an entry from the start.
 */
package se.syreto.athandtuner_free;

public class NoteResult {
	public int currentNote;

	public int currentOctave;

	public float currentCents;

	public float currentRatio;

	public boolean locked;

	public int noteIndex;

	private float deviation;

	public final NoteEntry[] bins = new NoteEntry[5];

	/**
	 * Stores and returns how far level exceeds threshold, floored at zero: level 12 with threshold
	 * 5 gives 7, and level 3 gives 0.
	 */
	public double computeDeviation(double level, double threshold) {
		level = Math.max(0, level - threshold);
		this.deviation = (float)level;
		return level;
	}

	public NoteResult() {
		for(int i=0; i<this.bins.length; ++i) {
			this.bins[i] = new NoteEntry();
		}
	}

	public int getCurrentNote() {
		return this.currentNote;
	}

	public int getCurrentOctave() {
		return this.currentOctave;
	}

	public float getCurrentCents() {
		return this.currentCents;
	}

	public float getCurrentRatio() {
		return this.currentRatio;
	}

	public float getDeviation() {
		return this.deviation;
	}

	public boolean isLocked() {
		return this.locked;
	}

	@Override
	public String toString() {
		return "currentNote=" + this.currentNote + ", currentOctave=" + this.currentOctave
				+ ", currentCents=" + this.currentCents;
	}
}
