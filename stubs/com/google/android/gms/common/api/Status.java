/*
 * Stand-in for Play services: the status of a finished call.
 */
package com.google.android.gms.common.api;

public class Status {
	private final int code;

	public Status(int code) {
		this.code = code;
	}

	/** Whether the call succeeded. */
	public boolean isSuccess() {
		return code == 0;
	}

	/** The status code, 0 on success. */
	public int getStatusCode() {
		return code;
	}
}
