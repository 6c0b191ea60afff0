// Stand-in for the Pendo SDK's animation runner: plays an animation on a view and tells a listener when it ends.
package sdk.pendo.io.p7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class c_2 {

    /** Told about an animation. */
    public interface c_3 {
        void a(Animator animator);
    }

    private c_2() {
    }

    public static void play(a_2 animation, View view, c_3 onEnd) {
        if (onEnd != null) {
            animation.b().addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    onEnd.a(animator);
                }
            });
        }
        animation.animate(view);
    }
}
