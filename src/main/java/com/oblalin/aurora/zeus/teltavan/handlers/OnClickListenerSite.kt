/*
 * Click callbacks receive a view int with screen name, a site id, or a Bundle.
 */
package com.oblalin.aurora.zeus.teltavan.handlers

import android.os.Bundle

interface OnClickListenerSite {

    fun showAllClick(view:Int, screenName:String)
    fun siteClick(siteId:String)
    fun cateogryClick(dataBundle:Bundle)

}
