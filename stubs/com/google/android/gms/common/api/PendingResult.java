/*
 * Stand-in for Play services: the result of a call. The stand-in finishes every call at once, so
 * a callback set here receives the result immediately, on the caller's thread.
 */
package com.google.android.gms.common.api;

public class PendingResult {
	private final Result result;

	public PendingResult(Result result) {
		this.result = result;
	}

	public void setResultCallback(ResultCallback callback) {
		callback.onResult(result);
	}
}
