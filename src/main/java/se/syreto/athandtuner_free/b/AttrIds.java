package se.syreto.athandtuner_free.b;

/**
 * Generated attribute ids; none are defined.
 */
public final class AttrIds {

}
