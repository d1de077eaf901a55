/*
 * Click handler for GetFullVersionActivity. It first starts the wearable ConfirmationActivity with
 * its open-on-phone animation, then calls the activity's sendUpgradeNotification.
 */
package se.syreto.athandtuner_free;

import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.view.View;

class ConfirmationClickListener
		implements View.OnClickListener
{
	final GetFullVersionActivity activity;

	ConfirmationClickListener(GetFullVersionActivity activity)
	{
		this.activity =
				activity;
	}

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent(activity,
				ConfirmationActivity.class);
		intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
				ConfirmationActivity.OPEN_ON_PHONE_ANIMATION);
		activity.startActivity(intent);

		activity.sendUpgradeNotification();
	}
}
