/*
 * Opens the site detail screen for the tapped Latest item.
 */
package app.sitelist

import android.content.Intent
import android.view.View
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity

class SiteClickListener(
    private val owner: SiteListAdapter,
    private val item: Latest,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> try {
                // The intent passes the item's siteId, its name as title, the adapter's screenName
                // as site_source, and landTo "0". Both branches of the type check send identical
                // extras.
                owner.context.startActivity(
                    Intent(owner.context, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", item.siteId)
                        .putExtra("title", item.name)
                        .putExtra("site_source", owner.screenName)
                        .putExtra("landTo", "0")
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Only ArrayIndexOutOfBoundsException is caught and printed. Other failures from
                // startActivity, such as a missing activity, propagate to the caller.
                e.printStackTrace()
            }


            else -> try {
                owner.context.startActivity(
                    Intent(owner.context, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", item.siteId)
                        .putExtra("title", item.name)
                        .putExtra("site_source", owner.screenName)
                        .putExtra("landTo", "0")
                )
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }
}
