/*
 * Stand-in for Play services' Wearable node API: here only the result listing the connected nodes
 * (Wearable.NodeApi lists them).
 */
package com.google.android.gms.wearable;

import java.util.List;

public interface NodeApi {

	interface GetConnectedNodesResult extends com.google.android.gms.common.api.Result {
		/** The connected nodes. */
		List<Node> getNodes();
	}
}
