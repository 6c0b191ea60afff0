/*
 * A SwipeRefreshLayout that listens to its own pulls and forwards each one to a separately stored
 * listener of its own interface. It tints the spinner with the brand color at construction.
 */
package com.oblalin.aurora.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import branding.BrandUtils

/**
 * A wrapper class around the [SwipeRefreshLayout] to support onRefresh callback.
 */
class PullRefreshLayout : SwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null until setOnRefreshListener is called; until then, pulls do nothing.
     */
    private var mOnRefreshListener: OnRefreshListener? = null

    constructor(context: Context) : super(context) {
        setBrandColor(BrandUtils.getBrandColor())
        setParentListener()
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setBrandColor(BrandUtils.getBrandColor())
        setParentListener()
    }

    fun setBrandColor(brandColor: Int) {
        super.setColorSchemeColors(brandColor)
    }

    override fun onRefresh() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener!!.onRefresh()
        }
    }

    /**
     * Only hides the spinner; passing true leaves it unchanged.
     */
    fun setIsNeedToShow(needToShow: Boolean) {
        if (!needToShow) {
            isRefreshing = false
        }
    }

    /**
     * This overloads rather than overrides the parent's setter, because the parameter is this
     * class's OnRefreshListener; the parent keeps this layout as its listener.
     */
    fun setOnRefreshListener(onRefreshListener: OnRefreshListener?) {
        mOnRefreshListener = onRefreshListener
    }

    /**
     * If the parent's setOnRefreshListener is later called with another listener, it replaces this
     * layout and forwarding stops.
     */
    fun setParentListener() {
        super.setOnRefreshListener(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
    }

    interface OnRefreshListener {
        fun onRefresh()
        fun onRefreshDistance(distance: Int, rate: Float)
    }
}
