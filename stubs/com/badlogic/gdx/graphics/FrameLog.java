// Stand-in for the game engine (written from the app's callers): internal record of what one
// frame drew (text, sprite textures, shapes), published at the end of each render call.
package com.badlogic.gdx.graphics;

import java.util.ArrayList;
import java.util.List;

public final class FrameLog {
    private record Frame(List<String> text, List<String> textures, List<String> shapes) { }

    private static final Frame EMPTY = new Frame(List.of(), List.of(), List.of());
    private static volatile Frame last = EMPTY;
    // written by the render thread only
    private static final List<String> text = new ArrayList<>(), textures = new ArrayList<>(),
            shapes = new ArrayList<>();

    private FrameLog() { }

    /** A new application has drawn nothing yet. */
    public static void clear() { last = EMPTY; }

    public static void begin() { text.clear(); textures.clear(); shapes.clear(); }

    public static void end() {
        last = new Frame(List.copyOf(text), List.copyOf(textures), List.copyOf(shapes));
    }

    public static void text(String s) { if (s != null && !s.isEmpty()) text.add(s); }

    public static void texture(String path) { textures.add(path); }

    public static void shape(String kind) { shapes.add(kind); }

    public static List<String> lastText() { return last.text(); }

    public static List<String> lastTextures() { return last.textures(); }

    public static List<String> lastShapes() { return last.shapes(); }
}
