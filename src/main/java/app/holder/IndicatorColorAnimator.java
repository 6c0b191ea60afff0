/*
 * An update listener that moves a ZeusIndicatorView's left and right indicator edges during a
 * ValueAnimator. On each frame it computes both edges with lerp from the view's animation start
 * edges, the target edges given here and the animated fraction. It then writes the edges back and
 * requests a redraw only when either edge changed. It reads animationStartLeft and
 * animationStartRight from the view on every frame instead of caching them.
 */
package app.holder;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import animation.Interpolation;
import com.oblalin.aurora.zeus.views.ZeusIndicatorView;

public final class IndicatorColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    // 0 drives the sfcore indicator, any other value the zeus one
    public final int kind;

    public final LinearLayout target;

    /**
     * The target for the left edge, passed to lerp as the third argument.
     */
    public final int startValue;

    public final int endValue;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            default:
                float fraction = animation.getAnimatedFraction();
                // Both branches cast to ZeusIndicatorView, whatever value kind holds.
                ZeusIndicatorView v = (ZeusIndicatorView) target;
                int start = Interpolation.lerp(v.animationStartLeft, fraction, startValue);
                int end = Interpolation.lerp(v.animationStartRight, fraction, endValue);
                // Skipping frames whose computed edges match the current ones avoids redundant
                // redraw requests.
                if (start != v.indicatorLeft || end != v.indicatorRight) {
                    v.indicatorLeft = start;
                    v.indicatorRight = end;

                    // postInvalidateOnAnimation schedules the redraw for the next animation frame
                    // instead of invalidating at once.
                    ViewCompat.postInvalidateOnAnimation(v);
                }

                break;
            case 0:
                final float fraction2 = animation.getAnimatedFraction();
                final ZeusIndicatorView view3 = (ZeusIndicatorView) target;
                final int mClipLeft2 = Interpolation.lerp(view3.animationStartLeft, fraction2, startValue);
                final int mClipRight2 = Interpolation.lerp(view3.animationStartRight, fraction2, endValue);
                if (mClipLeft2 != view3.indicatorLeft || mClipRight2 != view3.indicatorRight) {
                    view3.indicatorLeft = mClipLeft2;
                    view3.indicatorRight = mClipRight2;
                    ViewCompat.postInvalidateOnAnimation(view3);
                }
                break;
        }
    }

    public IndicatorColorAnimator(LinearLayout l3LineIndicator, int mClipLeft, int mClipRight, int kind) {
        this.target = l3LineIndicator;
        this.startValue = mClipLeft;
        this.endValue = mClipRight;
        this.kind = kind;
    }
}
