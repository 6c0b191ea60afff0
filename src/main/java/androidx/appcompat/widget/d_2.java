package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listeners chosen by {@code kind}: 5 forgets the state-list animator's running animation
 * once it ends, 11 removes the faded-out toast from the layout once its fade ends.
 */
public class d_2 extends AnimatorListenerAdapter {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 5: {
                // The state-list animator keeps the running animation in items.
                app.util.ErrorReporter animator = (app.util.ErrorReporter) target;
                if (animator.items == animation) {
                    animator.items = null;
                }
                break;
            }
            case 11:
                ((View) target).setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException("No animator listener of kind " + kind);
        }
    }
}
