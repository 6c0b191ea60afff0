/*
 * Routes the fragment's list callbacks to one of three actions picked by the constructor's type,
 * acting as a function object that takes the selected item. A delete schedules a background cache
 * task for unlisted sites. A follow-state change updates the favourite flag on the view model's
 * latest items and the fragment's pending-id set, then rebinds the list and logs the event. Any
 * other type updates a member count. Each branch casts the argument to its own model type, so a
 * mismatched argument throws ClassCastException.
 */
package teltavan

import android.os.AsyncTask

import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment

import app.feed.model2.KeyValuePair
import app.feed.model2.SelectionState
import app.feed.model2.TitledFlag

import app.database.queries2.DbTask
import app.database.queries2.CacheRepository

import app.analytics4.AnalyticsLogger

class TeltaVanCallback(
    private val fragment: TeltaVanFragment,
    private val type: Int
) : (Any?) -> Unit {

    companion object {
        const val ON_DELETE = 0
        const val ON_FOLLOW_STATE_CHANGED = 1
    }

    override fun invoke(selectedObject: Any?) {

        when (type) {
            ON_DELETE -> {
                val selectedPair = selectedObject as KeyValuePair
                val selectedId = selectedPair.key
                val selectedText = selectedPair.value
                // Only values containing "unlistedSite" are acted on, and nothing runs once the
                // fragment is detached; the task runs on the shared AsyncTask pool with the id as
                // its argument.
                if (fragment.isAdded && selectedText.contains("unlistedSite")) {
                    DbTask(CacheRepository.getInstance(), 6, 0)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedId)
                }
            }

            ON_FOLLOW_STATE_CHANGED -> {
                val favoriteEvent = selectedObject as SelectionState
                if (fragment.isAdded) {
                    var isList = false
                    // A pending unfollow only records the id: pending=true with selected=false
                    // adds it, while pending=true with selected=true goes on to the search below.
                    if (favoriteEvent.pending && !favoriteEvent.selected) {
                        fragment.pendingSiteIds.add(favoriteEvent.id)
                    } else {
                        // return@loop leaves the run block, ending the forEach at the first item
                        // with this id.
                        run loop@{
                            fragment.siteListViewModel.latestItems.forEach {
                                if (it.id == favoriteEvent.id) {
                                    isList = true
                                    it.isFavorited = favoriteEvent.selected
                                    return@loop
                                }
                            }
                        }
                        // A match clears any pending entry for the id; no match marks favourites
                        // as loading instead.
                        if (isList) {
                            if (fragment.pendingSiteIds.size > 0 && fragment.pendingSiteIds.contains(
                                    favoriteEvent.id
                                )
                            ) {
                                fragment.pendingSiteIds.remove(favoriteEvent.id)
                            }
                        } else {
                            fragment.siteListViewModel.isFavouritesLoading = true
                        }
                    }
                    // The rebind and the log run for every follow event while the fragment is
                    // added, whether or not it is pending.
                    fragment.teltaVanAdapter.notifyDataSetChanged()
                    AnalyticsLogger.logSiteFavorite(favoriteEvent.id, favoriteEvent.selected)
                }
            }

            else -> {
                val titledFlag = selectedObject as TitledFlag
                // The member count is updated with the inverse of the flag.
                // The flag's text is the site id.
                val flag = !titledFlag.selectedFlag
                fragment.teltaVanAdapter.updateMemberCount(titledFlag.titleText, flag)
            }
        }
    }
}
