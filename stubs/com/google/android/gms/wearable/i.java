/*
 * Stand-in for Play services' Wearable result of sending a message.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public class i implements com.google.android.gms.common.api.r {
	private final Status status;

	i(Status status) {
		this.status = status;
	}

	/** The status of the send. */
	public Status a() {
		return status;
	}
}
