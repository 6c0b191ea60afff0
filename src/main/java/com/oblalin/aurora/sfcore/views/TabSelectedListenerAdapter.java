package com.oblalin.aurora.sfcore.views;

/**
 * Adapts a BaseOnTabSelectedListener by forwarding all three callbacks unchanged. The wrapped
 * listener must not be null.
 */
public final class TabSelectedListenerAdapter implements CustomTabLayout.OnTabSelectedListener {
    public final CustomTabLayout.BaseOnTabSelectedListener listener;

    public TabSelectedListenerAdapter(CustomTabLayout.BaseOnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTabSelected(SfTab tab) {
        listener.onTabSelected(tab);
    }

    @Override
    public void onTabUnselected(SfTab tab) {
        listener.onTabUnselected(tab);
    }

    @Override
    public void onTabReselected(SfTab tab) {
        listener.onTabReselected(tab);
    }
}
