/*
 * Holds note-name spellings for thirteen notation systems and a parallel list of their display
 * names. Each table is a 12-entry NoteSpelling array, one entry per semitone counting up from A,
 * so the same note index gives that pitch's name in any system. Each entry pairs a base name with
 * a suffix that is empty for naturals. getTable picks a table by the same number that indexes
 * notationNames.
 */
package se.syreto.athandtuner_free;

public class NotationTables 
{
	/**
	 * Thirteen names, indices 0 to 12, in the same order as getTable's cases: entry k names the
	 * table returned for k.
	 */
	public static final String[] notationNames =
	{
		new String( "English"),
		new String( "English (b)" ),
		new String( "English (#)" ),
		new String( "French (b)" ),
		new String( "French (#)" ),
		new String( "Mov. Solfege Asc." ),
		new String( "Mov. Solfege Desc." ),
		new String( "Fixed Solfege (b)" ),
		new String( "Fixed Solfege (#)" ),
		new String( "N. European (-is)" ),
		new String( "N. European (-es)" ),
		new String( "Fix Solfege (b) [Si]" ),
		new String( "Fix Solfege (#) [Si]" ),
	};
	
	/**
	 * Returns the shared array itself, so a caller that writes into it changes the names seen by
	 * every other caller.
	 */
	public static String[] getNotationNames( )
	{
		return notationNames;
	}

	/**
	 * Index 0 is A, 3 is C and 11 is the step below the next A. This table mixes spellings: flats
	 * for Bb, Eb and Ab, sharps for C# and F#.
	 */
	private static final NoteSpelling[] tableEnglish =
	{
		new NoteSpelling( "A", "" ), 
		new NoteSpelling( "B", "b" ), 
		new NoteSpelling( "B", "" ), 
		new NoteSpelling( "C", "" ), 
		new NoteSpelling( "C", "#" ),
		new NoteSpelling( "D", "" ), 
		new NoteSpelling( "E", "b" ), 
		new NoteSpelling( "E", "" ), 
		new NoteSpelling( "F", "" ), 
		new NoteSpelling( "F", "#" ), 
		new NoteSpelling( "G", "" ), 
		new NoteSpelling( "A", "b" ), 
	};
	
	/**
	 * Flat spellings on every black key: Bb, Db, Eb, Gb, Ab.
	 */
	private static final NoteSpelling[] tableEnglishFlat =
	{
		new NoteSpelling( "A", "" ), 
		new NoteSpelling( "B", "b" ), 
		new NoteSpelling( "B", "" ), 
		new NoteSpelling( "C", "" ), 
		new NoteSpelling( "D", "b" ),
		new NoteSpelling( "D", "" ), 
		new NoteSpelling( "E", "b" ), 
		new NoteSpelling( "E", "" ), 
		new NoteSpelling( "F", "" ), 
		new NoteSpelling( "G", "b" ), 
		new NoteSpelling( "G", "" ), 
		new NoteSpelling( "A", "b" ), 
	};

	/**
	 * Sharp spellings on every black key. Index i lines up with the i-th NoteLetter constant; for
	 * example, 6 is D# and NoteLetter.D_sh.
	 */
	private static final NoteSpelling[] tableEnglishSharp =
	{
		new NoteSpelling( "A", "" ), 
		new NoteSpelling( "A", "#" ), 
		new NoteSpelling( "B", "" ), 
		new NoteSpelling( "C", "" ), 
		new NoteSpelling( "C", "#" ),
		new NoteSpelling( "D", "" ), 
		new NoteSpelling( "D", "#" ), 
		new NoteSpelling( "E", "" ), 
		new NoteSpelling( "F", "" ), 
		new NoteSpelling( "F", "#" ), 
		new NoteSpelling( "G", "" ), 
		new NoteSpelling( "G", "#" ), 
	};
	
	/**
	 * French names with Ut for C and flats on the black keys.
	 */
	private static final NoteSpelling[] tableFrenchFlat =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "Si", "b" ), 
		new NoteSpelling( "Si", "" ), 
		new NoteSpelling( "Ut", "" ), 
		new NoteSpelling( "Re", "b" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Mi", "b" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Sol", "b" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "La", "b" ), 
	};
	
	/**
	 * Same naturals as the flat French table, with sharps instead.
	 */
	private static final NoteSpelling[] tableFrenchSharp =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "La", "#" ), 
		new NoteSpelling( "Si", "" ), 
		new NoteSpelling( "Ut", "" ), 
		new NoteSpelling( "Ut", "#" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Re", "#" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Fa", "#" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "Sol", "#" ), 
	};
	

	// Movable Solfege (ascending)
	private static final NoteSpelling[] tableMovableAsc =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "Li", "" ), 
		new NoteSpelling( "Ti", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Di", "" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Ri", "" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Fi", "" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "Si", "" ), 
	};

	// Movable Solfege (descending)
	private static final NoteSpelling[] tableMovableDesc =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "Te", "" ), 
		new NoteSpelling( "Ti", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Ra", "" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Me", "" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Se", "" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "Le", "" ), 
	};
	
	// Fixed Solfege (b)
	private static final NoteSpelling[] tableFixedFlat =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "Ti", "b" ), 
		new NoteSpelling( "Ti", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Re", "b" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Mi", "b" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Sol", "b"), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "La", "b" ), 
	};

	// Fixed Solfege (#)
	private static final NoteSpelling[] tableFixedSharp =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "La", "#" ), 
		new NoteSpelling( "Ti", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Do", "#" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Re", "#" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Fa", "#" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "Sol", "#" ), 
	};

	// Northern European (-is)
	private static final NoteSpelling[] tableNorthEuropeanIs =
	{
		new NoteSpelling( "A", "" ), 
		new NoteSpelling( "A", "is" ), 
		new NoteSpelling( "H", "" ), 
		new NoteSpelling( "C", "" ), 
		new NoteSpelling( "C", "is" ),
		new NoteSpelling( "D", "" ), 
		new NoteSpelling( "D", "is" ), 
		new NoteSpelling( "E", "" ), 
		new NoteSpelling( "F", "" ), 
		new NoteSpelling( "F", "is" ), 
		new NoteSpelling( "G", "" ), 
		new NoteSpelling( "G", "is" ), 
	};

	// Northern European (-es)
	private static final NoteSpelling[] tableNorthEuropeanEs =
	{
		new NoteSpelling( "A", "" ), 
		new NoteSpelling( "B", "" ), 
		new NoteSpelling( "H", "" ), 
		new NoteSpelling( "C", "" ), 
		new NoteSpelling( "D", "es" ),
		new NoteSpelling( "D", "" ), 
		new NoteSpelling( "E", "s" ), 
		new NoteSpelling( "E", "" ), 
		new NoteSpelling( "F", "" ), 
		new NoteSpelling( "G", "es" ), 
		new NoteSpelling( "G", "" ), 
		new NoteSpelling( "A", "s" ), 
	};
	
	// Fixed Solfege (b) [Si]
	private static final NoteSpelling[] tableFixFlatSi =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "Si", "b" ), 
		new NoteSpelling( "Si", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Re", "b" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Mi", "b" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Sol", "b"), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "La", "b" ), 
	};

	// Fixed Solfege (#) [Si]
	private static final NoteSpelling[] tableFixSharpSi =
	{
		new NoteSpelling( "La", "" ), 
		new NoteSpelling( "La", "#" ), 
		new NoteSpelling( "Si", "" ), 
		new NoteSpelling( "Do", "" ), 
		new NoteSpelling( "Do", "#" ),
		new NoteSpelling( "Re", "" ), 
		new NoteSpelling( "Re", "#" ), 
		new NoteSpelling( "Mi", "" ), 
		new NoteSpelling( "Fa", "" ), 
		new NoteSpelling( "Fa", "#" ), 
		new NoteSpelling( "Sol", "" ), 
		new NoteSpelling( "Sol", "#" ), 
	};
	
	/**
	 * Returns the shared array, not a copy, indexed 0 to 11 by semitones above A; for example,
	 * getTable(2)[4] is C#.
	 */
	public static NoteSpelling[] getTable( int table )
	{
		NoteSpelling[] res;
		
		switch( table ) {
		// Any number outside 0 to 12, negatives included, falls through to the English table
		// instead of throwing.
		default:
		case 0:
			res = tableEnglish;
			break;
		case 1:
			res = tableEnglishFlat;
			break;
		case 2:
			res = tableEnglishSharp;
			break;
		case 3:
			res = tableFrenchFlat;
			break;
		case 4:
			res = tableFrenchSharp;
			break;
		// Movable solfege with a raised syllable on each black key (Li, Di, Ri, Fi, Si), held as
		// whole names with empty suffixes.
		case 5:
			res = tableMovableAsc;
			break;
		// The descending form uses lowered syllables instead: Te, Ra, Me, Se, Le.
		case 6:
			res = tableMovableDesc;
			break;
		// Fixed solfege with Ti as the step below Do and flatted syllables on the black keys.
		case 7:
			res = tableFixedFlat;
			break;
		// The same fixed syllables with sharps on the black keys.
		case 8:
			res = tableFixedSharp;
			break;
		// H sits at index 2, and black keys take an "is" suffix; for example, index 4 is C plus
		// "is".
		case 9: // Northern European (-is)
			res = tableNorthEuropeanIs;
			break;
		// Index 1 is plain B beside H at index 2. The suffix is "es" after D and G but just "s"
		// after E and A, giving Es and As.
		case 10: // Northern European (-es)
			res = tableNorthEuropeanEs;
			break;
		// Like case 7, but with Si in place of Ti.
		case 11:
			res = tableFixFlatSi;
			break;
		// Like case 8, but with Si in place of Ti.
		case 12:
			res = tableFixSharpSi;
			break;
		}

		return res;
	}
}
