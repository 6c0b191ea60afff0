/*
 * On each layout change, it sums and compares the widths of a CustomTabLayout's tab views, which
 * are the children of its first child, and picks tab mode and gravity from whether they fit the
 * screen. Any exception while measuring falls back to mode 1 with the first tab's padding removed.
 */
package app.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class TabLayoutResizer implements View.OnLayoutChangeListener {
    public final CustomTabLayout tabLayout;

    public TabLayoutResizer(CustomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            int totalTabWidth = 0;
            int maxTabWidth = 0;
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                int thisTabWidth = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i).getWidth();
                totalTabWidth += thisTabWidth;
                maxTabWidth = Math.max(maxTabWidth, thisTabWidth);
            }
            // The limit is the full device screen width from system metrics, not this view's own
            // width.
            int layoutWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Fixed mode when every tab fits on screen at the widest tab's width, scrollable otherwise
            if (totalTabWidth < layoutWidth && layoutWidth / tabLayout.getTabCount() >= maxTabWidth) {
                tabLayout.setTabGravity(0);
                tabLayout.setTabMode(1);
                tabLayout.invalidate();
            } else {
                tabLayout.setTabGravity(1);
                tabLayout.setTabMode(0);
                tabLayout.invalidate();
            }
        } catch (java.lang.Exception ex) {
            tabLayout.setTabMode(1);
            // The fallback expects both the tab strip and its first tab to be LinearLayouts.
            LinearLayout tabViewContainer = (LinearLayout) tabLayout.getChildAt(0);
            LinearLayout tabView = (LinearLayout) tabViewContainer.getChildAt(0);
            if (tabView != null) {
                tabView.setPadding(0,0,0,0);
            }
        }
    }
}
