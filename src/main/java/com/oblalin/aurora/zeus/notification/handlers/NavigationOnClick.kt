/*
 * Declares navigation callbacks: share a social campaign, request content by a map, mark an
 * activity notification read, toggle pull-to-refresh.
 */
package com.oblalin.aurora.zeus.notification.handlers

interface NavigationOnClick {

    fun navigateToShareSocialCamapaign(campaignId:String)
    fun getContentTypeApi(hashMap: Map<String, String?>)
    fun makeActivityNotificatiosAsRead(id: String?, positon: Int)
    fun setPullToRefresh(isPullToRefresh: Boolean)

}
