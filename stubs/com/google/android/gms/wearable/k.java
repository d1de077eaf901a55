/*
 * Stand-in for Play services' Wearable node under its short name. The stand-in has one paired
 * node.
 */
package com.google.android.gms.wearable;

public class k implements Node {
	static final k PAIRED = new k("paired-node");

	private final String id;

	k(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
