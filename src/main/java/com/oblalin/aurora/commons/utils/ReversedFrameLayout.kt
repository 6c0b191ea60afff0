package com.oblalin.aurora.commons.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Changes the order that views are drawn: [getChildDrawingOrder] arranges
 * for the last view in the ViewGroup to be drawn first.
 */
class ReversedFrameLayout : FrameLayout {
    constructor(context: Context?) : super(context!!) {
        // Without this flag, getChildDrawingOrder is never consulted.
        isChildrenDrawingOrderEnabled = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        isChildrenDrawingOrderEnabled = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * Maps drawing step i to a child index. With 3 children, steps 0, 1, 2 draw children 2, 1, 0,
     * so child 0 ends up on top.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return childCount - 1 - i
    }
}
