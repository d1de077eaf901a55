/*
 * Stand-in for Play services' Wearable data layer (it needs Google's services on a device and a
 * paired peer). One node is paired; a message sent while connected is delivered to each service
 * of this app that declares the action com.google.android.gms.wearable.BIND_LISTENER.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class Wearable {
	public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api();
	public static final Messages MessageApi = new Messages();
	public static final Nodes NodeApi = new Nodes();

	static final String BIND_LISTENER = "com.google.android.gms.wearable.BIND_LISTENER";

	public static class Nodes {
		/** The paired node while the client is connected, else none. */
		public PendingResult getConnectedNodes(com.google.android.gms.common.api.GoogleApiClient client) {
			return new PendingResult(new NodeApi.GetConnectedNodesResult(client.isConnected()
					? Collections.singletonList(NodeImpl.PAIRED) : Collections.<Node>emptyList()));
		}
	}

	public static class Messages {
		/**
		 * Delivers the message to the listener services of this app, on the caller's thread. Fails
		 * when the client is not connected or the node is unknown.
		 */
		public PendingResult sendMessage(com.google.android.gms.common.api.GoogleApiClient client, String nodeId,
				String path, byte[] data) {
			if (!client.isConnected() || !NodeImpl.PAIRED.getId().equals(nodeId)) {
				return new PendingResult(new MessageApi.SendMessageResult(new Status(4000)));
			}
			Context context = client.getContext();
			Intent intent = new Intent(BIND_LISTENER).setPackage(context.getPackageName());
			for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
				try {
					WearableListenerService service = (WearableListenerService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
					service.deliver(context, new MessageEvent(path, data));
				} catch (ReflectiveOperationException ex) {
					Log.e("Wearable", "Cannot create " + info.serviceInfo.name, ex);
				}
			}
			return new PendingResult(new MessageApi.SendMessageResult(new Status(0)));
		}
	}
}
