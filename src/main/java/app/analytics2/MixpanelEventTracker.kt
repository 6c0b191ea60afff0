/*
 * Sends a newsletter-click event to Mixpanel, first registering backend, organization, profile and
 * release details as super properties so they are attached to this event and to later ones. Each
 * tracker takes the shared MixpanelAPI from AppContext when it is constructed. The companion only
 * stores whatever tracker is passed to setInstance. trackNewsletterClick registers properties,
 * sets the identity, tracks and then flushes, in that order.
 */
package app.analytics2

import analytics2.AnalyticsEvent
import app.core.LocaleHelper
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import base.AppContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONException
import org.json.JSONObject
import strings.StringUtils

const val PROJECT = "project"
class MixpanelEventTracker {
    private val mixpanel: MixpanelAPI

    companion object {
        /**
         * Volatile, so a tracker assigned on one thread is seen by others; nothing here creates
         * one, so getInstance returns null until setInstance is called.
         */
        @Volatile
        @get:JvmName("instanceValue")
        @set:JvmName("instanceAssign")
        var instance: MixpanelEventTracker? = null

        @JvmStatic
        fun getInstance(): MixpanelEventTracker? = instance

        @JvmStatic
        fun setInstance(tracker: MixpanelEventTracker?) {
            instance = tracker
        }
    }

    init {
        mixpanel = AppContext.instance.mixPanel
    }


    /** Registers one super property, key = value. */
    private fun registerSuperProperty(value: Any?, key: String) {
        mixpanel.registerSuperPropertiesMap(mapOf(key to value))
    }

    @Throws(JSONException::class)
    fun trackNewsletterClick() {

        // Only the platform entry belongs to this event itself; if putting it fails, the error is
        // logged and the event is still sent without it.
        val newsLetterClickJson = JSONObject()
        try {
            newsLetterClickJson.put(
                "platform",
                if (AppContext.instance.appType == 1) "SF" else "AWS"
            )
        } catch (e: Exception) {
            e.printStackTrace()
            SessionUtils.logException(e)
        }


        val newsletterClicks = AnalyticsEvent.newsletterClicks
        registerSuperProperty(if (AppContext.instance.appType == 1) "salesforce" else "aws", PROJECT)

        registerSuperProperty(if (AppContext.instance.appType == 1) "salesforce" else "aws", "app_backend")
        registerSuperProperty(SessionUtils.getOrgId(), "org_id")
        registerSuperProperty(SessionUtils.getOrgName(), "org_name")
        if (StringUtils.isNotEmpty(AppPrefs.getUserTimezone())) {
            registerSuperProperty(AppPrefs.getUserTimezone(), "profile_timezone")
        }
        if (StringUtils.isNotEmpty(LocaleHelper(AppContext.instance, 2).getSavedLocale())) {
            registerSuperProperty(
                LocaleHelper(AppContext.instance, 2).getSavedLocale(),
                "profile_language"
            )
        }
        // The distinct ID joins the org ID and user ID with no separator, e.g. org "A1" and user
        // "U9" give "A1U9"; without a user ID the identity is left as it was.
        if (StringUtils.isNotEmpty(SessionUtils.getUserId())) {
            mixpanel.identify(
                SessionUtils.getOrgId() + SessionUtils.getUserId(),
                true
            )
        }
        val userProperties = JSONObject()

        if (StringUtils.isNotEmpty(AppPrefs.getReleaseVersion())) {
            userProperties.put("web_release_version", AppPrefs.getReleaseVersion())
        }
        if (StringUtils.isNotEmpty(SessionUtils.getUserId())) {
            userProperties.put("user_id", SessionUtils.getOrgId() + SessionUtils.getUserId())
        }
        // Registered before track, so the release version and user ID are attached to this event
        // too.
        mixpanel.registerSuperProperties(userProperties)
        mixpanel.track(
            newsletterClicks.name,
            newsLetterClickJson
        )
        // Flushing right after tracking sends the queued event now instead of waiting for the
        // library's periodic upload.
        mixpanel.flush()
    }
}
