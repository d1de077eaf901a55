/*
 * Result callback for a sent message. It casts the result to SendMessageResult and shows the
 * ConfirmationActivity with a failure or success animation depending on the status, then finishes
 * the activity in both cases.
 */
package se.syreto.athandtuner_free;

import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.util.Log;

class SendResultCallback
		implements com.google.android.gms.common.api.ResultCallback
{
	final GetFullVersionActivity activity;

	SendResultCallback(GetFullVersionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(com.google.android.gms.common.api.Result result)
	{
		onSendResult((com.google.android.gms.wearable.MessageApi.SendMessageResult) result);
	}

	public void onSendResult(com.google.android.gms.wearable.MessageApi.SendMessageResult sendMessageResult)
	{
		// On failure the status code is logged before the failure screen starts. Both branches end
		// the GetFullVersionActivity, so it does not stay open after a send.
		if (!sendMessageResult.getStatus().isSuccess())
		{
			Log.e(getClass().getName(),
					"Failed to send message " +
							"with status code: " +
							sendMessageResult.getStatus().getStatusCode());
			Intent intent = new Intent(
					activity, ConfirmationActivity.class);
			intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
					ConfirmationActivity.FAILURE_ANIMATION);
			activity.startActivity(intent);
			activity.finish();
		}
		else
		{
			Intent intent = new Intent(activity,
					ConfirmationActivity.class);
			intent.putExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE,
					ConfirmationActivity.SUCCESS_ANIMATION);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
