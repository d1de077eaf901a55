/*
 * Holds one parameter's string value and a map of listeners keyed by name. After each write it
 * notifies every listener with its key and the new value. Integer and flag writes go through
 * swapValue as decimal text, and reads parse that text back, treating a null value as 0 or false.
 */
package se.syreto.athandtuner_free;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ParamEntry
{
	final ParamDb owner;
	private Map listeners;
	private int key;
	String value;

	public ParamEntry( ParamDb owner, int key )
	{
		this.owner = owner;
		this.listeners = new HashMap();
		this.key = key;
		this.value = null;
	}

	public String getValue()
	{
		return value;
	}
	
	public String setInt( int value )
	{
		return swapValue( Integer.toString(value) );
	}
	
	/**
	 * Notifies even when the value is unchanged, and returns an empty string instead of null when
	 * there was no previous value.
	 */
	public String swapValue( String value )
	{
		String oldValue = this.value;
		this.value = value;
		notifyListeners();
		if( oldValue == null ) {
			return "";
		} else {
			return oldValue;
		}
	}
	
	public String setFlag( boolean value )
	{
		// Stores true as "1" and false as "0", which getInt reads back as 1 and 0.
		return setInt( value ? 1 : 0 );
	}
	
	public void addListener( ParamListener listener, String name )
	{
		synchronized( owner.lock ) {
			// Adding under an existing name replaces the earlier listener, so each name holds at
			// most one.
			if( listeners.containsKey( name ) ) {
				listeners.remove( name );
			}
			listeners.put( name, listener );
		}
	}
	
	public int getInt()
	{
		int result = 0;
		String value = getValue();
		
		if( value != null ) {
			// Throws NumberFormatException for text that is not a plain decimal integer, such as a
			// value with a decimal point.
			result = Integer.parseInt( value );
		}
		
		return result;
	}
	
	public boolean getFlag()
	{
		boolean result = false;
		String value = getValue();
		
		com.badlogic.gdx.Gdx.app.debug( "ParamDb", "parsing boolean key = " + key + ", string = " + value );

		if( value != null ) {
			result = TunerApp.parseBoolean( value );
		}
		
		return result;
	}

	public void notifyListeners()
	{
		// Holds the owner's lock, so each listener runs inside it.
		synchronized( owner.lock ) {
			Set entries = listeners.entrySet(); 
		    Iterator iterator = entries.iterator();

		    while( iterator.hasNext() ) {
		       Map.Entry mapping = (Map.Entry) iterator.next();
		       if( mapping != null ) {
			       ParamListener listener = (ParamListener) mapping.getValue();
			       if( listener != null ) {
			    	   listener.onParamChanged( key, value );
			       }
		       }
		    }
		}
	}
}
