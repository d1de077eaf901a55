package se.syreto.athandtuner_free.launcher;

import android.content.DialogInterface;

/**
 * Positive button of the buy dialog: opens the store listing of the full version.
 */
class BuyClickListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    BuyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ListenerServiceFromWear.openFullVersionMarket(this.activity);
    }
}
