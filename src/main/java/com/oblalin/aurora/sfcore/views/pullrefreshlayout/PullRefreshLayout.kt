/*
 * Extends SwipeRefreshLayout so that it is its own refresh listener and passes each refresh on to
 * a listener set through its nested interface. Both constructors register that forwarding and then
 * tint the spinner with the brand colour from AppPreferences. setIsNeedToShow can only clear the
 * refreshing state.
 */
package com.oblalin.aurora.sfcore.views.pullrefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.state.AppPreferences

class PullRefreshLayout : SwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    var refreshListener: OnRefreshListener? = null

    constructor(context: Context) : super(context) {
        setParentListener()
        setBrandColor()
    }

    fun setBrandColor() {
        super.setColorSchemeColors(AppPreferences.getBrandColorInt())
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        setParentListener()
        setBrandColor()
    }

    /**
     * With no listener stored, a pull reaches this method and nothing further is called.
     */
    override fun onRefresh() {
        if (refreshListener != null) {
            refreshListener!!.onRefresh()
        }
    }

    fun setIsNeedToShow(refreshing: Boolean) {
        // A value of true is ignored, so this call can hide the spinner but never show it.
        if (!refreshing) {
            isRefreshing = false
        }
    }

    /**
     * This overloads the base setter rather than overriding it, because the parameter type is the
     * nested interface. Passing a plain SwipeRefreshLayout listener resolves to the base setter
     * instead and replaces the forwarding to this layout.
     */
    fun setOnRefreshListener(onRefreshListener: OnRefreshListener?) {
        refreshListener = onRefreshListener
    }

    fun setParentListener() {
        super.setOnRefreshListener(this)
    }

    override fun setRefreshing(refreshing: Boolean) {
        super.setRefreshing(refreshing)
    }

    /**
     * A refresh listener of the base layout as well, so a listener of both kinds is set through
     * this layout's own setter.
     */
    interface OnRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh()
        fun onRefreshDistance(distance: Int, rate: Float)
    }
}
