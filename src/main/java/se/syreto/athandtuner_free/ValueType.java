/*
 * Value kinds; SettingsActivity passes an ordinal as the chooser's TYPE extra.
 */
package se.syreto.athandtuner_free;

public enum ValueType
{
	INTEGER,
	FLOAT
}
