/*
 * Holds the data of one tab in a CustomTabLayout together with its parent layout and its TabView;
 * position defaults to -1.
 */
package com.oblalin.aurora.sfcore.views;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.oblalin.aurora.commons.views.CustomTabLayout;

public final class SfTab {
    public Drawable icon;
    public CharSequence text;
    public CharSequence contentDescription;
    public int position = -1;
    public View customView;
    public CustomTabLayout parent;
    public CustomTabLayout.TabView view;

    public SfTab() {
    }


    /**
     * Text doubles as the accessibility description only when no explicit description is set and
     * the text is non-empty; the view refreshes afterwards.
     */
    public void setText(CharSequence text) {
        if (this.view != null && TextUtils.isEmpty(this.contentDescription) && !TextUtils.isEmpty(text)) {
            this.view.setContentDescription(text);
        }

        this.text = text;
        if (this.view != null) {
            this.view.update();
        }
    }
}
