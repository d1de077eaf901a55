/*
 * Poll task phases, advanced in order: INIT, STARTING, then RUNNING.
 */
package se.syreto.athandtuner_free;

enum EngineState
{
	S_INIT,
	S_STARTING,
	S_RUNNING,
}
