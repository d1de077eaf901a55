package se.syreto.athandtuner_free;

import android.content.Intent;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

/*
	Receives parameter messages from the paired device, stores the received
	values in the settings and tells running activities to reload them.
*/
public class WearMessageListenerService
	extends com.google.android.gms.wearable.WearableListenerService
{
	private ParamDb settings;

	private void broadcastParameterReload()
	{
		// Broadcast an intent to the activities that are currently running
		// so that they can update themselves with the new settings.
		try
		{
			Log.d(getClass().getName(),
					"Broadcasting intent to reload parameters.");
			Intent intent = new Intent(
					"/se.syreto.athandtuner_free.parameter_reload");
			sendBroadcast(intent);
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}

	/*
		Get the bundle from the message and extract the parameters from the
		HashMap that was serialized to it.
	*/
	@SuppressWarnings("unchecked")
	private void applyReceivedParameters(byte[] data)
	{
		if (data != null)
		{
			try
			{
				// Deserialize the received parameter map
				Object object = deserialize(data);
				if (object != null && settings != null)
				{
					HashMap<Integer, String> map =
							(HashMap<Integer, String>) object;
					for (Map.Entry<Integer, String> entry : map.entrySet())
					{
						Log.d(getClass().getName(),
								"UpdateParametersWithTheReceivedValues: "
										+ entry.getKey() + " : " +
										entry.getValue());

						switch (entry.getKey())
						{
							case 32:
								settings.setValue(32,
										entry.getValue());
								break;
							case 33:
								settings.setValue(33,
										entry.getValue());
								break;
							case 34:
								settings.setValue(34,
										entry.getValue());
								break;
							case 36:
								settings.setValue(36,
										entry.getValue());
								break;
							case 37:
								settings.setValue(37,
										entry.getValue());
								break;
							case 38:
								settings.setValue(38,
										entry.getValue());
								break;
							case 39:
								settings.setValue(39,
										entry.getValue());
								break;
							case 40:
								settings.setValue(40,
										entry.getValue());
								break;
							case 43:
							{
								boolean flag =
										TunerApp.parseBoolean(
												entry.getValue());
								settings.setFlag(43,
										flag);
								break;
							}
							default:
								break;
						}
					}
				}
			}
			catch (IOException e)
			{
				Log.d(getClass().getName(),
						"OOPS!!! DeSerialization failed....IOException");
			}
			catch (ClassNotFoundException e)
			{
				Log.d(getClass().getName(),
						"OOPS!!! DeSerialization failed....ClassNotFoundException");
			}
		}
	}

	// Deserializes an object from a byte array
	private static Object deserialize(byte[] data)
			throws IOException, ClassNotFoundException
	{
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		ObjectInputStream ois = new ObjectInputStream(bais);
		return ois.readObject();
	}

	@Override
	public void onMessageReceived(com.google.android.gms.wearable.MessageEvent messageEvent)
	{
		String messagePath =
				(messageEvent != null)? messageEvent.getPath() : null;

		if (messagePath != null)
		{
			settings = new ParamDb();

			if (messagePath.equalsIgnoreCase(
					"/se.syreto.athandtuner_free.wear_message_path"))
			{
				Log.d(getClass().getName(),
						"Message successfully reached the receiver!");

				// Get the message body and use its content, try it as a byte array
				byte[] data = messageEvent.getData();

				if (data != null)
				{
					try
					{
						applyReceivedParameters(data);
						PreferencesHelper.savePreferences(settings);
						broadcastParameterReload();
					}
					catch (Exception exc)
					{
						exc.printStackTrace();
					}
				}
			}
			else if (messagePath.equalsIgnoreCase(
					"/se.syreto.athandtuner_free.activity_start_path"))
				Log.d(getClass().getName(),
						"Wear listener activity started..");
			else
			{
				Log.d(getClass().getName(),
						" OOPS!!!!!! Message path failed");
				super.onMessageReceived(messageEvent);
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
