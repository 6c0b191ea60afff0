// Stand-in for the Pendo SDK's base view animation: subclasses add their animators to one set run for a duration.
package sdk.pendo.io.p7;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class a_2 {

    private final AnimatorSet animatorSet = new AnimatorSet();
    private long duration = 1000L;

    /** Adds this animation's animators for the view. */
    public abstract void a(View view);

    public AnimatorSet b() {
        return animatorSet;
    }

    /** The duration in milliseconds. */
    public long c() {
        return duration;
    }

    public a_2 setDuration(long millis) {
        duration = millis;
        return this;
    }

    /** Builds the animators for the view and starts them. */
    public void animate(View view) {
        a(view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
