// Stand-in for the game engine (written from the app's callers): Texture, loaded from an asset;
// only its size is read (from the PNG header), no pixels are kept.
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture {
    private final String path;
    private final int width, height;

    public Texture(String path) {
        this.path = path;
        try (InputStream in = com.badlogic.gdx.Gdx.files.internal(path).read()) {
            DataInputStream data = new DataInputStream(in);
            byte[] head = new byte[16];  // signature (8), IHDR length (4), "IHDR" (4)
            data.readFully(head);
            if ((head[0] & 0xff) != 0x89 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G'
                    || head[12] != 'I' || head[13] != 'H' || head[14] != 'D' || head[15] != 'R')
                throw new RuntimeException("Not a PNG image: " + path);
            width = data.readInt();
            height = data.readInt();
        } catch (IOException ex) {
            throw new RuntimeException("Couldn't load texture: " + path, ex);
        }
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /** Dispose: nothing to release. */
    public void dispose() { }

    /** Internal: the asset path. */
    public String path() { return path; }
}
