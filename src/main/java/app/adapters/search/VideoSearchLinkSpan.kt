/*
 * Makes a run of text clickable so that tapping it opens a detail screen for one search result,
 * started through the hosting adapter's context. The mode is fixed at construction and onClick
 * reads it on every tap to choose between a site screen and the owner's profile screen.
 * updateDrawState styles the text so it reads as a link in the brand color without an underline.
 */
package app.adapters.search

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.listing2.ContentAdapter
import app.net.AppPreferences
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.videosearch.model.SiteDetails
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem

class VideoSearchLinkSpan: ClickableSpan {
    // 0 opens the item's first site, anything else opens the owner's profile
    private val mode: Int
    private val item: VideoSearchItem
    private val host:ContentAdapter

    constructor(host:ContentAdapter, item: VideoSearchItem, mode: Int){
        this.mode = mode
        this.host = host
        this.item = item
    }

    override fun onClick(widget: View) {
        if (mode == 0) {
            // Takes the site id from the first entry of listOfSite, cast to SiteDetails; every
            // other extra is a fixed string.
            if(host.context!=null) host.context!!.startActivity(Intent(host.context,SiteDetailBase_Activity::class.java).putExtra("contentType","SiteRequest").putExtra("categoryId","").putExtra("categoryName","").putExtra("siteId",(item.listOfSite[0] as SiteDetails).siteId).putExtra("title","").putExtra("isAccessRequested","").putExtra("isFeatured","").putExtra("site_source","search_recent"))
        }
        else {
            // The intent is built even when the context is null but is started only when it is
            // present; a missing owner leaves peopleId null.
            val siteIntent = Intent(host.context,
                DetailActivity_All::class.java).putExtra("peopleId",item.owner?.userId).putExtra("contentType","OtherProfile")
            if(host.context!=null) host.context!!.startActivity(siteIntent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // Set after the parent styling so these values replace its underline and link color.
        ds.isUnderlineText = false
        ds.color = AppPreferences.getBrandColor();
    }
}
