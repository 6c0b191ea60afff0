/*
 * Cleans up a view when its animation ends: it always clears the animation, and with selector 0 it
 * also removes the view from layout with GONE.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int selector;
    public final View view;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Any selector other than 0, negatives included, only clears the animation and leaves
        // visibility unchanged.
        switch (selector) {
            case 0:
                view.clearAnimation();
                view.setVisibility(View.GONE);
                return;
            default:
                view.clearAnimation();
                return;
        }
    }

    public ViewAnimationListener(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
