package se.syreto.athandtuner_free.render;

/**
 * Holds an array of regions. When the flag is set, disposing releases the
 * resource behind the first region.
 */
class RegionHolder {

    private com.badlogic.gdx.graphics.g2d.Sprite[] regions;
    private boolean visible;

    public void dispose() {
        // Nothing is released while the flag is false.
        if (visible) {
            // Only the first region is touched; with the flag set, an empty or null array throws
            // here.
            regions[0].getTexture().dispose();
        }
    }
}
