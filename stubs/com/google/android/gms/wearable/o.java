/*
 * Stand-in for Play services' Wearable entry point under its short name: g is the Wearable API.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public class o {
	public static final Api g = new Api();
}
