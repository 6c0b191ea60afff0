package animation;

/** Linear interpolation between two pixel positions. */
public final class Interpolation {

    private Interpolation() {
    }

    /** The value {@code fraction} of the way from {@code start} to {@code end}, rounded to a pixel. */
    public static int lerp(int start, float fraction, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
