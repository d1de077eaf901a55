/*
 * Stand-in for Play services' Wearable listener service: the base of the app's services that
 * receive messages. Wearable.MessageApi creates such a service, gives it the app's context and
 * hands it each message.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

	/** Receives a message; the base ignores it. */
	public void onMessageReceived(MessageEvent event) {
	}

	final void deliver(Context context, MessageEvent event) {
		attachBaseContext(context);
		onCreate();
		onMessageReceived(event);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
