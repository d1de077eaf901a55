/*
 * Stand-in for Play services' Wearable message event: the path and the data of a message.
 */
package com.google.android.gms.wearable;

public class j {
	private final String path;
	private final byte[] data;

	public j(String path, byte[] data) {
		this.path = path;
		this.data = data;
	}

	/** The message path. */
	public String a() {
		return path;
	}

	/** The message data. */
	public byte[] b() {
		return data;
	}
}
