/*
 * Stand-in for the Wear UI library's round image view: here a plain image view.
 */
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircledImageView extends ImageView {
	public CircledImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
