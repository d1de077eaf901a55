// Stand-in for the game engine (written from the app's callers): an RGBA colour (I J K L =
// red green blue alpha, 0..1), equal by value, with the named constants the app uses.
package com.badlogic.gdx.graphics;

public class b {
    public static final b b = new b(0f, 0f, 0f, 1f);          // black
    public static final b c = new b(0.75f, 0.75f, 0.75f, 1f); // default (light grey)
    public static final b e = new b(0.5f, 0.5f, 0.5f, 1f);    // gray
    public static final b f = new b(1f, 1f, 1f, 1f);          // white
    public static final b g = new b(0f, 0f, 1f, 1f);          // blue
    public static final b n = new b(0f, 1f, 0f, 1f);          // green
    public static final b s = new b(1f, 1f, 0f, 1f);          // yellow
    public static final b v = new b(1f, 0.65f, 0f, 1f);       // orange
    public static final b z = new b(1f, 0f, 0f, 1f);          // red
    public static final b D = new b(0f, 0f, 0f, 0f);          // clear
    public static final b F = new b(0.63f, 0.13f, 0.94f, 1f); // purple

    public float I, J, K, L;

    public b() { }

    public b(float r, float g, float b, float a) { a(r, g, b, a); }

    public b a(float r, float g, float b, float a) {
        I = r; J = g; K = b; L = a;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b)) return false;
        b x = (b) o;
        return Float.compare(I, x.I) == 0 && Float.compare(J, x.J) == 0
                && Float.compare(K, x.K) == 0 && Float.compare(L, x.L) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {I, J, K, L});
    }

    @Override
    public String toString() { return "(" + I + ", " + J + ", " + K + ", " + L + ")"; }
}
