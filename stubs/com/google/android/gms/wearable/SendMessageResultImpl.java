/*
 * Stand-in for Play services' Wearable result of sending a message.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

class SendMessageResultImpl implements MessageApi.SendMessageResult {
	private final Status status;

	SendMessageResultImpl(Status status) {
		this.status = status;
	}

	@Override
	public Status getStatus() {
		return status;
	}
}
