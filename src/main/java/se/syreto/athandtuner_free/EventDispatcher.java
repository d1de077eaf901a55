/*
 * Keeps one EventHandler task queue per EventType: enqueue adds a Runnable to a type's queue, and
 * dispatch runs that queue and empties it.
 */
package se.syreto.athandtuner_free;

public class EventDispatcher
{
	private EventHandler[] handlers;

	public EventDispatcher()
	{
		handlers = new EventHandler[EventType.NUM_EVENTS.ordinal()];

		for (int i = 0; i < handlers.length; ++i)
			handlers[i] = new EventHandler(this);
	}

	public void dispatch(EventType type)
	{
		int ndx = type.ordinal();

		// NUM_EVENTS has ordinal 2, equal to the array length of 2, so dispatching or enqueueing
		// it does nothing.
		if (ndx < handlers.length)
			handlers[ndx].run();
	}

	public void enqueue(EventType type,
						Runnable task)
	{
		int ndx = type.ordinal();

		if (ndx < handlers.length)
			handlers[ndx].enqueue(task);
	}
}
