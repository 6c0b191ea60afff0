package ui.listeners

import app.core.ads.StateHolder
import app.feed.model2.CountHolder
import com.oblalin.aurora.sfcore.UiTaskRunnable
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import events.RefreshEvent
import io.reactivex.functions.Consumer

/**
 * The drawer activity's consumers of its app-wide buses; eventType picks the bus:
 * 0 the NotificationEventBus: a RefreshEvent, or a CountHolder whose count names the same refresh
 *   types (5 the profile photo, 0 the settings), goes to onRefreshEvent; other events (the drawer
 *   event) need no drawer change;
 * 1, 3 and 5 the feed, settings and launchpad changes: the drawer items are rebuilt from the
 *   current feature flags, so toggled features show without restarting the activity;
 * 2, 4 and 6 the error consumers of those subscriptions: the failure is only printed;
 * 7 the ListenerBridge, which the network callback shares: a network state change shows the offline or
 *   connected banner (UiTaskRunnable 16, as ActivityResultConsumer's first form did); a position selects that item.
 */
class NavigationEventConsumer(
    private val activity: NavigationDrawerActivity,
    private val eventType: Int
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (eventType) {
            0 -> when (event) {
                is RefreshEvent -> activity.onRefreshEvent(event)
                is CountHolder -> activity.onRefreshEvent(RefreshEvent().apply { type = event.count })
                else -> {}
            }
            1, 3, 5 -> activity.refreshNavigationDrawer()
            2, 4, 6 -> (event as Throwable).printStackTrace()
            else -> when (event) {
                is StateHolder -> activity.runOnUiThread(UiTaskRunnable(16, ActivityResultConsumer(activity, 7), event))
                is Int -> activity.selectItem(event)
                else -> {}
            }
        }
    }
}
