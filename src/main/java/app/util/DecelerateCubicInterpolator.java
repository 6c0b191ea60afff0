/*
 * Maps animation progress t to 1 + (t - 1)³, fast at first and flattening at the end; mode never
 * changes the result.
 */
package app.util;

import android.view.animation.Interpolator;

public final class DecelerateCubicInterpolator implements Interpolator {
    public final int mode;

    public DecelerateCubicInterpolator(int n) {
        mode = n;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float n) {
        switch (mode) {
            default:
                // Example: t = 0.5 gives -0.125 + 1 = 0.875.
                float n2 = n - 1.0f;
                return 1.0f + n2 * n2 * n2;
        }
    }
}
