// Stand-in for the Pendo SDK's (shaded easing library) animator easing: applies a curve and a duration.
package external.sdk.pendo.io.daimajia;

import android.animation.ValueAnimator;

public final class Glider {

    private Glider() {
    }

    public static ValueAnimator glide(Skill skill, float duration, ValueAnimator animator) {
        animator.setDuration((long) duration);
        animator.setInterpolator(skill::ease);
        return animator;
    }
}
