/*
 * Stand-in for Play services' Wearable node: a device paired with this one.
 */
package com.google.android.gms.wearable;

public interface Node {
	String getId();
}
