/*
 * Stand-in for Play services' Wearable message event: the path and the data of a message, as a
 * listener service reads them.
 */
package com.google.android.gms.wearable;

public class MessageEvent {
	private final String path;
	private final byte[] data;

	MessageEvent(String path, byte[] data) {
		this.path = path;
		this.data = data;
	}

	/** The message path. */
	public String getPath() {
		return path;
	}

	/** The message data. */
	public byte[] getData() {
		return data;
	}
}
