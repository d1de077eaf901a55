/*
 * Twelve pitch classes from A upward in semitones, with _sh marking sharps.
 */
package se.syreto.athandtuner_free;

public enum NoteLetter
{
	A,
	A_sh,
	B,
	C,
	C_sh,
	D,
	D_sh,
	E,
	F,
	F_sh,
	G,
	G_sh
}
