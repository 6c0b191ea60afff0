/*
 * Lets a generic BaseOnTabSelectedListener for TabLayout.Tab be registered where a
 * CustomTabLayout.OnTabSelectedListener is required, by passing each of the three selection
 * callbacks on to it unchanged.
 */
package com.oblalin.aurora.sfcore.views;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class TabSelectedListenerAdapter implements CustomTabLayout.OnTabSelectedListener {
    /**
     * Must not be null; every callback calls it without a check.
     */
    public final CustomTabLayout.BaseOnTabSelectedListener<TabLayout.Tab> listener;

    public TabSelectedListenerAdapter(CustomTabLayout.BaseOnTabSelectedListener<TabLayout.Tab> listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        listener.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        listener.onTabUnselected(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        listener.onTabReselected(tab);
    }
}
