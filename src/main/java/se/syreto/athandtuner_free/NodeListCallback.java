package se.syreto.athandtuner_free;

import java.util.List;

class NodeListCallback
		implements com.google.android.gms.common.api.s
{
	final GetFullVersionActivity activity;

	NodeListCallback(GetFullVersionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.google.android.gms.common.api.r result)
	{
		onNodesReceived((com.google.android.gms.wearable.m) result);
	}

	public void onNodesReceived(com.google.android.gms.wearable.m getConnectedNodesResult)
	{
		// The last connected node is kept
		for (com.google.android.gms.wearable.k node :
				(List<com.google.android.gms.wearable.k>) getConnectedNodesResult.b())
		{
			activity.wearableClient = node;
		}
	}
}
