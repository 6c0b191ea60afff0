/*
 * Loads pages of notifications from a repository on the scheduler's io thread and turns each
 * response, back on the ui thread, into the rows an adapter shows. The rows get localized stamps,
 * actionable and activity section headers, and a trailing plain Any loading footer while more
 * pages remain. loadNotifications stores its flags in fields that the success and failure handlers
 * read when the response arrives, and later pages follow nextPageToken. Rows, counts and empty or
 * error messages leave through LiveData, some of it inherited from ErrorViewModel.
 * getContentCountApi and buildUpdateStateQuery serve taps on, and state updates for, single
 * notifications.
 */
package app.notification4

import android.content.Context
import android.view.View
import androidx.fragment.app.r_2
import androidx.lifecycle.MutableLiveData
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ErrorResponse
import app.common.CommonUtils
import app.notification2.FunctionConsumer
import coroutine.CoroutineLauncher
import io.reactivex.Observable
import kotlinx.coroutines.GlobalScope
import app.endpoint.model.NotificationBaseModel
import app.endpoint.model.NotificationErrorResult
import app.endpoint.model.NotificationHeaderModel
import app.endpoint.model.NotificationResponse as NotificationResult
import app.net.AppPreferences
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider as SchedulerProvider
import app.ui.shimmer.ErrorViewModel

class NotificationViewModel(
    notificationRepository: ContentRepository,
    scheduler: SchedulerProvider
) : ErrorViewModel(notificationRepository) {
    val repository: ContentRepository = notificationRepository
    private val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * Backing value for loading15; it is public, so it can also be read and set directly.
     */
    var isPendingRefresh = false

    /** Set when a pull-to-refresh is waiting; the next load serves it as a refresh. */
    var loading15: Boolean
        get() = isPendingRefresh
        set(value) {
            isPendingRefresh = value
        }
    /**
     * Stays -1 until the section headers are placed. Afterwards it holds the index of the activity
     * header, which is the last row at that moment. Only a clearing load resets it, so the headers
     * are inserted at most once per clear.
     */
    private var actionableHeaderIndex = -1
    /**
     * Set once any actionable row has been added; the headers are inserted only when a
     * non-actionable row follows such a row.
     */
    private var hasActionable = false
    /**
     * Paging cursor taken from the last response. A value of -1 means there is no further page:
     * the request then omits the cursor and no footer is added.
     */
    var nextPageToken = -1
    /**
     * True from the moment a request is sent until either handler finishes.
     */
    var isRequesting = false
    /**
     * Holds the append flag of the latest call; the handlers use it to tell a page load from a
     * first load.
     */
    private var isRefreshing = false
    /**
     * Copy of the last call's clearOnLoad; the handlers read this field, not the parameter.
     */
    private var clearOnLoad = false
    /**
     * Holds the refresh flag; a successful response with this flag set launches
     * MarkAllSeenCoroutine.
     */
    private var keepItems = false
    /**
     * Counts from the last successful response; they also label the two section headers.
     */
    var actionableCount = 0
    var activityCount = 0
    /**
     * Posted with the items list itself after each change to it.
     */
    val itemsLiveData = MutableLiveData<ArrayList<Any>>()
    private val items = ArrayList<Any>()

    /** The rows listed (the list the adapter shows and that later pages extend). */
    fun getItems(): ArrayList<Any> = items
    /**
     * Total of the actionable and activity counts, or 0 when a successful response carries no
     * list.
     */
    val countLiveData = MutableLiveData<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Carries the Pair of content type and tapped item values posted by getContentCountApi;
     * nothing in the loading path posts to it.
     */
    val errorLiveData = MutableLiveData<Any>()

    /**
     * Fills the message fields and shows the content area only when no rows are listed, so an
     * empty or failed later page keeps the existing list. The progress indicator is hidden either
     * way. title goes to errorMessage and subTitle goes to errorTitle.
     */
    private fun showEmptyMessage(title: String?, subTitle: String?) {
        if (items.size == 0) {
            errorMessage.postValue(title)
            errorTitle.postValue(subTitle)
            contentVisibility.postValue(View.VISIBLE)
            loadingLiveData.postValue(true)
        }
        progressVisibility.postValue(View.GONE)
    }

    /**
     * The progress indicator shows only for showLoading(false) on an empty list. At the start of a
     * first load it becomes VISIBLE; with rows already listed, or for showLoading(true), it is
     * GONE.
     */
    private fun showLoading(isLoading: Boolean) {
        progressVisibility.postValue(
            if (!isLoading && items.size == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        loadingLiveData.postValue(isLoading)
    }

    /**
     * Requests one page. clear resets the header state and counts and drops the cursor. append
     * marks a page load and adds a footer. refresh makes a successful response mark all as seen.
     * clearOnLoad leaves the inherited loading flag alone, hides errors and empties the list once
     * the response arrives.
     */
    fun loadNotifications(
        context: Context,
        languageLocale: String?,
        append: Boolean,
        clear: Boolean,
        refresh: Boolean,
        clearOnLoad: Boolean
    ) {

        // The reset happens before the early return below, so even a skipped call that both
        // appends and clears resets the section state.
        if (clear) {
            actionableHeaderIndex = -1
            hasActionable = false
            activityCount = 0
            actionableCount = 0
        }

        // A call that both appends and clears sends no request.
        if (append && clear) {
            return
        }
        showLoading(false)

        isRefreshing = append

        // With clearOnLoad set, the inherited loading flag keeps its earlier value. Otherwise it
        // records whether this load clears, and the success handler empties the list when it reads
        // true.
        if (!clearOnLoad)
            loading.postValue(clear)

        this.clearOnLoad = clearOnLoad
        keepItems = refresh

        // A footer is added only after a notification row, so a second append while a footer is
        // listed adds no second footer.
        if (append) {
            // A plain Any item stands for the loading footer at the end of the list
            if (items.size > 0 && CommonUtils.elementFromEnd(items, 1) is NotificationBaseModel) {
                items.add(Any())
                itemsLiveData.postValue(items)
            }
        }

        val listingRequest: MutableMap<String, Any?> = LinkedHashMap()

        // The page size comes from AppPreferences. The cursor is sent only on a non-clearing load
        // while one is kept: after a response with nextPageToken 20, the next append sends
        // nextPageToken=20, while a clearing call omits it.
        listingRequest["size"] = AppPreferences.getListingCount()
        if (nextPageToken > -1 && !clear) {
            listingRequest["nextPageToken"] = nextPageToken
        }
        contentVisibility.postValue(View.GONE)
        // Set before subscribing and cleared by whichever handler runs.
        isRequesting = true
        // The work runs on the io scheduler and both handlers run on the ui scheduler, so the
        // handlers change items and fields on the ui thread.
        val compositeDisposable = Observable.create(
            ListingOnSubscribe(
                repository,
                listingRequest,
                1
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(FunctionConsumer(4) { value: Any? ->
                val response = value as ErrorResponse

                // Only a NotificationErrorResult updates the list; any other ErrorResponse just
                // ends the request.
                if (response is NotificationErrorResult) {
                    var errorCode = 0
                    // A clearing load restarts paging from the first page.
                    if (clear)
                        nextPageToken = -1

                    // Hides the progress indicator before the rows or messages are posted.
                    showLoading(true)

                    // Either a clearing load (loading is true) or clearOnLoad replaces the list
                    // instead of extending it.
                    if (loading.value == true) {
                        items.clear()
                    }

                    if (this.clearOnLoad) {
                        items.clear()
                    }

                    // errorCode becomes nonzero only when the message equals one of the two error
                    // strings. Both strings must parse as numbers, since toInt throws otherwise,
                    // and the parsed value then picks the message in the error branch below.
                    val message = response.message
                    if (message != null) {
                        when (message) {
                            context.getString(R.string.error_404) -> {
                                errorCode = message.toInt()
                            }
                            context.getString(R.string.error_403) -> {
                                errorCode = message.toInt()
                            }
                        }
                    }

                    // An append drops its loading footer first, so an empty or failed page does
                    // not leave it on screen.
                    if (isRefreshing && items.size > 0 && CommonUtils.elementFromEnd(items, 1) !is NotificationBaseModel) {
                        r_2.B(items, 1)
                        itemsLiveData.postValue(items)
                    }

                    // Any status containing "error" goes to the error branch; otherwise the counts
                    // and the list are read.
                    if (!response.status.contains("error")) {
                        activityCount = response.result.counts.activity
                        actionableCount = response.result.counts.actionable
                        // Badge total: 3 actionable and 5 activity post 8.
                        countLiveData.postValue(actionableCount + activityCount)

                        // Both checks can hold, and then MarkAllSeenCoroutine is launched twice
                        // with the same count.
                        if (loading.value == true) {
                            CoroutineLauncher.launch(
                                GlobalScope,
                                null,
                                null,
                                MarkAllSeenCoroutine(this, actionableCount, null),
                                3
                            )
                        }

                        if (keepItems) {
                            CoroutineLauncher.launch(
                                GlobalScope,
                                null,
                                null,
                                MarkAllSeenCoroutine(this, actionableCount, null),
                                3
                            )
                        }

                        val result: NotificationResult? = response.result
                        val notifications: MutableList<NotificationBaseModel>? =
                            result?.listOfItems

                        // A response without a list posts a count of 0 and shows the empty
                        // message.
                        if (notifications != null && result != null) {
                            // A cursor of zero or less becomes -1 and ends paging: a result cursor
                            // of 0 stores -1, so no footer follows and the next request omits the
                            // cursor.
                            nextPageToken = if (result.nextPageToken <= 0) -1 else {
                                result.nextPageToken
                            }
                            // An empty page only shows the empty message, and that message appears
                            // only if no rows are listed yet.
                            if (notifications.size > 0) {
                                if (isRefreshing && items.size > 0 && CommonUtils.elementFromEnd(items, 1) !is NotificationBaseModel)
                                    r_2.B(items, 1)

                                // Rows keep the response order; actionable rows are appended as
                                // they come.
                                for (notification: NotificationBaseModel in notifications) {
                                    // The first matching word wins, checked in the order pending,
                                    // approved, rejected; a stamp with none of them is left as it
                                    // is.
                                    notification.stamp?.let { stamp ->
                                        when {
                                            stamp.contains("pending") -> {
                                                notification.stamp =
                                                    context.getString(R.string.common_pending)
                                            }
                                            stamp.contains("approved") -> {
                                                notification.stamp =
                                                    context.getString(R.string.content_status_approved)
                                            }
                                            stamp.contains("rejected") -> {
                                                notification.stamp =
                                                    context.getString(R.string.content_status_rejected)
                                            }
                                        }
                                    }
                                    if (notification.isActionable) {
                                        items.add(notification)
                                        hasActionable = true
                                    } else {
                                        // On the first activity row after any actionable row, the
                                        // actionable header goes to index 0 and the activity
                                        // header to the end. For example, [A1, A2] becomes
                                        // [actionable header, A1, A2, activity header], with the
                                        // index set to 3, and then the activity row is added.
                                        // Actionable rows that arrive after this are still
                                        // appended at the end.
                                        if (actionableHeaderIndex == -1 && hasActionable) {
                                            items.add(
                                                0,
                                                NotificationHeaderModel(
                                                    context.getString(R.string.notification_type_actionable),
                                                    actionableCount
                                                )
                                            )
                                            items.add(
                                                NotificationHeaderModel(
                                                    context.getString(R.string.notification_type_activity),
                                                    activityCount
                                                )
                                            )
                                            actionableHeaderIndex = items.size - 1
                                        }
                                        items.add(notification)
                                    }
                                }

                                // A new footer follows the page only while a further page exists.
                                if (nextPageToken > -1)
                                    items.add(Any())
                                itemsLiveData.postValue(items)
                            } else {
                                showEmptyMessage(context.getString(R.string.common_no_list_item), null)
                            }
                        } else {
                            countLiveData.postValue(0)
                            showEmptyMessage(context.getString(R.string.common_no_list_item), null)
                        }
                    } else {
                        // The error code picks the title. 403 and 404 share the not-found
                        // subtitle, and any other code gets the generic empty message.
                        when (errorCode) {
                            404 -> {
                                showEmptyMessage(
                                    context.getString(R.string.error_404),
                                    context.getString(R.string.error_content_detail_not_found)
                                )
                            }
                            403 -> {
                                showEmptyMessage(
                                    context.getString(R.string.error_403),
                                    context.getString(R.string.error_content_detail_not_found)
                                )
                            }
                            else -> {
                                showEmptyMessage(context.getString(R.string.common_no_list_item), null)
                            }

                        }
                    }
                }
                // Reached for every successful emission, whatever its type.
                isRequesting = false
            },
                FunctionConsumer(5) { value: Any? ->
                    val throwable = value as Throwable
                    // With clearOnLoad set, the error is not shown; otherwise showErrorMessage
                    // gets the list size and the append flag.
                    if (!this.clearOnLoad)
                        showErrorMessage(context, throwable, items.size, append)
                    if (items.size > 0 && CommonUtils.elementAtOffset(items, -1) !is NotificationBaseModel) {
                        r_2.z(items, -1)
                        itemsLiveData.postValue(items)
                    }
                    isRequesting = false
                    // Clears the inherited loading flag, whatever the value of clearOnLoad.
                    loading.postValue(false)
                })

        addToDisposable(compositeDisposable)
    }

    /**
     * Looks up the type of the tapped notification's content; the type and the tapped item's
     * values go to errorLiveData, whose observer opens the matching detail screen.
     */
    fun getContentCountApi(hashMap: Map<String, String?>) {
        // ContentId is copied from the contentId entry and is null when that key is missing.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["ContentId"] = hashMap["contentId"]
        addToDisposable(
            Observable.create(ListingOnSubscribe(repository, params, 0))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(FunctionConsumer(6) { value: Any? ->
                    val type = (value as api.response.ApiResponse).result?.contentType?.type
                    // The type is null when any link in the result chain is missing; the Pair is
                    // posted even then.
                    errorLiveData.postValue(Pair(type, hashMap))
                },
                    FunctionConsumer(7) { value: Any? ->
                        networkError.postValue(value as Throwable)
                    })
        )
    }

    companion object {

        /**
         * Builds the single-quoted message body for a notification state update.
         */
        @JvmStatic
        fun buildUpdateStateQuery(actionType: String?, notificationId: String?): String {
            // Any other action type yields an empty string.
            return when {
                // For example, ("markNotificationRead", "42") puts '42' into notification_id; a
                // null id leaves that field empty.
                actionType == "markNotificationRead" -> {
                    CommonUtils.concatThree(
                        "{'message': {'category': 'Update_Activity_Notification_State'," +
                                "'details': {'state': 'read','notification_id':'", notificationId ?: "", "' } }}"
                    )
                }
                // Marks everything as seen without an id; notificationId is ignored here.
                actionType == "markAllNotificationSeen" -> {
                    "{'message': {'category': 'Update_Activity_Notification_State'," +
                            "'details': {'state': 'seen',}}}"
                }

                else -> ""
            }

        }
    }
}
