package app.sitelist

import android.content.Intent
import android.view.View
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity

/**
 * Variant 0 counterpart of SiteDetailClickListener: opens the site detail screen for [item],
 * telling it which listing ([SiteListAdapter.screenName]) the site was picked from. [type] is the
 * cell the click came from (0 the row, 1 the show-more cell); both open the same screen.
 */
class SiteItemClickListener(val site: SiteListAdapter, val item: Latest, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val intent = Intent(site.context, SiteDetailBase_Activity::class.java)
            intent.putExtra("contentType", "SiteRequest")
            intent.putExtra("siteId", item.id)
            intent.putExtra("title", item.name)
            intent.putExtra("site_source", site.screenName)
            intent.putExtra("landTo", "0")
            site.context.startActivity(intent)
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
