/*
 * Stand-in for Play services' Wearable node API: here only the result listing the connected nodes
 * (Wearable.NodeApi lists them).
 */
package com.google.android.gms.wearable;

import java.util.List;

public interface NodeApi {

	class GetConnectedNodesResult implements com.google.android.gms.common.api.Result {
		private final List<Node> nodes;

		GetConnectedNodesResult(List<Node> nodes) {
			this.nodes = nodes;
		}

		/** The connected nodes. */
		public List<Node> getNodes() {
			return nodes;
		}
	}
}
