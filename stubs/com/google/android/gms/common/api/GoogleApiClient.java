/*
 * Stand-in for Play services' API client under its plain name, as the watch's full-version
 * screen calls it. It is the same client as k.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient extends k {

	public interface ConnectionCallbacks {
		void onConnected(Bundle bundle);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	GoogleApiClient(Context context) {
		super(context);
	}

	public void connect() {
		b();
	}

	public boolean isConnected() {
		return d();
	}

	public static class Builder extends l {
		public Builder(Context context) {
			super(context);
		}

		public Builder addApi(Api api) {
			a(api);
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			client.callbacks.add(callbacks);
			return this;
		}

		/** The stand-in never fails to connect, so the listener is never called. */
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			return this;
		}

		public GoogleApiClient build() {
			return (GoogleApiClient) client;
		}
	}
}
