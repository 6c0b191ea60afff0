/*
 * Sends the app's analytics events. Most methods build a Bundle holding the signed-in user's id
 * from SessionUtils plus a few event-specific strings, pass the event name through
 * FirebaseUtils.toEventName, and log it on the shared FirebaseAnalytics from AppContext. Many
 * public instance and companion methods are one-line aliases to a smaller set of companion
 * loggers, so several names reach the same event. The instance also holds an in-app event bus and
 * a field that alternates the file event name between calls. The companion methods
 * setUserProperties and resetUserProperties write and clear per-user properties around a session.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.subjects.PublishSubject
import android.os.Bundle
import android.os.Handler
import app.config.AppConfigStore
import app.core.session.SessionUtils
import app.image2.ViewUtils
import base.AppContext
import java.util.concurrent.TimeUnit
import util.FirebaseUtils

/**
 * Reached through the companion's instance field or getInstance(); its state is the alternating
 * defaultEventName and the eventSubject bus.
 */
class AnalyticsTracker {
    /**
     * Read by openWithDelay for the "file" module and flipped by logEventDetails after each logged
     * file event, so consecutive "file" calls alternate between the like event and the
     * download-status event. A value that matches neither name logs nothing and stays unchanged.
     */
    @JvmField
    var defaultEventName: String? = "event_file_like"

    /**
     * Handler() binds to the calling thread's Looper, so the caller's thread must have one; the
     * work runs about 100 ms later. "file" goes through the alternating defaultEventName path, the
     * five content modules go to nwEventDetails, and any other module, null included, logs
     * nothing.
     */
    fun openWithDelay(activity: Activity?, module: String?, action: String?) {
        Handler().postDelayed({
            when (module) {
                "file" -> try {
                    // logEventDetails declares Exception; catching it here keeps the posted
                    // runnable from throwing on the Handler's thread.
                    logEventDetails(defaultEventName, module, action)
                } catch (e: Exception) {
                    Debugger.printStackTrace(e)
                }
                "event", "album", "page", "blog", "blogpost" -> nwEventDetails(activity, module, action)
            }
        }, 100)
    }

    /**
     * Each module picks an AnalyticsEvent name and, except "page", adds a category label from
     * ConstantsTranslation; "blog" and "blogpost" share the blog event. Any failure inside, from
     * SessionUtils or Firebase, is caught and printed, so callers never see an exception.
     */
    private fun nwEventDetails(activity: Activity?, module: String?, type: String?) {
        try {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            if (ViewUtils.isNotEmptyNorNull(module)) bundle.putString("type", type)
            // Stays null only for a module outside the when below; openWithDelay sends only the
            // five matched modules here.
            var eventName: String? = null
            when (module) {
                "event" -> {
                    bundle.putString("event_type", ConstantsTranslation.events)
                    eventName = AnalyticsEvent.EVENT_DETAIL
                }
                "album" -> {
                    bundle.putString("event_type", ConstantsTranslation.albums)
                    eventName = AnalyticsEvent.ALBUM_DETAIL
                }
                "page" -> {
                    eventName = AnalyticsEvent.PAGE_DETAIL
                }
                "blog", "blogpost" -> {
                    bundle.putString("blog_type", ConstantsTranslation.blogs)
                    eventName = AnalyticsEvent.BLOG_DETAIL
                }
            }
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(eventName), bundle)
        } catch (e: Exception) {
            Debugger.printStackTrace(e)
        }
    }

    /**
     * Comparisons ignore case. For example, with defaultEventName equal to FILE_LIKE, a call logs
     * the like event with status=type and switches the field to the FileDownloadStatus name; the
     * next call logs that event with status and media_type=module and switches the field back.
     */
    @Throws(Exception::class)
    private fun logEventDetails(eventName: String?, module: String?, type: String?) {
        if (eventName.equals(AnalyticsEvent.FILE_LIKE, ignoreCase = true)) {
            val bundle = Bundle()
            bundle.putString("status", type)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(eventName), bundle)
            // The flip comes after logging, so the next "file" call through openWithDelay reports
            // the other event.
            defaultEventName = AnalyticsEvent.FileDownloadStatus.toString()
        } else if (eventName.equals(AnalyticsEvent.FileDownloadStatus.toString(), ignoreCase = true)) {
            val bundle = Bundle()
            bundle.putString("status", type)
            bundle.putString("media_type", module)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(eventName), bundle)
            defaultEventName = AnalyticsEvent.FILE_LIKE
        }
    }

    /** The app settings file ("simpplr_prefs") the connected-account and feature flags live in. */
    val preferences: SharedPreferences
        get() = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE)

    /**
     * Same file as preferences; both call getSharedPreferences on every access rather than holding
     * a reference.
     */
    val prefs: SharedPreferences
        get() = preferences

    /** Site events (follow, leave, membership) published to the screens that listen for them. */
    val eventSubject: PublishSubject<Any> = PublishSubject.create()

    /**
     * post, track and report behave identically. A PublishSubject delivers only to observers
     * subscribed at that moment, so an event is not replayed to anyone who subscribes later.
     */
    fun post(event: Any) = eventSubject.onNext(event)

    fun track(event: Any) = eventSubject.onNext(event)

    fun report(event: Any) = eventSubject.onNext(event)

    /**
     * A missing key reads as false.
     */
    fun isVideoEnabled(): Boolean = preferences.getBoolean("nativeVideoEnabled", false)

    /** A launchpad item of [type] named [name] was opened. */
    fun logEvent(type: String?, name: String?) = logLaunchpad(type, name)

    /** The user's answer to the rate-the-app prompt. */
    fun trackEvent(answer: String?) = logRateApp(answer)

    /**
     * Logs the same launchpad event as logEvent(type, name).
     */
    fun trackEvent(type: String?, name: String?) = logLaunchpad(type, name)

    /**
     * Same as logEvent(activity, eventName, params); both go to sendEvent.
     */
    fun trackEvent(activity: Activity?, eventName: String, params: Bundle?) = sendEvent(activity, eventName, params)

    /**
     * This overload, trackFeedPost, trackContentOpen, reportOpenContent and trackContent all log
     * the same content-referral event with the same arguments.
     */
    fun trackEvent(contentId: String?, contentType: String?, source: String?, citation: String?) =
        logContentReferral(contentId, contentType, source, citation)

    fun logEvent(activity: Activity?, eventName: String, params: Bundle?) = sendEvent(activity, eventName, params)

    /** Logs [eventName] with [params] and the signed-in user's id. */
    fun sendEvent(activity: Activity?, eventName: String, params: Bundle?) {
        // When params is given, user_id is written into the caller's own Bundle, so that Bundle
        // still has the key after the call; a null params gets a fresh Bundle.
        val bundle = params ?: Bundle()
        bundle.putString("user_id", SessionUtils.getUserId())
        AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(eventName), bundle)
    }

    /**
     * Both single-argument overloads log a screen view with no activity and no screen class.
     */
    fun trackScreen(screenName: String) = trackScreen(null, screenName, null)

    fun logScreen(screenName: String) = trackScreen(null, screenName, null)

    fun trackScreenView(activity: Activity?, screenName: String, screenClass: String?) =
        trackScreen(activity, screenName, screenClass)

    /** A screen view of [screenName] (and [screenClass] when given). */
    fun trackScreen(activity: Activity?, screenName: String, screenClass: String?) {
        val bundle = Bundle()
        // Uses Firebase's standard screen_view event and parameter keys directly; unlike the
        // custom events, the name does not go through FirebaseUtils.toEventName.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        if (screenClass != null) bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        bundle.putString("user_id", SessionUtils.getUserId())
        AppContext.instance.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * trackFavorite and updateFavorite both log the file-favorite event.
     */
    fun trackFavorite(fileId: String?, isFavorite: Boolean) = logFileFavorite(fileId, isFavorite)

    fun updateFavorite(fileId: String?, isFavorite: Boolean) = logFileFavorite(fileId, isFavorite)

    /**
     * The argument order here is type then id, matching logContentFavorite, which the other
     * favorite helpers do not follow.
     */
    fun trackFavourite(contentType: String?, contentId: String?, isFavorite: Boolean) =
        logContentFavorite(contentType, contentId, isFavorite)

    /**
     * Logs the people-favorite event through the companion.
     */
    fun logFavouritePeople(peopleId: String?, isFavorite: Boolean) = logPeopleFavorite(peopleId, isFavorite)

    /**
     * campaignId goes into logSocialCampaignShared's dynamic_link parameter, which is stored under
     * campaign_id.
     */
    fun trackCampaignShare(campaignId: String?, status: String?) = logSocialCampaignShared(campaignId, status)

    fun trackFeedPost(contentId: String?, contentType: String?, source: String?, citation: String?) =
        logContentReferral(contentId, contentType, source, citation)

    fun trackContentOpen(contentId: String?, contentType: String?, source: String?, citation: String?) =
        logContentReferral(contentId, contentType, source, citation)

    fun reportOpenContent(contentId: String?, contentType: String?, source: String?, citation: String?) =
        logContentReferral(contentId, contentType, source, citation)

    fun trackContent(contentId: String?, contentType: String?, source: String?, citation: String?) =
        logContentReferral(contentId, contentType, source, citation)

    /**
     * isLiked = false is reported as action_type "dislike".
     */
    fun trackLike(postId: String?, postType: String?, isLiked: Boolean) = logFeedLike(postId, postType, isLiked)

    /**
     * Logs the general search event; people searches go through trackSearchEvent to a separate
     * event.
     */
    fun trackSearch(query: String?, type: String?) = logSearch(query, type)

    /**
     * The filter text is stored under filtername.
     */
    fun trackPeopleTabEvents(filter: String?) = logFilterPeopleTap(filter)

    /**
     * true is sent as "yes" and false as "no".
     */
    fun setTranslationShown(shown: Boolean) = logLanguageStatus(shown)

    /**
     * Also updates the PushEnabled user property before the event is logged; see setPushEnabled.
     */
    fun setNotificationsEnabled(enabled: Boolean) = setPushEnabled(enabled)

    /** Stops (or resumes) collecting analytics for this install. */
    fun setOptOut(optOut: Boolean) = setEnabled(!optOut)

    /**
     * startSession writes the user properties; resetSession, resetAnalytics and
     * resetUserProperties all clear them through the companion.
     */
    fun startSession() = setUserProperties()

    fun resetSession() = resetUserProperties()

    fun resetAnalytics() = resetUserProperties()

    /**
     * Companion. is required because this member has the same name and signature; an unqualified
     * call would resolve to this method and recurse into itself.
     */
    fun resetUserProperties() = Companion.resetUserProperties()

    /**
     * Unlike the companion's logLogout, this one sends no logoutAction, so that parameter is the
     * only way to tell the two logouts apart.
     */
    fun logLogout() {
        val bundle = Bundle()
        bundle.putString("user_id", SessionUtils.getUserId())
        AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_LOGOUT"), bundle)
    }

    companion object {
        /**
         * Created eagerly and held in a public mutable field; getInstance builds a new one only
         * after something has set this to null.
         */
        @JvmField
        var instance: AnalyticsTracker? = AnalyticsTracker()

        /** Logs [eventName] (e.g. "ShareSuccess") with the signed-in user's id. */
        fun trackEvent(eventName: String) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(eventName), bundle)
        }

        /**
         * The first null check skips the lock on the usual path; the second check, inside the
         * lock, keeps two racing threads from each creating a tracker.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker {
            if (instance == null) {
                synchronized(AnalyticsTracker::class.java) {
                    if (instance == null) {
                        instance = AnalyticsTracker()
                    }
                }
            }
            return instance!!
        }

        /**
         * module goes under launchpad_type and name under name; every launchpad alias ends here.
         */
        fun logLaunchpad(module: String?, name: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("launchpad_type", module)
            bundle.putString("name", name)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_launchpad"), bundle)
        }

        /**
         * logSearch and logPeopleSearch build identical bundles and differ only in the event name.
         */
        fun logSearch(query: String?, type: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("searchType", type)
            bundle.putString("searchString", query)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_SEARCH"), bundle)
        }

        fun logPeopleSearch(query: String?, type: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("searchType", type)
            bundle.putString("searchString", query)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("search_people"), bundle)
        }

        /**
         * listingType goes under listingType in the list-view event.
         */
        fun logListingView(listingType: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("listingType", listingType)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_LISTVIEW"), bundle)
        }

        /**
         * Writes empty strings to the user id and to OrgId, OrgName, Department, Segment and Uid.
         * Project, Location, TimeStamp, Device_type and PushEnabled are not touched and keep their
         * last values.
         */
        fun resetUserProperties() {
            AppContext.instance.firebaseAnalytics.setUserId("")
            AppContext.instance.firebaseAnalytics.setUserProperty("OrgId", "")
            AppContext.instance.firebaseAnalytics.setUserProperty("OrgName", "")
            AppContext.instance.firebaseAnalytics.setUserProperty("Department", "")
            AppContext.instance.firebaseAnalytics.setUserProperty("Segment", "")
            AppContext.instance.firebaseAnalytics.setUserProperty("Uid", "")
        }

        fun setUserProperties() {
            // The user id joins org and person with an underscore: org "o7" and person "p42" give
            // "o7_p42".
            AppContext.instance.firebaseAnalytics.setUserId(SessionUtils.getOrgId() + "_" + SessionUtils.getPeopleId())
            // Project depends only on appType: 1 gives the first label, and any other value gives
            // the second.
            AppContext.instance.firebaseAnalytics.setUserProperty("Project", if (AppContext.instance.appType == 1) "salesforce" else "aws")
            AppContext.instance.firebaseAnalytics.setUserProperty("OrgId", SessionUtils.getOrgId())
            AppContext.instance.firebaseAnalytics.setUserProperty("OrgName", SessionUtils.getOrgName())
            AppContext.instance.firebaseAnalytics.setUserProperty("Department", AppConfigStore.myDepartment)
            AppContext.instance.firebaseAnalytics.setUserProperty("Segment", SessionUtils.getSegmentId())
            AppContext.instance.firebaseAnalytics.setUserProperty("Uid", SessionUtils.getPeopleId())
            AppContext.instance.firebaseAnalytics.setUserProperty("Location", SessionUtils.getPeopleCategoryNameSingular())
            AppContext.instance.firebaseAnalytics.setUserProperty("Location", SessionUtils.getPeopleCategoryNameSingular())
            // Seconds are truncated toward zero: 5,999 ms becomes "5".
            AppContext.instance.firebaseAnalytics.setUserProperty("TimeStamp", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString())
            // Device_type is "tab" when ViewUtils.isTablet() is true, otherwise "phone".
            AppContext.instance.firebaseAnalytics.setUserProperty("Device_type", if (ViewUtils.isTablet()) "tab" else "phone")
        }

        /**
         * The answer is passed through unchanged under rate_app.
         */
        fun logRateApp(checked: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("rate_app", checked)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_rate_app"), bundle)
        }

        fun logFilterPeopleTap(text: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("filtername", text)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("filter_people_tap"), bundle)
        }

        /**
         * Takes no argument and always sends Tap=Cancel.
         */
        fun logOrgChartLayover() {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("Tap", "Cancel")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("OrgChart_Layover"), bundle)
        }

        /**
         * checked is stored under rate_feedback.
         */
        fun logRateFeedback(checked: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("rate_feedback", checked)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_rate_feedback"), bundle)
        }

        /**
         * checked is stored under rate_app_success.
         */
        fun logRateAppSuccess(checked: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("rate_app_success", checked)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_rate_app_success"), bundle)
        }

        fun logLanguageStatus(status: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("status", if (status) "yes" else "no")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_language_status"), bundle)
        }

        /**
         * Apart from the event name and the id key, this matches logFileFavorite and
         * logPeopleFavorite: true gives "favorite" and false gives "unfavorite".
         */
        fun logSiteFavorite(siteId: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("site_id", siteId)
            bundle.putString("action_type", if (isFavorite) "favorite" else "unfavorite")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_favorite_site"), bundle)
        }

        fun logFileFavorite(fileId: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("file_id", fileId)
            bundle.putString("action_type", if (isFavorite) "favorite" else "unfavorite")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_file_favorite"), bundle)
        }

        /** Sends [event] with [properties] to the product analytics tracker. */
        @JvmStatic
        fun logEvent(event: analytics2.AnalyticsEvent, properties: org.json.JSONObject?) =
            eventtracking.EventTracker.track(event, properties)

        /** A people search action ([action], e.g. "TapRecent") with its [query]. */
        @JvmStatic
        fun trackSearchEvent(query: String?, action: String?) = logPeopleSearch(query, action)

        /**
         * Logs the feed-item favorite event, with source carrying the post type. It is separate
         * from the instance trackFavorite(fileId, isFavorite), which logs the file favorite.
         */
        @JvmStatic
        fun trackFavorite(postId: String?, source: String?, isFavorite: Boolean) =
            logFeedItemFavorite(postId, source, isFavorite)

        /** Turns analytics collection on or off for this install. */
        @JvmStatic
        fun setEnabled(enabled: Boolean) = AppContext.instance.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)

        @JvmStatic
        fun reset() = resetUserProperties()

        /**
         * A viewed survey is reported as the poll-displayed event.
         */
        @JvmStatic
        fun trackSurveyViewed() = logPollDisplayed()

        /**
         * Logs the same launchpad event as the instance logEvent and trackEvent pairs.
         */
        @JvmStatic
        fun logClickEvent(type: String?, name: String?) = logLaunchpad(type, name)

        /**
         * trackContentClick, trackContentClicked and mixPanelLogContentReferral all forward
         * unchanged to logContentReferral.
         */
        @JvmStatic
        fun trackContentClick(contentId: String?, contentType: String?, source: String?, citation: String?) =
            logContentReferral(contentId, contentType, source, citation)

        @JvmStatic
        fun trackContentClicked(contentId: String?, contentType: String?, source: String?, citation: String?) =
            logContentReferral(contentId, contentType, source, citation)

        @JvmStatic
        fun mixPanelLogContentReferral(contentId: String?, contentType: String?, source: String?, citation: String?) =
            logContentReferral(contentId, contentType, source, citation)

        /** Reports the system push-notification permission after it changed. */
        @JvmStatic
        fun setPushEnabled(enabled: Boolean) {
            // The property is set first, as the string "true" or "false", and the event follows.
            AppContext.instance.firebaseAnalytics.setUserProperty("PushEnabled", enabled.toString())
            logPushNotificationStatus(enabled)
        }

        /**
         * The boolean becomes Permission_status "enabled" or "disabled".
         */
        fun logPushNotificationStatus(enable: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            if (enable) bundle.putString("Permission_status", "enabled") else bundle.putString("Permission_status", "disabled")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_PUSHNOTIFICATION_STATUS"), bundle)
        }

        /**
         * For example, contentType "FileDetail" maps to "file": event_file_favorite is logged
         * first with file_id, then event_content_favorite is logged without content_type.
         * "Blogpost" gives only the content event, with content_type "blog". An unrecognised type
         * maps to "" and is sent as that value.
         */
        fun logContentFavorite(contentType: String?, contentId: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())

            // files are additionally reported through their own favorite event
            if (toContentType(contentType).equals("file", ignoreCase = true)) {
                logFileFavorite(contentId, isFavorite)
            } else {
                bundle.putString("content_type", toContentType(contentType))
            }
            bundle.putString("action_type", if (isFavorite) "favorite" else "unfavorite")
            bundle.putString("content_id", contentId)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_content_favorite"), bundle)
        }

        /**
         * Matching ignores case, and null and unrecognised input both return "", so the result is
         * never null despite the String? type. Only "FileDetail" maps to "file"; the input "file"
         * itself returns "".
         */
        fun toContentType(content: String?): String? {
            if (content == null) return ""
            if (content.equals("event", ignoreCase = true)) {
                return "event"
            } else if (content.equals("album", ignoreCase = true)) {
                return "album"
            } else if (content.equals("page", ignoreCase = true)) {
                return "page"
            } else if (content.equals("blog", ignoreCase = true) ||
                content.equals("blogpost", ignoreCase = true)) {
                return "blog"
            } else if (content.equals("FileDetail", ignoreCase = true)) {
                return "file"
            }
            return ""
        }

        /**
         * content_type is normalised by toContentType, and utm_term is added only when ViewUtils
         * reports the citation as non-empty.
         */
        fun logContentReferral(contentId: String?, contentType: String?, referralSource: String?, citation: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("content_id", contentId)
            bundle.putString("content_type", toContentType(contentType))
            bundle.putString("referral_source", referralSource)
            if (ViewUtils.isNotEmptyNorNull(citation)) {
                bundle.putString("utm_term", citation)
            }
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_content_referral"), bundle)
        }

        fun logFeedLike(postId: String?, postType: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("post_id", postId)
            bundle.putString("source", postType)
            bundle.putString("action_type", if (isFavorite) "like" else "dislike")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_feed_like"), bundle)
        }

        /**
         * true gives "favorite" and false gives "unfavorite", under the same post_id and source
         * keys as logFeedLike.
         */
        fun logFeedItemFavorite(postId: String?, postType: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("post_id", postId)
            bundle.putString("source", postType)
            bundle.putString("action_type", if (isFavorite) "favorite" else "unfavorite")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_feed_item_favorite"), bundle)
        }

        /**
         * actionType is stored under ActionType.
         */
        fun logExternalShareAction(actionType: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("ActionType", actionType)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("ExternalShareActions"), bundle)
        }

        /**
         * actionResult is stored under ActionResult.
         */
        fun logExternalShareResult(actionResult: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("ActionResult", actionResult)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("ExternalShareResults"), bundle)
        }

        /**
         * contentId is stored under the key UserProfile, not under a content id key.
         */
        fun logExternalShareOpen(contentType: String?, contentId: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("ContentType", contentType)
            bundle.putString("UserProfile", contentId)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("ExternalShareOpen"), bundle)
        }

        /**
         * The event name is the PollEvent constant's toString(), as in logPollDisplayed.
         */
        fun logPollTapped() {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(PollEvent.PollTapped.toString()), bundle)
        }

        /**
         * The dynamic_link argument is stored as campaign_id.
         */
        fun logSocialCampaignShared(dynamic_link: String?, status: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("campaign_id", dynamic_link)
            bundle.putString("success_status", status)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_socialcapmaign_shared_status"), bundle)
        }

        fun logPollDisplayed() {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName(PollEvent.PollDisplayed.toString()), bundle)
        }

        /**
         * The screen label is stored under tutorial_screen.
         */
        fun logOnboardingTutorial(tutorialScreen: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("tutorial_screen", tutorialScreen)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_ONBOARDING"), bundle)
        }

        /**
         * type is stored under filter_type, which differs from filtername in logFilterPeopleTap.
         */
        fun logPeopleFilter(type: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("filter_type", type)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_people_filter"), bundle)
        }

        /**
         * id goes under "Id" and fileType under "type".
         */
        fun logFileView(id: String?, fileType: String?) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("type", fileType)
            bundle.putString("Id", id)
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_FILEVIEW"), bundle)
        }

        /**
         * peopleId is stored under people_id.
         */
        fun logPeopleFavorite(peopleId: String?, isFavorite: Boolean) {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("people_id", peopleId)
            bundle.putString("action_type", if (isFavorite) "favorite" else "unfavorite")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_people_favorite"), bundle)
        }

        /**
         * Always marks logoutAction as accessTokenExpire, unlike the instance logLogout.
         */
        fun logLogout() {
            val bundle = Bundle()
            bundle.putString("user_id", SessionUtils.getUserId())
            bundle.putString("logoutAction", "accessTokenExpire")
            AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("EVENT_LOGOUT"), bundle)
        }
    }

    /** A follow ([isFollow]) or unfollow of the person [peopleId]. */
    fun logFollowEvent(peopleId: String?, isFollow: Boolean) {
        // Kept on the instance, unlike the other people loggers in the companion; true gives
        // "follow" and false gives "unfollow".
        val bundle = Bundle()
        bundle.putString("user_id", SessionUtils.getUserId())
        bundle.putString("people_id", peopleId)
        bundle.putString("action_type", if (isFollow) "follow" else "unfollow")
        AppContext.instance.firebaseAnalytics.logEvent(FirebaseUtils.toEventName("event_follow_people"), bundle)
    }
}
