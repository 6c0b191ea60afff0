/*
 * A horizontal LinearLayoutManager that sizes each item's width as a fixed share of its padded
 * width. The share is chosen once at construction from the column count and whether the device is
 * a tablet. Every layout-params factory passes its result through applyWidthRatio. The
 * OrientationHelper is built lazily and dropped on orientation change.
 */
package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutParams as b1_2
import androidx.recyclerview.widget.OrientationHelper as l0
import androidx.recyclerview.widget.RecyclerView.State as l1_2
import androidx.recyclerview.widget.OrientationHelper
import util.AppUtils

class PreLoadingLinearLayoutManager(columnCount: Int) :
    LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {
    // Share of the available width given to each item in horizontal orientation.
    var widthRatio = 0.465f
    var pageSizeHelper: l0? = null

    init {
        // A column count of 2 wins even on tablets and gives 0.48. Otherwise tablets get 0.465 and
        // other devices 0.45.
        widthRatio = if (columnCount == 2) {
            0.48f
        } else if (AppUtils.isTablet()) {
            0.465f
        } else {
            0.45f
        }
    }

    override fun getExtraLayoutSpace(state: l1_2): Int {
        // The helper is reused until setOrientation clears it.
        if (pageSizeHelper == null) {
            pageSizeHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }
        return pageSizeHelper!!.getTotalSpace() * 0
    }

    override fun setOrientation(position: Int) {
        super.setOrientation(position)
        pageSizeHelper = null
    }

    fun applyWidthRatio(layoutParams: b1_2) {
        if (orientation == HORIZONTAL) {
            val width = getWidth() - paddingStart - paddingEnd
            // With a width of 1000 and padding of 20 on each side, 960 × 0.45 + 0.5 = 432.5, which
            // truncates to 432. Vertical orientation leaves the width untouched.
            layoutParams.width = (width * widthRatio + 0.5).toInt()
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): b1_2 {
        val lp = super.generateLayoutParams(c, attrs)
        applyWidthRatio(lp)
        return lp
    }

    override fun generateDefaultLayoutParams(): b1_2 {
        val lp = super.generateDefaultLayoutParams()
        applyWidthRatio(lp)
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): b1_2 {
        val result = super.generateLayoutParams(lp)
        return result.also { applyWidthRatio(it) }
    }
}
