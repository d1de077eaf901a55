/*
 * Stand-in for Play services: the callback that receives a pending call's result.
 */
package com.google.android.gms.common.api;

public interface ResultCallback {
	void onResult(Result result);
}
