/*
 * An animator listener that writes a fixed position into a ZeusIndicatorView's selectedPosition
 * when an animation starts and again when it ends. At the end it also resets selectionOffset to
 * zero. Both kind values take the same steps.
 */
package app.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

import com.oblalin.aurora.zeus.views.ZeusIndicatorView;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;

    /**
     * This must be a ZeusIndicatorView, or both callbacks throw ClassCastException.
     */
    public final LinearLayout target;

    public final int value;

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            default:
                ZeusIndicatorView v = (ZeusIndicatorView) target;
                v.selectedPosition = value;
                v.selectionOffset = 0.0F;

                break;
            case 0:
                final ZeusIndicatorView view = (ZeusIndicatorView) target;
                view.selectedPosition = value;
                view.selectionOffset = 0.0F;
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            default:
                ((ZeusIndicatorView) target).selectedPosition = value;
                break;
            case 0:
                ((ZeusIndicatorView) target).selectedPosition = value;
                break;
        }
    }

    /**
     * value becomes selectedPosition; kind only chooses a switch branch, and both branches do the
     * same work.
     */
    public IndicatorAnimatorListener(LinearLayout l3LineIndicator, int i, int kind) {
        super();
        this.target = l3LineIndicator;
        this.value = i;
        this.kind = kind;
    }
}
