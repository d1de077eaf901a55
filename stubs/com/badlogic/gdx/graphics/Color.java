// Stand-in for the game engine (written from the app's callers): Color, an RGBA colour (r g b a,
// 0..1), equal by value, with the named constants the app uses.
package com.badlogic.gdx.graphics;

public class Color {
    public static final Color BLACK = new Color(0f, 0f, 0f, 1f);
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1f);
    public static final Color DARK_GRAY = new Color(0.25f, 0.25f, 0.25f, 1f);
    public static final Color BLUE = new Color(0f, 0f, 1f, 1f);
    public static final Color GREEN = new Color(0f, 1f, 0f, 1f);
    public static final Color YELLOW = new Color(1f, 1f, 0f, 1f);
    public static final Color ORANGE = new Color(1f, 0.65f, 0f, 1f);
    public static final Color RED = new Color(1f, 0f, 0f, 1f);
    public static final Color PINK = new Color(1f, 0.41f, 0.71f, 1f);
    public static final Color PURPLE = new Color(0.63f, 0.13f, 0.94f, 1f);

    public float r, g, b, a;

    public Color() { }

    public Color(float r, float g, float b, float a) { set(r, g, b, a); }

    /**
     * No clamping here; libGDX clamps each component to 0..1.
     */
    public Color set(float r, float g, float b, float a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        return this;
    }

    /**
     * Exact float comparison; libGDX compares packed 8-bit RGBA values.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Color)) return false;
        Color x = (Color) o;
        return Float.compare(r, x.r) == 0 && Float.compare(g, x.g) == 0
                && Float.compare(b, x.b) == 0 && Float.compare(a, x.a) == 0;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new float[] {r, g, b, a});
    }

    /**
     * libGDX prints an RRGGBBAA hex string instead.
     */
    @Override
    public String toString() { return "(" + r + ", " + g + ", " + b + ", " + a + ")"; }
}
