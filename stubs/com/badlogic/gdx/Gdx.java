// Stand-in for the game engine (written from the app's callers): Gdx, the static holder of the
// engine's services (app, graphics, input, files, gl), set by the Android backend stand-in.
package com.badlogic.gdx;

public final class Gdx {
    private Gdx() { }

    public static volatile Application app;
    public static volatile Graphics graphics;
    public static volatile Input input;
    public static volatile Files files;
    public static volatile com.badlogic.gdx.graphics.GL20 gl;
}
