/*
 * Routes one-argument callback invocations to many different screens and objects, where the
 * selector fixed at construction decides how invoke casts its argument and how it casts the
 * receiver. invoke handles some selectors inline and passes the rest to grouped methods for state
 * flags, UI-thread posting, favourites, network status, errors, list updates and nomination
 * refreshes. Each of those methods switches on the same selector again to choose a concrete
 * receiver type. A selector paired with a receiver of the wrong type makes the as casts fail with
 * an exception. Most branches return Unit, selector 0 returns null, and selectors 9, 14 and 25
 * return a Boolean, acting as predicates.
 */
package app.callbacks5

import app.analytics.AnalyticsTracker
import android.view.View
import androidx.appcompat.app.t0_2
import androidx.sqlite.db.SupportSQLiteDatabase
import awareness.AnswersItem2
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.OnboradingActivity
import com.oblalin.aurora.commons.activity.BaseCommonActivity
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.base.NewsletterPollingActivity
import com.oblalin.aurora.sfcore.contentdetail.event.EventLocationFragment
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem
import com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.loginflow.LoginActivity
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.notification.fragment.NotificationFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import app.common.CommonUtils
import app.dates.EventDetailDateModel
import app.models.RouteTarget
import app.models.TitledToggle
import events.ToggleEvent
import app.models.ValueHolder
import app.feedback.FeedbackViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Lambda
import questiondetail.QuestionItemResponse
import app.core.ads.FlagSet
import app.core.ads.StateHolder
import app.core.ads.ToggleState
import util.AppUtils
import app.util.ErrorReporter
import java.util.Locale

/**
 * One callback class shared by many call sites; [selector] picks the behaviour
 * and [receiver] is the object the chosen behaviour works on.
 */
class SwitchedCallback(
    val receiver: Any?,
    val selector: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reached from invoke with selector 7 or 8: 7 drives an EventLocationFragment, and 8, like any
     * other value reaching here, drives an AttachedFilesFragment.
     */
    fun onStateChanged(flags: FlagSet) {
        when (selector) {
            7 -> {
                // On the event-location screen, the enabled flag hides the snackbar text view by
                // setting it to GONE directly rather than through a fragment method, and checked
                // and selected both show the snackbar again.
                val fragment = receiver as EventLocationFragment
                fragment.isAdded
                // The alert flags are tested in order enabled (hide), checked, selected (redraw); if several are set only the
                // first applies, and if none is set nothing happens.
                if (flags.isEnabled) {
                    (fragment.findCachedViewById(com.simpplr.cb.arcfield.R.id.snackbarTextViewLocation) as CustomTextView_Regular).visibility =
                        View.GONE
                } else if (flags.isChecked) {
                    fragment.showSnackbar()
                } else if (flags.isSelected) {
                    fragment.showSnackbar()
                }
            }
            else -> {
                // The attached-files screen uses its own hide and update methods, and the checked
                // and selected flags lead to the same update call.
                val fragment = receiver as AttachedFilesFragment
                fragment.isAdded
                if (flags.isEnabled) {
                    fragment.hideSnackbar()
                } else if (flags.isChecked) {
                    fragment.updateSnackbar()
                } else if (flags.isSelected) {
                    fragment.updateSnackbar()
                }
            }
        }
    }

    /**
     * Invoked for selectors 4, 5, 24 and 26, where 26 lands in the else branch with a
     * LeftPeopleDrawerActivity. Each branch wraps the state and the activity in a runnable for
     * runOnUiThread, which runs it at once on the main thread or queues it there otherwise, so the
     * callback may be fired from any thread.
     */
    fun postToUiThread(state: StateHolder) {
        when (selector) {
            4 -> {
                val activity = receiver as BaseCommonActivity
                activity.runOnUiThread(t0_2(15, state, activity))
            }
            5 -> {
                val activity = receiver as LanleTecActivity
                activity.runOnUiThread(t0_2(17, state, activity))
            }
            24 -> {
                val activity = receiver as CreateQuestionActivity
                activity.runOnUiThread(SwitchedRunnable(4, state, activity))
            }
            else -> {
                val activity = receiver as LeftPeopleDrawerActivity
                activity.runOnUiThread(SwitchedRunnable(6, state, activity))
            }
        }
    }

    /**
     * Reached with selector 10 for files, 11 for people, and 12 or any other value for videos. All
     * three branches share one rule: an item that is expanded but not selected is only queued in
     * the fragment's pending-id collection before the list is redrawn. Otherwise the matching
     * entry's favourite flag is written in the view model and the id is dropped from the pending
     * collection. Example: unfavouriting an expanded file with id 42 queues 42, and a later event
     * for 42 in any other state finds the file, writes isFavorited and removes 42.
     */
    fun onFavoriteChanged(item: TitledToggle) {
        val itemId = item.id
        val isFavorited = item.selected
        when (selector) {
            10 -> {
                // File analytics is logged before the isAdded check, so it is recorded even when
                // the fragment is detached.
                AnalyticsTracker.getInstance()
                AnalyticsTracker.logFileFavorite(itemId, isFavorited)
                val fragment = receiver as FavoriteFileFragment
                // When the fragment is not attached, no list state is touched.
                if (fragment.isAdded) {
                    if (item.expanded && !item.selected) {
                        val pendingIds = fragment.pendingFileIds
                        pendingIds.add(itemId)
                        val binding = fragment.binding
                        binding.sectionItem?.notifyDataSetChanged()
                    } else {
                        val viewModel = fragment.viewModel
                        var found = false
                        // Only the first BoxItem with a matching id is changed, and entries of
                        // other types are skipped by the is check.
                        if (viewModel.items.size > 0) {
                            for (file in viewModel.items) {
                                if (file is app.box.BoxItem && file.id == itemId) {
                                    file.isFavorited = isFavorited
                                    found = true
                                    break
                                }
                            }
                        }
                        // If no entry matched, the pending id stays queued and no redraw happens.
                        if (found) {
                            val pendingIds = fragment.pendingFileIds
                            // The guard makes removal a no-op for an id that was never queued.
                            if (pendingIds.size > 0 && pendingIds.contains(item.id)) {
                                pendingIds.remove(item.id)
                            }
                            val binding = fragment.binding
                            binding.sectionItem?.notifyDataSetChanged()
                        }
                    }
                }
            }
            11 -> {
                val fragment = receiver as FavouritePeopleFragment
                if (fragment.isAdded) {
                    if (item.expanded && !item.selected) {
                        val pendingIds = fragment.pendingPeopleIds
                        pendingIds.add(itemId)
                        val binding = fragment.binding
                        binding.itemViewModel?.notifyDataSetChanged()
                    } else {
                        val viewModel = fragment.viewModel
                        var found = false
                        if (viewModel.people.size > 0) {
                            for (people in viewModel.people) {
                                if (people != null && people.peopleId == itemId) {
                                    people.isFavorited = isFavorited
                                    found = true
                                    break
                                }
                            }
                        }
                        if (found) {
                            val pendingIds = fragment.pendingPeopleIds
                            if (pendingIds.size > 0 && pendingIds.contains(item.id)) {
                                pendingIds.remove(item.id)
                            }
                            val binding = fragment.binding
                            binding.itemViewModel?.notifyDataSetChanged()
                        }
                    }
                }
                // Unlike the file branch, people analytics is logged after the list update and
                // whether or not the fragment is attached.
                AnalyticsTracker.getInstance()
                AnalyticsTracker.logPeopleFavorite(itemId, isFavorited)
            }
            else -> {
                // The video branch logs no analytics and matches only FavoriteVideoFile entries.
                val fragment = receiver as VideoFavouriteFragment
                if (fragment.isAdded) {
                    if (item.expanded && !item.selected) {
                        val pendingIds = fragment.pendingRemovalIds
                        pendingIds.add(itemId)
                        val binding = fragment.binding
                        binding.listAdapter?.notifyDataSetChanged()
                    } else {
                        val viewModel = fragment.viewModel
                        var found = false
                        if (viewModel.items.size > 0) {
                            for (file in viewModel.items) {
                                if (file is favorite.video.FavoriteVideoFile && file.id == itemId) {
                                    file.isFavorited = isFavorited
                                    found = true
                                    break
                                }
                            }
                        }
                        if (found) {
                            val pendingIds = fragment.pendingRemovalIds
                            if (pendingIds.size > 0 && pendingIds.contains(item.id)) {
                                pendingIds.remove(item.id)
                            }
                            val binding = fragment.binding
                            binding.listAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Selectors 3 and 17 assert the argument with !!, so a null status throws there, while the
     * default branch, reached by selector 19, reads null as disconnected. showOnlineMode runs only
     * while the activity's flag is false, and going offline always clears that flag, so the first
     * online event afterwards reaches showOnlineMode.
     */
    fun onNetworkChanged(connected: Boolean?) {
        when (selector) {
            3 -> {
                if (connected!!) {
                    val activity = receiver as OnboradingActivity
                    if (!activity.networkCheckPassed) {
                        activity.showOnlineMode()
                    }
                } else {
                    val activity = receiver as OnboradingActivity
                    activity.showOfflineMode()
                    activity.networkCheckPassed = false
                }
            }
            17 -> {
                if (connected!!) {
                    val activity = receiver as LoginActivity
                    if (!activity.isAlreadyConnected) {
                        activity.showOnlineMode()
                    }
                } else {
                    val activity = receiver as LoginActivity
                    activity.showOfflineMode()
                    activity.isAlreadyConnected = false
                }
            }
            else -> {
                // Example: null or false disables the save button, and true enables it.
                val enabled = connected ?: false
                (receiver as FileDetailEditDetailFragment).binding.saveButton.setEnabled(enabled)
            }
        }
    }

    /**
     * Selectors 1 and 2 cancel the receiving job and ignore the error itself, 15 reports the
     * error, and 16 or any other value marks the feedback submission as failed.
     */
    fun onError(error: Throwable) {
        when (selector) {
            1 -> {
                (receiver as Job).cancel(null)
            }
            2 -> {
                (receiver as CompletableJob).cancel(null)
            }
            15 -> {
                val fragment = receiver as GlobalSearchTopFragment
                val context = fragment.context
                // A fragment detached from its host has no context, and the error is then dropped
                // without being reported.
                if (context != null) {
                    val reporter = ErrorReporter.getInstance()
                    reporter.handleError(context, error)
                }
            }
            else -> {
                // The failure flag is posted before the submission's disposable is released.
                val viewModel = receiver as FeedbackViewModel
                viewModel.submitFailed.postValue(true)
                viewModel.feedbackSubmitDisposable.dispose()
            }
        }
    }

    /**
     * Selector 13 fills the Confluence search results, and 22 or any other value finishes tile
     * loading for a site dashboard. The element type of the list is not checked at the cast
     * because of generic erasure, so a list of the wrong items only fails when an element is read
     * as a Confluence item.
     */
    fun onListUpdated(items: ArrayList<Any?>) {
        when (selector) {
            13 -> {
                val fragment = receiver as GlobalSearchConfluenceFilesFragment
                // The adapter is built on the fragment's list, so the page is filled into that
                // list in place and the next page token follows the view model's path.
                fragment.confluenceItems.clear()
                @Suppress("UNCHECKED_CAST")
                fragment.confluenceItems.addAll(items as ArrayList<com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem?>)
                val viewModel = fragment.viewModel
                fragment.nextPageToken = viewModel.currentPath
                // Loading is cleared and the adapter's loader row is switched off before the
                // refresh gesture is re-enabled and its spinner stopped, whether or not the page
                // had items.
                fragment.isLoading = false
                fragment.confluenceAdapter.showLoader = fragment.isLoading
                fragment.refreshLayout.isEnabled = true
                fragment.refreshLayout.setRefreshing(false)
                // Example: an empty page shows the header row with the no-items text and hides the
                // list, while one or more items hide the header and subtitle and show the list.
                if (fragment.confluenceItems.size > 0) {
                    val binding = fragment.mBinding
                    binding.subtitleText.visibility = View.GONE
                    binding.headerRow.visibility = View.GONE
                    binding.recyclerList.visibility = View.VISIBLE
                    fragment.confluenceAdapter.notifyDataSetChanged()
                } else {
                    val binding = fragment.mBinding
                    binding.titleText.text = fragment
                        .resources
                        .getString(com.simpplr.cb.arcfield.R.string.common_no_list_item)
                    binding.iconView.visibility = View.GONE
                    binding.subtitleText.visibility = View.GONE
                    binding.recyclerList.visibility = View.GONE
                    binding.headerRow.visibility = View.VISIBLE
                }
            }
            else -> {
                val fragment = receiver as SiteDashboardBaseFragment
                val siteId = SiteDashboardBaseFragment.contentId
                // The tiles count as loaded even when the site itself is not loaded yet.
                fragment.siteViewModel.isTilesLoaded = true
                // Nothing beyond the tiles flag happens until the site is loaded. After that, a
                // dashboard whose carousel is not loaded yet is bound in full through
                // bindSiteDetails.
                if (fragment.siteViewModel.isSiteLoaded) {
                    if (!fragment.siteViewModel.isCarousalLoaded) {
                        SiteDashboardBaseFragment.bindSiteDetails(fragment)
                    } else {
                        // Once the tabs are built, tile data goes to the activity's tile updater; if
                        // the activity or updater is missing the update is skipped.
                        val activity = fragment.activity as SiteDetailBase_Activity?
                        if (activity != null) {
                            val listener = activity.siteTilesUpdater
                            if (listener != null) {
                                val siteData = fragment.siteViewModel.models
                                listener.updateSiteTileData(siteData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selector 27 refreshes the colleague nomination screen, and any other value falls to the
     * nomination details screen. No state is passed on, so each runnable gets null.
     */
    fun refreshOnUiThread() {
        when (selector) {
            27 -> {
                val activity = receiver as CollegueNominationActivity
                activity.runOnUiThread(SwitchedRunnable(7, null, activity))
            }
            else -> {
                val activity = receiver as NominationDetailsActivity
                activity.runOnUiThread(SwitchedRunnable(9, null, activity))
            }
        }
    }

    /**
     * Single entry point as a one-argument function: it casts state to the type the selector
     * expects, then either handles it inline or forwards it to the grouped methods. Any selector
     * outside 0 to 27 reaches the fall-through after the when and is treated as a nomination
     * refresh.
     */
    override fun invoke(state: Any?): Any? {
        when (selector) {
            // The receiver is the locale to apply, and this branch returns null rather than Unit.
            0 -> {
                val database = state as SupportSQLiteDatabase
                database.setLocale(receiver as Locale)
                return null
            }
            // Selectors 1 and 2 differ only in whether the receiver is cast as a Job or a
            // CompletableJob, and both cancel it.
            1 -> {
                onError(state as Throwable)
                return Unit
            }
            2 -> {
                onError(state as Throwable)
                return Unit
            }
            3 -> {
                onNetworkChanged(state as Boolean?)
                return Unit
            }
            4 -> {
                postToUiThread(state as StateHolder)
                return Unit
            }
            5 -> {
                postToUiThread(state as StateHolder)
                return Unit
            }
            // When the toggle is shown, the polling activity starts its deeplink handling with no
            // argument. Otherwise every pending callback and message is removed from the handler
            // in g_2.o, but only while g_2.r is true, and g_2.r is then reset so that a repeated
            // event does nothing.
            6 -> {
                val toggle = state as ToggleState
                if (toggle.isShown) {
                    val activity = receiver as NewsletterPollingActivity
                    activity.newDeeplinkFlowRecieved(null)
                } else {
                    val handler = g_2.o
                    if (handler != null && g_2.r) {
                        handler.removeCallbacksAndMessages(null)
                        g_2.r = false
                    }
                }
                return Unit
            }
            // Selectors 7 and 8 pass the same flags, and onStateChanged picks the fragment by
            // selector.
            7 -> {
                onStateChanged(state as FlagSet)
                return Unit
            }
            8 -> {
                onStateChanged(state as FlagSet)
                return Unit
            }
            // Predicate that matches an answer to this question. A null answer puts null on the
            // left, so it matches only if the question's id is null too.
            9 -> {
                val item2 = state as AnswersItem2?
                val question = receiver as QuestionsItem
                return item2?.questionId == question.id
            }
            10 -> {
                onFavoriteChanged(state as TitledToggle)
                return Unit
            }
            11 -> {
                onFavoriteChanged(state as TitledToggle)
                return Unit
            }
            12 -> {
                onFavoriteChanged(state as TitledToggle)
                return Unit
            }
            13 -> {
                onListUpdated(state as ArrayList<Any?>)
                return Unit
            }
            // Same null rule as selector 9: a missing response or item compares null against
            // questionId.
            14 -> {
                val response = state as QuestionItemResponse?
                val itemId = response?.item?.getIdOfData()
                val question = receiver as QuestionDetailResponse
                return itemId == question.questionId
            }
            15 -> {
                onError(state as Throwable)
                return Unit
            }
            // Selector 16 lands in onError's default branch, so its receiver must be a
            // FeedbackViewModel.
            16 -> {
                onError(state as Throwable)
                return Unit
            }
            17 -> {
                onNetworkChanged(state as Boolean?)
                return Unit
            }
            // Marks the first list item carrying the route's content id as unread and redraws only
            // if one was found. Without a view model on the binding, nothing happens. Example: for
            // items with ids a, b, b and target b, only the first b changes.
            18 -> {
                val route = state as RouteTarget
                val fragment = receiver as NorneToFragment
                val binding = fragment.binding
                binding.mViewModel?.let { viewModel ->
                    val targetId = route.contentId
                    var isTrue = false
                    if (viewModel.items.size > 0) {
                        for (item in viewModel.items) {
                            if (item != null && item.getContentId() == targetId) {
                                item.setHasRead(false)
                                isTrue = true
                                break
                            }
                        }
                    }
                    if (isTrue) {
                        viewModel.notifyDataSetChanged()
                    }
                }
                return Unit
            }
            // Selector 19 reaches onNetworkChanged's default branch, so its receiver must be a
            // FileDetailEditDetailFragment.
            19 -> {
                onNetworkChanged(state as Boolean?)
                return Unit
            }
            // The keyboard is hidden only for an enabled toggle while the fragment is attached and
            // searchEditTextPeopleTab is set.
            20 -> {
                val toggle = state as ToggleEvent
                val fragment = receiver as PeopleTabFragment
                if (fragment.isAdded && fragment.searchEditTextPeopleTab != null) {
                    if (toggle.enabled) {
                        AppUtils.hideKeyboard(fragment.filterSearchEditText)
                    }
                }
                return Unit
            }
            // binding!! throws if the fragment's view binding is gone. Posting to the recycler
            // view runs the runnable later on the main thread through the view's message queue
            // rather than immediately, with the fragment and the date passed in.
            21 -> {
                val eventDate = state as EventDetailDateModel
                val fragment = receiver as ProfilePublishedContent
                val binding = fragment.binding!!
                binding.recyclerView.post(SwitchedRunnable(3, fragment, eventDate))
                return Unit
            }
            22 -> {
                onListUpdated(state as ArrayList<Any?>)
                return Unit
            }
            // Only a value containing the literal marker text triggers a reload, and only while
            // the fragment is visible; any other value or a hidden fragment ignores the event.
            23 -> {
                val holder = state as ValueHolder
                val value = holder.value
                if (value != null && value.contains("updateNotifcationList")) {
                    val fragment = receiver as NotificationFragment
                    if (fragment.isVisible) {
                        // The last argument is the mask of parameters left at their defaults
                        fragment.loadNotifications(isLoadFreshData = true)
                    }
                }
                return Unit
            }
            24 -> {
                postToUiThread(state as StateHolder)
                return Unit
            }
            // Predicate that is true when both questions carry the same questionId, so an item
            // matches itself and any copy with that id.
            25 -> {
                val item = state as QuestionItem
                val current = receiver as QuestionItem
                return item.questionId == current.questionId
            }
            26 -> {
                postToUiThread(state as StateHolder)
                return Unit
            }
            // Selector 27 and the fall-through below run the same two steps, and only
            // refreshOnUiThread's own selector check separates the colleague nomination screen
            // from the details screen.
            27 -> {
                CommonUtils.rejectNonNull(state)
                refreshOnUiThread()
                return Unit
            }
        }
        // Reached for every selector not listed above, including negative values and values above
        // 27.
        CommonUtils.rejectNonNull(state)
        refreshOnUiThread()
        return Unit
    }
}
