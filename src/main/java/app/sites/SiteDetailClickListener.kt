/*
 * Opens the site detail screen when a site row is tapped. The intent carries the tapped Latest
 * item's id and name, the adapter's screen name and fixed values for contentType and landTo, and
 * it is started from the adapter's context.
 */
package app.sites

import android.content.Intent
import android.view.View
import app.sitelist.SiteListAdapter
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity

class SiteDetailClickListener(val site: SiteListAdapter,val item: Latest, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches build the same intent with the same extras, so the value of type does not
        // change what is opened.
        when (type) {
            0 -> {
                try {
                    val intent = Intent(site.context, SiteDetailBase_Activity::class.java)
                    intent.putExtra("contentType", "SiteRequest")
                    intent.putExtra("siteId", item.id)
                    intent.putExtra("title", item.name)
                    intent.putExtra("site_source", site.screenName)
                    intent.putExtra("landTo", "0")
                    // Only ArrayIndexOutOfBoundsException is caught and printed; any other
                    // exception from building or starting the intent reaches the click dispatch.
                    site.context.startActivity(intent)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    val intent = Intent(site.context, SiteDetailBase_Activity::class.java)
                    intent.putExtra(
                        "contentType",
                        "SiteRequest"
                    )
                    intent.putExtra(
                        "siteId",
                        item.id
                    )
                    intent.putExtra("title", item.name)
                    intent.putExtra("site_source", site.screenName)
                    // landTo is sent as the string "0", not as a number, in both branches.
                    intent.putExtra(
                        "landTo",
                        "0"
                    )
                    site.context.startActivity(intent)
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
