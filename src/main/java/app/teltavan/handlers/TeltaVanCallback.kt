/*
 * Handles results delivered to TeltaVanFragment as one-argument callbacks, with mode choosing how
 * the argument is cast and used. The branches share fragment state: pendingSiteIds, the view
 * model's feedList and favoritesLoaded, and teltaVanAdapter, which must be non-null in mode 2 and
 * in the fallback branch. Most branches first check isAdded or context, so results that arrive
 * after the fragment detaches do nothing.
 */
package app.teltavan.handlers

import android.os.AsyncTask
import app.analytics.AnalyticsTracker
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import app.models.KeyValuePair
import app.models.TitledToggle
import app.models.UrlState
import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment

class TeltaVanCallback(private val fragment: TeltaVanFragment, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        when (mode) {
            0 -> {
                val event = v as KeyValuePair
                // Only events whose value contains "unlistedSite" start a DatabaseTask. It runs on
                // the shared thread-pool executor with the event key as its argument, which keeps
                // it off the main thread.
                if (fragment.isAdded && event.value.contains("unlistedSite")) {
                    val cache = DatabaseCache.getInstance()
                    DatabaseTask(cache, 7, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, event.key)
                }
            }

            1 -> {
                val e = v as Throwable
                val context = fragment.context
                // Errors are reported only while the fragment still has a context; otherwise they
                // are dropped.
                if (context != null) {
                    ErrorReporter.getInstance().report(context, e)
                }
            }

            2 -> {
                val favoriteEvent = v as TitledToggle
                if (fragment.isAdded) {
                    // An expanded, unselected toggle only queues its id in pendingSiteIds. Every
                    // other combination looks for the matching feed item.
                    if (favoriteEvent.expanded && !favoriteEvent.selected) {
                        fragment.pendingSiteIds.add(favoriteEvent.id)
                    } else {
                        // For a selected toggle of site A: if a feed item has siteId A, it is
                        // marked favorited, and A is removed from pendingSiteIds if it was queued.
                        // With no match, favoritesLoaded is set true and pendingSiteIds is left as
                        // it is.
                        var isSiteListed = false

                        if (fragment.siteListViewModel.feedList.size > 0) {
                            for (latest in fragment.siteListViewModel.feedList) {
                                if (latest.siteId == favoriteEvent.id) {
                                    latest.setIsFavorited(favoriteEvent.selected)
                                    isSiteListed = true
                                    break
                                }
                            }
                        }
                        if (!isSiteListed) {
                            fragment.siteListViewModel.favoritesLoaded = true
                        } else if (fragment.pendingSiteIds.size > 0 && fragment.pendingSiteIds.contains(favoriteEvent.id)) {
                            fragment.pendingSiteIds.remove(favoriteEvent.id)
                        }
                    }
                    // The adapter is redrawn and analytics updated for every toggle that reaches
                    // an added fragment, whichever path ran above.
                    fragment.teltaVanAdapter!!.notifyDataSetChanged()
                    AnalyticsTracker.getInstance().updateFavorite(favoriteEvent.id, favoriteEvent.selected)
                }
            }

            else -> {
                val state = v as UrlState
                // The member count for the URL is updated with the inverse of the loaded flag.
                fragment.teltaVanAdapter!!.updateMemberCount(state.url, !state.loaded)
            }
        }
    }
}
