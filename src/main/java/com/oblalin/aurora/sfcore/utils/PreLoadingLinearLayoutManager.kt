package com.oblalin.aurora.sfcore.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l0
import androidx.recyclerview.widget.m0_2
import util.AppUtils

/**
 * The check value 2 gives a 0.48 ratio; otherwise tablets use 0.465 and phones 0.45 of the
 * available width.
 */
class PreLoadingLinearLayoutManager(check: Int) : LinearLayoutManager(0) {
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

    override fun W0(state: RecyclerView.State): Int {
        if (orientationHelper == null) {
            orientationHelper = m0_2.b(this, E0)
        }
        // Multiplying by zero makes the extra layout space always 0, but the helper is still
        // created on first use.
        return 0 * orientationHelper!!.k()
    }

    override fun f1(rt: Int) {
        super.f1(rt)
        // the helper is created again on the next W0 call
        orientationHelper = null
    }

    fun applyWidthRatio(lp: RecyclerView.LayoutParams) {
        if (E0 == HORIZONTAL) {
            // Rounds to the nearest pixel; for example 1000 px of usable width at 0.45 gives 450
            // px, so about two items show.
            lp.width = (0.5 + widthRatio * (C0 - paddingStart - paddingEnd)).toInt()
        }
    }

    override fun s(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = super.s(context, attrs)
        applyWidthRatio(lp)
        return lp
    }

    override fun r(): RecyclerView.LayoutParams {
        val lp = super.r()
        applyWidthRatio(lp)
        return lp
    }

    override fun t(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val result = super.t(lp)
        applyWidthRatio(result)
        return result
    }
}
