/*
 * Stand-in for Play services' Wearable message event: what a listener service reads of a
 * message.
 */
package com.google.android.gms.wearable;

public interface MessageEvent {
	/** The message path. */
	String getPath();

	/** The message data. */
	byte[] getData();
}
