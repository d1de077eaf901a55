/*
 * Stand-in for the Wear UI library's row that follows its distance to the list's centre (short
 * name g): a() when it is the centred row, b() when it is not.
 */
package android.support.wearable.view;

public interface g {
	void a();

	void b();

	float getCurrentProximityValue();

	float getProximityMaxValue();

	float getProximityMinValue();

	void setScalingAnimatorValue(float value);
}
