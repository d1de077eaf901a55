package se.syreto.athandtuner_free.launcher;

import com.google.android.gms.wearable.Wearable;

/**
 * Sends the cached setting values, serialized, on the given path to every connected node.
 */
class MessageSender implements Runnable, com.google.android.gms.common.api.s {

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
    public void a(com.google.android.gms.common.api.r result) {
        byte[] data = SettingsActivity.serialize(SettingsActivity.valueCache);
        for (com.google.android.gms.wearable.k node :
                (java.util.List<com.google.android.gms.wearable.k>) ((com.google.android.gms.wearable.m) result).b()) {
            Wearable.MessageApi.sendMessage(SettingsActivity.wearClient, node.getId(), this.path, data);
        }
    }
}
