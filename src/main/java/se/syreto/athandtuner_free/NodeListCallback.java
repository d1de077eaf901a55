/*
 * Result callback for a connected-nodes query. The result is cast to GetConnectedNodesResult and
 * each node in turn is written to the activity's wearableClient field; an empty list leaves that
 * field unchanged.
 */
package se.syreto.athandtuner_free;

import java.util.List;

class NodeListCallback
		implements com.google.android.gms.common.api.ResultCallback
{
	final GetFullVersionActivity activity;

	NodeListCallback(GetFullVersionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onResult(com.google.android.gms.common.api.Result result)
	{
		onNodesReceived((com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult) result);
	}

	public void onNodesReceived(com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult getConnectedNodesResult)
	{
		// The last connected node is kept
		for (com.google.android.gms.wearable.Node node :
				(List<com.google.android.gms.wearable.Node>) getConnectedNodesResult.getNodes())
		{
			activity.wearableClient = node;
		}
	}
}
