package se.syreto.athandtuner_free.launcher;

import com.google.android.gms.wearable.Wearable;

/**
 * Sends the cached setting values, serialized, on the given path to every connected node.
 */
class MessageSender implements Runnable, com.google.android.gms.common.api.ResultCallback {

    final String path;

    MessageSender(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        Wearable.NodeApi.getConnectedNodes(SettingsActivity.wearClient).setResultCallback(this);
    }

    /**
     * Receives the connected nodes and sends the message to each of them.
     */
    @Override
    public void onResult(com.google.android.gms.common.api.Result result) {
        byte[] data = SettingsActivity.serialize(SettingsActivity.valueCache);
        for (com.google.android.gms.wearable.Node node :
                (java.util.List<com.google.android.gms.wearable.Node>) ((com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult) result).getNodes()) {
            Wearable.MessageApi.sendMessage(SettingsActivity.wearClient, node.getId(), this.path, data);
        }
    }
}
