/*
 * Callbacks for a back tap and for switching pull-to-refresh on or off.
 */
package com.oblalin.aurora.zeus.content_detail.handlers

interface ContentOnClick {
    fun onBackTap()
    fun setPullToRefresh(isPullToRefresh: Boolean)

}
