package se.syreto.athandtuner_free;

/**
 * How one semitone is written in a notation: the note name and the accidental drawn beside it.
 */
public class NoteSpelling
{
	private final String name;
	private final String accidental;

	NoteSpelling( String name, String accidental )
	{
		this.name = name;
		this.accidental = accidental;
	}

	public String primaryText()
	{
		return name;
	}

	public String secondaryText()
	{
		return accidental;
	}
}
