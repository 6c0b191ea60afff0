/*
 * Keeps a ViewPager in step with a CustomTabLayout: selecting a tab moves the pager to the page at
 * that tab's position, while unselect and reselect do nothing.
 */
package com.oblalin.aurora.sfcore.views;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.commons.views.CustomTabLayout;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerTabListener implements CustomTabLayout.OnTabSelectedListener {
    public final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final int position = tab.getPosition();
        this.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
