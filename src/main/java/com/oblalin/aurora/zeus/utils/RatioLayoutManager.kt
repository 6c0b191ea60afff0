package com.oblalin.aurora.zeus.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutParams as b1_2

/**
 * [LinearLayoutManager] that sizes each item to a fixed ratio of the available space
 * in the direction of layout of this layout manager.
 */
public class RatioLayoutManager : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {
    /**
     * Each item takes 91% of the space, leaving the next item partly visible.
     */
    val ratio = 0.91f

    fun applyRatio(layoutParams: b1_2) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                val width = getWidth() - paddingStart - paddingEnd
                // Rounded to nearest: 1080 px of space after padding gives (982.8 + 0.5) truncated
                // to 983.
                layoutParams.width = (width * ratio + 0.5).toInt()
            }
            RecyclerView.VERTICAL -> {
                // Vertical layouts scale height instead, from the height minus top and bottom
                // padding.
                val height = getHeight() - paddingTop - paddingBottom
                layoutParams.height = (height * ratio + 0.5).toInt()
            }
        }
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): b1_2 {
        val lp = super.generateLayoutParams(c, attrs)
        applyRatio(lp)
        return lp
    }

    override fun generateDefaultLayoutParams(): b1_2 {
        val lp = super.generateDefaultLayoutParams()
        applyRatio(lp)
        return lp
    }

    /**
     * Params converted from another type are resized the same way as new ones.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): b1_2 {
        return super.generateLayoutParams(lp).also { applyRatio(it) }
    }
}
