/*
 * Queue of Runnables for one event type. enqueue appends under a lock on the list, and run takes
 * the whole batch and executes it in insertion order.
 */
package se.syreto.athandtuner_free;

import java.util.ArrayList;

class EventHandler
	implements Runnable
{
	final EventDispatcher owner;
	private final ArrayList pending;

	EventHandler(EventDispatcher owner)
	{
		this.owner = owner;
		pending = new ArrayList();
	}

	public void enqueue(Runnable task)
	{
		synchronized (pending)
		{
			pending.add(task);
		}
	}

	@Override
	public void run()
	{
		ArrayList tasks = null;
		// Take the pending tasks under the lock and run them outside of it
		synchronized (pending)
		{
			if (!pending.isEmpty())
			{
				tasks = new ArrayList(pending);
				pending.clear();
			}
		}

		// Tasks enqueued while this batch runs, even by the tasks themselves, wait for the next
		// run; null entries are skipped.
		if (tasks != null)
		{
			for (Object task : tasks)
			{
				Runnable runner = (Runnable) task;

				if (runner != null)
					runner.run();
			}
		}
	}
}
