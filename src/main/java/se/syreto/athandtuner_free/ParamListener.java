/*
 * Callback receiving a parameter's id and its new string value.
 */
package se.syreto.athandtuner_free;

public interface ParamListener 
{
	public void onParamChanged( int id, String value );
}
