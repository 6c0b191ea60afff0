/*
 * A tab listener that changes a tab's text weight with selection: the selected tab's custom text
 * view gets Roboto-Medium and an unselected one gets Roboto-Regular, both loaded through FontCache
 * for the tab layout's context. Tabs with no custom view, or whose custom view is not an
 * AppCompatTextView, are left alone.
 */
package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.fonts.FontCache;

import com.google.android.material.tabs.TabLayout;

public final class TabTypefaceListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        View view = tab != null ? tab.getCustomView() : null;
        // instanceof is false for null, so a null tab or a missing custom view stops here before
        // tab.parent is read.
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setTypeface(FontCache.getInstance(tab.parent.getContext()).getTypeface("Roboto-Medium.ttf"));
        }
    }

    /**
     * Reselection keeps the medium typeface that was set on selection.
     */
    @Override
    public final void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
        View view = tab != null ? tab.getCustomView() : null;
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setTypeface(FontCache.getInstance(tab.parent.getContext()).getTypeface("Roboto-Regular.ttf"));
        }
    }
}
