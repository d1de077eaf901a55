/*
 * Pairs a parameter id with its default value as text.
 */
package se.syreto.athandtuner_free;

public class ParamDefault 
{
	int id;
	String text;

	ParamDefault( int id, String text )
	{
		this.id = id;
		this.text = text;
	}
}
