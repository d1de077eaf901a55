/*
 * Asks whether to get the full version and, on yes, tries to send a message to a connected
 * wearable node. onCreate builds a GoogleApiClient for the Wearable API and wires the yes and no
 * buttons. onStart connects, onConnected requests the connected nodes, and sendUpgradeNotification
 * sends to wearableClient's id on the mobile_upgrade_notification path with no payload. Without a
 * node or a live connection, it shows a failure confirmation and closes.
 */
package se.syreto.athandtuner_free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.ConfirmationActivity;
import android.util.Log;
import android.widget.ImageButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

public class GetFullVersionActivity extends Activity implements
        GoogleApiClient.ConnectionCallbacks,  GoogleApiClient.OnConnectionFailedListener {

    /**
     * Package-visible. wearableClient stays null until something outside this class assigns it,
     * and while it is null sendUpgradeNotification always takes the failure branch.
     */
    GoogleApiClient apiClient;
    Node wearableClient;

    private boolean connectRequested = false;

    final void sendUpgradeNotification() {
        try {
            // All three checks are needed: sending needs a node id and a client that has finished
            // connecting, and connect() is only started in onStart.
            if ((wearableClient != null) && (apiClient != null) && (apiClient.isConnected())) {
                // The outcome arrives asynchronously in SendResultCallback; this method returns
                // before the message is delivered.
                Wearable.MessageApi.sendMessage(apiClient, wearableClient.getId(), "/se.syreto.athandtuner_free.mobile_upgrade_notification", null)
                        .setResultCallback(new SendResultCallback(this));
            } else {
                Intent intent = new Intent(this, ConfirmationActivity.class);
                intent.putExtra( ConfirmationActivity.EXTRA_ANIMATION_TYPE, ConfirmationActivity.FAILURE_ANIMATION);
                startActivity(intent);
                finish();
            }
        } catch (Exception ex) {
            // Failed to send a message
            Log.e(getClass().getName(), "Failed to send message with status code: " + ex.getMessage(), ex);
            // A thrown exception closes the activity without the failure animation that the else
            // branch shows.
            finish();
        }
    }

    /**
     * Asks for the connected nodes.
     */
    private void fetchConnectedNodes() {
        Wearable.NodeApi.getConnectedNodes(apiClient).setResultCallback(new NodeListCallback(this));
    }


    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        fetchConnectedNodes();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // display layout
        setContentView(R.layout.get_full_launch);

        try {

            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(Wearable.API)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                    .build();

            // Activate the yes and no buttons

            final ImageButton yes_button = (ImageButton) findViewById(R.id.yes_buy_full);
            yes_button.setOnClickListener(new ConfirmationClickListener(this));

            final ImageButton no_button = (ImageButton) findViewById(R.id.no_cancel);
            no_button.setOnClickListener(new CloseClickListener(this));

        } catch (Exception ex) {
            Log.e(getClass().getName(), "Failed to send message with status code: " + ex.getMessage(), ex);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!connectRequested) {
            apiClient.connect();
        }
    }
}
