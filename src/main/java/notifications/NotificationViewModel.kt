/*
 * Holds the notification screen's state and runs three requests through
 * NotificationRequestSubscriber: the paged notification list, a content-type lookup and the
 * unread-count update. Results are posted to LiveData fields declared here and to inherited ones
 * such as loading, refreshing, contentVisibility and errorMessage. Each subscription goes through
 * addToDisposable. A forced refresh in loadNotifications clears the paging state (pageNumber,
 * loadedCount, hasReachedEnd and selectedIndex) and skips nextPageToken.
 */
package notifications

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.awareness.ErrorCallbackLambda
import app.callbacks5.UnreadCountConsumer
import app.campaign2.CallbackConsumer
import app.collections.ListUtils
import app.feed.response.ApiResponse
import app.content6.DispatchLambda
import app.home2.NotificationErrorHandler
import app.notification.NotificationBaseModel
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import error.ErrorViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.a_2

    class NotificationViewModel(
        notificationRepository: FavouriteSitesRepository,
        scheduler: a_2
    ) : ErrorViewModel(notificationRepository) {

        val repository = notificationRepository
        /**
         * The injected scheduler provider used by loadNotifications and getInterestedSites.
         */
        val schedulers: BaseSchedulerProvider = scheduler
        var isRefreshing = false
        var isFilterOn = false
        var isRequesting = false
        var loadedCount = 0
        var pageNumber = 0
        var isAppending = false
        var hasReachedEnd = false
        var isUnreadOnly = false
        var selectedIndex = -1
        val notificationsLiveData = MutableLiveData<Any>()
        /** The unread count shown on the home screen's notification badge. */
        val notificationCount = MutableLiveData<Int>()
        val loadingLiveData = MutableLiveData<Boolean>()
        /**
         * -1 means there is no token. Only values above -1 are sent, and a forced refresh ignores
         * the token.
         */
        var nextPageToken = -1
        /**
         * May end with a plain Any() entry added by a silent load.
         */
        val notifications = ArrayList<Any>()
        val titleLiveData = MutableLiveData<Any>()
        val errorLiveData = MutableLiveData<Any>()
        val progressLiveData = MutableLiveData<Any>()

        fun loadNotifications(
            context: Context,
            localeKey: String,
            silent: Boolean = false,
            forceRefresh: Boolean = false,
            unreadOnly: Boolean = false,
            isFilter: Boolean = false,
            isLoadMore: Boolean = false
        ) {
            if (forceRefresh) {
                selectedIndex = -1
                hasReachedEnd = false
                loadedCount = 0
                pageNumber = 0
            }

            // A silent forced refresh only clears the paging state above and sends no request.
            if (silent && forceRefresh) return

            setLoading(false)
            isAppending = silent
            if (!isFilter) {
                loading.postValue(forceRefresh)
            }
            isFilterOn = isFilter
            isUnreadOnly = unreadOnly

            // On a silent load where the list is non-empty and elementFromEnd(notifications, 1) is
            // a NotificationBaseModel, a plain Any() entry is added and the list is reposted
            // before the request is sent.
            if (silent) {
                if (notifications.size > 0 &&
                    ListUtils.elementFromEnd(notifications, 1) is NotificationBaseModel
                ) {
                    notifications.add(Any())
                    notificationsLiveData.postValue(notifications)
                }
            }

            val params = mutableMapOf<String, Any>().apply {
                put("includeActioned", true)
            }

            // Example: nextPageToken 40 without forceRefresh sends "40". With forceRefresh, or
            // with a token of -1, no token is sent.
            if (nextPageToken > -1 && !forceRefresh) {
                params["nextPageToken"] = nextPageToken.toString()
            }

            refreshing.postValue(8)
            params["languageLocaleKey"] = localeKey
            isRequesting = true

            // Runs on the io scheduler and is observed on the ui one. In subscribe, the first
            // consumer (NotificationErrorHandler) receives each emitted response and the second
            // (DispatchLambda) receives any error.
            addToDisposable(
                Observable.create(NotificationRequestSubscriber(repository, params, 2))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe(
                        CallbackConsumer(14, NotificationErrorHandler(forceRefresh, this, context, isLoadMore)),
                        CallbackConsumer(15, DispatchLambda(this, context, silent, 4))
                    )
            )
        }

        /**
         * Looks up the content type of a tapped notification whose content type is missing or
         * invalid; the type and the tapped item's values go to errorLiveData as a pair, for the
         * screen to open the matching detail screen.
         */
        fun getInterestedSites(hashMap: Map<String, String?>) {
            // A missing or null contentId is sent as an empty string.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["ContentId"] = hashMap["contentId"] ?: ""
            addToDisposable(
                Observable.create(NotificationRequestSubscriber(repository, params, 1))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribe({ value ->
                        val type = (value as? ApiResponse)?.result?.contentType?.type
                        errorLiveData.postValue(Pair(type, hashMap))
                    }, { error ->
                        errorEvent.postValue(error)
                    })
            )
        }

        /**
         * Unlike the other requests, this one uses the global io and main-thread schedulers rather
         * than the injected provider, so swapping the provider does not move this call. Errors go
         * to ErrorCallbackLambda.
         */
        fun fetchUnreadCount(unreadType: Int, context: Context) {
            addToDisposable(
                // Marks the notifications as seen (the read call with no ids); the consumer then
                // sets the badge to the unread count that remains.
                Observable.create(NotificationRequestSubscriber(repository, emptyMap(), 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CallbackConsumer(17, UnreadCountConsumer(this, unreadType, context, 1)),
                        ErrorCallbackLambda.INSTANCE
                    )
            )
        }

        fun setLoading(isLoading: Boolean) {
            // Example: not loading with an empty list posts 0; loading, or having any items, posts
            // 8.
            contentVisibility.postValue(if (!isLoading && notifications.size == 0) 0 else 8)
            loadingLiveData.postValue(isLoading)
        }

        fun showEmptyMessage(message: String, unreadMessage: String?) {
            // Message, title, refreshing and loading are posted only for an empty list;
            // contentVisibility becomes 8 in every case.
            if (notifications.size == 0) {
                errorMessage.postValue(message)
                errorTitle.postValue(unreadMessage)
                refreshing.postValue(0)
                loadingLiveData.postValue(true)
            }
            contentVisibility.postValue(8)
        }

        /** The no-notifications view shows once an empty message has been posted (see showEmptyMessage). */
        @JvmField val emptyStateVisible = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
            addSource(errorMessage) { value = it != null }
        }
    }
