/*
 * Shows a paged list of feed posts in a RecyclerView for several sources (home, site, content
 * comments, search, favorites) and handles the row actions that FeedAdapter reports back through
 * the listener interfaces. onCreateView builds the views, the adapter, the view models and the
 * event-bus subscriptions, then requests the first page through FeedViewModel.loadFeed.
 * onFeedLoaded merges each page into feedItems, the list instance the adapter also holds, so every
 * change to it here is paired with an adapter notify call. Paging state (isLoading,
 * nextPageCursor, lastItemId, lastCursorId, isFirstPage) is reset by reloadFeed and advanced by
 * loadMoreItems, and rows of postType "writepost" and "loadmore" are added to the list as
 * placeholders. Tab counters live in an activity-scoped ScreenViewModel, and the Rx subscriptions
 * gathered in disposables are cleared in onDestroyView.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActivityWebViewClient
import app.activity.ErrorLogConsumer
import app.activity.model.ActivityItem2
import app.album.viewmodel.RepositoryViewModelFactory
import app.album.viewmodel.ShareViewModel
import app.analytics.AnalyticsTracker
import app.analytics.FeedReplyType
import app.analytics.FeedViewType
import app.bottomsheet.AlertsBottomSheet
import app.bus.RxEventBus
import app.clicks.ClickDispatcher
import app.common.CommonUtils
import app.core.EventBus
import app.core.FeedToggleEvents
import app.core.FeedUpdateEvents
import app.core.LocaleHelper
import app.core.PostEventHub
import app.core.WebViewBridge
import app.core.state.AppPreferences
import app.feed.consumer.FeedResponseConsumer
import app.repository.FeedRepository
import app.dates.EventDateViewModel
import app.filters.adapters.PeopleTaskRunnable
import util.AppUtils as HelperAppUtils
import app.coroutines.CoroutineLauncher as ImageUtils
import app.imageload.TypedValueCallback
import app.json.JsonConverter
import app.models.FeedFavoriteEvent
import app.pagination.PagingActionRunner
import app.polls.EmbedViewModel
import app.polls.FeedViewModel
import app.polls.ItemViewModel
import polls.PollVoteViewModel
import app.question3.QuestionDetailViewModel
import app.recognition.AwardRecognitionViewModel
import content.report.ReportViewModel
import contracts.StartForResultContract
import model.content.ContentListResponse
import app.switchmap.SwitchMapFunction
import strings.StringUtils
import analytics2.AnalyticsEvent
import analytics2.EventTracker
import app.transforms.FeedTransform
import app.transforms.LikeFavoriteTransform
import app.transforms.LinkViewTransform
import app.ui2.ScreenViewModel
import app.util.AppUtils as UtilAppUtils
import app.util.ErrorReporter
import app.util.NavigationTab
import imageloading.DataUrlModelLoaderFactory
import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.LiveDataObserver
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.WindowFocusListener
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`DialogUtil$QuestionSuccessCallback` as DialogUtilQuestionSuccessCallback
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FeedTopic
import com.oblalin.aurora.sfcore.model.feed.FeedMention
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.WeakHashMap
import org.json.JSONObject

/**
 * FeedAdapter talks to the fragment only through the listener interfaces implemented here, so each
 * override below runs when the user acts on a row. It is open for subclassing, and isFeedVisible
 * matches subclasses too, because it checks whether the class name contains "FeedFragment".
 */
open class FeedFragment : BaseFragment(), `FeedAdapter$FeedListener`, `FeedAdapter$FeedPollVote`, DialogUtilQuestionSuccessCallback, IQuestionListCallback {
    /**
     * Added to the root view's ViewTreeObserver at the end of onCreateView and removed in
     * onDestroyView. The null check there only matters when view creation stopped before this
     * listener was assigned.
     */
    var keyboardFocusListener: WindowFocusListener? = null
    /**
     * Fragment-scoped view model handed to FeedAdapter. Its feedUpdates, feedActions and
     * feedStatus LiveData are observed with the view lifecycle in onCreateView.
     */
    var feedListViewModel: EventDateViewModel? = null
    @JvmField var feedConfigHolder: AlertsBottomSheet? = null
    /**
     * Set by redirecToReply to the post whose reply screen is being opened.
     */
    @JvmField var selectedFeedItem: FeedPost? = null
    @JvmField var isPendingRefresh = false
    var reportViewModel: ReportViewModel? = null
    /**
     * Used only by retryFailedComment, which resubmits failed posts of type "recognition". Its
     * result and error LiveData are observed in onCreateView.
     */
    @JvmField var recognitionRetryViewModel: AwardRecognitionViewModel? = null
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity shares
     * this instance. It is passed to the delete flow in deleteQuestion.
     */
    @JvmField var questionDeleteViewModel: QuestionDetailViewModel? = null
    @JvmField var recyclerView: CustomRecyclerView? = null
    @JvmField var feedAdapter: FeedAdapter? = null
    /**
     * The same list object is passed to FeedAdapter, so a removal without the matching
     * notifyItemRemoved leaves adapter positions out of step with the data. It is created in
     * onCreateView, and methods that use it with !! must run after that.
     */
    @JvmField var feedItems: ArrayList<FeedPost>? = null
    /**
     * Only a weak reference is kept. onCreateView dereferences it with !! while its local view
     * variable still holds the view strongly.
     */
    var rootViewRef: WeakReference<View>? = null
    @JvmField var noDataLayout: RelativeLayout? = null
    @JvmField var noResultsText: TextView? = null
    /**
     * Activity-scoped, so its counters are shared with sibling tabs. Each counter can hold null
     * before its first value, which is why every adjustment below checks value != null and
     * otherwise leaves the counter as it is.
     */
    var feedCountViewModel: ScreenViewModel? = null
    @JvmField var noResultsSubText: TextView? = null
    @JvmField var headerText: TextView? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Read in onCreate from the "feedComingfrom" argument. It selects toolbar visibility, posting
     * rights, the analytics screen, the empty-state text and how replies are opened.
     */
    @JvmField var feedSource: NavigationTab? = null
    var feedListObserver: FeedFragmentObserver? = null
    var likeFavoriteObserver: FeedFragmentObserver? = null
    var linkViewObserver: FeedFragmentObserver? = null
    var toolbar: Toolbar? = null
    /**
     * Scroll listener built with layoutManager in onCreateView. reset() is called before a first
     * page is requested, and setting canLoadMore to false stops further paging after a null page
     * or while offline.
     */
    @JvmField var paginationScrollListener: PagingActionRunner? = null
    @JvmField var isFirstLoad = true
    /**
     * Its callback is set to this fragment at the end of onCreateView. onActivityResult uses it to
     * show the campaign-shared message.
     */
    @JvmField val feedHelper: ErrorReporter = ErrorReporter()
    /**
     * True while the request in flight is for the first page. reloadFeed and onCreateView set it,
     * and loadMoreItems clears it.
     */
    @JvmField var isFirstPage = true
    /**
     * Holds the event-bus subscriptions made in onCreateView. onDestroyView calls clear, which
     * disposes them but leaves the container usable for the next onCreateView.
     */
    val disposables = CompositeDisposable()
    /**
     * Hidden web view whose page script turns clicked links into JSON (see handleLinkClick). Its
     * content is loaded in onCreateView.
     */
    var webView: ObservableWebView? = null
    var replyCallbacks: CallBacksForReply? = null
    /**
     * Ensures only one feed request runs at a time. It is set before each loadFeed call, checked
     * by reloadFeed and loadMoreItems, and cleared at the start of onFeedLoaded.
     */
    @JvmField var isLoading = false
    /**
     * Decides whether the "writepost" placeholder row is added. onCreateView recomputes it for
     * SITE and CONTENT sources and leaves it true for the rest.
     */
    @JvmField var canPost = true
    /**
     * Cursor for the next page. Reloads reset it to "". loadMoreItems only requests while it is
     * non-null, and an empty page sets it back to "", which also stops the short-page follow-up in
     * onFeedLoaded.
     */
    @JvmField var nextPageCursor: String? = ""
    @JvmField var lastItemId: String? = ""
    /**
     * lastItemId and lastCursorId are reset to "" with every first-page request and passed to
     * loadFeed by loadMoreItems.
     */
    @JvmField var lastCursorId: String? = ""
    var likeFavoriteViewModel: ItemViewModel? = null
    @JvmField var swipeRefreshLayout: PullRefreshLayout? = null
    var linkViewModel: EmbedViewModel? = null
    var writePostViewModel: ShareViewModel? = null
    var pollVoteViewModel: PollVoteViewModel? = null
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Request code for the share-campaign screen. onActivityResult acts only on results carrying
     * this value.
     */
    val shareCampaignRequestCode = 332
    /**
     * Set by feedItemFavoriteClick and cleared by reloadFeed. setMenuVisibility(true) reloads the
     * feed while it is set.
     */
    @JvmField var needsRefresh = false
    @JvmField var isFavoriteScreen = false
    var searchTerm: String? = ""
    /**
     * Copied from the parent SiteDashboardBaseFragment in onCreate. It stays false under any other
     * parent.
     */
    var isSiteBroadcast = false
    var contentType: String? = ""
    /**
     * From the "is_content_flow" argument. It adds bottom padding to the list and picks the
     * comment-style texts in showEmptyState.
     */
    @JvmField var isContentFlow = false
    var isQnaEnabled = false
    /**
     * From "is_all_tab". It selects the counter that updateTabCount writes and whether the All-tab
     * observers of feedCountViewModel are attached.
     */
    @JvmField var isAllTab = false
    /**
     * Both launchers are registered in property initializers, because the Activity Result API
     * requires registration before the fragment reaches the CREATED state. Each passes a different
     * index to FeedResultCallback.
     */
    val openQuestionDetailLauncher = this.registerForActivityResult(
        StartForResultContract(), FeedResultCallback(this, 0)
    )
    val resultLauncher = this.registerForActivityResult(
        StartForResultContract(), FeedResultCallback(this, 1)
    )
    var writePostObserver: LiveDataObserver? = null
    @JvmField var feedViewModel: FeedViewModel? = null

    var pollVoteObserver: LiveDataObserver? = null

    /**
     * Called when the hosting screen wants the feed loaded. It handles offline mode and the
     * disabled-feed case itself, and otherwise delegates to reloadFeed. It does nothing while the
     * fragment is not attached.
     */
    fun loadFeeds() {
        if (!isAdded) {
            return
        }

        // In offline mode no request is made. The first page that onFeedLoaded cached earlier is
        // shown as a first call, and when that cache is empty the list is left unchanged.
        if (AppPreferences.isOfflineMode()) {
            if (UtilAppUtils.getFeedCache().cachedFeeds.size > 0) {
                paginationScrollListener!!.reset()
                onFeedLoaded(UtilAppUtils.getFeedCache().cachedFeeds, true)
            }
            return
        }
        // A disabled feed hides the list and fills the no-data layout with the disabled title. The
        // subtitle view is null-checked here, while other methods dereference it with !!.
        if (UtilAppUtils.isFeedDisabled()) {
            recyclerView!!.setVisibility(View.GONE)
            noDataLayout!!.visibility = View.VISIBLE
            noResultsText!!.text =
                getString(R.string.error_feed_disabled_title)
            if (noResultsSubText != null) {
                noResultsSubText!!.text =
                    getString(R.string.error_feed_disabled_message)
                noResultsSubText!!.visibility = View.VISIBLE
            }

            // Disable swipe refresh since feeds are disabled
            swipeRefreshLayout!!.isEnabled = false
            return
        }
        // The first page is requested through the feed view model, like every other reload.
        reloadFeed()
    }

    /**
     * Removes the row whose questionId equals chatterId and every row matching a question in
     * chatterIds, notifying the adapter for each removal. With isFromGlobal, the shared question
     * and All counters are reduced by one per removed row, and the removal is published.
     */
    fun removeItemsForQuestion(
        chatterId: String?,
        chatterIds: ArrayList<QuestionItem>?,
        isFromGlobal: Boolean
    ) {
        // This loop walks the live list. It stops right after its single removal, because
        // continuing to iterate a list that has just been changed throws
        // ConcurrentModificationException.
        for (item in feedItems!!) {
            if (item.questionId == null || chatterId == null) {
                continue
            }
            if (chatterId == item.questionId) {
                val index: Int = feedItems!!.indexOf(item)
                feedItems!!.remove(item)
                feedAdapter!!.notifyItemRemoved(index)
                // postValue applies the new count later on the main thread, so the value read for
                // a following decrement can still be the old one.
                if (isFromGlobal) {
                    if (feedCountViewModel!!.questionCount.value != null) {
                        feedCountViewModel!!.questionCount
                            .postValue(feedCountViewModel!!.questionCount.value as Int - 1)
                    }
                    if (feedCountViewModel!!.allCount.value != null) {
                        feedCountViewModel!!.allCount
                            .postValue(feedCountViewModel!!.allCount.value as Int - 1)
                    }
                }
                break
            }
        }
        if (chatterIds != null) {
            // Iterate over a copy because matching items are removed from the list
            for (item in ArrayList(feedItems!!)) {
                // Each feed row is removed at most once. The inner loop breaks after the first
                // question that matches it.
                for (chatterItem in chatterIds) {
                    if (chatterItem.questionId == null || chatterItem.questionId == null) {
                        continue
                    }
                    if (chatterItem.questionId.equals(item.questionId)) {
                        val idx: Int = feedItems!!.indexOf(item)
                        feedItems!!.remove(item)
                        feedAdapter!!.notifyItemRemoved(idx)
                        if (isFromGlobal) {
                            if (feedCountViewModel!!.questionCount.value != null) {
                                feedCountViewModel!!.questionCount
                                    .postValue(feedCountViewModel!!.questionCount.value as Int - 1)
                            }
                            if (feedCountViewModel!!.allCount.value != null) {
                                feedCountViewModel!!.allCount
                                    .postValue(feedCountViewModel!!.allCount.value as Int - 1)
                            }
                        }
                        break
                    }
                }
            }
        }
        // The list counts as empty when it has no rows or only the placeholder. For example,
        // [writepost] shows the empty state, while [writepost, question] does not.
        if (feedItems!!.size == 0 ||
            (feedItems!!.size == 1 &&
                    feedItems!![0].postType != null &&
                    feedItems!![0].postType.equals("writepost", ignoreCase = true))
        ) {
            showEmptyState()
        }
        // Unlike the counters above, removedQuestions is set synchronously with setValue, so this
        // call must run on the main thread.
        if (isFromGlobal) {
            feedCountViewModel!!.removedQuestions.value = Pair(chatterId, chatterIds)
        }
    }

    /**
     * Sends an analytics event with content_type and content_id metadata. If building the JSON
     * throws, the error is logged and the event is still tracked with whatever metadata was
     * already added.
     */
    fun sendCommentLikeAnalytics(
        commentEvent: AnalyticsEvent,
        commentId: String?,
        contentType: String?
    ) {
        val metaData: JSONObject = JSONObject()
        try {
            metaData.put("content_type", AnalyticsTracker.toContentType(StringUtils.formatLabel(contentType)))
            metaData.put("content_id", commentId)
        } catch (e: Exception) {
            e.printStackTrace()
            HelperAppUtils.logException(e)
        }
        EventTracker.track(commentEvent, metaData)
    }

    /**
     * Appends a "writepost" row and returns true when it does. The caller must notify the adapter.
     * Because the row is appended, it becomes row 0 only when the list is empty at the time of the
     * call.
     */
    fun addWritePostPlaceholder(): Boolean {
        if (feedSource !== NavigationTab.SEARCH && feedSource !== NavigationTab.FAVORITE) {
            if (!AppPreferences.getInstance().getFeedMode().equals("timeline_comment", ignoreCase = true)) {
                if (AppPreferences.getInstance().getFeedMode().equals("timeline", ignoreCase = true)) {
                    return false
                }
                // This is reached for sources other than SEARCH and FAVORITE when the feed mode is
                // neither "timeline_comment" nor "timeline" (case-insensitive). A "timeline" mode
                // returns false without reaching the CONTENT check below.
                val feedPost: FeedPost = FeedPost()
                feedPost.postType = "writepost"
                feedItems!!.add(feedPost)
                return true
            }
        }
        // CONTENT reaches this point when the feed mode is "timeline_comment", and still gets the
        // row. For example, CONTENT with "timeline_comment" returns true, HOME with
        // "timeline_comment" returns false, and CONTENT with "timeline" returns false.
        if (feedSource === NavigationTab.CONTENT) {
            val feedPost: FeedPost = FeedPost()
            feedPost.postType = "writepost"
            feedItems!!.add(feedPost)
            return true
        }
        return false
    }

    /**
     * Increments or decrements the All tab count.
     */
    fun adjustAllTabCount(increment: Boolean) {
        // The counter is changed with setValue, so the call must run on the main thread. A null
        // counter is left untouched in both directions.
        if (increment) {
            if (feedCountViewModel!!.allCount.value != null) {
                feedCountViewModel!!.allCount
                    .value = feedCountViewModel!!.allCount.value as Int + 1
            }
        } else {
            if (feedCountViewModel!!.allCount.value != null) {
                feedCountViewModel!!.allCount
                    .value = feedCountViewModel!!.allCount.value as Int - 1
            }
        }
    }

    /**
     * Increments or decrements the Comments tab count.
     */
    fun adjustCommentCount(increment: Boolean) {
        // Like adjustAllTabCount but for commentCount: it adds or subtracts one with setValue and
        // skips the change while the value is null.
        if (increment) {
            if (feedCountViewModel!!.commentCount.value != null) {
                feedCountViewModel!!.commentCount
                    .value = feedCountViewModel!!.commentCount.value as Int + 1
            }
        } else {
            if (feedCountViewModel!!.commentCount.value != null) {
                feedCountViewModel!!.commentCount
                    .value = feedCountViewModel!!.commentCount.value as Int - 1
            }
        }
    }

    /**
     * Update the tab count for the current tab type.
     * @param count The count to set
     */
    fun updateTabCount(count: Int) {
        // Overwrites the counter for this fragment's tab type: allCount when isAllTab is set,
        // otherwise commentCount.
        if (isAllTab) {
            feedCountViewModel!!.allCount.value = count
        } else {
            feedCountViewModel!!.commentCount.value = count
        }
    }

    /**
     * Resubmits the failed post at row i. The attachments k and the text s come from the adapter,
     * and everything else is read from the stored FeedPost. The index must be valid, because
     * feedItems[i] is read before any bounds check.
     */
    final override fun retryFailedComment(k: MutableList<AttachedFile>?, i: Int, s: String?) {
        if (feedItems!![i].postType == "recognition") {
            @Suppress("UNCHECKED_CAST")
            recognitionRetryViewModel!!.submitRecognition(
                feedItems!![i].selectedPeopleIds,
                feedItems!![i].userMentionedList as ArrayList<AuthoredBy>?,
                k,
                feedItems!![i].talteVan,
                feedItems!![i].toxicityResult
            )
        } else {
            // Non-recognition rows are switched to postType "post" and re-bound before createPost
            // is called with the row's stored listing types, mentions, ids, requestId and
            // toxicityResult.
            if (feedItems != null && feedItems!!.size > 0 && feedItems!!.size >= i) {
                feedItems!![i].postType = "post"
                feedAdapter!!.notifyItemChanged(i)
            }
            writePostViewModel!!.createPost(
                false,
                feedItems!![i].feedListingTypes,
                k,
                feedItems!![i].userMentionedList,
                s,
                feedItems!![i].contentId,
                feedItems!![i].siteId,
                feedItems!![i].requestId,
                feedItems!![i].chattergroupSiteId,
                false,
                feedItems!![i].toxicityResult
            )
        }
    }

    /**
     * Merges one loaded page into feedItems. A first call replaces the list. A later page first
     * removes the trailing loadmore row and then appends. The loading flag, the pull-to-refresh
     * spinner and the shimmer are reset first on every call.
     */
    fun onFeedLoaded(result: List<FeedPost>?, isFirstCall: Boolean) {
        // Cleared before anything else, so the loadMoreItems call at the end of this method can
        // pass its isLoading guard.
        isLoading = false
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setEnabled(true) // Re-enable swipe refresh
            swipeRefreshLayout!!.setRefreshing(false)
        }
        hideShimmer()
        // A first page loaded online is kept for the offline view (loadFeeds).
        if (isFirstCall && result != null && !AppPreferences.isOfflineMode()) UtilAppUtils.getFeedCache().cachedFeeds.apply { clear(); addAll(result) }
        // A first page clears the list. A later page instead updates the paging state: a null
        // result disables scroll paging.
        if (feedItems != null && isFirstCall) {
            feedItems!!.clear()
        } else {
            // Drop the trailing load-more row
            if (feedItems!!.size > 0 &&
                feedItems!![feedItems!!.size - 1].postType.equals("loadmore", ignoreCase = true)
            ) {
                feedItems!!.removeAt(feedItems!!.size - 1)
                // After removeAt, size equals the index of the row just removed. For example, with
                // 11 rows and loadmore at index 10, the list shrinks to 10 and position 10 is
                // notified.
                feedAdapter!!.notifyItemRemoved(feedItems!!.size)
            }
            if (result == null) {
                paginationScrollListener!!.canLoadMore = false
            } else if (result.size == 0) {
                nextPageCursor = ""
            }
        }
        // Any non-empty page makes the list visible and hides the no-data layout, whether it is a
        // first or a later page.
        if (result != null && result.size > 0) {
            recyclerView!!.setVisibility(View.VISIBLE)
            noDataLayout!!.visibility = View.GONE
            if (feedItems!!.size > 0) {
                val startPos: Int = feedItems!!.size + 1
                feedItems!!.addAll(result)
                feedAdapter!!.notifyItemRangeInserted(startPos, result.size)
            } else {
                // On a first page the list is empty at this point, so a placeholder added here
                // lands at row 0, ahead of the posts.
                if (isFirstCall) {
                    if (canPost) {
                        addWritePostPlaceholder()
                    }
                }
                feedItems!!.addAll(result)
            }
            feedAdapter!!.notifyDataSetChanged()
            // A short page with a cursor is followed by another request right away. For example, 3
            // posts with a non-empty nextPageCursor call loadMoreItems, which appends a loadmore
            // row and asks for the next page.
            if (UtilAppUtils.isNonEmpty(nextPageCursor) && result.size < 5) {
                // Few items came back; fetch the next page as well
                loadMoreItems()
            }
        } else if (isFirstCall) {
            // A first page with no posts shows the empty state and, where posting is allowed,
            // still adds the placeholder row.
            showEmptyState()
            if (canPost) {
                addWritePostPlaceholder()
            }
            feedAdapter!!.notifyDataSetChanged()
        }
    }

    // Called when the feed comes back to the top of the stack; reloads it from the first page.
    fun refreshFeed() = reloadFeed()

    /**
     * Restarts the feed from the first page when the network is up and no request is running. It
     * resets the paging state and cursors and clears needsRefresh. If a request is already
     * running, it only stops the refresh spinner.
     */
    fun reloadFeed() {
        if (UtilAppUtils.isNetworkAvailable() && !isLoading) {
            isLoading = true
            needsRefresh = false
            paginationScrollListener!!.reset()
            isFirstPage = true
            lastItemId = ""
            lastCursorId = ""
            nextPageCursor = ""
            // The arguments Bundle must exist; newInstance always sets one. A first page is
            // requested with an empty cursor and empty item ids.
            feedViewModel!!.loadFeed(
                feedSource, "", "", arguments!!.getBoolean("fromNotification"),
                true, arguments!!.getString("contentId"), nextPageCursor, searchTerm,
                arguments!!.getBoolean("is_all_tab", false)
            )
        } else {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout!!.setEnabled(true)
                swipeRefreshLayout!!.setRefreshing(false)
            }
            // When offline and idle, the trailing loadmore row is dropped, paging is disabled and
            // a connection error is shown. It is given the number of posts, excluding a leading
            // placeholder.
            if (!UtilAppUtils.isNetworkAvailable() && !isLoading) {
                if (feedItems!!.size > 0 &&
                    feedItems!![feedItems!!.size - 1].postType.equals("loadmore", ignoreCase = true)
                ) {
                    feedItems!!.removeAt(feedItems!!.size - 1)
                    feedAdapter!!.notifyItemRemoved(feedItems!!.size)
                }
                // For example, [writepost, p1, p2] gives size 2, and [p1, p2] also gives 2.
                var size: Int = feedItems!!.size
                if (feedItems!!.size > 0 &&
                    feedItems!![0].postType == "writepost"
                ) {
                    size = feedItems!!.size - 1
                }
                paginationScrollListener!!.canLoadMore = false
                showErrorView(
                    Throwable("ERROR_INTERNETCONNECTION"),
                    size,
                    noDataLayout!!,
                    noResultsText!!,
                    noResultsSubText!!
                )
            }
        }
    }

    /**
     * Hides the skeleton view. It does nothing when the layout has no skeleton or the fragment is
     * no longer attached.
     */
    fun hideShimmer() {
        if (shimmerLayout != null && isAdded) {
            shimmerLayout!!.setVisibility(View.GONE)
            shimmerLayout!!.startShimmer()
        }
    }

    /**
     * Requests the next page with the current cursor and item ids. It runs only when no request is
     * in flight and nextPageCursor is non-null, and an empty-string cursor still passes this
     * check.
     */
    fun loadMoreItems() {
        if (isLoading == false && nextPageCursor != null) {
            isLoading = true
            // A loadmore row is appended unless the last row already is one. An empty list or a
            // null postType throws here, and the catch block lets the request go out without the
            // row.
            try {
                if (feedItems!![feedItems!!.size - 1].postType!!.equals(
                        "loadmore", ignoreCase = true
                    ) == false
                ) {
                    val loadMore: FeedPost = FeedPost()
                    loadMore.postType = "loadmore"
                    feedItems!!.add(loadMore)
                    feedAdapter!!.notifyItemInserted(feedItems!!.size - 1)
                }
            } catch (e: Exception) {
                HelperAppUtils.logException(e)
            }
            isFirstPage = false
            // Same call as reloadFeed, except it passes the stored ids and cursor, and false where
            // reloadFeed passes true.
            feedViewModel!!.loadFeed(
                feedSource,
                lastItemId, lastCursorId,
                arguments!!.getBoolean("fromNotification"), false,
                arguments!!.getString("contentId"), nextPageCursor, searchTerm,
                arguments!!.getBoolean("is_all_tab", false)
            )
        }
    }

    /**
     * Shows the no-data layout with a subtitle chosen by context and clears the title. The list
     * itself is not hidden, so a remaining placeholder row stays visible.
     */
    fun showEmptyState() {
        noDataLayout!!.setVisibility(View.VISIBLE)
        noResultsSubText!!.visibility = View.VISIBLE
        // The content flow is checked before feedSource. Its All tab gets the
        // comments-or-questions text, and its other tabs get the comments text with any "..."
        // removed.
        if (isContentFlow) {
            if (arguments != null && arguments!!
                    .getBoolean("is_all_tab", false)
            ) {
                noResultsSubText!!.setText(R.string.no_comments_or_questions_yet)
            } else {
                val emptyText: String =
                    getString(R.string.comments_empty_message).replace("...", "")
                noResultsSubText!!.setText(emptyText)
            }
        } else if (feedSource === NavigationTab.CONTENT) {
            val emptyText: String =
                getString(R.string.comments_empty_message).replace("...", "")
            noResultsSubText!!.setText(emptyText)
        } else if (feedSource === NavigationTab.SEARCH || feedSource === NavigationTab.FAVORITE) {
            noResultsSubText!!.setText(R.string.common_no_list_item)
        } else {
            val emptyText: String =
                getString(R.string.feed_empty_message).replace("...", "")
            noResultsSubText!!.setText(emptyText)
        }
        // The title is blanked, so only the subtitle text remains visible in the empty state.
        noResultsText!!.text = ""
    }

    final override fun hideKeyBoard() {}

    /**
     * Opens the share-campaign screen with the item as JSON and its row position. The result comes
     * back to onActivityResult under shareCampaignRequestCode (332). A null item does nothing.
     */
    final override fun shareCampaignClicked(item: ActivityItem2?, position: Int) {
        if (UtilAppUtils.isNotNull(item)) {
            val shareCampaignIntent: Intent = Intent(activity, ShareCampaignActivity::class.java)
            shareCampaignIntent.putExtra("sharedData", JsonConverter().toJson(item))
            shareCampaignIntent.putExtra("itemPosition", position)
            startActivityForResult(shareCampaignIntent, shareCampaignRequestCode)
        }
    }

    /**
     * Inserts the new question at row 1, below row 0, and then requests the first page again. The
     * list must already hold at least one row, or add(1, …) throws IndexOutOfBoundsException.
     */
    fun addQuestionToFeed(item: QuestionItem?) {
        val feedPost: FeedPost = FeedPost()
        feedPost.postType = "question"
        feedPost.questionId = item!!.questionId
        feedPost.questionItem = item
        feedItems!!.add(1, feedPost)
        feedAdapter!!.notifyItemInserted(1)
        noDataLayout!!.visibility = View.GONE
        // When online and idle, the resulting first page clears the list in onFeedLoaded, so the
        // inserted row lasts only until that page arrives.
        reloadFeed()
    }

    final override fun openCreateQuestion() {}

    /**
     * The host must implement CallBacksForReply, or attaching fails with a RuntimeException. The
     * stored reference is later used with !! in onCreateView and redirecToReply.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is CallBacksForReply) {
            throw RuntimeException("interface not impelemented ")
        }
        replyCallbacks = context
    }

    /**
     * Reads the flags and the feed source from the arguments before onCreateView, which relies on
     * feedSource and isContentFlow. Without arguments, all of them keep their defaults.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isContentFlow = arguments!!.getBoolean("is_content_flow", false)
            feedSource = arguments!!.getSerializable("feedComingfrom") as NavigationTab?
            isFavoriteScreen = feedSource === NavigationTab.FAVORITE
            isAllTab = arguments!!.getBoolean("is_all_tab", false)
            isQnaEnabled = arguments!!.getBoolean("is_qna_enabled_for_content", false)
        }

        // Only a site dashboard parent provides the broadcast flag. Any other parent leaves
        // isSiteBroadcast false.
        if (parentFragment is SiteDashboardBaseFragment) {
            isSiteBroadcast = (parentFragment as SiteDashboardBaseFragment).isSiteBroadcast
        }
    }

    /**
     * Setup order matters. feedItems exists before the adapter is built, every view model and
     * observer is in place before the first loadFeed, and paginationScrollListener exists before
     * any later reload calls reset() on it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        icicle: Bundle?
    ): View? {
        super.onCreateView(inflater, container, icicle)
        // Clears the host's stored reply post id each time the view is created.
        replyCallbacks!!.setReplyPostId("")
        if (UtilAppUtils.isNonEmpty(arguments!!.getString("searchTerm"))) {
            searchTerm = arguments!!.getString("searchTerm")
        }
        val view: View = inflater.inflate(R.layout.sf_commment_feed_fragment, container, false)
        rootViewRef = WeakReference(view)
        feedListViewModel =
            ViewModelProvider(this).get(EventDateViewModel::class.java) as EventDateViewModel
        shimmerLayout = rootViewRef!!.get()!!.findViewById<ShimmerFrameLayout?>(R.id.skeletonLayout)

        // Hidden web view that runs the link conversion script
        webView = rootViewRef!!.get()!!
            .findViewById<ObservableWebView?>(R.id.wb_place_holder_web_view_for_java_script)
        // JavaScript must be enabled for the evaluateJavascript call in handleLinkClick. The page
        // is loaded with the app's base URL as base and history URL.
        webView!!.setWebViewClient(ActivityWebViewClient(this, 5))
        webView!!.getSettings().setJavaScriptEnabled(true)
        webView!!.loadDataWithBaseURL(
            AppPreferences.getBaseUrl(),
            UtilAppUtils.buildYoutubeHtmlPage(),
            "text/html",
            "utf-8",
            AppPreferences.getBaseUrl()
        )
        recyclerView =
            rootViewRef!!.get()!!.findViewById<CustomRecyclerView?>(R.id.recycler_view)
        val contentNotificationLayout: View? = rootViewRef!!.get()!!
            .findViewById<View?>(R.id.contentdetailNotificationLayout)
        val contentTitle: TextView? = rootViewRef!!.get()!!
            .findViewById<TextView?>(R.id.contentTitle)
        swipeRefreshLayout = rootViewRef!!.get()!!
            .findViewById<PullRefreshLayout?>(R.id.activity_main_swipe_refresh_layout)
        // A fresh list is made on every view creation, and the adapter built below receives this
        // same instance.
        feedItems = ArrayList<FeedPost>()
        noDataLayout = rootViewRef!!.get()!!
            .findViewById<RelativeLayout?>(R.id.rLayoutNodataAvailable)
        noResultsText = rootViewRef!!.get()!!.findViewById<TextView?>(R.id.noresultstextview)
        noResultsSubText = rootViewRef!!.get()!!.findViewById<TextView?>(R.id.noresultstextviewText)
        toolbar = rootViewRef!!.get()!!.findViewById<Toolbar?>(R.id.toolbar)
        toolbar!!.setBackgroundColor(AppPreferences.getBrandColor())
        // The toolbar is hidden for FAVORITE, SEARCH, SITE and HOME. Other sources show it unless
        // "showKeyboard" is false. onResume applies the same rule again.
        if (feedSource != null) {
            if ((feedSource === NavigationTab.FAVORITE ||
                        feedSource === NavigationTab.SEARCH) ||
                feedSource === NavigationTab.SITE || feedSource === NavigationTab.HOME
            ) {
                toolbar!!.visibility = View.GONE
            } else if (arguments == null || arguments!!.getBoolean("showKeyboard", true)) {
                toolbar!!.visibility = View.VISIBLE
            } else {
                toolbar!!.visibility = View.GONE
            }
        }

        // The back-button container gets a ClickDispatcher bound to this fragment.
        val params: RelativeLayout =
            rootViewRef!!.get()!!.findViewById<RelativeLayout>(R.id.backbutton_action)
        headerText = rootViewRef!!.get()!!.findViewById<TextView?>(R.id.textviewHeader)
        headerText!!.setText(resources.getString(R.string.screen_title_comments))
        params.setOnClickListener(ClickDispatcher(this, 11))

        layoutManager = LinearLayoutManager(context)
        recyclerView!!.setLayoutManager(layoutManager)
        // The content flow reserves bottom padding on the list.
        if (isContentFlow) {
            recyclerView!!.setPadding(
                0, 0, 0,
                resources.getDimensionPixelSize(R.dimen.dp_60)
            )
        }
        // The display height handed to the adapter is reduced by the app bar and bottom bar
        // heights when the host is a NavigationDrawerActivity. Other hosts get the full height.
        val display: Display = activity!!.windowManager.defaultDisplay

        if (arguments != null && arguments!!.containsKey("contentType")) {
            contentType = arguments!!.getString("contentType")
        }
        val displaymetrics: DisplayMetrics = DisplayMetrics()
        display.getMetrics(displaymetrics)
        var dheight: Int = displaymetrics.heightPixels
        if (activity is NavigationDrawerActivity) {
            dheight -= (activity as NavigationDrawerActivity).appBar.height +
                    (activity as NavigationDrawerActivity).bottomBar.height
        }
        // Stays null when "canUploadAllFileTypes" is absent, instead of defaulting to false.
        var canUploadFile: Boolean? = null
        if (arguments!!.containsKey("canUploadAllFileTypes")) {
            canUploadFile = arguments!!.getBoolean("canUploadAllFileTypes")
        }

        feedAdapter = FeedAdapter(
            activity!!,
            feedListViewModel!!, this, feedItems,
            recyclerView!!, display, arguments!!.getString("contentId"),
            feedSource, arguments!!.getString("siteobject"), arguments!!.getString("siteIds"),
            arguments!!.getString("originalSiteId"), contentType, dheight, canUploadFile, this
        )

        recyclerView!!.setAdapter(feedAdapter)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // Each new view adds its own set without building up duplicates.
        feedListViewModel!!.feedUpdates.observe(viewLifecycleOwner, FeedFragmentObserver(this, 0))
        feedListViewModel!!.feedActions.observe(viewLifecycleOwner, FeedFragmentObserver(this, 1))
        feedListViewModel!!.feedStatus.observe(viewLifecycleOwner, FeedFragmentObserver(this, 2))

        if (feedSource === NavigationTab.SITE) {
            // Posting on a broadcast site is limited to its owners and managers
            val siteDetailObject: ContentListResponse = JsonConverter().fromJson(
                ContentListResponse::class.java,
                arguments!!.getString("siteobject")
            ) as ContentListResponse
            // If siteDetail is missing, canPost keeps its current value. A broadcast site allows
            // posting only to an owner or manager, and a non-broadcast site always allows it.
            if (siteDetailObject.result.siteDetail != null) {
                if (siteDetailObject.result.siteDetail.isBroadcast) {
                    canPost = siteDetailObject.result.siteDetail.isOwner ||
                            siteDetailObject.result.siteDetail.isManager
                } else {
                    canPost = true
                }
            }
        } else if (feedSource === NavigationTab.CONTENT) {
            // newInstance stores "siteBroadcast" as false, so its fragments allow posting here
            // unless the argument is replaced.
            canPost = !arguments!!.getBoolean("siteBroadcast")
            AnalyticsTracker.getInstance()
                .trackScreenView(activity, FeedViewType.CONTENT_FEEDVIEW.toString(), "FeedBaseActivity")
        } else if (feedSource === NavigationTab.HOME) {
            AnalyticsTracker.getInstance()
                .trackScreenView(activity, FeedViewType.HOME_FEEDVIEW.toString(), "Home_BaseActivity")
        } else if (feedSource === NavigationTab.FAVORITE) {
            AnalyticsTracker.getInstance().trackScreenView(
                activity,
                FeedViewType.event_favorite_feed.toString(),
                "FavouriteBaseFragment"
            )
        } else if (feedSource === NavigationTab.SEARCH) {
            AnalyticsTracker.getInstance().trackScreenView(
                activity,
                FeedViewType.event_search_feed.toString(),
                "SearchDetailFragment"
            )
        }

        // The paging listener is attached to the list's scroll events. reset() and canLoadMore
        // elsewhere act on this instance.
        paginationScrollListener =
            PagingActionRunner(this, layoutManager!!, 7)
        recyclerView!!.addOnScrollListener(paginationScrollListener!!)
        swipeRefreshLayout!!.setOnRefreshListener(FeedRefreshListener(this))
        // The window-focus listener is kept in a field so onDestroyView can remove it again.
        keyboardFocusListener = WindowFocusListener(this, 1)
        rootViewRef!!.get()!!.getViewTreeObserver()
            .addOnWindowFocusChangeListener(keyboardFocusListener)

        // PublishSubject only delivers items emitted after subscribing, so events sent before this
        // view existed are not received.
        val toggleSubscriber: Disposable =
            (FeedToggleEvents.getInstance().subject as PublishSubject<Any>)
                .subscribe(FeedEventHandler(this, 3))

        disposables.add(toggleSubscriber)
        // ViewModel Setup
        val feedFactory: RepositoryViewModelFactory =
            RepositoryViewModelFactory("feedRepository", 0)
        // Each repository-backed view model comes from a factory keyed by a repository name.
        // Scoped to this fragment, it keeps its instance across view recreation.
        val feedViewModel =
            ViewModelProvider(this, feedFactory).get(FeedViewModel::class.java) as FeedViewModel
        this.feedViewModel = feedViewModel

        // Like / Favorite ViewModel Setup
        val itemFactory: RepositoryViewModelFactory =
            RepositoryViewModelFactory("feedLikeFavorite", 0)
        val likeFavoriteViewModel =
            ViewModelProvider(this, itemFactory).get(ItemViewModel::class.java) as ItemViewModel
        this.likeFavoriteViewModel = likeFavoriteViewModel

        // Link View ViewModel Setup
        val embedFactory: RepositoryViewModelFactory =
            RepositoryViewModelFactory("feedLinkView", 0)
        val embedViewModel =
            ViewModelProvider(this, embedFactory).get(EmbedViewModel::class.java) as EmbedViewModel
        linkViewModel = embedViewModel
        linkViewObserver = FeedFragmentObserver(this, 11)
        // resultLiveData is replaced before it is observed, so linkViewObserver is attached to the
        // new LiveData and not to any earlier one.
        embedViewModel.resultLiveData = okio.v.T(embedViewModel.requestTrigger, LinkViewTransform(embedViewModel))
        embedViewModel.resultLiveData.observe(viewLifecycleOwner, linkViewObserver!!)

        // Observer Setup
        likeFavoriteObserver = FeedFragmentObserver(this, 3)
        // These observers are built here and attached to their result LiveData further down.
        feedListObserver = FeedFragmentObserver(this, 7)

        // Live Data Setup
        feedViewModel.deleteResult.observe(viewLifecycleOwner, LiveDataObserver(2))

        // Event bus subscriber
        val subscriberEvent: Disposable =
            (PostEventHub.getInstance().subject as PublishSubject<Any>)
                .subscribe(FeedEventHandler(this, 5))

        disposables.add(subscriberEvent)
        // As for the link view model, the like/favorite result LiveData is assigned before
        // likeFavoriteObserver is attached to it.
        likeFavoriteViewModel.resultLiveData =
            okio.v.T(likeFavoriteViewModel.requestTrigger, LikeFavoriteTransform(likeFavoriteViewModel))
        likeFavoriteViewModel.resultLiveData.observe(viewLifecycleOwner, likeFavoriteObserver!!)
        // The feed result LiveData is set up and observed before the first loadFeed call below.
        feedViewModel.resultLiveData = okio.v.T(feedViewModel.feedTrigger, FeedTransform(feedViewModel))
        feedViewModel.resultLiveData.observe(viewLifecycleOwner, feedListObserver!!)
        // The skeleton shows until hideShimmer runs, either from onFeedLoaded or from the offline
        // branch below.
        if (shimmerLayout != null && isAdded) {
            shimmerLayout!!.visibility = View.VISIBLE
            shimmerLayout!!.startShimmer()
        }
        isFirstPage = true
        // The first page is requested right away. Offline, a connection error is shown instead,
        // with the placeholder only when posting is allowed.
        if (UtilAppUtils.isNetworkAvailable()) {
            // Setting isLoading makes reloadFeed and loadMoreItems skip new requests until
            // onFeedLoaded clears it. nextPageCursor is still "" here.
            isLoading = true
            lastItemId = ""
            lastCursorId = ""
            feedViewModel.loadFeed(
                feedSource, "", "",
                arguments!!.getBoolean("fromNotification"), true, arguments!!.getString("contentId"), nextPageCursor, searchTerm,
                arguments!!.getBoolean("is_all_tab", false)
            )
        } else if (isFirstPage) {
            // isFirstPage was set just above, so this branch covers every case where the network
            // is unavailable.
            hideShimmer()
            // The adapter is only notified when a placeholder was actually added.
            if (canPost && addWritePostPlaceholder()) {
                feedAdapter!!.notifyDataSetChanged()
            }
            if (!UtilAppUtils.isNetworkAvailable()) {
                if (feedItems!!.size > 0 &&
                    feedItems!![feedItems!!.size - 1].postType.equals(
                        "loadmore", ignoreCase = true
                    )
                ) {
                    feedItems!!.removeAt(feedItems!!.size - 1)
                    feedAdapter!!.notifyItemRemoved(feedItems!!.size)
                }
                // Paging is disabled while offline, so scrolling makes no further requests.
                paginationScrollListener!!.canLoadMore = false
                showErrorView(
                    Throwable("ERROR_INTERNETCONNECTION"),
                    feedItems!!.size - 1,
                    noDataLayout!!,
                    noResultsText!!,
                    noResultsSubText!!
                )
            }
        }

        // Double-checked creation of the RxEventBus singleton under a class lock, so concurrent
        // callers end up with one instance.
        if (RxEventBus.instance == null) {
            synchronized(RxEventBus::class.java) {
                if (RxEventBus.instance == null) {
                    RxEventBus.instance = RxEventBus(0)
                }
            }
        }
        val disposable_1: Disposable =
            (RxEventBus.instance!!.subject as PublishSubject<Any>)
                .subscribe(FeedEventHandler(this, 2))

        disposables.add(disposable_1)

        val disposable_2: Disposable =
            (FeedUpdateEvents.getInstance().subject as PublishSubject<Any>)
                .subscribe(FeedEventHandler(this, 0))

        disposables.add(disposable_2)
        val disposable_3: Disposable =
            (WebViewBridge.getInstance()!!.subject as PublishSubject<Any>)
                .subscribe(
                    FeedEventHandler(this, 4), ErrorLogConsumer(7)
                )

        disposables.add(disposable_3)

        // Subscriptions given an ErrorLogConsumer pass stream errors to it. The other
        // subscriptions here have no error handler.
        val disposable_4: Disposable =
            (LocaleHelper.getInstance()!!.subject as PublishSubject<Any>)
                .subscribe(
                    FeedEventHandler(this, 6), ErrorLogConsumer(8)
                )

        disposables.add(disposable_4)
        // Built from viewModelStore with named factories, scoped like the view models above. Their
        // LiveData is observed with the view lifecycle.
        val shareViewModel =
            ViewModelProvider(
                viewModelStore,
                RepositoryViewModelFactory("writePostRepository", 0)
            ).get(ShareViewModel::class.java) as ShareViewModel
        writePostViewModel = shareViewModel
        writePostObserver = LiveDataObserver(4)
        val postData = okio.v.T(shareViewModel.shareResult, DataUrlModelLoaderFactory(shareViewModel))
        postData.observe(viewLifecycleOwner, writePostObserver!!)
        val voteViewModel =
            ViewModelProvider(
                viewModelStore, RepositoryViewModelFactory("feedPollVote", 0)
            ).get(PollVoteViewModel::class.java) as PollVoteViewModel
        pollVoteViewModel = voteViewModel
        pollVoteObserver = LiveDataObserver(3)
        val pollVoteData = okio.v.T(voteViewModel.pollLiveData, SwitchMapFunction(voteViewModel, 11))
        pollVoteData.observe(viewLifecycleOwner, pollVoteObserver!!)

        // The EventBus singleton is created if it is missing before its subject is subscribed to.
        if (EventBus.instance == null) {
            EventBus.instance = EventBus()
        }
        disposables.add(
            EventBus.getInstance().subject
                .subscribe(FeedEventHandler(this, 1))
        )

        // The report view model's error, result and loading LiveData each get their own
        // FeedFragmentObserver index.
        reportViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ReportViewModel::class.java) as ReportViewModel
        reportViewModel!!.error.observe(viewLifecycleOwner, FeedFragmentObserver(this, 4))
        reportViewModel!!.reportResult.observe(viewLifecycleOwner, FeedFragmentObserver(this, 5))
        reportViewModel!!.isLoading.observe(viewLifecycleOwner, FeedFragmentObserver(this, 6))

        recognitionRetryViewModel = ViewModelProvider(this, viewModelFactory)
            .get(AwardRecognitionViewModel::class.java) as AwardRecognitionViewModel
        recognitionRetryViewModel!!.recognitionResult.observe(
            viewLifecycleOwner, FeedFragmentObserver(this, 12)
        )
        recognitionRetryViewModel!!.recognitionError.observe(
            viewLifecycleOwner, FeedFragmentObserver(this, 13)
        )

        // Activity-scoped, so a delete result posted by another fragment of the same activity also
        // reaches these observers.
        questionDeleteViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(QuestionDetailViewModel::class.java) as QuestionDetailViewModel
        questionDeleteViewModel!!.deleteResult.observe(viewLifecycleOwner, FeedFragmentObserver(this, 14))
        questionDeleteViewModel!!.deleteError.observe(viewLifecycleOwner, FeedFragmentObserver(this, 15))

        feedCountViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        ).get(ScreenViewModel::class.java) as ScreenViewModel
        // Only the All tab listens to emptyData, commentsData and actionData.
        if (isAllTab) {
            feedCountViewModel!!.emptyData.observe(
                viewLifecycleOwner, FeedFragmentObserver(this, 8)
            )
            feedCountViewModel!!.commentsData.observe(
                viewLifecycleOwner, FeedFragmentObserver(this, 9)
            )
            feedCountViewModel!!.actionData.observe(
                viewLifecycleOwner, FeedFragmentObserver(this, 10)
            )
        }

        // Returns the root view through the weak reference. The inflated view is still strongly
        // held by the local variable at this point.
        feedHelper.callback = this
        return rootViewRef!!.get()
    }

    /**
     * Subscriptions are cleared before the view goes away, so events no longer reach views that
     * are being destroyed.
     */
    final override fun onDestroyView() {
        disposables.clear()
        // The focus listener is removed from the same root view it was added to in onCreateView.
        if (keyboardFocusListener != null) {
            rootViewRef!!.get()!!.getViewTreeObserver()
                .removeOnWindowFocusChangeListener(keyboardFocusListener)
        }
        super.onDestroyView()
    }

    /**
     * When a HOME feed is shown again after being hidden, refreshHostActivity(false) is called.
     * Hiding it does nothing.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden == false && feedSource === NavigationTab.HOME) {
            refreshHostActivity(false)
        }
    }

    /**
     * The toolbar rule is applied again on each resume. When feedSource is null, it is hidden only
     * inside Home_BaseActivity or SiteDetailBase_Activity.
     */
    final override fun onResume() {
        super.onResume()
        isFeedVisible()

        if (feedSource != null) {
            if (!((feedSource === NavigationTab.FAVORITE) ||
                        (feedSource === NavigationTab.SEARCH) ||
                        feedSource === NavigationTab.SITE) &&
                feedSource !== NavigationTab.HOME
            ) {
                if (arguments == null || arguments!!.getBoolean("showKeyboard", true)) {
                    toolbar!!.visibility = View.VISIBLE
                } else {
                    toolbar!!.visibility = View.GONE
                }
            } else {
                toolbar!!.visibility = View.GONE
            }
        } else {
            if (activity is Home_BaseActivity || activity is SiteDetailBase_Activity) {
                toolbar!!.visibility = View.GONE
            } else {
                toolbar!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every source except SEARCH notifies a NavigationDrawerActivity host that the feed paused,
     * before the superclass call.
     */
    final override fun onPause() {
        if (feedSource != null) {
            if (feedSource != NavigationTab.SEARCH &&
                activity != null && activity is NavigationDrawerActivity
            ) {
                (activity as NavigationDrawerActivity).onFeedPause()
            }
        }
        super.onPause()
    }

    final override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // A pending favorite change triggers a first-page reload once the fragment is shown as
        // visible.
        if (visible && needsRefresh) {
            reloadFeed()
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results from the share-campaign screen are handled. A null data Intent
        // throws inside the try and is only printed.
        if (requestCode == shareCampaignRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // The popup flag is true only when none of the three shared_to flags is set. For
                // example, shared_to_twitter=true gives false.
                val showSharePopup: Boolean =
                    if (data!!.getBooleanExtra("shared_to_facebook", false) ||
                        data.getBooleanExtra("shared_to_twitter", false) ||
                        data.getBooleanExtra("shared_to_linkedin", false)
                    ) false else true

                feedHelper.showMessage(
                    R.string.social_camapign_shared_message, activity,
                    showSharePopup
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends a like or unlike request through the like/favorite view model's trigger. The request
     * tags carry the row position and the request name. When offline, an error is shown only if
     * the host is a NetworkActivity.
     */
    final override fun feedItemLikeClick(i: Int, likeId: String?, postId: String?, isLiked: Boolean) {
        if (UtilAppUtils.isNetworkAvailable()) {
            val likeFavoriteViewModel = this.likeFavoriteViewModel!!
            // Gives the view model an empty result LiveData if none exists yet.
            if (likeFavoriteViewModel.resultLiveData == null) {
                likeFavoriteViewModel.resultLiveData = androidx.lifecycle.MutableLiveData<Any?>()
            }
            // requestTags hold isLiked, likeId, adapterPosition and the request name "likeFeed".
            val map = WeakHashMap<String, Any?>()
            map["isLiked"] = isLiked
            map["likeId"] = likeId
            map["adapterPosition"] = i
            map["request"] = "likeFeed"
            val request = likeFavoriteViewModel.params
            request.requestTags = map
            // For example, postId a1 with likeId null and isLiked true gives
            // {"feedElementId":"a1","likeId":"","action":"likefeed"}. A null postId becomes the
            // text null inside the quotes.
            val feedElementId = "\"" + postId + "\""
            val likeIdValue = if (likeId != null) "\"" + likeId + "\"" else "\"\""
            val action = if (isLiked) "\"likefeed\"" else "\"unlikefeed\""
            request.url = "{\"feedElementId\":" + feedElementId + ",\"likeId\":" + likeIdValue +
                    ",\"action\":" + action + "}"
            // postValue hands the request to the trigger, and the result is applied later on the
            // main thread.
            likeFavoriteViewModel.requestTrigger.postValue(request)
            // Analytics are sent only for likes on a CONTENT feed, not for unlikes, using the
            // content id and type from the arguments.
            if (NavigationTab.CONTENT == feedSource && isLiked) {
                sendCommentLikeAnalytics(
                    AnalyticsEvent.commentLike,
                    arguments!!.getString("contentId"),
                    arguments!!.getString("contentType")
                )
            }
        } else if (activity is NetworkActivity) {
            CommonUtils.showErrorMessage(
                "ERROR_INTERNETCONNECTION",
                activity as NetworkActivity
            )
        }
    }

    /**
     * HOME opens FeedBaseActivity with the post as JSON. Other sources push a ReplyFragment into
     * the host's container_layout, using the fragment manager supplied by CallBacksForReply, with
     * back-stack name "replyFragment".
     */
    final override fun redirecToReply(k: FeedPost?, isReply: Boolean) {
        selectedFeedItem = k
        if (feedSource === NavigationTab.HOME) {
            AnalyticsTracker.getInstance().trackScreenView(
                activity, FeedReplyType.HOME_FEEDREPLY.toString(), null
            )
            val feedReplyIntent: Intent = Intent(activity, FeedBaseActivity::class.java)
            feedReplyIntent.putExtra("contentType", "json")
            feedReplyIntent.putExtra("showKeyboard", isReply)
            feedReplyIntent.putExtra("contentdata", JsonConverter().toJson(k))
            startActivity(feedReplyIntent)
        } else {
            // Only the CONTENT source passes its contentType to the reply fragment. Other sources
            // pass "".
            var contentType: String? = ""
            if (feedSource === NavigationTab.CONTENT) {
                contentType = arguments!!.getString("contentType")
            }
            val siteId: String? = arguments!!.getString("siteIds")
            val replyFragment: ReplyFragment = ReplyFragment(
                isReply, siteId, k,
                arguments!!.getString("originalSiteId"), contentType
            )
            // A SITE source casts the host to SiteDetailBase_Activity and stores the reply
            // fragment there, so it requires that host type.
            if (feedSource === NavigationTab.SITE) {
                AnalyticsTracker.getInstance().trackScreenView(
                    activity, FeedReplyType.SITE_FEEDREPLY.toString(), null
                )
                (activity as SiteDetailBase_Activity).replyFragment = replyFragment
            } else if (feedSource === NavigationTab.CONTENT) {
                AnalyticsTracker.getInstance().trackScreenView(
                    activity, FeedReplyType.CONTENT_FEEDREPLY.toString(), null
                )
            }

            // The host gets the reply fragment before the transaction that adds it is built.
            replyCallbacks!!.setReplyFragment(replyFragment)
            val replyFragmentManager: FragmentManager =
                replyCallbacks!!.getFragmentManagerInstance()
            val ft = CommonUtils.beginTransaction(replyFragmentManager, replyFragmentManager)
            ft.d(R.id.container_layout, replyFragment, null, 1)
            ft.c("replyFragment")
            ft.g()
            // A SiteDetailBase_Activity host is also asked to show the fragment. This applies to
            // every non-HOME source, not only SITE.
            if (activity is SiteDetailBase_Activity) {
                (activity as SiteDetailBase_Activity).showReplyFragment(replyFragment)
            }
        }
    }

    final override fun redirecToReply(item: ActivityItem?, isReply: Boolean) {}

    /**
     * Shows the spinner, scrolls to the top and reloads. If a request is already running,
     * reloadFeed only stops the spinner again.
     */
    final override fun refeshScreen() {
        swipeRefreshLayout!!.setRefreshing(true)
        recyclerView!!.scrollToPosition(0)
        reloadFeed()
    }

    final override fun onClickPeopleId(peopleId: String?, summary: String?) {
        // A person id equal to the user's own id (case-insensitive) opens the self profile, and
        // any other id opens the other-profile screen. Without an id, summary is opened as a URL
        // if present.
        if (ImageUtils.hasText(peopleId)) {
            val intent: Intent = Intent(context, DetailActivity_All::class.java)
            if (peopleId != null && peopleId.equals(
                    AppPreferences.getUserId(), ignoreCase = true
                )
            ) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", peopleId)
                intent.putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)
        } else {
            UtilAppUtils.openUrlIfPresent(context, summary)
        }
    }

    /**
     * Hands the question's duplicate list, a QuestionDeleteListener bound to this question, the
     * activity-scoped questionDeleteViewModel and this fragment to retrofit2.a_2.W. The index
     * parameter is not used.
     */
    final override fun deleteQuestion(questionItem: QuestionItem, index: Int) {
        retrofit2.a_2.W(
            requireActivity(), questionItem!!.listOfDuplicates as ArrayList<*>?,
            QuestionDeleteListener(0, this, questionItem), questionDeleteViewModel, null, this, true
        )
    }

    /**
     * Sends the delete straight through the feed repository's apiService on the io scheduler and
     * gives the response to FeedResponseConsumer on the main thread. The subscription is held by
     * the view model, not by disposables.
     */
    final override fun deleteFeedItem(i: Int, feedId: String?) {
        val feedViewModel = this.feedViewModel!!
        if (feedViewModel.deleteResult == null) {
            feedViewModel.deleteResult = androidx.lifecycle.MutableLiveData<Any?>()
        }
        val requestMap = WeakHashMap<String, Any?>()
        requestMap["request"] = "deleteFeed"
        requestMap["adapterPosition"] = i
        // the feed loader (an ApiTask), whose apiService sends the delete
        val repository = feedViewModel.repository
        // For example, feedId f9 gives
        // {"feedElementId":"f9","communityId":null,"action":"deletefeed"}.
        val body = "{\"feedElementId\":" + "\"" + feedId + "\"" +
                ",\"communityId\":null,\"action\":\"deletefeed\"}"
        feedViewModel.addToDisposable(
            repository.apiService.deletePostFeed(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(FeedResponseConsumer(feedViewModel, 10))
        )
        // 500 ms after the request starts, a SwitchedRunnable for this feedId runs on the calling
        // thread's Looper. This happens whether or not the response has arrived yet.
        val handler: Handler = Handler()
        handler.postDelayed(
            SwitchedRunnable(0, this@FeedFragment, feedId), 500L
        )
    }

    /**
     * Reports the row at selectedIndex using its body and id. A null user id or reason is sent as
     * "".
     */
    final override fun reportPost(reportReason: String?, selectedIndex: Int) {
        reportViewModel!!.submitReport(
            "reportFeed",
            feedItems!![selectedIndex].body,
            AppPreferences.getUserId().orEmpty(), reportReason.orEmpty(),
            feedItems!![selectedIndex].id, selectedIndex, false,
            StringUtils.formatLabel(getString(R.string.common_feed_post))
        )
    }

    /**
     * Sets needsRefresh, publishes a FeedFavoriteEvent on the LocaleHelper subject, and sends the
     * toggle request through the like/favorite trigger. onCreateView subscribed this fragment to
     * LocaleHelper.getInstance().subject, a subject on the same helper class.
     */
    final override fun feedItemFavoriteClick(index: Int, feedPostId: String?, isFavorite: Boolean) {
        // For syncing favourites
        needsRefresh = true
        // Double-checked creation of the LocaleHelper instance before its subject is used.
        if (LocaleHelper.instance == null) {
            synchronized(LocaleHelper::class.java) {
                if (LocaleHelper.instance == null) {
                    LocaleHelper.instance = LocaleHelper()
                }
            }
        }
        (LocaleHelper.instance!!.subject as PublishSubject<Any>).onNext(FeedFavoriteEvent(isFavorite, feedPostId.orEmpty()))
        val likeFavoriteViewModel = this.likeFavoriteViewModel!!
        if (likeFavoriteViewModel.resultLiveData == null) {
            likeFavoriteViewModel.resultLiveData = androidx.lifecycle.MutableLiveData<Any?>()
        }
        val map = WeakHashMap<String, Any?>()
        map["isfavorited"] = isFavorite
        map["request"] = "favoriteFeed"
        map["adapterPosition"] = index
        val request = likeFavoriteViewModel.params
        request.requestTags = map
        // For example, id a1 with isFavorite true gives
        // {"feedElementId":"a1","setBookmark":true,"action":"toggleFavorite"}.
        request.url = "{\"feedElementId\":" + "\"" + feedPostId + "\"" + ",\"setBookmark\":" + isFavorite +
                ",\"action\":\"toggleFavorite\"}"
        likeFavoriteViewModel.requestTrigger.postValue(request)
        // Half a second after the request is posted, a PeopleTaskRunnable with the new favorite
        // state runs on this thread's Looper.
        val handler: Handler = Handler()
        handler.postDelayed(
            PeopleTaskRunnable(this@FeedFragment, isFavorite, 1),
            500L
        )
    }

    /**
     * Opens another question through openQuestionDetailLauncher, so its result returns to
     * FeedResultCallback with index 0. An empty id or a missing context does nothing.
     */
    final override fun openAnotherQuestion(selectedQuestionId: String, siteId: String) {
        if (UtilAppUtils.isNonEmpty(selectedQuestionId)) {
            // A non-blank siteId marks the source as "siteQuestionList", and otherwise it is
            // "globalQuestionList".
            val comingFrom: String =
                if (ImageUtils.hasText(siteId)) "siteQuestionList" else "globalQuestionList"
            if (context != null) {
                val intent: Intent = Intent(context, QuestionDetailActivity::class.java)
                intent.putExtra("siteId", siteId)
                intent.putExtra("questionId", selectedQuestionId)
                intent.putExtra("coming_form", comingFrom)
                intent.putExtra("ignore_toast", false)
                intent.putExtra("questionItem", null as Parcelable?)
                openQuestionDetailLauncher.launch(intent)
            }
        }
    }

    /**
     * The bundle is required, because it is dereferenced with !!. This screen is started without a
     * result, unlike openAnotherQuestion.
     */
    final override fun openQuestionDetailScreen(bundle: Bundle?) {
        if (activity != null) {
            val questionId: String? = bundle!!.getString("questionId")
            val intent: Intent = Intent(activity, QuestionDetailActivity::class.java)
            intent.putExtra("siteId", null as String?)
            intent.putExtra("questionId", questionId)
            intent.putExtra("coming_form", "writePost")
            intent.putExtra("ignore_toast", false)
            intent.putExtra("questionItem", null as Parcelable?)
            startActivity(intent)
        }
    }

    /**
     * SITE feeds switch their dashboard to its questions tab when questions are enabled. A
     * Home_BaseActivity host instead selects its question menu item, and other hosts do nothing.
     */
    final override fun openQuestionListScreen() {
        if (feedSource === NavigationTab.SITE) {
            // The parent must be a SiteDashboardBaseFragment here. Any other parent makes this
            // cast throw.
            val siteDashboard = parentFragment as SiteDashboardBaseFragment
            if (AppPreferences.isQuestionsEnabled()) {
                // Switch the site dashboard to its questions tab
                val adapter = siteDashboard.pagerAdapter
                val position: Int? =
                    adapter?.indexOfTitle(siteDashboard.getString(R.string.navigation_questions))
                // indexOfTitle returns -1 when the dashboard has no questions tab, and in that
                // case nothing is switched.
                if (position != null && position != -1) {
                    siteDashboard.viewPager?.setCurrentItem(position)
                    val tabAdapter = siteDashboard.pagerAdapter
                    // Only a QuestionListFragment at that position is asked to reload with a
                    // cleared list.
                    if (tabAdapter?.fragments?.get(position) is QuestionListFragment) {
                        val questionListFragment =
                            siteDashboard.pagerAdapter?.fragments?.get(position) as QuestionListFragment
                        questionListFragment.loadQuestions(clearList = true)
                    }
                }
            }
        } else if (activity != null && activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).selectMenuItem(R.drawable.ic_question, false)
        }
    }

    /* ========================= WEBVIEW INTERACTION ========================= */
    final override fun handleLinkClick(link: String?, position: Int) {
        // Links are resolved in this order: "dummyUrl" is ignored, then the row's mentions are
        // matched by URL, then its topics, and finally the page script in the hidden web view
        // converts the link.
        if (UtilAppUtils.isNonEmpty(link) && link.equals(
                "dummyUrl", ignoreCase = true
            )
        ) {
            return
        }
        // Mentions and topics are searched only when position is inside the list. Any other
        // position goes straight to the script.
        var selectedMention: FeedMention? = null
        if (this.feedItems != null && position >= 0 && feedItems!!.size > position) {
            val mentions = feedItems!![position].listOfMentions
            if (mentions != null && mentions.size > 0) {
                for (item in mentions) {
                    if (item.url != null) {
                        if (item.url.equals(link)) {
                            selectedMention = item
                            break
                        }
                    }
                }
            }
        }

        // With no matching mention, the topic list of the same row is searched.
        if (selectedMention == null) {
            // Check for hashtags
            var selectedTag: FeedTopic? = null
            if (this.feedItems != null && position >= 0 && feedItems!!.size > position) {
                val tags = feedItems!![position].listOfTopics
                if (tags != null && tags.size > 0) {
                    for (item in tags) {
                        if (item.url != null) {
                            if (item.url.equals(link)) {
                                selectedTag = item
                                break
                            }
                        }
                    }
                }
            }

            // A matching topic opens by name, and the web view is not used.
            if (selectedTag != null) {
                util.AppUtils.openTopic(
                    activity,
                    selectedTag.name
                )
            } else {
                // If the above check fails, use the webview approach as a fallback.
                val tempHostURL: String = AppPreferences
                    .getBaseUrl().orEmpty()
                    .replace("(^https?://)".toRegex(), "").replace("/$".toRegex(), "")

                // The link is handed to the page script, which converts it
                // and reports the result back to the callback.
                val jsStatement_1: String =
                    ("window.simpplrConvertHrefToJson(" + JSONObject.quote(link) + ", ' ', '" + tempHostURL +
                            "');")

                webView!!.evaluateJavascript(
                    jsStatement_1,
                    TypedValueCallback(this, 4)
                )
            }
        } else {
            // Handling mention clicks
            val mention: FeedMention = selectedMention
            // A People mention opens the self or other profile by id, or the raw link when it has
            // no id. A mention of any type other than People or Site does nothing.
            if ("People" == mention.type) {
                val mentionId: String? = mention.id
                if (mentionId != null &&
                    mentionId.equals(AppPreferences.getUserId(), ignoreCase = true)
                ) {
                    activity!!.startActivity(
                        Intent(activity, DetailActivity_All::class.java)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "SelfProfile")
                    )
                } else if (mentionId != null) {
                    activity!!.startActivity(
                        Intent(activity, DetailActivity_All::class.java)
                            .putExtra("peopleId", mentionId)
                            .putExtra("comingFrom", "contentFeed")
                            .putExtra("contentType", "OtherProfile")
                    )
                } else {
                    UtilAppUtils.openUrlIfPresent(activity, link)
                }
                return
            } else if ("Site" == mention.type) {
                // The mention id is sent as chatterGroupId with an empty siteId. site_source
                // depends on whether this feed is the SITE source.
                val siteId: String? = mention.id
                val title: String? = mention.name
                activity!!.startActivity(
                    Intent(activity, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", "")
                        .putExtra("comingFromLink", true)
                        .putExtra("title", title)
                        .putExtra(
                            "site_source",
                            if (feedSource === NavigationTab.SITE)
                                "site_dashbaord"
                            else
                                "home_feed"
                        )
                        .putExtra("chatterGroupId", siteId)
                        .putExtra("landTo", "0")
                )
                return
            }
        }
    }

    /**
     * Returns true if a FeedFragment-named fragment is visible. It catches every exception, for
     * example a missing parent or activity, logs it and returns false.
     */
    fun isFeedVisible(): Boolean {
        try {
            // For SITE, every child fragment of the parent is checked and any visible match
            // counts.
            if (feedSource === NavigationTab.SITE) {
                val list = parentFragment!!.childFragmentManager.fragments
                if (list != null && list.size > 0) {
                    for (i in 0 until list.size) {
                        if (list[i] != null && list[i].javaClass.getName()
                                .contains("FeedFragment")
                        ) {
                            if (list[i].isVisible()) {
                                return true
                            }
                        }
                    }
                }
            } else {
                // For other sources, only the last fragment in the activity's manager is checked.
                val list = activity!!.supportFragmentManager.fragments
                if (list != null && list.size > 0 && list[list.size - 1] != null &&
                    (list[list.size - 1].isVisible()) &&
                    list[list.size - 1].javaClass.getName().contains("FeedFragment")
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
            HelperAppUtils.logException(e)
            e.printStackTrace()
        }
        return false
    }

    /**
     * Forwards the embed request for row i straight to the link view model. Its result reaches
     * linkViewObserver.
     */
    final override fun externalLinkApi(i: Int, s: String?, s1: String?) {
        linkViewModel!!.loadEmbed(i, s, s1)
    }

    final override fun retryFailedComment(i: Int, s: String?) {}

    /**
     * A null poll id or template is sent as "".
     */
    final override fun updateVote(id: String?, pollTemplate: String?) {
        pollVoteViewModel!!.submitPollVote(id.orEmpty(), pollTemplate.orEmpty())
    }

    /**
     * Contract the host activity must implement, checked in onAttach. It supplies the fragment
     * manager used for reply transactions and receives the reply fragment and post id.
     */
    public interface CallBacksForReply {
        fun setReplyPostId(postId: String?)

        fun getFragmentManagerInstance(): FragmentManager

        fun setReplyFragment(commentListFragment: BaseFragment?)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        /**
         * Builds the fragment with its arguments. Keys it does not set, such as "is_content_flow",
         * "is_all_tab" and "showKeyboard", fall back to the defaults used when they are read.
         */
        @JvmStatic
        fun newInstance(
            nameFilter: String?,
            contentId: String?,
            feedComingFrom: NavigationTab?,
            siteObject: String?,
            searchTerm: String?,
            siteId: String?
        ): FeedFragment {
            val instance: FeedFragment = FeedFragment()
            val args: Bundle = Bundle()
            args.putSerializable("feedComingfrom", feedComingFrom)
            args.putString("contentId", contentId)
            // siteobject is stored only for SITE, which is also the only source whose onCreateView
            // parses it.
            if (feedComingFrom === NavigationTab.SITE) {
                args.putString("siteobject", siteObject)
            }
            // siteBroadcast and fromNotification are fixed to false, and nameFilter is stored
            // under "siteIds".
            args.putBoolean("siteBroadcast", false)
            args.putString("searchTerm", searchTerm)
            args.putString("siteIds", nameFilter)
            args.putString("originalSiteId", siteId)
            args.putString("siteNames", "")
            args.putBoolean("fromNotification", false)
            instance.arguments = args
            return instance
        }
    }
}
