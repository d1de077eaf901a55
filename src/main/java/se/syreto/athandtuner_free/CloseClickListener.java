/*
 * Click handler that closes the GetFullVersionActivity it was built with by calling finish on it.
 */
package se.syreto.athandtuner_free;

import android.view.View;

class CloseClickListener
		implements View.OnClickListener
{
	final GetFullVersionActivity activity;

	CloseClickListener(GetFullVersionActivity activity)
	{
		this.activity =
				activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.finish();
	}
}
