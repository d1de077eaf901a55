/*
 * Stand-in for Play services' API client, under the short name the phone settings call. It keeps
 * the app's context and its connection callbacks; connecting succeeds at once (the paired watch
 * is always in reach) and calls the callbacks.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class k {
	final Context context;
	final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
	private volatile boolean connected;

	k(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}

	/** Connects and tells every registered callback. */
	public void b() {
		if (!connected) {
			connected = true;
			for (GoogleApiClient.ConnectionCallbacks callback : callbacks) {
				callback.onConnected(null);
			}
		}
	}

	/** Disconnects. */
	public void c() {
		connected = false;
	}

	/** Whether the client is connected. */
	public boolean d() {
		return connected;
	}
}
