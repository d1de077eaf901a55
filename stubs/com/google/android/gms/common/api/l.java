/*
 * Stand-in for Play services' API client builder, under the short name the phone settings call.
 */
package com.google.android.gms.common.api;

import android.content.Context;

public class l {
	final k client;

	public l(Context context) {
		this(new GoogleApiClient(context));
	}

	l(k client) {
		this.client = client;
	}

	/** Adds an API; the stand-in serves only the Wearable one. */
	public l a(Api api) {
		return this;
	}

	/** Builds the client. */
	public k b() {
		return client;
	}
}
