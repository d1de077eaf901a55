/*
 * Checks the watch's full-version prompt and the settings messages that arrive from the phone,
 * with a PausedTuner rule holding the tuner and its preferences. started drains Robolectric's
 * queue of started activities into readable strings, in the order they were started. sendFromPhone
 * serializes a HashMap the way the phone's MessageSender does and sends it to each connected node
 * on a chosen path. The tests then read the stored preferences, or an open chooser, to see what
 * the watch kept.
 */
package se.syreto.athandtuner_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.syreto.athandtuner_free.PausedTuner.stored;

import android.app.Activity;
import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.widget.NumberPicker;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import se.syreto.athandtuner_free.b.ViewIds;

/**
 * The full-version prompt and the messages between watch and phone, over the Play services
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	/**
	 * The data URI that the store intent sent from the prompt must carry.
	 */
	private static final String MARKET = "https://market.android.com/search?q=pname:se.syreto.athandtuner";

	@Rule
	public final PausedTuner tuner = new PausedTuner();

	/** Every activity started so far, oldest first: a confirmation by its type, else the data. */
	private static List<String> started(Activity activity) {
		// Runs work posted to the main looper first, so activities started from callbacks are
		// already recorded.
		Screen.idle();
		List<String> started = new ArrayList<>();
		// getNextStartedActivity removes the most recent start on each call and gives null when
		// the queue is empty; the reverse below restores the order of the starts.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			// An intent with data is shown as its URI plus whether FLAG_ACTIVITY_NEW_TASK is set;
			// any other is shown as a confirmation by its animation type, 0 when the extra is
			// absent.
			started.add(intent.getData() != null ? intent.getData() + " new task " + ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
					: "confirmation " + intent.getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, 0));
		}
		Collections.reverse(started);
		return started;
	}

	@Test
	public void yesOpensTheStoreOnThePhoneAndConfirmsIt() {
		// setup runs create, start and resume, so the prompt has connected and knows a node.
		GetFullVersionActivity prompt = Robolectric.buildActivity(GetFullVersionActivity.class).setup().get();

		prompt.findViewById(R.id.yes_buy_full).performClick();

		// Expected order: the open-on-phone confirmation, then the store intent in a new task,
		// then the success confirmation.
		assertEquals(List.of("confirmation " + ConfirmationActivity.OPEN_ON_PHONE_ANIMATION, MARKET + " new task true",
				"confirmation " + ConfirmationActivity.SUCCESS_ANIMATION), started(prompt));
		assertTrue(prompt.isFinishing());
	}

	@Test
	public void noClosesThePrompt() {
		GetFullVersionActivity prompt = Robolectric.buildActivity(GetFullVersionActivity.class).setup().get();

		prompt.findViewById(R.id.no_cancel).performClick();

		assertTrue(prompt.isFinishing());
		assertEquals(List.of(), started(prompt));
	}

	@Test
	public void withoutAConnectedNodeYesShowsTheFailure() {
		// Created but not started: it has not connected, so it knows no node.
		GetFullVersionActivity prompt = Robolectric.buildActivity(GetFullVersionActivity.class).create().get();

		prompt.findViewById(R.id.yes_buy_full).performClick();

		// With no node the store intent never starts, and the failure confirmation follows the
		// open-on-phone one.
		assertEquals(List.of("confirmation " + ConfirmationActivity.OPEN_ON_PHONE_ANIMATION,
				"confirmation " + ConfirmationActivity.FAILURE_ANIMATION), started(prompt));
		assertTrue(prompt.isFinishing());
	}

	/** Sends the settings as the phone does: a serialized HashMap on the given path. */
	private static void sendFromPhone(Activity context, String path, HashMap<Integer, String> values) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(values);
		// A separate client on the given context sends the message, connected before the node
		// query and disconnected afterwards.
		GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
		client.connect();
		Wearable.NodeApi.getConnectedNodes(client).setResultCallback(result -> {
			for (com.google.android.gms.wearable.Node node : ((com.google.android.gms.wearable.NodeApi.GetConnectedNodesResult) result).getNodes()) {
				Wearable.MessageApi.sendMessage(client, node.getId(), path, bytes.toByteArray());
			}
		});
		client.disconnect();
	}

	@Test
	public void aParameterMessageStoresTheSettingsAndAnOpenChooserShowsThem() throws IOException {
		ActivityController<ReferenceFrequencyChooser> chooser = Robolectric.buildActivity(ReferenceFrequencyChooser.class).setup();
		HashMap<Integer, String> values = new HashMap<>();
		// Setting 32 is the A4 reference, and 43 gets the phone's boolean text.
		values.put(32, "442.0");
		values.put(43, "false");

		sendFromPhone(chooser.get(), "/se.syreto.athandtuner_free.wear_message_path", values);
		Screen.idle();

		assertEquals("442.0", stored(32));
		// The phone's "false" for 43 reads back as "0", so the watch does not store the text
		// exactly as it was sent.
		assertEquals("0", stored(43));
		NumberPicker picker = chooser.get().findViewById(ViewIds.numberPicker);
		// The open chooser shows the new value without being reopened.
		assertEquals("442.0", picker.getDisplayedValues()[picker.getValue()]);
		chooser.pause().stop().destroy();
	}

	@Test
	public void aMessageOnAnotherPathLeavesTheSettings() throws IOException {
		HashMap<Integer, String> values = new HashMap<>();
		values.put(32, "442.0");

		// Neither the start path nor an unknown path changes the settings, so the preferences
		// still read 440 for setting 32.
		sendFromPhone(tuner.get(), "/se.syreto.athandtuner_free.activity_start_path", values);
		sendFromPhone(tuner.get(), "/another/path", values);

		assertEquals("440", stored(32));
	}
}
