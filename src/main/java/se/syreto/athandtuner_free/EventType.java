/*
 * Render events; NUM_EVENTS only sizes EventDispatcher's handler array.
 */
package se.syreto.athandtuner_free;

public enum EventType
{
	EVT_BEFORE_RENDER,
	EVT_ON_RENDER,

	NUM_EVENTS
}
