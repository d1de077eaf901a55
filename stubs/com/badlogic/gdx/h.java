// Stand-in for the game engine (written from the app's callers): the static holder of the
// engine's services (app, graphics, input, files, GL), set by the Android backend stand-in.
package com.badlogic.gdx;

public final class h {
    private h() { }

    /** Application services. */
    public interface App {
        void a(String tag, String message);     // log (info)
        void c(String tag, String message);     // debug log
        s a(String name);                       // preferences of that name
        void a(Runnable runnable);              // run on the render thread (requests a render)
        b_2 c();                                // application type
    }

    /** Graphics services. */
    public interface Graphics {
        void a(boolean continuous);             // continuous rendering on/off
        void d();                               // request a render
        int a();                                // surface width
        int b();                                // surface height
    }

    /** Input services. */
    public interface Input {
        void a(com.badlogic.gdx.d.a processor); // set the input processor
    }

    /** File services. */
    public interface Files {
        com.badlogic.gdx.c.a b(String path);    // internal (asset) file handle
    }

    /** GL calls; the stand-in draws no pixels, so they do nothing. */
    public interface GL {
        void glClearColor(float r, float g, float b, float a);
        void glClear(int mask);
    }

    public static volatile App a;
    public static volatile Graphics b;
    public static volatile Input d;
    public static volatile Files e;
    public static volatile GL g;
}
