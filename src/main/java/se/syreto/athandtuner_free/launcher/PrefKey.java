package se.syreto.athandtuner_free.launcher;

/**
 * One entry of the phone settings: its tag, the parameter id it sets on the watch (-1 for none),
 * the preference key and whether only the full version offers it.
 */
class PrefKey {

    final int tag;
    final int paramId;
    final String key;
    final boolean pro;

    PrefKey(int tag, int paramId, String key, boolean pro) {
        this.tag = tag;
        this.paramId = paramId;
        this.key = key;
        this.pro = pro;
    }
}
