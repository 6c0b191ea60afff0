/*
 * Observes LiveData values for a NotificationFragment, with targetFun choosing what each value
 * means. 0 refreshes the notification list, 1 drives the pull-to-refresh indicator and 2 starts or
 * stops the skeleton shimmer. Any other value is read as a content type paired with extras and
 * opens DetailActivity_All. Views are reached through findViewCached and state through
 * fragment.viewModel, so the fragment's views must exist when a value arrives.
 */
package notification

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

class NotificationObserver(
    private val fragment: NotificationFragment,
    private val targetFun: Int
) : Observer<Any> {

    /**
     * o is cast per case: cases 1 and 2 throw ClassCastException on a non-Boolean, and the Pair
     * cast does not check its generic types.
     */
    override fun onChanged(o: Any) {
        when (targetFun) {
            0 -> {
                // A scroll listener is attached only while nextPageToken is above -1, and each
                // such change adds another one.
                if (fragment.viewModel.nextPageToken > -1) {
                    (fragment.findViewCached(R.id.recycler_view) as Any as CustomRecyclerView).addOnScrollListener(
                        s_2(fragment, 8)
                    )
                }
                // The adapter is notified whether or not a listener was added, and loading and
                // hasRequestedRefresh are then both set false.
                fragment.notificationAdapter.notifyDataSetChanged()
                fragment.viewModel.loading.value = false
                fragment.hasRequestedRefresh = false
            }
            1 -> {
                (fragment.findViewCached(R.id.activity_main_swipe_refresh_layout) as Any as PullRefreshLayout).setRefreshing(o as Boolean)
            }
            2 -> {
                if (o as Boolean) {
                    (fragment.findViewCached(R.id.skeletonLayout) as Any as CustomShimmerFrameLayout).startShimmer()
                } else {
                    (fragment.findViewCached(R.id.skeletonLayout) as Any as CustomShimmerFrameLayout).stopShimmer()
                }
            }
            else -> {
                // first is the content type and second the extras map; a null type, or one not
                // matched below, opens nothing.
                val pair = o as Pair<String?, Map<String, String>>
                val first = pair.first
                val second = pair.second
                if (first != null) {
                    // BlogPost and blog_post open the same blog screen without an approve/reject
                    // flag. Page, Album and Event pass showApprovreject, true only for the exact
                    // text "true", so "TRUE" yields false. Missing keys give null title or
                    // contentId extras.
                    when (first) {
                        "BlogPost", "blog_post" -> {
                            // Every branch reads the title from ItemText and tags the screen with
                            // screenName inapp_notification.
                            fragment.startActivity(
                                Intent(fragment.getActivity(),
                                    DetailActivity_All::class.java)
                                    .putExtra("contentType", "BlogDetail")
                                    .putExtra("title", second["ItemText"])
                                    .putExtra("contentId", second["contentId"])
                                    .putExtra("screenName", "inapp_notification")
                            )
                        }
                        "Page" -> {
                            fragment.startActivity(
                                Intent(fragment.getActivity(),
                                    DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra(
                                        "showApprovreject",
                                        second["showApprovreject"] == "true"
                                    )
                                    .putExtra("title", second["ItemText"])
                                    .putExtra("contentId", second["contentId"])
                                    .putExtra("screenName", "inapp_notification")
                            )
                        }
                        "Album" -> {
                            // Album alone also sends an empty mediaId.
                            fragment.startActivity(
                                Intent(fragment.getActivity(),
                                    DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra(
                                        "showApprovreject",
                                        second["showApprovreject"] == "true"
                                    )
                                    .putExtra("title", second["ItemText"])
                                    .putExtra("mediaId", "")
                                    .putExtra("contentId", second["contentId"])
                                    .putExtra("screenName", "inapp_notification")
                            )
                        }
                        "Event" -> {
                            fragment.startActivity(
                                Intent(fragment.getActivity(),
                                    DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra(
                                        "showApprovreject",
                                        second["showApprovreject"] == "true"
                                    )
                                    .putExtra("title", second["ItemText"])
                                    .putExtra("contentId", second["contentId"])
                                    .putExtra("screenName", "inapp_notification")
                            )
                        }
                    }
                }
            }
        }
    }
}
