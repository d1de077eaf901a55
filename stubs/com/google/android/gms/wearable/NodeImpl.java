/*
 * Stand-in for Play services' Wearable node, a Node. The stand-in has one paired
 * node.
 */
package com.google.android.gms.wearable;

class NodeImpl implements Node {
	static final NodeImpl PAIRED = new NodeImpl("paired-node");

	private final String id;

	NodeImpl(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
