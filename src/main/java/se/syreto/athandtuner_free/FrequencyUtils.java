/*
 * Rounds frequencies for display. roundToStep rounds to the power of ten nearest a step size, and
 * roundFrequency picks the step and the Hz or kHz unit from the frequency's range. formatFrequency
 * joins the rounded number and the unit into one string.
 */
package se.syreto.athandtuner_free;

public class FrequencyUtils
{
	public static final double INV_LN2 = 1.0/Math.log(2.0);

	public static double roundToStep(double frequency, double stepSize)
	{
		// Only the power of ten is used. Step 0.1 gives order -1, so 440.26 becomes
		// round(4402.6)/10 = 440.3; a step of 0.5 rounds to order 0, which gives whole numbers.
		double order = Math.round(Math.log10(stepSize));
		double roundedFrequency;

		if (order > 0)
		{
			double powerOfTen = Math.round(Math.pow(10, order));
			roundedFrequency = powerOfTen * Math.round(frequency / powerOfTen);
		}
		else if (order < 0)
		{
			order = -order;
			double powerOfTen = Math.round(Math.pow(10, order));
			roundedFrequency = Math.round(frequency * powerOfTen)/powerOfTen;
		}
		else
			roundedFrequency = Math.round(frequency);

		return roundedFrequency;
	}

	/**
	 * Up to 704 Hz rounds to 0.1 Hz, up to 2816 Hz to 1 Hz, up to 11264 Hz to 0.01 kHz, and above
	 * that to 0.1 kHz; for example 3456 Hz gives 3.46 kHz. unit may be null; otherwise its first
	 * slot receives the unit text.
	 */
	public static double roundFrequency(double frequency, String[] unit)
	{
		double roundedFrequency;

		if (frequency <= 44)
		{
			roundedFrequency = roundToStep(frequency, 0.1);
			if (unit != null)
				unit[0] = " Hz";
		}
		else if (frequency <= 11*16)
		{
			roundedFrequency = roundToStep(frequency, 0.1);

			if (unit != null)
				unit[0] = " Hz";
		}
		else if (frequency <= 11*64)
		{
			roundedFrequency = roundToStep(frequency, 0.1);

			if (unit != null)
				unit[0] = " Hz";
		}
		else if (frequency <= 11*256)
		{
			roundedFrequency = roundToStep(frequency, 1.0);

			if (unit != null)
				unit[0] = " Hz";
		}
		else if (frequency <= 11*1024)
		{
			roundedFrequency = roundToStep(frequency/1000.0, 0.01);

			if (unit != null)
				unit[0] = " kHz";
		}
		else
		{
			roundedFrequency = roundToStep(frequency/1000.0, 0.1);

			if (unit != null)
				unit[0] = " kHz";
		}

		return roundedFrequency;
	}

	public static String formatFrequency(double frequency)
	{
		String[] unit = new String[1];
		double roundedFrequency = roundFrequency(frequency, unit);

		return Double.toString(roundedFrequency) + unit[0];
	}

	public static String formatRounded(double value,
									   double step)
	{
		double rounded = roundToStep(value,step);
		return Double.toString(rounded);
	}
}
