// Stand-in for the game engine (written from the app's callers): a file handle of an asset of
// the app, read through the AssetManager.
package com.badlogic.gdx.c;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class a {
    private final AssetManager assets;
    private final String path;

    public a(AssetManager assets, String path) { this.assets = assets; this.path = path; }

    /** Internal: the asset path. */
    public String path() { return path; }

    /** Internal: opens the asset; a missing asset throws, as the engine does. */
    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read asset: " + path, e);
        }
    }
}
