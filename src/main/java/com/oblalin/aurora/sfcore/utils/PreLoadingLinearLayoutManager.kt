/*
 * Horizontal LinearLayoutManager that sizes each child to a fraction of the manager's inner width,
 * picked once in the constructor; every layout-params path passes through applyWidthRatio.
 */
package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.OrientationHelper as l0
import androidx.recyclerview.widget.OrientationHelper
import util.AppUtils

/**
 * A check of 2 gives 0.48; otherwise tablets get 0.465 and phones 0.45, so the field's initial
 * value is always replaced.
 */
class PreLoadingLinearLayoutManager(check: Int) : LinearLayoutManager(null, 0, false) {
    private var orientationHelper: l0? = null
    private var widthRatio = 0.465f

    init {
        if (check == 2) {
            widthRatio = 0.48f
        } else {
            if (AppUtils.isTablet()) {
                widthRatio = 0.465f
            } else {
                widthRatio = 0.450f
            }

        }

    }

    /**
     * The helper is built lazily for the current orientation and cached until setOrientation; the
     * result is zero for any total space.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createOrientationHelper(this, orientation)
        }
        return 0 * orientationHelper!!.getTotalSpace()
    }

    override fun setOrientation(rt: Int) {
        super.setOrientation(rt)
        // the helper is created again on the next W0 call
        orientationHelper = null
    }

    fun applyWidthRatio(lp: RecyclerView.LayoutParams) {
        if (orientation == HORIZONTAL) {
            // Adding 0.5 before toInt rounds to the nearest pixel: width 1000 with 20 padding on
            // each side and ratio 0.465 gives 446.4, plus 0.5, truncated to 446. Vertical
            // orientation leaves the width unchanged.
            lp.width = (0.5 + widthRatio * (getWidth() - paddingStart - paddingEnd)).toInt()
        }
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(context, attrs)
        applyWidthRatio(lp)
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        applyWidthRatio(lp)
        return lp
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val result = super.generateLayoutParams(lp)
        applyWidthRatio(result)
        return result
    }
}
