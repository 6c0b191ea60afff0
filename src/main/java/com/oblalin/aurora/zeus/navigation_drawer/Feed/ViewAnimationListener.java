/*
 * Clears a view's animation when the animation ends and, for any caseIndex other than 0, also
 * hides the view with GONE.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import android.view.View;
import android.view.animation.Animation;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int caseIndex;
    public final View view;

    public ViewAnimationListener(View view, int i) {
        this.caseIndex = i;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view2 = this.view;
        switch (this.caseIndex) {
            case 0:
                view2.clearAnimation();
                return;
            default:
                // GONE also drops the view from layout, so space it held is released once the
                // animation finishes.
                view2.clearAnimation();
                view2.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
