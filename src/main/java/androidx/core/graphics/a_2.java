package androidx.core.graphics;

/** Colour helpers. */
public final class a_2 {
    private a_2() {
    }

    /** {@code color} with its alpha replaced by {@code alpha} (0-255). */
    public static int c(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
