/*
 * Applies values from the notification view model to the notification screen, with kind picking
 * the role of one observer instance. Kind 0 handles a new list page, kind 1 drives the
 * pull-to-refresh spinner, kind 2 the skeleton shimmer, and any other kind receives a pair of
 * content type and data map and opens the matching detail screen. Each branch casts its value to
 * the type it expects, so a value of another type throws.
 */
package app.notification2

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

class NotificationObserver(val fragment: NotificationFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val notificationList = it as ArrayList<*>
                // A scroll listener is added only when nextPageToken is 0 or above; at -1 or
                // below, none is added for this emission.
                if (fragment.viewModel.nextPageToken > -1) {
                    (fragment.findCachedViewById(R.id.recycler_view) as CustomRecyclerView).addOnScrollListener(s_2(fragment, 22))
                }
                // After the adapter redraws, loading is posted false and hasRefreshed is reset;
                // postValue delivers the false later on the main thread rather than at once.
                fragment.notificationAdapter.notifyDataSetChanged()
                fragment.viewModel.loading.postValue(false)
                fragment.hasRefreshed = false
            }
            1 -> {
                // A null value here fails the Boolean cast; true shows the refresh spinner and
                // false hides it.
                val isLoading = it as Boolean
                (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout)
                        .setRefreshing(isLoading)
            }
            2 -> {
                val isLoading = it as Boolean
                // Kind 2 toggles the skeleton shimmer: a true value shows it, a false value hides it.
                if (isLoading){
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).showSkeleton()
                } else{
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).hideSkeleton()
                }
            }
            else -> {
                // The cast is unchecked, so only a wrong outer type fails here; a first value
                // matching none of the names below, including null, opens nothing.
                val item = it as Pair<String?, Map<String, String?>>
                when (item.first){
                    "BlogPost", "blog_post" -> {
                        val map = item.second
                        fragment.startActivity(
                                Intent(fragment.activity, DetailActivity_All::class.java)
                                        .putExtra("contentType", "BlogDetail")
                                        .putExtra("title", map["ItemText"])
                                        .putExtra("contentId", map["contentId"])
                                        .putExtra("screenName", "inapp_notification")
                        )
                    }
                    "Event" -> {
                        val map = item.second
                        fragment.startActivity(
                                Intent(fragment.activity, DetailActivity_All::class.java)
                                        .putExtra("contentType", "EventDetail")
                                        .putExtra("showApprovreject", map["showApprovreject"].equals("true",true))
                                        .putExtra("title", map["ItemText"])
                                        .putExtra("contentId", map["contentId"])
                                        .putExtra("screenName", "inapp_notification")
                        )
                    }
                    "Page" -> {
                        val map = item.second
                        fragment.startActivity(
                                Intent(fragment.activity, DetailActivity_All::class.java)
                                        .putExtra("contentType", "PageDetail")
                                        .putExtra("showApprovreject", map["showApprovreject"].equals("true",true))
                                        .putExtra("title", map["ItemText"])
                                        .putExtra("contentId", map["contentId"])
                                        .putExtra("screenName", "inapp_notification")
                        )
                    }
                    "Album" -> {
                        // Album also sends a mediaId extra; any key absent from the map is sent as
                        // a null title or contentId.
                        val map = item.second
                        fragment.startActivity(
                                Intent(fragment.activity, DetailActivity_All::class.java)
                                        .putExtra("contentType", "AlbumDetail")
                                        .putExtra("showApprovreject", map["showApprovreject"].equals("true",true))
                                        .putExtra("title", map["ItemText"])
                                        .putExtra("mediaId", "")
                                        .putExtra("contentId", map["contentId"])
                                        .putExtra("screenName", "inapp_notification")
                        )
                    }
                }
            }
        }
    }
}
