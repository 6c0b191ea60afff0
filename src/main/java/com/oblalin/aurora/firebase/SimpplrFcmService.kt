/*
 * Handles Firebase Cloud Messaging token refreshes and incoming data messages, sending each event
 * to one of two parallel stacks chosen by App.getAppMode() at call time. Mode 1 uses
 * AppPreferences, AppConfigStore and FcmMessageHandler, and any other mode uses ZeusPreferences,
 * AppConfig and app.push.PushNotifier. For a new token it caches the value when it differs from
 * the stored one, then uploads the stored token on a background coroutine once a token and a
 * non-empty code are both present. For a message it wipes local state if no user is logged in.
 * Otherwise it parses the data map into a NotificationData, builds an activity Intent for the
 * notificationType, hands it to the helper to display, and posts a broadcast on the main thread.
 * The service declares no fields of its own, so everything it reads or writes sits in the
 * preference, config and cache singletons it calls.
 */
package com.oblalin.aurora.firebase

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.analytics4.AnalyticsLogger
import app.database.queries.DatabaseCache
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.oblalin.aurora.application.App
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.utils.AlertNotificationActivity
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import app.config.AppConfigStore
import app.pushnotify.PushNotificationHelper as FcmMessageHandler
import json.JsonParser
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import notification2.NotificationData
import org.json.JSONObject
import app.core.state.AppPreferences
import reporting.CrashReporter
import util.AppUtils
import app.database.queries2.CacheRepository
import app.config2.AppConfig
import zeusprefs.ZeusPreferences
import zeusutil.ZeusAppUtils
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import app.data.ActionCollector
import app.util2.registerDeviceToken

/**
 * Firebase calls onNewToken when the registration token changes and onMessageReceived for incoming
 * messages. Both read App.getAppMode() on every call, so if the mode changes between events, the
 * next event goes to the other stack.
 */
class SimpplrFcmService : FirebaseMessagingService() {

    /**
     * The mode 1 path writes the token to AppConfigStore, and also to DatabaseCache when a user is
     * logged in. The upload that follows sends the value returned by AppPreferences.getFcmToken()
     * rather than the token argument. The upload check sits outside the change check, so the
     * upload runs on every call that meets its own conditions, even when the token has not
     * changed.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun onNewToken(token: String) {
        // App mode 1 is served by the sfcore handlers, any other mode by the zeus handlers
        if (App.getAppMode() == 1) {
            // This helper is only used to reach its component, which serves as the repository for
            // the upload below.
            val helper = FcmMessageHandler.getInstance(application)
            AppPreferences.getInstance()
            // A stored value that is not valid text counts as a change, so the first token is
            // always stored. Example: stored null and token "abc" gives a write; stored "abc" and
            // token "abc" gives no write and leaves the caches untouched. This branch does not
            // check the incoming token itself, unlike the other mode's check below.
            if (!AppUtils.isValidText(AppConfigStore.fcmToken) || AppConfigStore.fcmToken != token
            ) {
                AppConfigStore.fcmToken = token
                // A logged-out user keeps the token only in AppConfigStore, and nothing is written
                // to DatabaseCache under the "fcmToken" key.
                if (AppPreferences.isUserLoggedIn()) {
                    DatabaseCache.getInstance().updateValues("fcmToken", token)
                }
            }

            // Both a stored token and a non-empty bundleCode are needed. With an empty or null
            // bundleCode nothing is sent, even if the token was just replaced.
            if (AppPreferences.getFcmToken() != null && !AppPreferences.bundleCode.isNullOrEmpty()
            ) {
                val fcmRepository = helper.component
                // This handler ignores any exception thrown in the upload coroutine. A failed
                // package lookup or request is therefore dropped without a log and does not reach
                // the process's default handler.
                val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
                // The token is read once on the calling thread and captured by the coroutine, so
                // the upload sends this snapshot even if the preference changes before the job
                // runs.
                val fcmToken = AppPreferences.getFcmToken()
                // GlobalScope ties the job to no lifecycle, so it keeps running after this
                // callback returns. Dispatchers.IO keeps the package lookup and the network call
                // off the calling thread.
                GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                    // The same upload body MobileContentModel.uploadFcmToken sends.
                    val body = WeakHashMap<String?, String?>()
                    // The same token value is sent under both the "token" and "fcmId" keys.
                    body["token"] = fcmToken
                    body["fcmId"] = fcmToken
                    body["bundleId"] = application.packageName
                    // versionName can be null, so the elvis operator substitutes an empty string
                    // and the body always carries an appVersion entry.
                    body["appVersion"] = application.packageManager
                        .getPackageInfo(application.packageName, 0).versionName ?: ""
                    body["object"] = "tokenupdate"
                    // The result of sendGcmToken is consumed by collecting it with
                    // ActionCollector.KIND_0 inside this coroutine. Completion or failure of the
                    // upload therefore stays within this job and its exception handler.
                    fcmRepository.sendGcmToken(body).collect(ActionCollector.KIND_0)
                }
            }
        } else {
            // In the non-1 modes the helper is only used to obtain sessionSync, which is passed to
            // registerDeviceToken.
            val helper = app.push.PushNotifier.getInstance(application)
            ZeusPreferences.getInstance()
            // Here the incoming token must itself be a valid string before anything is stored.
            // Example: token "" stores nothing. Token "xyz" with stored "abc" replaces the stored
            // value with "xyz", and so does any valid token when the stored value is invalid.
            if (ZeusAppUtils.isValidString(token) && (!ZeusAppUtils.isValidString(AppConfig.fcmToken) || token != AppConfig.fcmToken)) {
                AppConfig.fcmToken = token
                if (ZeusPreferences.isUserLoggedIn()) {
                    // As in mode 1, only a logged-in user gets the token persisted, here through
                    // CacheRepository.saveKeyValue under "fcmToken".
                    CacheRepository.getInstance().saveKeyValue("fcmToken", token)
                }
            }

            // The null check comes first, so isNotEmpty is only reached for a non-null code. A
            // null or empty code skips registration entirely.
            if (ZeusPreferences.getFcmToken() != null && ZeusPreferences.getInstance().code != null && ZeusPreferences.getInstance().code.isNotEmpty()
            ) {
                val syncDataRepository = helper.sessionSync
                val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
                val fcmToken = ZeusPreferences.getFcmToken()
                GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                    // The token travels inside a Ref.ObjectRef, and a null token becomes an empty
                    // string, so registerDeviceToken always receives a non-null element.
                    registerDeviceToken(Ref.ObjectRef<String>().apply { element = fcmToken ?: "" }, syncDataRepository)
                }
            }
        }
    }

    /**
     * Each call first logs the raw data map. A logged-out user gets only a background wipe of
     * local state. Otherwise the message is parsed and passed through the segmentation gate, one
     * notification is shown for the known types, and a main-thread broadcast follows. If parsing
     * yields null, or the gate blocks navigation, no notification and no broadcast happen.
     */
    @OptIn(DelicateCoroutinesApi::class)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // App mode 1 is served by the sfcore handlers, any other mode by the zeus handlers
        if (App.getAppMode() == 1) {
            val helper = FcmMessageHandler.getInstance(application)
            Logger.d("PushNotification", "gcm data " + remoteMessage.data)

            // A message that arrives while logged out shows nothing. It only clears shared
            // preferences and cache on Dispatchers.IO. The launch does not wait, so this callback
            // returns before the clearing finishes.
            if (!AppPreferences.isUserLoggedIn()) {
                GlobalScope.launch(Dispatchers.IO) {
                    AppUtils.clearSharePreferencesAndCache()
                }
            } else {
                // FCM data is a string-to-string map. JSONObject(map).toString() turns it into a
                // JSON text, and the parser maps that onto NotificationData. For example,
                // {"notificationType":"alert","notificationId":"n1"} yields notificationType
                // "alert". The cast accepts a null result, which the check below uses to skip the
                // rest.
                val gson = JsonParser()
                val notificationData = gson.cogsonParse(NotificationData::class.java, JSONObject(remoteMessage.data).toString()) as NotificationData?
                if (notificationData != null) {
                    // During segmentation maintenance only users with a segment and without the segment setting get navigation
                    var canNavigate = true
                    // Worked example: maintenance and segmentation both on, with the segment
                    // setting false and segmentId "s1", gives canNavigate true. The same flags
                    // with segmentId "" give false. If either maintenance or segmentation is off,
                    // navigation is always allowed.
                    if (AppPreferences.isMaintenanceModeEnabled() && AppPreferences.isSegmentationInProgress() &&
                        (AppPreferences.getInstance().isSegmentEnabledSetting() || AppPreferences.getInstance().segmentId.isEmpty())
                    ) {
                        canNavigate = false
                    }
                    if (canNavigate) {
                        if (notificationData.notificationType != null) {
                            // Matching ignores case, so "Survey" selects the survey branch. A type
                            // not listed here, or a null type, shows no notification, but the
                            // broadcast after this block still runs.
                            when (notificationData.notificationType!!.lowercase(Locale.getDefault())) {
                                "answer", "question" -> {

                                    Logger.d("PushNotification", notificationData.notificationType + ", " + notificationData.notificationId)
                                    val intentQuestionDetail = Intent(helper.application, QuestionDetailActivity::class.java)
                                        .putExtra("siteId", notificationData.siteId).putExtra("questionId", notificationData.questionId)
                                        .putExtra("categoryName", notificationData.category).putExtra("coming_form", "notification")
                                    // Only an "answer" notification carries answerId. A "question"
                                    // notification opens the same detail screen with siteId,
                                    // questionId and category only.
                                    if ("answer" == notificationData.notificationType?.lowercase(Locale.ROOT)) {
                                        intentQuestionDetail.putExtra("answerId", notificationData.answerId)
                                    }
                                    // Every branch passes the same three values after the intent:
                                    // the text, the id and the original, non-lowercased
                                    // notificationType.
                                    helper.showNotification(
                                        intentQuestionDetail,
                                        notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                    )
                                }

                                "album_media" -> {
                                    // An album_media notification always opens at position 0 with
                                    // approve/reject hidden, using fileId as the "mediaid" extra.
                                    val intentAlbum = Intent(helper.application, LanleTecActivity::class.java)
                                    intentAlbum.putExtra("contentId", notificationData.contentId)
                                    intentAlbum.putExtra("mediaid", notificationData.fileId)
                                    intentAlbum.putExtra("toShowApproveReject", false)
                                    intentAlbum.putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
                                    intentAlbum.putExtra("comingFrom", "notification")
                                    intentAlbum.putExtra("positions", 0)
                                    // Here isPinEnabled only changes what is logged. The
                                    // notification is shown in both cases, unlike follow, endorse
                                    // and actionable site, which show nothing when it is true.
                                    if (AppPreferences.isPinEnabled) {
                                        Logger.d("PushNotification", "album_media & pinEnabled  " + notificationData.notificationId)
                                        Logger.d("PushNotification", "album_media" + FcmMessageHandler.bundleToString(intentAlbum))
                                    } else {
                                        Logger.d("PushNotification", "album_media  " + notificationData.notificationId)
                                    }
                                    helper.showNotification(
                                        intentAlbum,
                                        notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                    )
                                    Logger.d("PushNotification", "album_media" + FcmMessageHandler.bundleToString(intentAlbum))
                                }

                                "content" -> {
                                    // The contentType must be non-null and must not contain the
                                    // case-sensitive substring "INVALID". Example: "PAGE_INVALID"
                                    // or a null type goes to routeNotification, while "Page"
                                    // continues into the checks below.
                                    if (notificationData.contentType != null && !notificationData.contentType!!.contains(
                                            "INVALID"
                                        )
                                    ) {
                                        // Only the exact category "My_Content_Share" opens the
                                        // feed screen. Every other category, including null, goes
                                        // to handleContentNotification with the contentType.
                                        if (notificationData.category != null && notificationData.category == "My_Content_Share"
                                        ) {
                                            // The parent id prefers feedId and falls back to
                                            // contentId. Example: feedId null and contentId "c9"
                                            // puts "c9" into feedId, commingFrom and id.
                                            var returnParent: String? = notificationData.feedId
                                            if (returnParent == null) {
                                                returnParent = notificationData.contentId
                                            }

                                            val intentFeed = Intent(helper.application, FeedBaseActivity::class.java)
                                            intentFeed.putExtra(
                                                "contentType",
                                                "ContentFeedItem_sharedpost"
                                            )
                                                .putExtra("feedId", returnParent)
                                                .putExtra("siteId", notificationData.siteId)
                                                .putExtra("commingFrom", returnParent)
                                                .putExtra("feedCommentId", notificationData.feedCommentId)
                                                .putExtra("comingFromNotification", true)
                                                .putExtra("id", returnParent)
                                            helper.showNotification(
                                                intentFeed,
                                                notificationData.notificationText,
                                                notificationData.notificationId,
                                                notificationData.notificationType
                                            )
                                            Logger.d("PushNotification", "contnt_share notification data " + FcmMessageHandler.bundleToString(intentFeed))
                                        } else {
                                            helper.handleContentNotification(notificationData.contentType, notificationData)
                                        }
                                    } else {
                                        // This coroutine uses GlobalScope's default dispatcher and
                                        // has no exception handler. It is not awaited, so it can
                                        // finish after the broadcast below has been posted.
                                        GlobalScope.launch {
                                            helper.routeNotification(notificationData)
                                        }
                                    }
                                }

                                "content_feed", "home_feed" -> {
                                    // Both feed types are handed whole to handleFeedNotification,
                                    // which builds and shows whatever it needs.
                                    helper.handleFeedNotification(notificationData)
                                }

                                "alert" -> {
                                    // An alert notification carries no data from the message in
                                    // its intent. Only the text, id and type reach
                                    // showNotification.
                                    val intentAlert = Intent(helper.application, AlertNotificationActivity::class.java)
                                    intentAlert.putExtra("comingFrom", "pushNotification")
                                    helper.showNotification(
                                        intentAlert,
                                        notificationData.notificationText,
                                        notificationData.notificationId,
                                        notificationData.notificationType
                                    )
                                }

                                "recognition_hub" -> {
                                    // Only the exact category "RECOGNITION" opens
                                    // PeerTalteVanActivity. Any other category, including null,
                                    // opens RecognitionShowAllActivity with tile_type 12 and
                                    // objectId as both peerAwardId and id.
                                    if (notificationData.category != null && notificationData.category == "RECOGNITION") {
                                        Logger.d("PushNotification", notificationData.notificationType + ", " + notificationData.notificationId)
                                        val intentPeerAward = Intent(helper.application, PeerTalteVanActivity::class.java)
                                            .putExtra("peerAwardId", notificationData.objectId)
                                            .putExtra("mix_panel_source", "notification")
                                            .putExtra("comingFromNotification", true)
                                        helper.showNotification(
                                            intentPeerAward,
                                            notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                        )

                                    } else {
                                        Logger.d("PushNotification", notificationData.notificationType + ", " + notificationData.notificationId)
                                        val intentPeerAward = Intent(helper.application, RecognitionShowAllActivity::class.java)
                                            .putExtra("peerAwardId", notificationData.objectId)
                                            .putExtra("mix_panel_source", "notification")
                                        intentPeerAward.putExtra("tile_type", 12)
                                        intentPeerAward.putExtra("id", notificationData.objectId)
                                        helper.showNotification(
                                            intentPeerAward,
                                            notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                        )
                                    }
                                }

                                "site" -> {
                                    // NAVIGATION HERE.
                                    if (notificationData.isActionable == true) {
                                        // For actionable sites a notification appears only when
                                        // isPinEnabled is false and both siteId and peopleId are
                                        // non-null. If any check fails, nothing is shown, but the
                                        // broadcast still goes out. An isActionable of null or
                                        // false takes the else branch.
                                        if (!AppPreferences.isPinEnabled && notificationData.siteId != null && notificationData.peopleId != null) {
                                            Logger.d("PushNotification", "site actionable notification " + notificationData.notificationId)
                                            val intentSite = Intent(helper.application, SiteDetailBase_Activity::class.java)
                                                .putExtra("contentType", "SiteApprovReject")
                                                .putExtra("id", notificationData.contentId).putExtra("siteId", notificationData.siteId)
                                                .putExtra("privatesiterequestid", notificationData.privateSiteRequestId)
                                                .putExtra("site_source", "push_notification").putExtra("userid", notificationData.peopleId)
                                                .putExtra("PrivateSiteApproveRejectActivity", true)
                                            helper.showNotification(
                                                intentSite,
                                                notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                            )
                                            Logger.d("PushNotification", "site notification intent data" + FcmMessageHandler.bundleToString(intentSite))
                                        }
                                    } else {
                                        Logger.d("PushNotification", "site notactionable " + notificationData.notificationId)
                                        // A non-actionable site notification is shown regardless
                                        // of isPinEnabled. The site id is sent under both the
                                        // "siteId" and "siteid" keys, and landTo is the string
                                        // "0".
                                        val intentSite = Intent(helper.application, SiteDetailBase_Activity::class.java)
                                            .putExtra("contentType", "SiteRequest").putExtra("title", "")
                                            .putExtra("landTo", "0").putExtra("site_source", "push_notification")
                                            .putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("siteId", notificationData.siteId)
                                            .putExtra("siteid", notificationData.siteId)
                                            .putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
                                            .putExtra("SiteDashboardBaseFragment", true)

                                        Logger.d("PushNotification", "site notactionable " + FcmMessageHandler.bundleToString(intentSite))
                                        helper.showNotification(
                                            intentSite,
                                            notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                        )
                                    }
                                }

                                "survey" -> {
                                    // The survey screen receives surveyInstanceId under the
                                    // "contentId" key.
                                    Logger.d("PushNotification", notificationData.notificationType + ", " + notificationData.notificationId)
                                    val intentQuestionDetail =
                                        Intent(helper.application, PulseSurveyActivity::class.java).putExtra(
                                            "contentId", notificationData.surveyInstanceId
                                        ).putExtra("mix_panel_source", "notification")

                                    helper.showNotification(
                                        intentQuestionDetail,
                                        notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                    )
                                }

                                "follow" -> {
                                    // When isPinEnabled is true, a follow notification is
                                    // suppressed entirely. Only the broadcast below still reports
                                    // it.
                                    if (!AppPreferences.isPinEnabled) {
                                        Logger.d("PushNotification", "follow notification " + notificationData.notificationId)
                                        val profile_popup_intent = Intent(helper.application, DetailActivity_All::class.java)
                                            .putExtra("peopleId", notificationData.peopleId)
                                            .putExtra("contentType", "OtherProfile")
                                            .putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("appRuningStatus", AppPreferences.getAppRunningStatus())
                                            .putExtra("OthersProfile_Activity", true)
                                        helper.showNotification(
                                            profile_popup_intent, notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                        )
                                        Logger.d("PushNotification", "follow notification " + FcmMessageHandler.bundleToString(profile_popup_intent))
                                    }
                                }

                                "endorse" -> {
                                    // An endorse notification opens the user's own profile screen,
                                    // passing peopleId as "strPeopleId". It is also suppressed
                                    // when isPinEnabled is true.
                                    if (!AppPreferences.isPinEnabled) {
                                        val profile_popup_intent = Intent(helper.application, DetailActivity_All::class.java)
                                            .putExtra("contentType", "SelfProfile")
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("appRuningStatus", AppPreferences.getAppRunningStatus()).putExtra("selfProfile", true)
                                            .putExtra("whoseProfile_self", true)
                                            .putExtra("commingfromdrawer", false)
                                            .putExtra("strPeopleId", notificationData.peopleId)
                                        Logger.d("PushNotification", "endorse " + notificationData.notificationId)
                                        helper.showNotification(
                                            profile_popup_intent,
                                            notificationData.notificationText,
                                            notificationData.notificationId,
                                            notificationData.notificationType
                                        )
                                        Logger.d("PushNotification", "endorse notification data " + FcmMessageHandler.bundleToString(profile_popup_intent))
                                    }
                                }
                            }
                        }

                        // This point is reached for every parsed notification that passes the
                        // gate, including unknown types and branches that showed nothing.
                        if (notificationData.isActionable == true) Logger.d("PushNotification", "broadcast to update Notification actionable UI " + notificationData.notificationId) else Logger.d(
                            "PushNotification", "broadcast to update Notification activity UI" + notificationData.notificationId
                        )
                        // Posting to the main looper queues sendNotificationBroadcast for the main
                        // thread. It therefore runs after this callback has moved on, not inline.
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable = Runnable { FcmMessageHandler.sendNotificationBroadcast(notificationData) }
                        mainHandler.post(myRunnable)
                        Logger.d("PushNotification", "broadcast to update notification count" + notificationData.notificationId)
                    }
                }
                Objects.toString(remoteMessage.data)
                if (AppUtils.isAnimationEnabled) {
                }
            }
        } else {
            // This branch mirrors mode 1 with the zeus classes, logging through CrashReporter.log
            // instead of Logger.d.
            val helper = app.push.PushNotifier.getInstance(application)
            CrashReporter.log("PushNotification", "gcm data " + remoteMessage.data)

            if (!ZeusPreferences.isUserLoggedIn()) {
                GlobalScope.launch(Dispatchers.IO) {
                    ZeusAppUtils.clearSharePreferencesAndCache()
                }
            } else {
                val gson = JsonParser()
                // Parsing targets app.notification3.NotificationData. A null result skips the
                // gate, the notification and the broadcast, just as in mode 1.
                val notificationData = gson.cogsonParse(app.notification3.NotificationData::class.java, JSONObject(remoteMessage.data).toString())
                if (notificationData != null) {
                    // During segmentation maintenance only users with a segment and without the segment setting get navigation
                    var canNavigate = true
                    if (ZeusPreferences.isMaintenanceModeEnabled() && ZeusPreferences.isSegmentationInProgress() &&
                        (ZeusPreferences.getInstance().isSegmentEnabled() || ZeusPreferences.getInstance().segmentId.isEmpty())
                    ) {
                        canNavigate = false
                    }
                    if (canNavigate) {
                        // Only this branch updates the stored notification count, and only when
                        // badge is a valid string. Example: badge "5" stores 5, while a null or
                        // invalid badge leaves the count unchanged.
                        if (ZeusAppUtils.isValidString(notificationData.badge)) notificationData.badge?.let { ZeusPreferences.setNotificationCount(it.toInt()) }
                        if (notificationData.notificationType != null) {
                            // The types answer, question, recognition_hub and survey have no case
                            // here. They show nothing, but they still trigger the broadcast.
                            when (notificationData.notificationType!!.lowercase(Locale.getDefault())) {
                                "album_media" -> {
                                    val intentAlbum = Intent(helper.application, com.oblalin.aurora.zeus.album.view.LanleTecActivity::class.java)
                                    intentAlbum.putExtra("contentId", notificationData.contentId)
                                    intentAlbum.putExtra("mediaid", notificationData.fileId)
                                    intentAlbum.putExtra("toShowApproveReject", false)
                                    intentAlbum.putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                    intentAlbum.putExtra("comingFrom", "notification")
                                    intentAlbum.putExtra("positions", 0)
                                    if (ZeusPreferences.isPinEnabled()) {
                                        CrashReporter.log("PushNotification", "album_media & pinEnabled  " + notificationData.notificationId)
                                        CrashReporter.log("PushNotification", "album_media" + app.push.PushNotifier.describeExtras(intentAlbum))
                                    } else {
                                        CrashReporter.log("PushNotification", "album_media  " + notificationData.notificationId)
                                    }
                                    helper.postNotification(
                                        intentAlbum,
                                        notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                    )
                                    CrashReporter.log("PushNotification", "album_media" + app.push.PushNotifier.describeExtras(intentAlbum))
                                }

                                "content" -> {
                                    // Unlike mode 1, a null contentType or one containing
                                    // "INVALID" shows nothing here and is not routed elsewhere.
                                    if (notificationData.contentType != null && !notificationData.contentType!!.contains(
                                            "INVALID"
                                        )
                                    ) {
                                        val contentType = notificationData.contentType!!
                                        // A must-read item never shows approve/reject, and a null
                                        // isActionable counts as false. For example,
                                        // isNorneTo=true with isActionable=true gives false,
                                        // while isNorneTo=null with isActionable=true gives true.
                                        val isActionable: Boolean = (notificationData.isNorneTo != true) && (notificationData.isActionable ?: false)
                                        CrashReporter.log("PushNotification", "content , type!=invalid " + notificationData.notificationId)
                                        // The content referral is logged with source
                                        // "push_notification" before the intent is built. It is
                                        // logged for every valid content type, including ones that
                                        // get no contentType extra below.
                                        AnalyticsLogger.logContentReferral(
                                            notificationData.contentId,
                                            contentType,
                                            "push_notification", ""
                                        )
                                        // All content types open this one detail screen with
                                        // shared extras. The branches below only add the
                                        // contentType extra and a few screen flags.
                                        val intentContent = Intent(helper.application, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java)
                                        intentContent.putExtra("title", notificationData.notificationText)
                                        intentContent.putExtra("showApprovreject", isActionable)
                                        intentContent.putExtra("mediaId", "")
                                        intentContent.putExtra("screenName", "push_notification")
                                        intentContent.putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                        intentContent.putExtra("contentId", notificationData.contentId)
                                        intentContent.putExtra("message_id", notificationData.messageId)
                                        intentContent.putExtra("siteId", notificationData.siteId)
                                        // Both sides are lowercased with Locale.ROOT, so "ALBUM"
                                        // matches "Album". Both "blog_post" and "BlogPost" map to
                                        // BlogDetail, but only "BlogPost" adds the
                                        // BlogDetail_Activity and content flags. A type such as
                                        // "Video" matches nothing, yet its notification is still
                                        // posted.
                                        if (contentType.lowercase(Locale.ROOT) == "Album".lowercase(Locale.ROOT)) {
                                            CrashReporter.log("PushNotification", "content ,case=album " + notificationData.notificationId)
                                            intentContent.putExtra("contentType", "AlbumDetail").putExtra("AlbumDetail_Activity", true)
                                                .putExtra("content", true)
                                            CrashReporter.log("PushNotification", "content Album data " + app.push.PushNotifier.describeExtras(intentContent))
                                        } else if (contentType.lowercase(Locale.ROOT) == "Page".lowercase(Locale.ROOT)) {
                                            CrashReporter.log("PushNotification", "content ,case=page " + notificationData.notificationId)
                                            intentContent.putExtra("contentType", "PageDetail")
                                            CrashReporter.log("PushNotification", "content PAGE data " + app.push.PushNotifier.describeExtras(intentContent))
                                        } else if (contentType.lowercase(Locale.ROOT) == "blog_post".lowercase(Locale.ROOT)) {
                                            CrashReporter.log("PushNotification", "content ,case=blog_post " + notificationData.notificationId)
                                            intentContent.putExtra("contentType", "BlogDetail")
                                            CrashReporter.log("PushNotification", "content blog_post data " + app.push.PushNotifier.describeExtras(intentContent))
                                        } else if (contentType.lowercase(Locale.ROOT) == "Event".lowercase(Locale.ROOT)) {
                                            CrashReporter.log("PushNotification", "content ,case=event " + notificationData.notificationId)
                                            intentContent.putExtra("contentType", "EventDetail").putExtra("EventDetail_Activity", true)
                                                .putExtra("content", true)
                                            CrashReporter.log("PushNotification", "content EVENT data " + app.push.PushNotifier.describeExtras(intentContent))
                                        } else if (contentType.lowercase(Locale.ROOT) == "BlogPost".lowercase(Locale.ROOT)) {
                                            CrashReporter.log("PushNotification", "content ,case=BlogPost " + notificationData.notificationId)
                                            intentContent.putExtra("contentType", "BlogDetail").putExtra("BlogDetail_Activity", true)
                                                .putExtra("content", true)
                                            CrashReporter.log("PushNotification", "content BLOGPOST data " + app.push.PushNotifier.describeExtras(intentContent))
                                        }
                                        helper.postNotification(
                                            intentContent,
                                            notificationData.notificationText,
                                            notificationData.notificationId,
                                            notificationData.notificationType
                                        )
                                    }
                                }

                                "alert" -> {
                                    // As in mode 1, the alert intent carries only the comingFrom
                                    // marker.
                                    val intentAlert = Intent(helper.application, com.oblalin.aurora.zeus.utils.AlertNotificationActivity::class.java)
                                    intentAlert.putExtra("comingFrom", "pushNotification")
                                    helper.postNotification(
                                        intentAlert,
                                        notificationData.notificationText,
                                        notificationData.notificationId,
                                        notificationData.notificationType
                                    )
                                }

                                "endorse" -> {
                                    // When isPinEnabled is true, the endorse notification is
                                    // skipped, and only the broadcast reports it.
                                    if (!ZeusPreferences.isPinEnabled()) {
                                        val profile_popup_intent = Intent(helper.application, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java)
                                            .putExtra("contentType", "SelfProfile")
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                            .putExtra("selfProfile", true)
                                            .putExtra("whoseProfile_self", true)
                                            .putExtra("commingfromdrawer", false)
                                            .putExtra("strPeopleId", notificationData.peopleId)
                                        CrashReporter.log("PushNotification", "endorse " + notificationData.notificationId)
                                        helper.postNotification(
                                            profile_popup_intent,
                                            notificationData.notificationText,
                                            notificationData.notificationId,
                                            notificationData.notificationType
                                        )
                                        CrashReporter.log("PushNotification", "endorse notification data " + app.push.PushNotifier.describeExtras(profile_popup_intent))
                                    }
                                }

                                "content_feed", "home_feed" -> helper.showFeedNotification(
                                    notificationData
                                )

                                "follow" -> {
                                    // Here the peopleId extra is read from people_Id, whereas this
                                    // branch's site case and mode 1's follow case read peopleId.
                                    if (!ZeusPreferences.isPinEnabled()) {
                                        CrashReporter.log("PushNotification", "follow notification " + notificationData.notificationId)
                                        val profile_popup_intent = Intent(helper.application, com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java)
                                            .putExtra("peopleId", notificationData.people_Id)
                                            .putExtra("contentType", "OtherProfile")
                                            .putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                            .putExtra("OthersProfile_Activity", true)
                                        helper.postNotification(
                                            profile_popup_intent,
                                            notificationData.notificationText, notificationData.notificationId, notificationData.notificationType
                                        )
                                        CrashReporter.log("PushNotification", "follow notification " + app.push.PushNotifier.describeExtras(profile_popup_intent))
                                    }
                                }

                                "site" ->                                     // NAVIGATION HERE.
                                    if (notificationData.isActionable == true) {
                                        // The actionable site notification needs isPinEnabled to
                                        // be false and both siteId and peopleId to be non-null.
                                        // Otherwise nothing is shown.
                                        if (!ZeusPreferences.isPinEnabled() && notificationData.siteId != null && notificationData.peopleId != null) {
                                            CrashReporter.log("PushNotification", "site actionable notification " + notificationData.notificationId)
                                            val intentSite = Intent(helper.application, com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity::class.java)
                                                .putExtra("contentType", "SiteApprovReject")
                                                .putExtra("id", notificationData.contentId)
                                                .putExtra("siteId", notificationData.siteId)
                                                .putExtra("privatesiterequestid", notificationData.privateSiteRequestId)
                                                .putExtra("site_source", "push_notification")
                                                .putExtra("userid", notificationData.peopleId)
                                                .putExtra("PrivateSiteApproveRejectActivity", true)
                                            helper.postNotification(
                                                intentSite,
                                                notificationData.notificationText,
                                                notificationData.notificationId,
                                                notificationData.notificationType
                                            )
                                            CrashReporter.log("PushNotification", "site notification intent data" + app.push.PushNotifier.describeExtras(intentSite))
                                        }
                                    } else {
                                        CrashReporter.log("PushNotification", "site notactionable " + notificationData.notificationId)
                                        // A non-actionable site notification is always posted,
                                        // with the site id under both "siteId" and "siteid".
                                        val intentSite = Intent(helper.application, com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity::class.java)
                                            .putExtra("contentType", "SiteRequest").putExtra("title", "")
                                            .putExtra("landTo", "0").putExtra("site_source", "push_notification")
                                            .putExtra("appRuningStatus", ZeusPreferences.getAppRunningStatusValue())
                                            .putExtra("wheretocmback", "default")
                                            .putExtra("siteId", notificationData.siteId)
                                            .putExtra("siteid", notificationData.siteId)
                                            .putExtra("SiteDashboardBaseFragment", true)
                                        CrashReporter.log("PushNotification", "site notactionable " + app.push.PushNotifier.describeExtras(intentSite))
                                        helper.postNotification(
                                            intentSite,
                                            notificationData.notificationText,
                                            notificationData.notificationId,
                                            notificationData.notificationType
                                        )
                                    }
                            }
                        }

                        // As in mode 1, this runs for every parsed notification that passes the
                        // gate, whichever branch ran above.
                        if (notificationData.isActionable == true) CrashReporter.log("PushNotification", "broadcast to update Notification actionable UI " + notificationData.notificationId) else CrashReporter.log(
                            "PushNotification", "broadcast to update Notification activity UI" + notificationData.notificationId
                        )
                        val mainHandler = Handler(Looper.getMainLooper())
                        // The broadcast goes through PushNotifier's static
                        // sendNotificationBroadcast, queued on the main looper like the mode 1
                        // broadcast.
                        val myRunnable = Runnable { app.push.PushNotifier.sendNotificationBroadcast(notificationData) }
                        mainHandler.post(myRunnable)
                        CrashReporter.log("PushNotification", "broadcast to update notification count" + notificationData.notificationId)
                    }
                }
                Objects.toString(remoteMessage.data)
                ZeusAppUtils.cachedValue
            }
        }
    }
}
