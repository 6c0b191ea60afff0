/*
 * Click callbacks for a category bundle, a show-all request with a screen name, and a site id.
 */
package com.oblalin.aurora.sfcore.teltavan.handlers

import android.os.Bundle

/**
 * ClickListener for the teltaVan
 */
interface OnClickListenerSite {

    fun cateogryClick(dataBundle: Bundle)
    fun showAllClick(view: Int, screenName: String)
    fun siteClick(siteId:String)
}
