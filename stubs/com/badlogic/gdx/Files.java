// Stand-in for the game engine (written from the app's callers): the Files services.
package com.badlogic.gdx;

public interface Files {
    com.badlogic.gdx.files.FileHandle internal(String path); // internal (asset) file handle
}
