/*
 * LinearLayoutManager, horizontal by default, that sizes every child along the scroll axis to 91%
 * of the manager's inner size; all three layout-params factories apply it.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLayoutManager : LinearLayoutManager(null, 0, false) {
    // Set the requested ratio.
    private val ratio = 0.91f

    fun applyRatio(lp: RecyclerView.LayoutParams) {
        if (orientation == HORIZONTAL) {
            // Width 1080 with no padding gives 0.91 × 1080 = 982.8, plus 0.5 is 983.3, truncated
            // to 983; vertical does the same with height and top/bottom padding.
            lp.width = (0.5 + ratio * (width - paddingStart - paddingEnd)).toInt()
        } else if (orientation == VERTICAL) {
            lp.height = (0.5 + ratio * (height - paddingTop - paddingBottom)).toInt()
        }
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(context, attrs)
        applyRatio(lp)
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        applyRatio(lp)
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        applyRatio(params)
        return params
    }
}
