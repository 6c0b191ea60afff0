/*
 * Lets a tab view follow an anchor view's layout: on any layout change of the view it is
 * registered on, it passes targetView to tabView, but only while targetView is visible.
 */
package com.oblalin.aurora.sfcore.views;

import android.view.View;

import androidx.annotation.NonNull;

import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class TabViewLayoutListener implements View.OnLayoutChangeListener {

    public final @NonNull
    CustomTabLayout.TabView tabView;
    public final @NonNull
    View targetView;

    public TabViewLayoutListener(@NonNull CustomTabLayout.TabView tabView, @NonNull View targetView) {
        this.tabView = tabView;
        this.targetView = targetView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // An invisible or gone anchor produces no call.
        if (this.targetView.getVisibility() == View.VISIBLE) {
            this.tabView.onAnchorLayoutChanged(this.targetView);
        }

    }
}
