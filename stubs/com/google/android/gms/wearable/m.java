/*
 * Stand-in for Play services' Wearable result listing the connected nodes.
 */
package com.google.android.gms.wearable;

import java.util.List;

public class m implements com.google.android.gms.common.api.r {
	private final List<k> nodes;

	m(List<k> nodes) {
		this.nodes = nodes;
	}

	/** The connected nodes. */
	public List<k> b() {
		return nodes;
	}
}
