/*
 * Stand-in for Play services' Wearable result listing the connected nodes.
 */
package com.google.android.gms.wearable;

import java.util.List;

class GetConnectedNodesResultImpl implements NodeApi.GetConnectedNodesResult {
	private final List<Node> nodes;

	GetConnectedNodesResultImpl(List<Node> nodes) {
		this.nodes = nodes;
	}

	@Override
	public List<Node> getNodes() {
		return nodes;
	}
}
