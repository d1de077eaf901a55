/*
 * Broadcast receiver that asks its HighPassFilterChooser to refresh its picker on any intent,
 * ignoring the intent's contents.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HighPassFilterReceiver extends BroadcastReceiver
{
    final HighPassFilterChooser filterChooser;

    HighPassFilterReceiver( HighPassFilterChooser filterChooser )
    {
        super();
        this.filterChooser = filterChooser;
    }

    public void onReceive( Context ctx, Intent intent )
    {
        try
        {
            filterChooser.refreshPicker();
        }
        catch( Exception ex )
        { 
            // Failures are printed and swallowed, so onReceive never throws back to the
            // broadcaster.
            ex.printStackTrace(); 
        }
    }
}
