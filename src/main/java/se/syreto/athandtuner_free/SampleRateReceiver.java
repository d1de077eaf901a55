/*
 * Broadcast receiver that refreshes its SampleRateChooser's picker on any intent, ignoring its
 * contents.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SampleRateReceiver extends BroadcastReceiver
{
    final SampleRateChooser chooser;

    SampleRateReceiver( SampleRateChooser chooser )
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
