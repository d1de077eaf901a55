package se.syreto.athandtuner_free;

/**
 * One harmonic bin of an analysis, as FrequencyAnalyzer reads it from the analysis buffer.
 */
public class NoteEntry
{
	public float phase;
	public float frequency;
	public float magnitude;
	public float total;
	public float weight;
}
