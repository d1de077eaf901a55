/*
 * Stand-in for Play services' Wearable message API: here only the result of sending a message
 * (Wearable.MessageApi sends).
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public interface MessageApi {

	class SendMessageResult implements com.google.android.gms.common.api.Result {
		private final Status status;

		SendMessageResult(Status status) {
			this.status = status;
		}

		/** The status of the send. */
		public Status getStatus() {
			return status;
		}
	}
}
