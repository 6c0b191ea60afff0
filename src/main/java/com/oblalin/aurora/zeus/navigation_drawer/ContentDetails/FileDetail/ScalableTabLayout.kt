/*
 * Makes the tabs of a material TabLayout fill the measured width by setting a minimum width on
 * each tab view before the normal measure pass.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScalableTabLayout : TabLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Spreads the available width evenly over all tabs, handing out the remainder one pixel at a time
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This expects the first child to be the ViewGroup that holds the tab views.
        val tabStrip = getChildAt(0) as ViewGroup
        val tabCount = tabStrip.childCount
        if (tabCount > 0) {
            // For example, a width of 1000 and 3 tabs gives 333 each with a remainder of 1, so the
            // first tab gets 334 and the other two get 333.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val pixels = width / tabCount
            var remPixels = width % tabCount
            for (i in 0 until tabStrip.childCount) {
                val tabView: View = tabStrip.getChildAt(i)
                if (remPixels > 0) {
                    tabView.minimumWidth = pixels + 1
                    remPixels--
                } else {
                    tabView.minimumWidth = pixels
                }
            }
        }
        // The minimum widths must be set before this call so that TabLayout's own measuring
        // already uses them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
