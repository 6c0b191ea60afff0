/*
 * Forwards a show-all tap to the adapter's navigation handler with the adapter's list type and
 * listing name; both type branches make the same call. The cast throws ClassCastException if
 * navigationOnClick is not an OnClickListenerSite.
 */
package app.sites

import android.view.View
import app.sitelist.SiteListAdapter
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite

class SiteShowAllClickListener(val site: SiteListAdapter, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (site.navigationOnClick as OnClickListenerSite).showAllClick(site.listType, site.listingName)
            }

            else -> {
                (site.navigationOnClick as OnClickListenerSite).showAllClick(site.listType, site.listingName)
            }
        }
    }
}
