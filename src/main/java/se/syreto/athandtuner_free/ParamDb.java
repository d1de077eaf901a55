/*
 * Keeps string-valued parameters keyed by integer id, each held in a ParamEntry that also carries
 * that parameter's change listeners. Any getter or setter creates a missing entry, so reading an
 * unknown id yields a null-valued entry instead of failing. The constructor loads every
 * ParamDefaults pair through setValue. One lock object guards the map, and the entries take it too
 * when they touch their listeners.
 */
package se.syreto.athandtuner_free;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ParamDb
{
	final Object lock = new Object();
	Map entries = new HashMap();
	
	public ParamDb()
	{
		// The entries are brand new here, so no listeners are attached yet and these writes notify
		// no one.
		for( int i = 0; i < ParamDefaults.defaults.length; i++ ) {
			setValue( ParamDefaults.defaults[i].id, ParamDefaults.defaults[i].text );
		}
	}
	
	private ParamEntry getOrCreate( int id )
	{
		synchronized( lock ) {
			// The int id is autoboxed to Integer, which is the key type notifyEntries and reportTo
			// cast back to.
			if( entries.containsKey( id ) ) {
				return (ParamEntry) entries.get( id );
			} else {
				ParamEntry newRec = new ParamEntry( this, id );
				entries.put( id, newRec );
				return newRec;
			}
		}
	}
	
	public String getValue( int id )
	{
		ParamEntry entry = getOrCreate( id );
		
		return entry.getValue();
	}
	
	/**
	 * Replays each entry's current value to its listeners while holding the lock, so listener code
	 * runs inside it.
	 */
	public void notifyEntries()
	{
		synchronized( lock ) {
			Set keys = entries.keySet();
			
			for( Iterator it = keys.iterator(); it.hasNext(); ) {
				Integer id = (Integer) it.next();
				ParamEntry p = (ParamEntry) entries.get( id );
				
				p.notifyListeners();
			}
		}
	}
	
	public void setValue( int id, String value )
	{
		ParamEntry entry = getOrCreate( id );
		entry.swapValue( value );
	}

	public void setFlag( int id, boolean value )
	{
		ParamEntry entry = getOrCreate( id );
		entry.setFlag( value );
	}
	
	public int getInt( int id )
	{
		ParamEntry entry = getOrCreate( id );
		
		return entry.getInt();
	}
	
	public boolean getFlag( int id )
	{
		ParamEntry entry = getOrCreate( id );

		return entry.getFlag();
	}

	public void addListener( String name, int id, ParamListener listener )
	{
		ParamEntry entry = getOrCreate( id );
		entry.addListener( listener, name );
	}

	/**
	 * Sends every id and current value to this one listener only, bypassing the entries' own
	 * listeners. The value is null for ids first created by a getter.
	 */
	public void reportTo( ParamListener listener )
	{
		synchronized( lock ) {
			Set keys = entries.keySet();

			for( Iterator it = keys.iterator(); it.hasNext(); ) {
				Integer id = (Integer) it.next();
				ParamEntry entry = (ParamEntry) entries.get( id );

				listener.onParamChanged( id, entry.value );
			}
		}
	}
}
