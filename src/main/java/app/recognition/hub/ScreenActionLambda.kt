/*
 * Routes a single one-argument callback to the screen, view model or data object it was built for.
 * The constructor fixes a receiver and a classId, and invoke casts both the incoming value and the
 * receiver to the types that classId expects. Several ids share a helper such as postToUiThread,
 * onError or onFavoriteChanged, and each helper switches on classId again to pick the receiver
 * type. A receiver that does not match its classId fails with a ClassCastException at the first
 * cast. invoke returns a Boolean for ids 1 and 13 and Unit for every other id.
 */
package app.recognition.hub

import app.files.model.FileEntry
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.analytics4.AnalyticsLogger
import app.core.ads.FlagSet
import app.core.ads.StateHolder
import app.core.ads.ToggleState
import base.AppContext
import app.feed.model2.LocationState
import app.feed.model2.SelectionState
import app.feed.model2.StatusEntry
import app.feed.model2.VisibilityHolder
import app.graphics.DrawableFactory
import app.listing4.SiteListViewModel
import app.models.MessageHolder
import app.net.AppPreferences
import app.endpoint.model.NotificationErrorResult
import app.notification4.NotificationViewModel
import app.dates.EventDetailDateModel
import app.request.RequestViewModel
import app.response2.StatusResponse
import app.scroll.VideoSearchScrollListener
import app.sync2.SyncManager
import app.util.ErrorReporter
import app.util.UiHelper
import app.util.hideView
import util.AppUtils
import app.util2.FeedDialogHelper
import app.videodetail.VideoDetailViewModel
import app.videosearch.GlobalSearchVideoScrollListener
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.awareness_check.AnswersItem
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileLanguage
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetailsLanguages
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.search.SearchActivity
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.sfcore.videoplay.view.KalturaVideoActivity
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.base.NewsletterPollingActivity
import com.oblalin.aurora.zeus.content_detail.event.EventLocationFragment
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import com.oblalin.aurora.zeus.model.ErrorResponse
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import kotlin.jvm.internal.Lambda

// One callback class shared by many screens; classId selects which callback runs on receiver.
class ScreenActionLambda(
    @JvmField val receiver: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Stores a body size on a Sentry protocol object. Id 28 targets io.sentry.protocol.Request,
     * and any other id that reaches this method targets io.sentry.protocol.Response. Through
     * invoke, that means 28 and every id above 28.
     */
    fun setLongValue(value: Long) {
        when (classId) {
            28 -> (receiver as io.sentry.protocol.Request).bodySize = value
            else -> (receiver as io.sentry.protocol.Response).bodySize = value
        }
    }

    /**
     * Wraps the StateHolder in a SwitchedRunnable and runs it on the activity's UI thread, so the
     * state is handled on the main thread whichever thread delivers it. The classId picks both the
     * activity type and the runnable's selector: 6 uses KalturaVideoActivity with 14, 11 uses
     * LanleTecActivity with 16, and 23 uses LeftPeopleDrawerActivity with 24. Any other id (26
     * from invoke) uses the zeus.videoplay.view KalturaVideoActivity with 26.
     */
    fun postToUiThread(state: StateHolder) {
        when (classId) {
            6 -> {
                val activity = receiver as KalturaVideoActivity
                activity.runOnUiThread(
                    SwitchedRunnable(
                        14,
                        state,
                        activity
                    )
                )
            }

            11 -> {
                val activity = receiver as LanleTecActivity
                activity.runOnUiThread(
                    SwitchedRunnable(
                        16,
                        state,
                        activity
                    )
                )
            }

            23 -> {
                val activity = receiver as LeftPeopleDrawerActivity
                activity.runOnUiThread(
                    SwitchedRunnable(
                        24,
                        state,
                        activity
                    )
                )
            }

            else -> {
                val activity = receiver as com.oblalin.aurora.zeus.videoplay.view.KalturaVideoActivity
                activity.runOnUiThread(
                    SwitchedRunnable(
                        26,
                        state,
                        activity
                    )
                )
            }
        }
    }

    /**
     * For id 22, a NotificationErrorResult whose status is not "error" updates both counts and
     * posts their sum; activity 3 and actionable 2 post 5. postValue lets the update come from a
     * background thread. Any other id (25 from invoke) only marks the RequestViewModel successful
     * on a StatusResponse whose status is exactly "success"; other responses leave the flag as it
     * was and never reset it to false.
     */
    fun onStatusResponse(errorResponse: ErrorResponse) {
        when (classId) {
            22 -> {
                if (errorResponse is NotificationErrorResult) {
                    // This status test ignores case, so "ERROR" also skips the update. The other
                    // branch compares "success" case-sensitively.
                    if (!errorResponse.status.equals("error", ignoreCase = true)) {
                        val viewModel = receiver as NotificationViewModel
                        viewModel.activityCount = errorResponse.result.counts.activity
                        viewModel.actionableCount = errorResponse.result.counts.actionable
                        val total = viewModel.actionableCount + viewModel.activityCount
                        viewModel.countLiveData.postValue(total)
                    }
                }
            }

            else -> {
                if (errorResponse is StatusResponse && errorResponse.status == "success") {
                    (receiver as RequestViewModel).isRequestSuccessful = true
                }
            }
        }
    }

    /**
     * For id 9 the argument is ignored and four parts of the survey-complete layout are hidden.
     * Ids 10 and 17 (VerifyEmailActivity and ZeusLoginActivity) share one rule: offline shows
     * offline mode and clears isFlagSet, while online shows online mode only when isFlagSet is
     * false. A null argument throws NullPointerException at the !! for those two ids.
     */
    fun onNetworkStateChanged(isNetworkAvailable: Boolean?) {
        when (classId) {
            9 -> {
                val fragment = receiver as SurveyCompleteFragment
                fragment.binding.layRecyclerView.hideView()
                fragment.binding.divBtnDone.hideView()
                fragment.binding.divBig.hideView()
                fragment.binding.divBottom.hideView()
            }

            10 -> {
                // Because the offline branch clears isFlagSet, the first online signal after going
                // offline shows online mode again, unless isFlagSet is set in between.
                if (isNetworkAvailable!!) {
                    if (!(receiver as VerifyEmailActivity).isFlagSet) {
                        receiver.showOnlineMode()
                    }
                } else {
                    (receiver as VerifyEmailActivity).showOfflineMode()
                    receiver.isFlagSet = false
                }
            }

            else -> {
                if (isNetworkAvailable!!) {
                    if (!(receiver as ZeusLoginActivity).isFlagSet) {
                        receiver.showOnlineMode()
                    }
                } else {
                    (receiver as ZeusLoginActivity).showOfflineMode()
                    receiver.isFlagSet = false
                }
            }
        }
    }

    /**
     * Id 3 passes the throwable to ErrorReporter. Id 4 posts null to pollLiveData in place of a
     * result. Any other id (24 from invoke) shows a connection error dialog. Ids 3 and 24 do
     * nothing when the fragment has no context, for example once it is detached.
     */
    fun onError(throwable: Throwable) {
        when (classId) {
            3 -> {
                val fragment = receiver as DynamicPeopleTilesShowAllFragment
                fragment.context?.let {
                    ErrorReporter.getInstance().handleError(it, throwable)
                }
            }

            4 -> (receiver as SiteListViewModel).pollLiveData.postValue(null)

            else -> {
                val fragment = receiver as com.oblalin.aurora.zeus.show_all.fragment.DynamicPeopleTilesShowAllFragment
                fragment.context?.let {
                    FeedDialogHelper.getInstance()
                        .showConnectionErrorDialog(it, throwable)
                }
            }
        }
    }

    /**
     * Every load stops the refresh spinner, empty or not, but a scroll listener is added only when
     * the list has items. Id 7 uses GlobalSearchVideoFragment with
     * GlobalSearchVideoScrollListener, and any other id (27) uses VideoSearchFragment with
     * VideoSearchScrollListener; both listeners get the fragment and 0.
     */
    fun onVideosLoaded(items: List<*>) {
        when (classId) {
            7 -> {
                if (items.isNotEmpty()) {
                    val fragment = receiver as GlobalSearchVideoFragment
                    fragment.binding.recyclerView.addOnScrollListener(
                        GlobalSearchVideoScrollListener(
                            fragment,
                            0
                        )
                    )
                }
                (receiver as GlobalSearchVideoFragment).binding.refreshLayout.isRefreshing = false
            }

            else -> {
                if (items.isNotEmpty()) {
                    val fragment = receiver as VideoSearchFragment
                    fragment.binding.recyclerView.addOnScrollListener(
                        VideoSearchScrollListener(
                            fragment,
                            0
                        )
                    )
                }
                (receiver as VideoSearchFragment).binding.refreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Applies a favourite change to a file or people list. A pending un-favourite (pending true,
     * selected false) only records the id in the fragment's pending-removal set and redraws. Any
     * other state sets the favourited flag on the first item with that id; only if such an item is
     * found does it drop the id from the pending set and redraw. Id 15 uses FavoriteFileFragment,
     * 16 FavouritePeopleFragment, and any other id (20) SearchFileFragment.
     */
    fun onFavoriteChanged(favourite: SelectionState) {
        when (classId) {
            // The analytics event is logged before the isAdded check, so it is recorded even when
            // the fragment is detached and its list is left alone.
            15 -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.trackFileFavorite(favourite.id, favourite.selected)
                val fragment = receiver as FavoriteFileFragment
                if (!fragment.isAdded) return
                // With pending=true and selected=false, the id goes into pendingRemovals. With
                // pending=true and selected=true, control falls to the search branch instead.
                if (favourite.pending && !favourite.selected) {
                    val pendingFileIds = fragment.pendingRemovals
                    pendingFileIds.add(favourite.id)
                    fragment.binding.viewModel?.notifyDataSetChanged()
                } else {
                    val fileId = favourite.id
                    val isFavourite = favourite.selected
                    val items = fragment.viewModel.fileList
                    var found = false
                    if (items.isNotEmpty()) {
                        for (entry in items) {
                            // Each entry is cast to FileEntry?; a null entry is skipped, and a
                            // non-file entry throws ClassCastException.
                            val file = entry as FileEntry?
                            if (file != null && file.id == fileId) {
                                file.isFavorited = isFavourite
                                found = true
                                break
                            }
                        }
                    }
                    // The id leaves pendingRemovals only when a matching file is still in the
                    // list; an unmatched id stays in the set and nothing is redrawn.
                    if (found) {
                        val pendingFileIds = fragment.pendingRemovals
                        if (pendingFileIds.isNotEmpty()) {
                            if (pendingFileIds.contains(favourite.id)) {
                                pendingFileIds.remove(favourite.id)
                            }
                        }
                        fragment.binding.viewModel?.notifyDataSetChanged()
                    }
                }
            }

            // Here the isAdded check wraps only the list update, so the people analytics event
            // below is logged whether or not the fragment is attached.
            16 -> {
                val fragment = receiver as FavouritePeopleFragment
                if (fragment.isAdded) {
                    if (favourite.pending && !favourite.selected) {
                        val pendingItems = fragment.pendingRemovalIds
                        pendingItems.add(favourite.id)
                        fragment.binding.adapter?.notifyDataSetChanged()
                    } else {
                        val targetId = favourite.id
                        val isFavourite = favourite.selected
                        val people = fragment.viewModel.people
                        var found = false
                        if (people.isNotEmpty()) {
                            for (person in people) {
                                // The match is on peopleId, and the loop stops at the first hit,
                                // so any later duplicate keeps its old flag.
                                if (person != null && person.peopleId == targetId) {
                                    person.isFavorited = isFavourite
                                    found = true
                                    break
                                }
                            }
                        }
                        if (found) {
                            val pendingItems = fragment.pendingRemovalIds
                            if (pendingItems.isNotEmpty()) {
                                if (pendingItems.contains(favourite.id)) {
                                    pendingItems.remove(favourite.id)
                                }
                            }
                            fragment.binding.adapter?.notifyDataSetChanged()
                        }
                    }
                }
                AnalyticsLogger.getInstance()
                AnalyticsLogger.trackPeopleFavorite(favourite.id, favourite.selected)
            }

            else -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.trackFileFavorite(favourite.id, favourite.selected)
                // This branch follows the same flow as id 15, using the search screen's fileList
                // and pendingRemovals.
                val fragment = receiver as SearchFileFragment
                if (!fragment.isAdded) return
                if (favourite.pending && !favourite.selected) {
                    val pendingFileIds = fragment.pendingRemovals
                    pendingFileIds.add(favourite.id)
                    fragment.binding.viewModel?.notifyDataSetChanged()
                } else {
                    val selectedId = favourite.id
                    val isFavouriteValue = favourite.selected
                    val files = fragment.viewModel.fileList
                    var found = false
                    if (files.isNotEmpty()) {
                        for (entry in files) {
                            val file = entry as FileEntry?
                            if (file != null && file.id == selectedId) {
                                file.isFavorited = isFavouriteValue
                                found = true
                                break
                            }
                        }
                    }
                    if (found) {
                        val pendingFileIds = fragment.pendingRemovals
                        if (pendingFileIds.isNotEmpty()) {
                            if (pendingFileIds.contains(favourite.id)) {
                                pendingFileIds.remove(favourite.id)
                            }
                        }
                        fragment.binding.viewModel?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * invoke casts the value to the type its classId expects, then either handles it inline or
     * forwards to a helper that switches on classId again. Ids above 28 fall into the last branch.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val item = value as DelegateItem
                val fragment = receiver as RecognitionHubDetailsFragment

                // The view lifecycle must be a LifecycleRegistry or this cast throws. Reading
                // viewLifecycleOwner before the fragment's view exists also throws.
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    fragment.binding.setBadgeCount(4)
                } else {
                    fragment.binding.setBadgeCount(4)
                }
                return Unit
            }

            // The ids are compared null-safely. Two null items, or two items whose ids are both
            // null, give true; a null item against an item with a non-null id gives false.
            1 -> {
                val filterValue = value as DelegateItem?
                val filterEntryValue = receiver as DelegateItem?

                return filterValue?.id == filterEntryValue?.id
            }

            // Nothing happens once the activity is destroyed. Only the first true flag, checked in
            // the order isChecked, isEnabled, isSelected, takes effect. Checked shows the alerts
            // snackbar and fetches alert data, enabled hides the snackbar, and selected shows it
            // without fetching. If all three are false, nothing happens.
            2 -> {
                val toggle = value as FlagSet
                val activity = receiver as SearchActivity

                if (!activity.isDestroyed) {
                    if (toggle.isChecked) {
                        activity.showAlertsSnackbar()
                        SyncManager.getInstance().fetchAlertData()
                    } else if (toggle.isEnabled) {
                        activity.hideSnackbar()
                    } else if (toggle.isSelected) {
                        activity.showAlertsSnackbar()
                    }
                }
                return Unit
            }

            // Ids 3, 4 and 24 all forward to onError, which picks the receiver type from classId.
            3 -> {
                onError(value as Throwable)
                return Unit
            }

            4 -> {
                onError(value as Throwable)
                return Unit
            }

            5 -> {
                val holder = value as MessageHolder
                val fragment = receiver as SiteRequestFragment
                if (fragment.isAdded) {
                    // Only a message equal to this fragment's siteid changes the button. It then
                    // shows the access-requested text, is disabled and is greyed with black_60.
                    if (holder.message == fragment.siteid) {
                        // The drawable is configured step by step below and set as the button
                        // background last.
                        val drawable = DrawableFactory.create(0)
                        (fragment.findCachedViewById(R.id.btnRequest) as CustomTextView_Semibold).text =
                            fragment.getString(R.string.site_private_access_requested)
                        (fragment.findCachedViewById(R.id.btnRequest) as CustomTextView_Semibold).isEnabled = false
                        (fragment.findCachedViewById(R.id.btnRequest) as CustomTextView_Semibold).setTextColor(
                            AppContext.instance.resources.getColor(
                                R.color.black_60
                            )
                        )
                        // The border is 1 dp, converted to pixels by UiHelper.dpToPx, in the
                        // systemgrey5 colour.
                        drawable.setStroke(
                            UiHelper.dpToPx(1.0f),
                            AppContext.instance.resources.getColor(R.color.systemgrey5)
                        )
                        // GradientDrawable reads eight values as x/y radius pairs for top-left,
                        // top-right, bottom-right and bottom-left. So 0,0,2,2,2,2,0,0 rounds only
                        // the two right corners, by 2 pixels each; the values are pixels, not dp.
                        drawable.setCornerRadii(
                            floatArrayOf(
                                0f,
                                0f,
                                2f,
                                2f,
                                2f,
                                2f,
                                0f,
                                0f
                            )
                        )
                        drawable.setCornerRadii(
                            floatArrayOf(
                                0f,
                                0f,
                                2f,
                                2f,
                                2f,
                                2f,
                                0f,
                                0f
                            )
                        )
                        // GradientDrawable applies per-corner radii only to the RECTANGLE shape.
                        drawable.setShape(GradientDrawable.RECTANGLE)
                        (fragment.findCachedViewById(R.id.btnRequest) as CustomTextView_Semibold).setBackground(drawable)
                    }
                }
                return Unit
            }

            // Ids 6, 11, 23 and 26 all forward to postToUiThread, which maps each one to its
            // activity.
            6 -> {
                postToUiThread(value as StateHolder)
                return Unit
            }

            7 -> {
                onVideosLoaded(value as List<*>)
                return Unit
            }

            8 -> {
                val file = value as ApiError
                val viewModel = receiver as VideoDetailViewModel

                // A VideoFileDetailsLanguages response replaces the current file's languages and
                // appends an "Other" entry with code "0"; the !! throws if that list is null. Any
                // other ApiError subtype leaves currentFile unchanged. In either case currentFile
                // is still posted and isFetching is cleared.
                if (file is VideoFileDetailsLanguages) {
                    viewModel.currentFile.result.languages = file.result.listOfLanguages
                    viewModel.currentFile.result.languages!!.add(
                        FileLanguage("Other", "0")
                    )
                }
                viewModel.fileLiveData.postValue(viewModel.currentFile)
                viewModel.isFetching = false

                return Unit
            }

            // Ids 9, 10 and 17 forward to onNetworkStateChanged. A null value passes this cast but
            // throws inside for 10 and 17.
            9 -> {
                onNetworkStateChanged(value as Boolean?)
                return Unit
            }

            10 -> {
                onNetworkStateChanged(value as Boolean?)
                return Unit
            }

            11 -> {
                postToUiThread(value as StateHolder)
                return Unit
            }

            12 -> {
                val state = value as ToggleState

                // The receiver is cast to NewsletterPollingActivity only when isShown is true; the
                // other branch does not touch the activity at all.
                if (state.isShown) {
                    (receiver as NewsletterPollingActivity).newDeeplinkFlowRecieved(null)
                } else {
                    // Clears pending callbacks on the shared handler when it is flagged as running.
                    val handler: Handler? = g_2.o
                    // Both a non-null handler and a true r are needed here. Setting r to false
                    // afterwards means a repeat call skips the removal until r is set true again.
                    if (handler != null && g_2.r) {
                        handler.removeCallbacksAndMessages(null)
                        g_2.r = false
                    }
                }
                return Unit
            }

            13 -> {
                // The result is true when the answer's questionId equals the question's id. A null
                // answer gives true only if the question id is also null.
                val answerItem = value as AnswersItem?
                return answerItem?.questionId == (receiver as AwarenessQuestionItem).id
            }

            14 -> {
                val toggle = value as LocationState
                val fragment = receiver as EventLocationFragment

                fragment.isAdded
                // The flags are checked in the order enabled, pinned, visible, and any one of them
                // hides the location snackbar text. If all three are false, the view keeps its
                // current visibility.
                if (toggle.enabled) {
                    (fragment.findCachedViewById(R.id.snackbarTextViewLocation) as CustomTextView_Regular)
                        .visibility = View.GONE
                } else if (toggle.pinned) {
                    AppPreferences.getInstance()
                    (fragment.findCachedViewById(R.id.snackbarTextViewLocation) as CustomTextView_Regular)
                        .visibility = View.GONE
                } else if (toggle.visible) {
                    AppPreferences.getInstance()
                    (fragment.findCachedViewById(R.id.snackbarTextViewLocation) as CustomTextView_Regular)
                        .visibility = View.GONE
                }

                return Unit
            }

            15 -> {
                onFavoriteChanged(value as SelectionState)
                return Unit
            }

            16 -> {
                onFavoriteChanged(value as SelectionState)
                return Unit
            }

            // Id 17 takes onNetworkStateChanged's last branch, which handles ZeusLoginActivity.
            17 -> {
                onNetworkStateChanged(value as Boolean?)
                return Unit
            }

            18 -> {
                val event = value as StatusEntry
                val pageData = (receiver as NorneToFragment).binding.pageData
                // The first item whose contentId equals the event's status gets hasRead set from
                // active, and the list is redrawn only if a match was found. A null pageData, an
                // empty list or no match leaves the screen unchanged; null items are skipped.
                if (pageData != null) {
                    val contentId = event.status
                    val hasRead = event.active
                    val items = pageData.items
                    var found = false
                    if (items.isNotEmpty()) {
                        for (item in items) {
                            if (item != null && item.contentId == contentId) {
                                item.hasRead = hasRead
                                found = true
                                break
                            }
                        }
                    }
                    if (found) {
                        pageData.notifyDataSetChanged()
                    }
                }
                return Unit
            }

            19 -> {
                val event = value as VisibilityHolder
                val fragment = receiver as PeopleTabFragment

                // The people filter keyboard is hidden only when the fragment is attached, its
                // search field exists and the event is visible. Any other combination does
                // nothing.
                if (fragment.isAdded() && fragment.getSearchEditTextPeopleTab() != null && event.visible) {
                    AppUtils.hideKeyboard(
                        fragment.editTextFilterSearch
                    )
                }
                return Unit
            }

            // Id 20 reaches onFavoriteChanged's last branch, so it acts on SearchFileFragment.
            20 -> {
                onFavoriteChanged(value as SelectionState)
                return Unit
            }

            21 -> {
                val favourite = value as EventDetailDateModel
                val content = receiver as ProfilePublishedContent
                // Posting to the RecyclerView runs the SwitchedRunnable later on the main thread,
                // not inline. The binding!! throws if the binding is null.
                content.binding!!.recyclerView.post(SwitchedRunnable(23, content, favourite))
                return Unit
            }

            // Ids 22 and 25 go to onStatusResponse, where 22 updates notification counts and 25
            // sets the request flag.
            22 -> {
                onStatusResponse(value as ErrorResponse)
                return Unit
            }

            23 -> {
                postToUiThread(value as StateHolder)
                return Unit
            }

            // Id 24 takes onError's last branch, which shows the connection error dialog.
            24 -> {
                onError(value as Throwable)
                return Unit
            }

            25 -> {
                onStatusResponse(value as ErrorResponse)
                return Unit
            }

            26 -> {
                postToUiThread(value as StateHolder)
                return Unit
            }

            // Id 27 takes onVideosLoaded's last branch, which acts on VideoSearchFragment.
            27 -> {
                onVideosLoaded(value as List<*>)
                return Unit
            }

            28 -> {
                // Casting to Number accepts any boxed numeric type. For example, an Int 2048
                // becomes 2048L, and a Double 10.9 is truncated to 10.
                setLongValue((value as Number).toLong())
                return Unit
            }

            else -> {
                // Every id not listed above lands here and sets the Response body size.
                setLongValue((value as Number).toLong())
                return Unit
            }
        }
    }
}
