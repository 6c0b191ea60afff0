/*
 * Passes a ViewPager's new adapter to a CustomTabLayout, but only when that pager is the one the
 * tab layout reports as its own.
 */
package app.holder;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class TabAdapterChangeListener implements ViewPager.OnAdapterChangeListener {
    public final CustomTabLayout tabLayout;
    /**
     * This is forwarded with each adapter change and stays false until a caller sets it.
     */
    public boolean updateIndicator;

    public TabAdapterChangeListener(CustomTabLayout layout) {
        tabLayout = layout;
    }

    @Override
    public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (tabLayout.getPager() == viewPager) {
            tabLayout.setPagerAdapter(newAdapter, updateIndicator);
        }
    }
}
