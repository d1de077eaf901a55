/*
 * Broadcast receiver that refreshes its ReferenceFrequencyChooser's picker on any intent, ignoring
 * the intent's contents.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReferenceFrequencyReceiver extends BroadcastReceiver
{
    final ReferenceFrequencyChooser chooser;

    ReferenceFrequencyReceiver( ReferenceFrequencyChooser chooser )
    {
        super();
        this.chooser = chooser;
    }

    public void onReceive( Context ctx, Intent intent )
    {
       try
       {
           chooser.refreshPicker();
       }
       catch( Exception ex )
       { 
    	   // Failures are printed and swallowed, so onReceive never throws.
    	   ex.printStackTrace(); 
       }
    }
}
