/*
 * Handles clicks on a content list row in one of two modes fixed at construction: toggling the
 * row's favourite state, or opening the item's detail screen. The toggle mode flips the favourite
 * image's tag between "enabled" and "disabled" and passes the new state to the adapter's favourite
 * listener. The open mode briefly disables the row, logs a referral, then starts
 * DetailActivity_All with extras chosen by content type. In both modes the view holder must be a
 * ContentViewHolder.
 */
package app.content.list2

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.content3.ContentItem
import util.AppUtils
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import reporting.CrashReporter
import app.analytics4.AnalyticsLogger
import app.content.adapter.EnableClickRunnable

class FavouriteClickListener : View.OnClickListener {

    // 0: toggles the favourite state, 1: opens the content detail screen
    private val mode: Int
    private val viewHolder: RecyclerView.ViewHolder
    private val adapter: ContentAdapter
    private val content: ContentItem

    /**
     * Argument order picks the mode: (viewHolder, adapter, content) builds the favourite-toggle
     * listener, mode 0.
     */
    constructor(viewHolder: RecyclerView.ViewHolder, adapter: ContentAdapter, content: ContentItem) {
        this.mode = 0
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.content = content
    }

    /**
     * Putting content before adapter builds the open-detail listener, mode 1; both overloads store
     * the same fields.
     */
    constructor(viewHolder: RecyclerView.ViewHolder, content: ContentItem, adapter: ContentAdapter) {
        this.mode = 1
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.content = content
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // When offline, the tag is left unchanged and an error is shown only if the
                // adapter's context is a NetworkActivity; otherwise the click does nothing.
                if (AppUtils.isNetworkAvailable()) {
                    val vh = viewHolder as ContentViewHolder
                    val favouriteAction: String
                    val isChecked: Boolean
                    // The tag stores the current state: "enabled" becomes "disabled" with action
                    // "unfavorite" and isChecked false; any other value, including a null tag on a
                    // fresh view, becomes "enabled" with "favorite" and true.
                    isChecked = if (vh.binding.favouriteImage.tag == "enabled") {
                        vh.binding.favouriteImage.tag = "disabled"
                        favouriteAction = "unfavorite"
                        false
                    } else {
                        vh.binding.favouriteImage.tag = "enabled"
                        favouriteAction = "favorite"
                        true
                    }

                    // Sends the new state rather than the old one, so the first click on an
                    // untagged image sends "favorite" with isChecked true.
                    adapter.favouriteListener.handleFavouriteClick(content.contentId, favouriteAction, isChecked, content.type)
                } else {
                    if (adapter.context is NetworkActivity) {
                        CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", adapter.context as NetworkActivity)
                    }
                }
            }

            1 -> {
                try {
                    val vh = viewHolder as ContentViewHolder

                    // Turning off the type layout blocks repeat taps from opening the screen
                    // twice; EnableClickRunnable, given this holder and 2, is posted to run after
                    // 1000 ms.
                    vh.binding.contentTypeLayout.isClickable = false
                    vh.binding.contentTypeLayout.isEnabled = false

                    vh.binding.contentTypeLayout.postDelayed(EnableClickRunnable(viewHolder, 2), 1000)
                    AnalyticsLogger.getInstance()
                    // The referral is logged with source "favorites" before the type check, so it
                    // is logged even for types that open no screen.
                    AnalyticsLogger.logContentReferral(content.contentId, content.type, "favorites", "")
                    // Types are compared case-insensitively, and a type matching none of the four
                    // branches starts nothing. Event, Album and Page send siteId and
                    // showApprovreject false, and Album also sends an empty mediaId.
                    if (content.type.equals("Event", true)) {
                        adapter.context.startActivity(
                                Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", content.title).putExtra("siteId", content.site.id).putExtra("contentId", content.contentId).putExtra("screenName", "favorite")
                        )
                    } else if (content.type.equals("Album", true)) {
                        adapter.context.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", content.title).putExtra("mediaId", "").putExtra("siteId", content.site.id).putExtra("contentId", content.contentId).putExtra("screenName", "favorite"))

                    } else if (content.type.equals("Page", true)) {
                        adapter.context.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", content.title).putExtra("contentId", content.contentId).putExtra("siteId", content.site.id).putExtra("screenName", "favorite"))
                    } else if (content.type.equals("blog_post", true) || content.type.equals("BlogPost", true)) {
                        // Both "blog_post" and "BlogPost" open the blog detail, which sends
                        // neither siteId nor showApprovreject.
                        adapter.context.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail").putExtra("title", content.title).putExtra("contentId", content.contentId).putExtra("screenName", "favorite"))
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught, printed and recorded; any
                    // other exception, such as a failed cast, propagates.
                    e.printStackTrace()
                    CrashReporter.recordException(e)
                }
            }
        }
    }
}
