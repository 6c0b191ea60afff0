/*
 * Fades a view in while it slides down into its laid-out place and settles with a bounce.
 */
package sdk.pendo.io.z7;

import android.animation.ObjectAnimator;
import android.view.View;

import external.sdk.pendo.io.daimajia.Glider;
import external.sdk.pendo.io.daimajia.Skill;

public class a_2 extends sdk.pendo.io.p7.a_2 {

    @Override
    public void a(final View view) {
        int top = view.getTop();
        int height = view.getHeight();
        // With top 100 and height 50, start is 150, so at translationY -150 the view's top sits at
        // -50 and it begins wholly above the parent.
        int start = top + height;
        b().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1),
                Glider.glide(Skill.BounceEaseOut, c(), ObjectAnimator.ofFloat(view, "translationY", -start, 0))
        );
    }
}
