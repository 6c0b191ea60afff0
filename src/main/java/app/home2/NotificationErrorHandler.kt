/*
 * Turns a callback result into updates on an album pager or a notification view model, picked by
 * `kind`. Kinds 0 and 1 take a Throwable, reset the pager's loading state and show an error. Kind
 * 2 takes an ApiError: it rebuilds the notification list from an ErrorResponse, or picks an
 * empty-state message from the response text. Every kind-2 call ends by clearing `isRequesting` on
 * the view model.
 */
package app.home2

import android.content.Context
import androidx.fragment.app.r_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.ErrorResponse
import app.notification.NotificationBaseModel
import app.notification.NotificationHeaderModel
import app.notification.NotificationResult
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.ApiError
import error.ErrorViewModel
import notifications.NotificationViewModel

/**
 * Implements Function1, so an instance can be passed wherever a one-argument callback is expected,
 * and `invoke` dispatches on `kind`.
 */
class NotificationErrorHandler : Function1<Any?, Unit> {

    // 0 and 1 report a throwable to an AlbumPagerState, 2 handles a notification response.
    val kind: Int
    /**
     * Holds either an AlbumPagerState or a NotificationViewModel, so both must be ErrorViewModel
     * subtypes; the handlers cast it back according to `kind`.
     */
    val target: ErrorViewModel
    val context: Context
    /**
     * Used as the last argument to showError (with loadMore) and, in kind 2, to reset the next
     * page token to -1 before the response is read.
     */
    val refresh: Boolean
    /**
     * In kind 2, a true value skips the unread-count fetches, so those fetches run only when the
     * first page is loaded.
     */
    val loadMore: Boolean

    /**
     * `kind` should be 0 or 1 here, because `invoke` treats any other value as the notification
     * path and casts the target to NotificationViewModel.
     */
    constructor(
        target: AlbumPagerState,
        context: Context,
        refresh: Boolean,
        loadMore: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.context = context
        this.refresh = refresh
        this.loadMore = loadMore
    }

    constructor(
        refresh: Boolean,
        target: NotificationViewModel,
        context: Context,
        loadMore: Boolean
    ) {
        this.kind = 2
        this.refresh = refresh
        this.target = target
        this.context = context
        this.loadMore = loadMore
    }

    /**
     * Kind 0 clears the loading state before calling showError. Other kinds call showError first
     * and then clear the loading state.
     */
    fun handleError(e: Throwable) {
        val context = this.context
        val loadMore = this.loadMore
        val refresh = this.refresh
        val target = this.target
        when (kind) {
            0 -> {
                val q = target as AlbumPagerState
                q.isLoading = false
                q.loadingState.postValue(false)
                // The last argument is true when either refresh or loadMore is set, for example
                // refresh=false and loadMore=true gives true.
                q.showError(context, e, q.items.size, if (!refresh && !loadMore) false else true)
                return
            }
            else -> {
                val q = target as AlbumPagerState
                q.showError(context, e, q.items.size, if (!refresh && !loadMore) false else true)
                q.isLoading = false
                q.loadingState.postValue(false)
                return
            }
        }
    }

    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0, 1 -> {
                handleError(p1 as Throwable)
                return Unit
            }
            else -> {
                // Only ErrorResponse instances are processed below. Any other ApiError only clears
                // `isRequesting`.
                val response = p1 as ApiError
                val isError = response is ErrorResponse
                val target = this.target
                if (isError) {
                    if (refresh) {
                        (target as NotificationViewModel).nextPageToken = -1
                    }
                    val vm = target as NotificationViewModel
                    val errorResponse = response as ErrorResponse
                    vm.setLoading(true)
                    // loadNotifications puts the force-refresh flag on the base loading live data.
                    val refreshState = vm.loading
                    val b = refreshState.value
                    val list = vm.notifications
                    // If the loading flag reads true, or a filter is on, the existing list is
                    // cleared so the response replaces the items instead of adding to them.
                    if (b != null && b) {
                        list.clear()
                    }
                    if (vm.isFilterOn) {
                        list.clear()
                    }
                    val message = errorResponse.message
                    val context = this.context
                    val i: Int
                    // Status code from the message text: 404 if it contains the localized 404
                    // string, else 403 if it contains the 403 string, else 0. Because 404 is
                    // checked first, a message containing both strings yields 404.
                    if (message != null) {
                        val string = context.getString(R.string.error_404)
                        if (!message.contains(string)) {
                            val string1 = context.getString(R.string.error_403)
                            i = if (!message.contains(string1)) 0 else 403
                        } else {
                            i = 404
                        }
                    } else {
                        i = 0
                    }
                    // Any status other than "error", compared without case, applies the counts and
                    // items. An "error" status falls through to the empty message chosen by the
                    // code above.
                    if (!errorResponse.status.equals("error", ignoreCase = true)) {
                        val activity = errorResponse.result.newCounts.activity
                        vm.loadedCount = activity.toInt()
                        val actionable = errorResponse.result.newCounts.actionable
                        vm.pageNumber = actionable.toInt()
                        val i1 = vm.pageNumber
                        val countLiveData: MutableLiveData<Int> = vm.notificationCount
                        // The posted badge count is actionable plus activity; for example,
                        // actionable 3 and activity 7 posts 10.
                        countLiveData.postValue(i1 + vm.loadedCount)
                        if (!loadMore) {
                            val b1 = refreshState.value
                            if (b1 != null && b1) {
                                vm.fetchUnreadCount(vm.pageNumber, context)
                            }
                            if (vm.isUnreadOnly) {
                                vm.fetchUnreadCount(vm.pageNumber, context)
                            }
                        }
                        val result: NotificationResult? = errorResponse.result
                        val listOfItems: List<NotificationBaseModel>? = result?.listOfItems
                        // A result or item list that is null resets the count to 0 and shows the
                        // no-items message.
                        if (result != null && listOfItems != null) {
                            val result1 = errorResponse.result
                            if (result1 != null) {
                                val nextPageToken = result1.nextPageToken
                                // Tokens of zero or below become -1, the value that marks no
                                // further page; for example, 0 becomes -1 and 5 stays 5.
                                vm.nextPageToken = if (nextPageToken <= 0) -1 else nextPageToken
                            } else {
                                vm.nextPageToken = -1
                            }
                            // An empty item list adds nothing and posts true to titleLiveData
                            // instead.
                            if (listOfItems.size > 0) {
                                val notificationsLiveData: MutableLiveData<Any> = vm.notificationsLiveData
                                if (vm.isAppending && list.size > 0) {
                                    r_2.B(list, 1)
                                }
                                for (item in listOfItems) {
                                    val stamp = item.stamp
                                    if (stamp != null) {
                                        // Known stamps are replaced with localized text, compared
                                        // without case; other stamp values are kept as they are.
                                        if (stamp.equals("pending", ignoreCase = true)) {
                                            item.stamp = context.getString(R.string.common_pending)
                                        } else if (stamp.equals("approved", ignoreCase = true)) {
                                            item.stamp = context.getString(R.string.content_status_approved)
                                        } else if (stamp.equals("rejected", ignoreCase = true)) {
                                            item.stamp = context.getString(R.string.content_status_rejected)
                                        }
                                    }
                                    if (item.isActionable) {
                                        list.add(item)
                                        // Actionable items skip the header step and set
                                        // hasReachedEnd, which lets the next non-actionable item
                                        // insert the headers.
                                        vm.hasReachedEnd = true
                                        continue
                                    }
                                    // Section headers are added once, at the first non-actionable item after actionable ones.
                                    if (vm.selectedIndex == -1 && vm.hasReachedEnd) {
                                        val i2 = vm.pageNumber
                                        val i3 = vm.loadedCount
                                        val string = context.getString(R.string.notification_type_actionable)
                                        // For example, with [A1, A2] the list becomes [actionable
                                        // header, A1, A2, activity header], and selectedIndex
                                        // becomes 3.
                                        list.add(0, NotificationHeaderModel(string, i2))
                                        val string1 = context.getString(R.string.notification_type_activity)
                                        list.add(NotificationHeaderModel(string1, i3))
                                        vm.selectedIndex = list.size - 1
                                    }
                                    list.add(item)
                                }
                                // Trailing placeholder entry while another page remains.
                                if (vm.nextPageToken > -1) {
                                    // This entry is added only when the normalized token is
                                    // positive.
                                    list.add(Any())
                                }
                                notificationsLiveData.postValue(list)
                            } else {
                                vm.titleLiveData.value = true
                            }
                        } else {
                            countLiveData.postValue(0)
                            val string = context.getString(R.string.common_no_list_item)
                            vm.showEmptyMessage(string, null)
                        }
                    } else if (i == 404) {
                        val string = context.getString(R.string.error_404)
                        vm.showEmptyMessage(
                            string,
                            context.getString(R.string.error_content_detail_not_found)
                        )
                    } else if (i == 403) {
                        val string = context.getString(R.string.error_403)
                        vm.showEmptyMessage(
                            string,
                            context.getString(R.string.error_content_detail_not_found)
                        )
                    } else {
                        val string = context.getString(R.string.common_no_list_item)
                        vm.showEmptyMessage(string, null)
                    }
                }
                (target as NotificationViewModel).isRequesting = false
                return Unit
            }
        }
    }
}
