/*
 * Sends one Mixpanel event per call after refreshing what goes with it: super properties for
 * project, backend, org, timezone and language, the identified user and the people profile. All
 * three public entry points run the same sequence, and the private extensions at the end map the
 * tracker's names onto Mixpanel calls.
 */
package analytics2

import base.AppContext
import app.core.LocaleHelper
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.image2.isNotEmptyNorNull
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

object AnalyticsTracker {
    @JvmStatic
    fun track(eventName: AnalyticsEvent, arguments: org.json.JSONObject) {
        AppContext.instance.mixPanel.apply {
            // setProperty takes the value first, so this registers key "project" with value
            // "salesforce".
            setProperty("salesforce", "project")
            setProperty("salesforce", "app_backend")
            setProperty(SessionUtils.orgId, "org_id")
            setProperty(SessionUtils.orgName, "org_name")
            // Timezone and language are registered only when present, so an empty value leaves any
            // earlier registered one in place.
            if (isNotEmptyNorNull(AppPrefs.getUserTimezone())) {
                setProperty(AppPrefs.getUserTimezone(), "profile_timezone")
            }
            if (isNotEmptyNorNull(LocaleHelper(AppContext.instance, 2).getSavedLocale())) {
                setProperty(LocaleHelper(AppContext.instance, 2).getSavedLocale(), "profile_language")
            }
            // The distinct id is org id followed by user id, e.g. org "A1" and user "U7" give
            // "A1U7"; without a user id no identify happens.
            if (isNotEmptyNorNull(SessionUtils.userId)) {
                setFlag(SessionUtils.orgId + SessionUtils.userId, true)
            }
        }
        val userProperties = JSONObject()
        if (isNotEmptyNorNull(AppPrefs.getReleaseVersion())) {
            userProperties.put("web_release_version", AppPrefs.getReleaseVersion())
        }
        if (isNotEmptyNorNull(SessionUtils.userId)) {
            userProperties.put("user_id", SessionUtils.orgId + SessionUtils.userId)
        }
        // The profile update comes after identify so it lands on that id; with neither value set
        // an empty object is still sent.
        AppContext.instance.mixPanel.setUserProperties(userProperties)
        AppContext.instance.mixPanel.sendEvent(eventName.name, arguments)
        // Flushing after every event sends the queue right away instead of waiting for Mixpanel's
        // batch.
        AppContext.instance.mixPanel.flush()
    }

    /** Same as [track], under the names the dialogs and the event screen call. */
    @JvmStatic
    fun trackEvent(event: AnalyticsEvent, properties: JSONObject) = track(event, properties)

    @JvmStatic
    fun trackAnalyticsEvent(event: AnalyticsEvent, properties: JSONObject) = track(event, properties)
}

// The tracker's calls in Mixpanel's terms: a property goes out with every later event, the flag
// identifies the user (also for people properties), user properties are the people profile.
private fun MixpanelAPI.setProperty(value: Any?, key: String) = registerSuperProperties(JSONObject().put(key, value))

private fun MixpanelAPI.setFlag(distinctId: String, usePeople: Boolean) = identify(distinctId, usePeople)

private fun MixpanelAPI.setUserProperties(properties: JSONObject) = people.set(properties)

private fun MixpanelAPI.sendEvent(eventName: String, properties: JSONObject) = track(eventName, properties)
