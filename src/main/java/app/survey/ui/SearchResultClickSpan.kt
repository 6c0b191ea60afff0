/*
 * A clickable text span that draws in the brand color with no underline. On tap it starts a detail
 * activity, using the adapter's host as the context, and the type fixed at construction picks
 * which screen opens.
 */
package app.survey.ui

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.state.AppPreferences
import app.gallery.ContentAdapter
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem

/** Type 0 opens the item's first site, any other type opens the owner's profile. */
class SearchResultClickSpan(
    val adapter: ContentAdapter,
    val item: VideoSearchItem?,
    val type: Int
) : ClickableSpan() {

    /**
     * Both branches style the text the same way. Super runs first, so the default link styling is
     * applied and then overridden.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = AppPreferences.brandColorInt
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = AppPreferences.brandColorInt
            }
        }
    }

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // If the host is null nothing starts. A non-null host that is not a Context throws
                // ClassCastException.
                val context: Context? = adapter.host as Context?
                context?.let {
                    // Item must be non-null and have at least one site: item!! throws on null, and
                    // [0] throws on an empty site list. The remaining extras are sent as empty
                    // strings, and site_source is set to "search_recent".
                    it.startActivity(
                        Intent(adapter.host as Context?, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("categoryId", "")
                            .putExtra("categoryName", "")
                            .putExtra("siteId", item!!.listOfSite[0].siteId)
                            .putExtra("title", "")
                            .putExtra("isAccessRequested", "")
                            .putExtra("isFeatured", "")
                            .putExtra("site_source", "search_recent")
                    )
                }
            }
            else -> {
                // The intent is built before the context check, so a null item throws even when
                // the host is null. A null owner sends a null peopleId.
                val intent = Intent(adapter.host as Context?, DetailActivity_All::class.java)
                    .putExtra("peopleId", item!!.owner?.userId)
                    .putExtra("contentType", "OtherProfile")
                val context: Context? = adapter.host as Context?
                context?.let {
                    it.startActivity(intent)
                }
            }
        }
    }
}
