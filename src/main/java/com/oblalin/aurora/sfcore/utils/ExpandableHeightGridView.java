/*
 * GridView that measures tall enough to show every row instead of scrolling inside itself.
 * onMeasure passes an AT_MOST spec with the largest size a measure spec can hold. It then writes
 * the resulting height into the layout params, so the parent lays it out at full content height.
 * setExpanded has no effect.
 */
package com.oblalin.aurora.sfcore.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{

    public ExpandableHeightGridView(Context context)
    {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs,
                                    int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Calculate entire height by providing a very large height hint.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Needs layout params to be present, so the view must already sit in a parent; later
        // layout passes then use this full height.
        params.height = getMeasuredHeight();
    }

    public void setExpanded(boolean b) {
    }
}
