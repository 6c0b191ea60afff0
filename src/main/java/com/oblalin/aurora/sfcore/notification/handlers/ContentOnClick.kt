/*
 * Declares the callbacks a content screen offers for a back tap and for switching pull-to-refresh
 * on or off.
 */
package com.oblalin.aurora.sfcore.notification.handlers

interface ContentOnClick {
    fun onBackTap()
    fun setPullToRefresh(isPullToRefresh: Boolean)
}
