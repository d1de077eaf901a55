/*
 * Relays any broadcast it receives to the GenericChooser given at construction, asking it to
 * refresh its picker; exceptions from the refresh are printed rather than thrown out of onReceive.
 */
package se.syreto.athandtuner_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChooserReceiver extends BroadcastReceiver {
    
    final GenericChooser chooser;
    
    
    ChooserReceiver(GenericChooser chooser) {
        this.chooser = chooser;
    }
        
    //-------------------------------------------------------------------------
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            chooser.refreshPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
