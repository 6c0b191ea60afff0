/*
 * Before each measure, gives every tab a minimum width equal to its share of the measured width,
 * so the tabs fill that width evenly.
 */
package com.oblalin.aurora.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * Add custom logic to set Dynamic Size based on Width for each TabLayout.Tab
 */
class ScalableTabLayout : TabLayout {
    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is the tab strip, which holds one view per tab.
        val wrapper = getChildAt(0) as ViewGroup
        val tabCount = wrapper.childCount
        if (tabCount > 0) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // Remainder pixels go one each to the leading tabs: a width of 1000 with 3 tabs gives
            // 334, 333 and 333.
            var cutWidth = width / tabCount
            var modulus = width % tabCount
            val mobChildCount = wrapper.childCount
            for (i in 0 until mobChildCount) {
                if (modulus > 0) {
                    wrapper.getChildAt(i).minimumWidth = cutWidth + 1
                    modulus--
                } else {
                    wrapper.getChildAt(i).minimumWidth = cutWidth
                }
            }
        }
        // The minimum widths are set first so that the parent's measure honors them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
}
