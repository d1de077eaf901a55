package se.syreto.athandtuner_free;

class Placeholder
{
}
