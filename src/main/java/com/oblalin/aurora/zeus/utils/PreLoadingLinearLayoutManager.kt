package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.l0
import androidx.recyclerview.widget.l1_2
import androidx.recyclerview.widget.m0_2
import util.AppUtils

class PreLoadingLinearLayoutManager(columnCount: Int) :
    LinearLayoutManager(LinearLayoutManager.HORIZONTAL) {
    // Share of the available width given to each item in horizontal orientation.
    var widthRatio = 0.465f
    var pageSizeHelper: l0? = null

    init {
        // Two columns give 0.48 of the width; otherwise tablets get 0.465 and phones 0.45.
        widthRatio = if (columnCount == 2) {
            0.48f
        } else if (AppUtils.isTablet()) {
            0.465f
        } else {
            0.45f
        }
    }

    override fun W0(state: l1_2): Int {
        if (pageSizeHelper == null) {
            pageSizeHelper = m0_2.b(this, E0)
        }
        // Multiplying by zero makes this return 0 whatever the helper measures.
        return pageSizeHelper!!.k() * 0
    }

    override fun f1(position: Int) {
        super.f1(position)
        // The cached helper is dropped so it is rebuilt on the next call.
        pageSizeHelper = null
    }

    /**
     * Only horizontal layouts are resized; vertical ones keep their given width.
     */
    fun applyWidthRatio(layoutParams: b1_2) {
        if (E0 == HORIZONTAL) {
            val width = C0 - paddingStart - paddingEnd
            // Adding 0.5 rounds to the nearest pixel: 1000 px of space at 0.45 gives 450.
            layoutParams.width = (width * widthRatio + 0.5).toInt()
        }
    }

    /**
     * Every way of creating layout params goes through the ratio, so no item escapes the sizing.
     */
    override fun s(c: Context?, attrs: AttributeSet?): b1_2 {
        val lp = super.s(c, attrs)
        applyWidthRatio(lp)
        return lp
    }

    override fun r(): b1_2 {
        val lp = super.r()
        applyWidthRatio(lp)
        return lp
    }

    override fun t(lp: ViewGroup.LayoutParams?): b1_2 {
        val result = super.t(lp)
        return result.also { applyWidthRatio(it) }
    }
}
