// Stand-in for the game engine (written from the app's callers): FileHandle, of an asset of
// the app, read through the AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) { this.assets = assets; this.path = path; }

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
