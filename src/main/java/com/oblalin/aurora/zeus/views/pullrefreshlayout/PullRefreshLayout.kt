/*
 * Wraps the swipe-to-refresh layout so it tints its spinner with the stored brand colour and
 * forwards refresh gestures to its own listener. Both constructors register the layout as the
 * parent's listener, so onRefresh reaches refreshListener only while that registration stands.
 */
package com.oblalin.aurora.zeus.views.pullrefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.net.AppPreferences

class PullRefreshLayout : SwipeRefreshLayout,
    SwipeRefreshLayout.OnRefreshListener {
    @JvmField var refreshListener: OnRefreshListener? = null

    interface OnRefreshListener {
        fun onRefresh()
        fun onRefreshDistance(distance: Int, maxDistance: Float)
    }

    constructor(context: Context) : super(context) {
        setParentListener()
        setBrandColor()
    }

    fun setBrandColor() {
        super.setColorSchemeColors(AppPreferences.getBrandColor())
    }

    constructor(context: Context, attr: AttributeSet) : super(
        context, attr
    ) {
        setParentListener()
        setBrandColor()
    }

    override fun onRefresh() {
        if (refreshListener != null) {
            refreshListener!!.onRefresh()
        }
    }

    /**
     * Only turns the spinner off; passing true leaves the current state unchanged.
     */
    fun setIsNeedToShow(isRefresh: Boolean) {
        if (!isRefresh) {
            isRefreshing = false
        }
    }

    /**
     * Overload taking the nested interface; it stores the target without touching the parent
     * registration.
     */
    fun setOnRefreshListener(refreshListener: OnRefreshListener?) {
        this.refreshListener = refreshListener
    }

    fun setParentListener() {
        super.setOnRefreshListener(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
    }
}
