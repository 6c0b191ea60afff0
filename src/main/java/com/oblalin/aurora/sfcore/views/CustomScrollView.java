/*
 * A ScrollView whose three constructors each hand the context and the view to
 * AppUtils.applyScrollViewPadding after superclass construction, so inflated and code-built
 * instances are padded alike.
 */
package com.oblalin.aurora.sfcore.views;

import app.util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
        AppUtils.applyScrollViewPadding(context,this);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.applyScrollViewPadding(context,this);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppUtils.applyScrollViewPadding(context,this);
    }
}
