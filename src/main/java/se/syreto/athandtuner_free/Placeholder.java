/*
 * Declares an empty package-private class with no fields or methods.
 */
package se.syreto.athandtuner_free;

class Placeholder
{
}
