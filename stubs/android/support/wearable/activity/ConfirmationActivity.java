/*
 * Stand-in for the Wear UI library's confirmation screen: it shows which confirmation it was
 * asked for and finishes a second later.
 */
package android.support.wearable.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class ConfirmationActivity extends Activity {
	public static final String EXTRA_ANIMATION_TYPE = "animation_type";
	public static final int SUCCESS_ANIMATION = 1;
	public static final int OPEN_ON_PHONE_ANIMATION = 2;
	public static final int FAILURE_ANIMATION = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// Shows a fixed word for the type, where the library's activity plays an animation
		// instead.
		switch (getIntent().getIntExtra(EXTRA_ANIMATION_TYPE, SUCCESS_ANIMATION)) {
		case OPEN_ON_PHONE_ANIMATION:
			text.setText("Opened on phone");
			break;
		case FAILURE_ANIMATION:
			text.setText("Failed");
			break;
		default:
			text.setText("Done");
			break;
		}
		setContentView(text);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		}, 1000);
	}
}
