/*
 * Stand-in for Play services' connection callbacks, under the short names the phone settings
 * implement: a(Bundle) on connection, a(int) on suspension.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface m extends GoogleApiClient.ConnectionCallbacks {
	void a(int cause);

	void a(Bundle bundle);

	@Override
	default void onConnected(Bundle bundle) {
		a(bundle);
	}

	@Override
	default void onConnectionSuspended(int cause) {
		a(cause);
	}
}
