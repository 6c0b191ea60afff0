/*
 * Performs a reload chosen by mode, with the boolean either passed to the load as its first
 * argument or, in mode 1, deciding whether an event is published. DelayedUiTask posts modes 0 and
 * 2, and the button constructor always fixes mode 3. The target is stored as Any and cast inside
 * run, so each mode must be paired with a target of the matching type or the cast throws.
 */
package app.filters.adapters

import app.core.BitmapCache
import app.models.LabeledCheck
import app.util.AppUtils
import app.util.NavigationTab
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment as ZeusPeopleTabFragment
import io.reactivex.subjects.PublishSubject
import sdk.pendo.io.views.listener.FloatingListenerButton

/**
 * Modes 0 and 2 reload the people list, mode 1 refreshes the favorite feed,
 * mode 3 hands the flag to the floating listener button.
 */
class PeopleTaskRunnable private constructor(
    private val mode: Int,
    private val target: Any,
    private val shouldClearFilters: Boolean
) : Runnable {

    constructor(fragment: BaseCommonFragment, shouldClearFilters: Boolean, mode: Int) :
        this(mode, fragment, shouldClearFilters)

    constructor(shouldClearFilters: Boolean, button: FloatingListenerButton) :
        this(3, button, shouldClearFilters)

    override fun run() {
        // Every mode other than 0 to 2 falls to the last branch, which expects a
        // FloatingListenerButton target.
        when (mode) {
            0 -> {
                val fragment = target as PeopleTabFragment
                // Resetting the cursor to "0" restarts paging from the first page, and
                // PeopleScrollListener will not page on a "0" cursor.
                fragment.pageCursor = "0"
                if (AppUtils.isNetworkAvailable()) {
                    val filterValueMap = fragment.filterValueMap
                    // Online with no filter map, nothing is fetched, but the cursor has already
                    // been reset.
                    if (filterValueMap != null) {
                        fragment.peopleViewModel.fetchPeople(
                            shouldClearFilters,
                            filterValueMap,
                            fragment.pageCursor,
                            fragment.searchEditTextPeopleTab.text.toString(),
                            fragment.pageSize
                        )
                    }
                } else {
                    // Offline, the offset is zeroed and PeopleTabLoadTask mode 1 reloads locally,
                    // given the literal "Search" followed by the current text.
                    fragment.listOffset = 0
                    PeopleTabLoadTask(fragment, 1).execute(
                        "Search",
                        fragment.searchEditTextPeopleTab.text.toString()
                    )
                }
            }
            1 -> {
                val fragment = target as FeedFragment
                // Only the favorite feed is affected; when the flag is false, a checked
                // LabeledCheck labelled with the contentId argument is pushed to the BitmapCache
                // subject. feedItems and arguments must be non-null or the !! throws.
                if (fragment.feedSource == NavigationTab.FAVORITE) {
                    if (!shouldClearFilters) {
                        val event = LabeledCheck()
                        event.checked = true
                        fragment.feedItems!!.size
                        event.label = fragment.arguments!!.getString("contentId")
                        (BitmapCache.getInstance().subject as PublishSubject<Any>).onNext(event)
                    }
                    // && binds tighter than ||, so the empty state shows for no items, or for
                    // exactly one item whose postType is "writepost" in any letter case.
                    if (fragment.feedItems!!.size == 0 || fragment.feedItems!!.size == 1
                        && (fragment.feedItems!![0] as FeedPost).postType != null
                        && (fragment.feedItems!![0] as FeedPost).postType.equals("writepost", ignoreCase = true)
                    ) {
                        fragment.showEmptyState()
                    }
                }
            }
            2 -> {
                val fragment = target as ZeusPeopleTabFragment
                // The zeus tab resets pageToken and, unlike mode 0, loads with no network check
                // and no offline fallback.
                fragment.pageToken = "0"
                val filterValueMap = fragment.selectedFiltersMap
                if (filterValueMap != null) {
                    fragment.peopleViewModel.loadPeople(
                        shouldClearFilters,
                        filterValueMap,
                        fragment.pageToken,
                        fragment.getSearchEditTextPeopleTab().text.toString(),
                        fragment.pageSize
                    )
                }
            }
            else -> FloatingListenerButton.b(shouldClearFilters, target as FloatingListenerButton)
        }
    }
}
