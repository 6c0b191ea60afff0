/*
 * Handles taps on content rows in one of two modes, fixed by which constructor is called. Mode 0
 * toggles a bookmark: when online it flips the calendar icon's tag and passes the new state to the
 * adapter's favouriteListener; when offline it shows a network error. Mode 1 opens the item: it
 * locks the footer row for 1000 ms, reports the open to analytics, then starts DetailActivity_All
 * with extras chosen by the item type. Both modes cast the holder to ContentViewHolder, so it must
 * be one.
 */
package app.content.adapter

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.common.CommonUtils
import app.util.ErrorReporter
import app.util.AppUtils
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import model.content.ContentItem

class ContentClickListener : View.OnClickListener {
    private val mode: Int
    private val viewHolder: RecyclerView.ViewHolder
    private val adapter: ContentListAdapter
    private val data: ContentItem
    
    /**
     * Only the argument order picks the mode. Putting data before adapter gives mode 1, the
     * open-detail path.
     */
    constructor(viewHolder: RecyclerView.ViewHolder, data: ContentItem, adapter: ContentListAdapter) {
        mode = 1
        this.viewHolder = viewHolder
        this.data = data
        this.adapter = adapter
    }


    /**
     * Putting adapter before data gives mode 0, the bookmark toggle path.
     */
    constructor(viewHolder: RecyclerView.ViewHolder, adapter: ContentListAdapter, data: ContentItem) {
        mode = 0
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.data = data
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (AppUtils.isNetworkAvailable()) {
                    // The tag holds the bookmark state on the view itself. Any value other than
                    // "enabled", including a null tag on a freshly bound row, counts as not
                    // bookmarked, so the first tap sends "bookmark".
                    val favIconTag = (viewHolder as ContentViewHolder).binding.calendarIcon.tag
                    val isLikedEvent: Boolean
                    val callForEvent: String

                    if (favIconTag == "enabled") {
                        // The tag is flipped before the listener is called, so a second tap sends
                        // the opposite event. Only the tag changes here, not the icon's image.
                        viewHolder.binding.calendarIcon.tag = "disabled"
                        isLikedEvent = false
                        callForEvent = "unbookmark"
                    } else {
                        viewHolder.binding.calendarIcon.tag = "enabled"
                        isLikedEvent = true
                        callForEvent = "bookmark"
                    }
                    val listener: FavouriteListener = adapter.favouriteListener
                    // The listener gets the content id, the event name ("bookmark" or
                    // "unbookmark"), the matching boolean and the item type.
                    listener.handleFavouriteClick(data.contentId, callForEvent, isLikedEvent, data.type)
                } else {
                    val context = adapter.context
                    // The error appears only when the adapter's context is a NetworkActivity.
                    // Otherwise an offline tap does nothing.
                    if (context is NetworkActivity)
                        CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
                }
            }
            else -> {
                // disable the row for a second so repeated clicks are ignored
                try {
                    (viewHolder as ContentViewHolder).binding.footerRow.isClickable = false
                    viewHolder.binding.footerRow.isEnabled = false
                    // Mode 0 of EnableClickRunnable uses the same ContentViewHolder cast and
                    // restores the footer row. For example, after a tap at t=0 the row ignores
                    // taps until t=1000 ms.
                    viewHolder.binding.footerRow.postDelayed(EnableClickRunnable(viewHolder,0), 1000)

                    // The open is reported with the source "favorites" before the type is matched,
                    // so it is reported even when no branch below matches and no screen opens.
                    AnalyticsTracker.getInstance().reportOpenContent(data.contentId, data.type, "favorites", "")
                    // Type checks ignore case, so "event" or "EVENT" also match. A type matching
                    // none of the branches starts no activity.
                    if (data.type.contentEquals("Event", true)) {
                        val i = Intent(adapter.context, DetailActivity_All::class.java)
                        i.putExtra("contentType", "EventDetail")
                        i.putExtra("showApprovreject", false)
                        i.putExtra("title", data.title)
                        i.putExtra("contentId", data.contentId)
                        i.putExtra("screenName", "favorite")
                        adapter.context.startActivity(i)
                    } else if (data.type.contentEquals("Album", true)) {
                        val i = Intent(adapter.context, DetailActivity_All::class.java)
                        i.putExtra("contentType", "AlbumDetail")
                        i.putExtra("showApprovreject", false)
                        i.putExtra("title", data.title)
                        // Only the album path adds an empty mediaId extra.
                        i.putExtra("mediaId", "")
                        i.putExtra("contentId", data.contentId)
                        i.putExtra("screenName", "favorite")
                        adapter.context.startActivity(i)
                    } else if (data.type.contentEquals("Page", true)) {
                        val i = Intent(adapter.context, DetailActivity_All::class.java)
                        i.putExtra("contentType", "PageDetail")
                        i.putExtra("showApprovreject", false)
                        i.putExtra("title", data.title)
                        i.putExtra("contentId", data.contentId)
                        i.putExtra("screenName", "favorite")
                        adapter.context.startActivity(i)
                    } else if (data.type.contentEquals("blog_post", true) || data.type.contentEquals("BlogPost", true)) {
                        val i = Intent(adapter.context, DetailActivity_All::class.java)
                        i.putExtra("contentType", "BlogDetail")
                        i.putExtra("title", data.title)
                        i.putExtra("contentId", data.contentId)
                        i.putExtra("screenName", "favorite")
                        adapter.context.startActivity(i)
                    }

                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                    ErrorReporter.report(e)
                }
            }
        }
    }
}
