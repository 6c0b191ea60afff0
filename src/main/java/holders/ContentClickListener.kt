package holders

import android.content.Intent
import android.view.View
import app.analytics4.AnalyticsLogger
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import model.content.ContentItem

/**
 * Click on a must-read content row of [ContentListAdapter]. Kind 1 opens the row's detail screen;
 * the adapter remembers the tapped [position] (isLoading + selectedPosition) so the host fragment
 * refreshes that row on resume.
 */
class ContentClickListener(
    private val adapter: ContentListAdapter,
    private val position: Int,
    private val holder: TopicViewHolder,
    private val item: ContentItem,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 1) return
        adapter.isLoading = true
        adapter.selectedPosition = position
        // The row is locked for 1000 ms so repeated taps open one screen only.
        val row = holder.binding.footerRow
        row.isClickable = false
        row.isEnabled = false
        row.postDelayed({
            row.isClickable = true
            row.isEnabled = true
        }, 1000L)
        AnalyticsLogger.trackContentClick(item.contentId, item.type, "must_read_listing", "")
        val context = adapter.context
        val type = item.type
        val intent = Intent(context, DetailActivity_All::class.java)
        when {
            type.equals("Event", ignoreCase = true) -> intent.putExtra("contentType", "EventDetail")
                .putExtra("showApprovreject", false)
            type.equals("Album", ignoreCase = true) -> intent.putExtra("contentType", "AlbumDetail")
                .putExtra("showApprovreject", false).putExtra("mediaId", "")
            type.equals("Page", ignoreCase = true) -> intent.putExtra("contentType", "PageDetail")
                .putExtra("showApprovreject", false)
            type.equals("blog_post", ignoreCase = true) || type.equals("BlogPost", ignoreCase = true) ->
                intent.putExtra("contentType", "BlogDetail")
            else -> return
        }
        context.startActivity(
            intent.putExtra("title", item.title).putExtra("contentId", item.contentId)
                .putExtra("screenName", "norneto")
        )
    }
}
