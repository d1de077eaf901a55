/*
 * List row for WearableListView. The list's centre callbacks set the label to full opacity when
 * the row is centred and to 0.4 otherwise. The scaling animator value is applied to the circle
 * image and reported back as the current proximity, within 1.0 to 1.6. The child views are looked
 * up in onFinishInflate, so these callbacks rely on inflation having finished.
 */
package se.syreto.athandtuner_free;

import android.content.Context;
import android.support.wearable.view.CircledImageView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/*
	List item layout that dims its label when the item is not the
	centred one in the list.
*/
public class WearableListItemLayout
        extends LinearLayout
        implements android.support.wearable.view.WearableListView.OnCenterProximityListener
{
    private static final float proximityMax = 1.6f;
    private static final float proximityMin = 1.0f;
    /**
     * Last value given to setScalingAnimatorValue; zero until the first call.
     */
    private float proximityValue;
    private CircledImageView circleImage;
    private TextView nameView;

    private final float dimmedAlpha = 0.4f;

    @Override
    public void onCenterPosition(boolean animate)
    {
        nameView.setAlpha(1f);
    }

    @Override
    public void onNonCenterPosition(boolean animate)
    {
        nameView.setAlpha(dimmedAlpha);
    }

    @Override
    public float getCurrentProximityValue()
    {
        return proximityValue;
    }

    @Override
    public float getProximityMaxValue()
    {
        return proximityMax;
    }

    @Override
    public float getProximityMinValue()
    {
        return proximityMin;
    }

    public WearableListItemLayout(Context context)
    {
        this(context, null);
    }

    @SuppressWarnings("SameParameterValue")
    public WearableListItemLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here with null attributes and a default style of 0.
     */
    public WearableListItemLayout(Context context, AttributeSet attrs,
                                  int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        this.circleImage = (CircledImageView)findViewById(R.id.circle);
        this.nameView = (TextView)findViewById(R.id.name);
    }

    /*
        Scales the circle image with the proximity value to make the
        animation work.
    */
    @Override
    public void setScalingAnimatorValue(float value)
    {
        // Scaling both axes by the same value keeps the circle round; for example 1.6 makes it 60
        // percent larger.
        this.proximityValue = value;
        circleImage.setScaleX(value);
        circleImage.setScaleY(value);
    }
}
