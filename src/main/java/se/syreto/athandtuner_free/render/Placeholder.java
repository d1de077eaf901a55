/*
 * Declares a class whose reset method does nothing.
 */
package se.syreto.athandtuner_free.render;

class Placeholder {

    public void reset() {
    }

}
