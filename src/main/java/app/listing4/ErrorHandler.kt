package app.listing4

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.Toolbar
import app.collections.ListUtils
import app.content7.ContentType
import app.core.ads.StateHolder
import app.models.CountHolder
import app.models.RouteTarget
import app.net.AppPreferences
import com.oblalin.aurora.sfcore.UiTaskRunnable
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity
import com.simpplr.cb.arcfield.R
import crash.CrashReporter
import eventlisting.EventsAdapter
import io.reactivex.functions.Consumer

/**
 * Two forms share this class.
 *
 * The list form (view model, context, fromStart, type) reports a failed load on the list view
 * model; type selects which list size is passed to showError, and fromStart is passed through
 * unchanged.
 *
 * The screen form (activity, kind) is the Rx consumer a screen subscribes to an app-wide stream
 * with; [activity] is that screen (an Activity, a Fragment or the upload task) and kind selects
 * the reaction:
 * 1, 3, 5 and 7 are connectivity states (StateHolder) for the file preview, campaign share editor,
 * files category and link video screens, applied on the UI thread through UiTaskRunnable cases 4,
 * 8, 10 and 12; 2 and 8 are content route events (RouteTarget) for the events lists, where an
 * event route clears the event's read flag and refreshes the list; 9 is the process-wide RxJava
 * error handler set by the upload task, which reports the undeliverable error; 20 is an
 * app-config event for the site request screen, where a CountHolder with count 0 (the brand
 * colour changed) repaints the toolbar.
 */
class ErrorHandler : (Any) -> Unit, Consumer<Any> {
    private val target: SiteListViewModel?
    private val context: Context?
    private val fromStart: Boolean
    private val type: Int

    /** The screen of the screen form; null in the list form. */
    @JvmField
    val activity: Any?

    /** The reaction of the screen form; -1 in the list form. */
    @JvmField
    val kind: Int

    constructor(target: SiteListViewModel, context: Context, fromStart: Boolean, type: Int) {
        this.target = target
        this.context = context
        this.fromStart = fromStart
        this.type = type
        this.activity = null
        this.kind = -1
    }

    constructor(activity: Any, kind: Int) {
        this.target = null
        this.context = null
        this.fromStart = false
        this.type = 0
        this.activity = activity
        this.kind = kind
    }

    override fun invoke(throwable: Any) {
        val target = target!!
        val context = context!!
        when (type) {
            0 -> {
                target.isLoading = false
                target.showError(
                    context,
                    throwable as Throwable,
                    target.feedList.size,
                    fromStart
                )
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
            // Type 1 reports the size of the offline list and, unlike the other types, leaves
            // isLoading as it is.
            1 -> {
                target.showError(
                    context,
                    throwable as Throwable,
                    target.offlineList.size,
                    fromStart
                )
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
            else -> {
                target.isLoading = false
                val arr = target.feedList
                // Republishing the existing items keeps the current list visible beneath the
                // error.
                if (ListUtils.hasItems(arr)) target.pollLiveData.postValue(arr)
                target.showError(context, throwable as Throwable, arr.size, fromStart)
                target.updateVisibility(false, true)
                target.loading.postValue(false)
            }
        }
    }

    override fun accept(value: Any) {
        when (kind) {
            // The state may arrive on a background thread; the screens change their banners on
            // the UI thread.
            1 -> (activity as Activity).runOnUiThread(UiTaskRunnable(4, this, value as StateHolder))
            3 -> (activity as Activity).runOnUiThread(UiTaskRunnable(8, this, value as StateHolder))
            5 -> (activity as Activity).runOnUiThread(UiTaskRunnable(10, this, value as StateHolder))
            7 -> (activity as Activity).runOnUiThread(UiTaskRunnable(12, this, value as StateHolder))
            2 -> {
                val fragment = activity as Events_Listing_Fragment
                markEventUnread(fragment.adapter, value as RouteTarget)
            }
            8 -> {
                val fragment = activity as Sites_DashBoard_Event_Listing_Fragment
                markEventUnread(fragment.adapter, value as RouteTarget)
            }
            9 -> CrashReporter.logException(value as Throwable)
            20 -> {
                val fragment = activity as SiteDashBoard_Request_Activity
                val view = fragment.rootView?.get()
                if (value is CountHolder && value.count == 0 && view != null) {
                    view.findViewById<Toolbar>(R.id.toolbar)
                        .setBackgroundColor(AppPreferences.getBrandColor())
                }
            }
            else -> {
                // Other kinds have no reaction.
            }
        }
    }

    /** Only event routes act; the list is refreshed only when an event of it changed. */
    private fun markEventUnread(adapter: EventsAdapter?, event: RouteTarget) {
        if (event.destination != ContentType.EVENT || adapter == null) return
        if (adapter.markUnread(event.route, true)) adapter.notifyDataSetChanged()
    }
}
