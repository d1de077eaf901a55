/*
 * Stand-in for Play services' Wearable message API: here only the result of sending a message
 * (Wearable.MessageApi sends).
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public interface MessageApi {

	interface SendMessageResult extends com.google.android.gms.common.api.Result {
		/** The status of the send. */
		Status getStatus();
	}
}
