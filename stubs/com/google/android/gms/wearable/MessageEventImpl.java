/*
 * Stand-in for Play services' Wearable message event: the path and the data of a message.
 */
package com.google.android.gms.wearable;

class MessageEventImpl implements MessageEvent {
	private final String path;
	private final byte[] data;

	MessageEventImpl(String path, byte[] data) {
		this.path = path;
		this.data = data;
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public byte[] getData() {
		return data;
	}
}
