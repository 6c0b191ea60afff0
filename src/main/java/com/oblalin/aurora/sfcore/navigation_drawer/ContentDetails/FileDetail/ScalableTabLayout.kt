/*
 * A TabLayout that makes its tabs fill the measured width. Before each measure pass it gives every
 * tab a minimum width equal to its share of the width spec, then lets TabLayout measure as usual.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first child is cast to ViewGroup, and its children are treated as the tabs.
        val count = getChildAt(0) as ViewGroup
        val childCount = count.childCount
        if (childCount > 0) {
            val size = View.MeasureSpec.getSize(widthMeasureSpec)
            var rightSize = size / childCount
            // For example, 1000 pixels over 3 tabs gives 333 each with 1 left over, so the first
            // tab gets 334 and the widths add up to 1000.
            var remain = size % childCount

            // Spread the width evenly over the tabs; the first ones take the leftover pixels
            for (i in 0 until count.childCount) {
                val child = count.getChildAt(i)

                if (remain > 0) {
                    remain--
                    child.minimumWidth = rightSize + 1
                } else {
                    child.minimumWidth = rightSize
                }
            }
        }
        // The minimum widths must be set before this call so this pass uses them; with no tabs,
        // nothing is changed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
