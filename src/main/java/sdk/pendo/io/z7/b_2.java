/*
 * Fades a view in while it shrinks from one and a half times its size back to normal, with quint
 * ease-out on all three animators.
 */
package sdk.pendo.io.z7;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import external.sdk.pendo.io.daimajia.Glider;
import external.sdk.pendo.io.daimajia.Skill;

public class b_2 extends sdk.pendo.io.p7.a_2 {

    @Override
    public void a(final View view) {
        // The parent is cast to ViewGroup and its measured size is read, so the parent must be a
        // ViewGroup that has already been measured; a 400-wide parent gives pivot x 200.
        view.setPivotX(((ViewGroup) view.getParent()).getMeasuredWidth() / 2.0f);
        view.setPivotY(((ViewGroup) view.getParent()).getMeasuredHeight() / 2.0f);
        b().playTogether(
                Glider.glide(Skill.QuintEaseOut, c(), ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1)),
                Glider.glide(Skill.QuintEaseOut, c(), ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1)),
                Glider.glide(Skill.QuintEaseOut, c(), ObjectAnimator.ofFloat(view, "alpha", 0, 1))
        );
    }
}
