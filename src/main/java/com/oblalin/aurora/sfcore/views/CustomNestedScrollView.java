/*
 * A NestedScrollView whose three constructors each pass the context and the view itself to
 * AppUtils.applyNestedScrollPadding once superclass construction is done. Instances built in code
 * and instances inflated from XML get the same padding step.
 */
package com.oblalin.aurora.sfcore.views;

import util.AppUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
        AppUtils.applyNestedScrollPadding(context,this);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppUtils.applyNestedScrollPadding(context,this);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppUtils.applyNestedScrollPadding(context,this);
    }
}
