package components;

import android.animation.ValueAnimator;

/**
 * A drawable state set paired with the animator that runs when a view enters that state.
 */
public final class Tuple {
    public final int[] specs;
    public final ValueAnimator animator;

    public Tuple(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
