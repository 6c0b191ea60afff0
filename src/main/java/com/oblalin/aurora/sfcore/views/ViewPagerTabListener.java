package com.oblalin.aurora.sfcore.views;

import androidx.viewpager.widget.ViewPager;

/**
 * Moves the ViewPager to the selected tab's page. Unselect and reselect need no action.
 */
public final class ViewPagerTabListener implements CustomTabLayout.OnTabSelectedListener {
    public final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(SfTab tab) {
        // Relies on tab positions matching pager page indices.
        final int position = tab.position;
        this.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(SfTab tab) {
    }

    @Override
    public void onTabReselected(SfTab tab) {
    }
}
