/*
 * Declares the callbacks a notification list calls to share a campaign, mark an item read, toggle
 * refresh and request content types.
 */
package com.oblalin.aurora.sfcore.notification.handlers

interface NavigationOnClick {

    fun navigateToShareSocialCamapaign(campaignId: String)
    fun makeActivityNotificatiosAsRead(id: String?, positon: Int)
    fun setPullToRefresh(isPullToRefresh: Boolean)
    fun getContentTypeApi(hashMap: Map<String, String>)
}
