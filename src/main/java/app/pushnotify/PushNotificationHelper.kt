/*
 * Turns an incoming push payload into a system notification whose tap opens the matching screen.
 * For site and content pushes, routeNotification calls the REST service inside a cold flow and
 * maps the response to SuccessState or ErrorState. Only on success does it build the target
 * Intent. Content pushes then go through handleContentNotification, which chooses extras by the
 * type the server returned. Every path that posts ends in showNotification, which adds shared
 * extras to the Intent, wraps it in a one-shot PendingIntent and posts it.
 */
package app.pushnotify

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.w_2
import androidx.core.app.x
import app.analytics.AnalyticsTracker
import app.common.CommonUtils
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.state.AppPreferences
import app.network9.PushTokenRepository
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import util.DrawableUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mentions.FragmentViewBinder
import notification2.NotificationData
import app.network2.EventBusAlt2
import events.UpdateNotificationEvent
import retrofit2.a_2
import java.util.Random
import java.util.WeakHashMap

/**
 * Uses the Application as the Context for Intents, PendingIntents and the NotificationManager;
 * create it through getInstance so that one shared copy is used.
 */
class PushNotificationHelper(val application: Application) {

    /**
     * Supplies restService for both lookups in routeNotification. It is filled by component.inject
     * in init, so it is ready as soon as the constructor returns.
     */
    @Inject
    lateinit var repository: FragmentViewBinder

    @Inject
    lateinit var component: PushTokenRepository

    init {
        val builder = DrawableUtils.componentBuilder()
        builder.s = a_2()
        val component = builder.e()
        component.inject(this)
    }

    /**
     * Suspends while the lookup runs, because the flow is collected in the caller's coroutine.
     * Only "site" and "content" can lead to a notification here; any other type returns at once.
     */
    suspend fun routeNotification(notification: NotificationData) {
        var notificationIntent: Intent? = null

        when (notification.notificationType) {
            "site" -> {
                val siteId = notification.siteId
                val params = WeakHashMap<String, String?>()
                params["siteId"] = siteId
                // Request body: {"siteId":"<id>","term":""}
                val requestBody = "{\"siteId\":" + "\"" + siteId + "\"" + ",\"term\":\"\"}"
                // Nothing runs until collect is reached below. catch turns any thrown exception
                // into an ErrorState, so a failed request does not propagate out of
                // routeNotification.
                flow<Any> {
                    // The site's detail data (getSiteDetailData) answers whether it can be opened.
                    @Suppress("UNCHECKED_CAST")
                    val response = repository.restService.getSiteAboutSiteDashboard(params as Map<String, String>, requestBody)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        emit(SuccessState(body, null))
                    } else {
                        emit(ErrorState(body, response.message(), CommonUtils.handleError(response)))
                    }
                }.catch { e ->
                    emit(ErrorState(null, e.message, CommonUtils.handleException(e)))
                }.collect { state ->
                    if (state is SuccessState) {
                        notificationIntent = Intent(application, FeedBaseActivity::class.java)
                            .putExtra("siteId", notification.siteId)
                            .putExtra("comingFromNotification", true)
                    }
                }
                // Runs whatever the outcome. After a failed or errored lookup the Intent is still
                // null, so showNotification posts nothing and only logs.
                showNotification(
                    notificationIntent,
                    notification.notificationText,
                    notification.notificationId,
                    notification.notificationType
                )
            }
            "content" -> {
                val params = WeakHashMap<String, String?>()
                params["ContentId"] = notification.contentId
                // Uses the same request-to-state pattern as the site branch, keyed by ContentId. A
                // notification follows only when the response succeeds, is a ContentTypeResponse
                // and carries a non-null type; otherwise nothing is posted.
                flow<Any> {
                    @Suppress("UNCHECKED_CAST")
                    val response = repository.restService.getContentType(params as Map<String, String>)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        emit(SuccessState(body, null))
                    } else {
                        emit(ErrorState(body, response.message(), CommonUtils.handleError(response)))
                    }
                }.catch { e ->
                    emit(ErrorState(null, e.message, CommonUtils.handleException(e)))
                }.collect { state ->
                    if (state is SuccessState) {
                        (state.data as? contenttype.ContentTypeResponse)?.result?.contentType?.type?.let { handleContentNotification(it, notification) }
                    }
                }
            }
            else -> return
        }
    }

    companion object {

        /** The shared helper that getInstance hands out, made on first use. */
        @Volatile
        private var instance: PushNotificationHelper? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from both constructing it. Only
         * the first call's application is used; later calls ignore their argument.
         */
        @JvmStatic
        fun getInstance(application: Application): PushNotificationHelper =
            instance ?: synchronized(this) {
                instance ?: PushNotificationHelper(application).also { instance = it }
            }

        /** Asks the open notification screens to reload their list after a push arrived. */
        @JvmStatic
        fun sendNotificationBroadcast(data: NotificationData) {
            val event = UpdateNotificationEvent()
            // This action string is what identifies the event, spelling included, so it has to
            // match wherever listeners check it.
            event.action = "updateNotifcationList"
            EventBusAlt2.getInstance().subject.onNext(event)
        }

        /**
         * Builds a space-separated "key : value" dump of the Intent's extras for log lines,
         * writing NULL for null values. Returns null when the Intent or its extras are null.
         */
        @JvmStatic
        fun bundleToString(intent: Intent?): String? {
            var string: String? = null
            val bundle = intent?.extras
            bundle?.let {
                for (key in it.keySet()) string += (key.toString() + " : " + if (bundle.get(key) != null) bundle.get(
                    key
                ) else "NULL") + " "
            }
            return string
        }
    }

    /**
     * Always shows the detail-screen notification, even for a type matched by no branch below; in
     * that case no contentType extra is set. The analytics event is recorded before posting.
     */
    fun handleContentNotification(type: String, notification: NotificationData) {
        // Example: isActionable=true with isNorneTo=null gives true, and isActionable=null gives
        // false. isNorneTo=true forces false either way.
        var showApproveReject = notification.isActionable ?: false
        if (notification.isNorneTo == true) showApproveReject = false
        CommonUtils.log("PushNotification", "content , type!=invalid " + notification.notificationId)
        AnalyticsTracker.getInstance().trackContent(
            notification.contentId,
            type,
            "push_notification", ""
        )
        val notificationIntent = Intent(application, DetailActivity_All::class.java)
        notificationIntent.putExtra("title", notification.notificationText)
        notificationIntent.putExtra("showApprovreject", showApproveReject)
        notificationIntent.putExtra("mediaId", "")
        notificationIntent.putExtra("screenName", "push_notification")
        // showNotification writes appRuningStatus again, so the value it reads then is the one the
        // screen receives.
        notificationIntent.putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
        notificationIntent.putExtra("contentId", notification.contentId)
        // BlogPost, Album and Event also set a per-screen flag and content=true. Page and
        // blog_post set only contentType, so BlogPost and blog_post reach BlogDetail with
        // different extras.
        when (type) {
            "BlogPost" -> {
                CommonUtils.log("PushNotification", "content ,case=BlogPost " + notification.notificationId)
                notificationIntent.putExtra("contentType", "BlogDetail")
                notificationIntent.putExtra("BlogDetail_Activity", true)
                notificationIntent.putExtra("content", true)
                CommonUtils.log(
                    "PushNotification",
                    "content BLOGPOST data " + bundleToString(notificationIntent)
                )
            }
            "Album" -> {
                CommonUtils.log("PushNotification", "content ,case=album " + notification.notificationId)
                notificationIntent.putExtra("contentType", "AlbumDetail")
                notificationIntent.putExtra("AlbumDetail_Activity", true)
                notificationIntent.putExtra("content", true)
                CommonUtils.log(
                    "PushNotification",
                    "content Album data " + bundleToString(notificationIntent)
                )
            }
            "Page" -> {
                CommonUtils.log("PushNotification", "content ,case=page " + notification.notificationId)
                notificationIntent.putExtra("contentType", "PageDetail")
                CommonUtils.log(
                    "PushNotification",
                    "content PAGE data " + bundleToString(notificationIntent)
                )
            }
            "Event" -> {
                CommonUtils.log("PushNotification", "content ,case=event " + notification.notificationId)
                notificationIntent.putExtra("contentType", "EventDetail")
                notificationIntent.putExtra("EventDetail_Activity", true)
                notificationIntent.putExtra("content", true)
                CommonUtils.log(
                    "PushNotification",
                    "content EVENT data " + bundleToString(notificationIntent)
                )
            }
            "blog_post" -> {
                CommonUtils.log("PushNotification", "content ,case=blog_post " + notification.notificationId)
                notificationIntent.putExtra("contentType", "BlogDetail")
                CommonUtils.log(
                    "PushNotification",
                    "content blog_post data " + bundleToString(notificationIntent)
                )
            }
        }

        showNotification(
            notificationIntent,
            notification.notificationText,
            notification.notificationId, notification.notificationType
        )
    }

    /**
     * Builds the same feed Intent for every notification type; the type only changes the log
     * label, where anything other than home_feed is logged as content_feed.
     */
    fun handleFeedNotification(notification: NotificationData) {
        CommonUtils.log(
            "PushNotification",
            (if (notification.notificationType == "home_feed") "home_feed" else "content_feed") + " " + notification.notificationId
        )
        // FLAG_ACTIVITY_SINGLE_TOP makes a FeedBaseActivity already on top receive this Intent
        // instead of a new copy being stacked. Note that commingFrom carries the feedId.
        val notificationIntent = Intent(application, FeedBaseActivity::class.java)
            .putExtra("contentType", notification.contentType)
            .putExtra("feedId", notification.feedId)
            .putExtra("siteId", notification.siteId)
            .putExtra("commingFrom", notification.feedId)
            .putExtra("feedCommentId", notification.feedCommentId)
            .putExtra("comingFromNotification", true)
            .putExtra("id", notification.contentId).setFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        showNotification(
            notificationIntent,
            notification.notificationText,
            notification.notificationId,
            notification.notificationType
        )
        // Logged after showNotification because that call adds its extras to this same Intent
        // object, so the dump includes them.
        CommonUtils.log(
            "PushNotification",
            (if (notification.notificationType == "home_feed") "home_feed data" else "content_feed data") + " " + bundleToString(
                notificationIntent
            )
        )
    }

    /**
     * Changes the caller's Intent in place before posting it. With a null Intent nothing is
     * posted, but the closing log still runs.
     */
    fun showNotification(
        notificationIntent: Intent?,
        notificationText: String?,
        notificationId: String?,
        notificationType: String?
    ) {
        if (notificationIntent != null) {
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // A fresh action on each call makes every Intent differ under Intent.filterEquals, so
            // a new PendingIntent is created instead of an earlier one being matched with its
            // stale extras.
            notificationIntent.action = System.currentTimeMillis().toString()
            notificationIntent.putExtra("from_GCM", true)
            notificationIntent.putExtra("fromNotification", "yes")
            notificationIntent.putExtra("notificationID", notificationId)
            notificationIntent.putExtra("notificationType", notificationType)
            notificationIntent.putExtra(
                "appRuningStatus",
                AppPreferences.getAppRunningStatus()
            )
            // The request code is the current millisecond time truncated to an Int. FLAG_ONE_SHOT
            // lets the tap fire only once, and FLAG_IMMUTABLE fixes the extras at creation.
            val pIntent = PendingIntent.getActivity(
                application,
                System.currentTimeMillis().toInt(),
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notification channels exist only from Android 8.0 on. Creating the "default" channel
            // again on each call does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel =
                    NotificationChannel(
                        "default",
                        "Teamspace",
                        importance
                    )
                notificationChannel.description = "Teamspace Description"
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val color = AppPreferences.brandColorInt
            val nplay = x(
                application.applicationContext,
                "default"
            )
            nplay.s.icon = R.drawable.ic_stat_name
            nplay.o = color
            nplay.f = x.b(notificationText)
            val nbuilder =
                w_2()
            nbuilder.b = x.b(notificationText)
            nplay.f(nbuilder)
            nplay.i = AppPreferences.getNotificationcount()
            nplay.j = 2
            nplay.c(true)
            nplay.e(alarmSound)
            nplay.g = pIntent
            nplay.g = pIntent
            nplay.c(true)
            // The id is random in 100000..999999, since nextInt(900000) gives 0..899999. Each push
            // therefore usually posts a separate notification, though two equal draws would
            // replace the earlier one.
            notificationManager.notify(
                Random().nextInt(900000) + 100000, nplay.a()
            )
        }
        CommonUtils.log(
            "PushNotification",
            "applyaction called with notificationId $notificationId"
        )
    }
}
