/*
 * A Scroller whose five-argument startScroll multiplies each requested duration by the mutable
 * durationScale before passing it on.
 */
package app.holder;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {
    public final int mode;

    public double durationScale;

    public DurationScroller(Context context, Interpolator interpolator, int mode) {
        super(context, interpolator);
        // Starting at 1 leaves durations unchanged until a caller sets another scale.
        this.durationScale = 1;
        this.mode = mode;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        switch (mode) {
            default:
                // The product is truncated to int: 250 ms at scale 2.0 becomes 500, and 5 ms at
                // 0.3 becomes 1.
                super.startScroll(startX, startY, dx, dy, ((int) (((double) (duration)) * durationScale)));
                break;
            case 0:
                super.startScroll(startX, startY, dx, dy, ((int) (((double) duration) * durationScale)));
                break;
        }
    }
}
