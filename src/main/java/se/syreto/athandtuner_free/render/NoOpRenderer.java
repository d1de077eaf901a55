/*
 * Declares an empty package-private class with no members or behaviour.
 */
package se.syreto.athandtuner_free.render;

class NoOpRenderer {
}
