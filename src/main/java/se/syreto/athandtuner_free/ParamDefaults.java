/*
 * Default text values by parameter id, loaded into every new ParamDb.
 */
package se.syreto.athandtuner_free;

public class ParamDefaults
{
	public static final ParamDefault[] defaults = new ParamDefault[]
		{
			new ParamDefault( 0, "1.0.27" ),
			new ParamDefault( 32, "440" ),
			new ParamDefault( 34, "44100.0" ),
			new ParamDefault( 33, "0" ),
			new ParamDefault( 36, "2" ),
			new ParamDefault( 37, "0" ),
			new ParamDefault( 38, "1" ),
			new ParamDefault( 39, "2" ),
			new ParamDefault( 40, "15" ),
			new ParamDefault( 41, "55" ),
			new ParamDefault( 42, "0" ),
			new ParamDefault( 43, "1" ),
			new ParamDefault( 44, "3" ),
		};
	
	/**
	 * Linear scan that returns the first matching text, or null when the id has no default; for id
	 * 32 it returns "440".
	 */
	public static String findDefault( int id )
	{
		for( int i = 0; i < defaults.length; i++ ) {
			if( defaults[i].id == id ) {
				return defaults[i].text;
			}
		}
		
		return null;
	}
}
