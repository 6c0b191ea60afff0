/*
 * Copies the login response's branding and site settings into the app's preference stores and
 * global config, then starts the post-login work. Branding must be non-null; otherwise only the
 * sync-API flag is cleared and nothing else runs, not even the settings copy. Carousel changes
 * post a CountHolder on the shared event bus, and changed app names or people labels are cached
 * only for a logged-in user. After the settings are stored, the method logs analytics, builds
 * PostLoginRouter on the main dispatcher, then asks the login view model for content and device
 * registration and loads mentions.
 */
package app.login2

import analytics2.AnalyticsEvent
import android.os.Bundle
import app.analytics4.AnalyticsLogger
import app.config2.AppConfig
import app.content.callbacks.SyncServerOperations
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.data2.SettingsStore
import app.database.queries2.CacheRepository
import app.devicetoken.ImageFileLoader
import app.feed.model2.CountHolder
import app.flags.ClientHolder
import app.net.AppPreferences
import util.AppUtils
import base.AppContext
import com.oblalin.aurora.zeus.loginflow.ZeusLoginActivity
import coroutines.CoroutineLauncher
import drawable.DrawableUtils
import app.events.bus.NotificationEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lists.ListUtils
import org.json.JSONObject
import app.branding.AppSettings
import app.branding.Values
import strings.StringUtils
import sync.SyncTrigger

class ApplyLoginSettings(
    private val branding: Values?,
    private val settings: AppSettings,
    private val activity: ZeusLoginActivity
) {
    suspend fun execute() {
        // Cleared before the branding null check, so this is the one write that happens even when
        // the method returns early.
        AppPreferences.setNeeSyncApi(false)
        val currentBranding = branding ?: return
        AppPreferences.setPrimaryColor(currentBranding.general?.primaryColor)
        AppPreferences.getInstance().setBrandColor(currentBranding.general?.primaryColor)
        AppPreferences.setHeaderBackgroundColor(currentBranding.header?.backgroundColor)
        AppPreferences.setHeaderPreset(currentBranding.header?.preset)
        SessionUtils.setDarkPrimaryColor(currentBranding.general?.primaryDarkModeColor)
        // The logo is fetched in GlobalScope on the IO dispatcher and is not awaited, so execute()
        // carries on while the image loads into the view model.
        if (currentBranding.logo?.logoImage != null && AppUtils.isValidString(currentBranding.logo!!.logoImage!!.imageUrl)) {
            currentBranding.logo!!.logoImage!!.imageUrl?.let {
                GlobalScope.launch(Dispatchers.IO) {
                    ImageFileLoader(activity.loginViewModel, it).load()
                }
            }
        }
        SettingsStore.getPrefsInstance().setLaunchpadEnabled(settings.launchpadEnabled)
        AppPrefs.setAutomatedTranslationEnabled(settings.isAutomatedTranslationEnabled)
        AppPreferences.setFeedPlaceholder(settings.feedPlaceholder)
        AppPreferences.setFeedOn(settings.isFeedEnabled)
        AppPreferences.setFeedMode(settings.feedMode)
        // Both branches store the same value, but the bus event is posted only when the stored
        // flag differs from the incoming one, so listeners are not notified when nothing changed.
        if (AppPreferences.isHomeCarousalOn() != settings.isHomeCarouselEnabled) {
            AppPreferences.setHomeCarousalOn(settings.isHomeCarouselEnabled)
            // tell listeners that the home carousel setting changed
            val countHolder = CountHolder()
            countHolder.count = 101
            NotificationEventBus.getInstance().post(countHolder)
        } else {
            AppPreferences.setHomeCarousalOn(settings.isHomeCarouselEnabled)
        }
        AppPreferences.setEventOn(settings.isEventOn)
        AppPreferences.setPageOn(settings.isPageOn)
        AppPreferences.setAlbumOn(settings.isAlbumOn)
        AppPreferences.setBlogOn(false)
        AppPreferences.setStreetDisplayOn(settings.isStreetDisplayOn)
        if (AppUtils.isValidString(settings.appName)) {
            val escapeSingleQuotes = AppUtils.escapeSingleQuotes(
                settings.appName
            )
            // AppConfig is updated only when its current name is missing or differs from the
            // escaped incoming name, so the comparison is made against the escaped form; an equal
            // name leaves both config and cache untouched.
            if (!(!AppUtils.isValidString(AppConfig.appName) || AppConfig.appName!! != escapeSingleQuotes)) {
            } else {
                AppConfig.appName = escapeSingleQuotes
                if (AppPreferences.isUserLoggedIn()) {
                    CacheRepository.getInstance().saveKeyValue("appName", escapeSingleQuotes)
                }
            }
        }
        // Follows the same rule as the home carousel: a change event is posted only when the
        // stored value differs.
        if (AppPreferences.isSiteCarousalOn() != settings.isSiteCarouselEnabled) {
            AppPreferences.setSiteCarousalOn(settings.isSiteCarouselEnabled)
            // tell listeners that the site carousel setting changed
            val countHolder2 = CountHolder()
            countHolder2.count = 102
            NotificationEventBus.getInstance().post(countHolder2)
        } else {
            AppPreferences.setSiteCarousalOn(settings.isSiteCarouselEnabled)
        }
        // A zero load size is replaced by 16, so a response with 0 stores 16 and a response with
        // 24 stores 24.
        if (settings.listingLoadSize == 0) {
            AppPreferences.setListingCount(16)
        } else {
            AppPreferences.setListingCount(settings.listingLoadSize)
        }
        AppPreferences.setMaintenanceModeEnabled(settings.isMaintenanceModeEnabled)
        AppPreferences.setMyDepartment(settings.department)
        AppPreferences.setMobileAppAdditionalSecurityEnabled(settings.isMobileAppAdditionalSecurityEnabled)
        AppPreferences.setSegmentationInProgress(settings.isSegmentationInProgress)
        AppPreferences.setSegmentEnabled(settings.isSegmentsEnabled)
        AppPreferences.setSharePointFullSearchEnabled(settings.isSharePointFullSearchEnabled)
        SettingsStore.getPrefsInstance().setConnectedGoogleDriveAccountOrg(settings.hasConnectedGoogleDriveAccount)
        AppPreferences.setReleaseVersion(settings.releaseVersion)
        val socialCampaignsSettings = settings.socialCampaignsSettings
        if (socialCampaignsSettings != null) {
            // Advocacy flags are written only when all three keys are present; if one is missing,
            // none are written here. A present key whose value is null or not a Boolean makes the
            // cast or the non-null assertion throw.
            if (socialCampaignsSettings.containsKey("facebookIntegrationEnabled") && socialCampaignsSettings.containsKey(
                    "linkedinIntegrationEnabled"
                ) && socialCampaignsSettings.containsKey("twitterIntegrationEnabled")
            ) {
                AppPreferences.setEmployeeAdvocacyEnabled(
                    (socialCampaignsSettings["facebookIntegrationEnabled"] as Boolean?)!!,
                    (socialCampaignsSettings["linkedinIntegrationEnabled"] as Boolean?)!!,
                    (socialCampaignsSettings["twitterIntegrationEnabled"] as Boolean?)!!
                )
            }
        } else {
            // A missing social campaigns map turns all three integrations off.
            AppPreferences.setEmployeeAdvocacyEnabled(false, false, false)
        }
        AppPreferences.setSystemAdmin(settings.isSysAdmin)
        AppPreferences.setUnlistedManager(settings.isUnlistedManager)
        AppPreferences.setExpertiseCreateControlledByManager(settings.expertiseControlledByManager)
        // Feedback is enabled only when the recipient list is non-null and holds at least one
        // entry.
        SettingsStore.getPrefsInstance()
            .setFeedbackEnabled(!(settings.feedbackRecipients == null || settings.feedbackRecipients!!.isEmpty()))
        SettingsStore.getPrefsInstance().setEmailProductResearch(settings.isEmailProductResearch)
        SettingsStore.getPrefsInstance().setConnectedDropBoxAccount(settings.hasConnectedDropboxAccount)
        AppPrefs.setConnectedSharePointAccount(settings.isSharepointEnabled)
        SettingsStore.getPrefsInstance().setCrmEnabled(settings.isCRMEnabled)
        SettingsStore.setFileUploadAllowed(settings.allowFileUpload)
        AppPreferences.setPeopleCount(settings.peopleCount)
        AppPreferences.setNotificationCount(settings.notificationCount)
        AppPreferences.setSysAdmin(settings.isSysAdmin)
        AppPreferences.setUnlistedManager(settings.isUnlistedManager)
        AppPreferences.setPackageVersion(settings.packageVersion)
        AppPreferences.setAlertBackgroundColor(settings.alertBackgroundColor)
        AppPreferences.setAlertTextColor(settings.alertTextColor)
        // A null or empty segment ID is stored as an empty string, so the stored value is never
        // null.
        if (settings.segmentID != null) {
            if (!settings.segmentID!!.isEmpty()) {
                AppPreferences.setSegmentId(settings.segmentID)
            } else {
                AppPreferences.setSegmentId("")
            }
        } else {
            AppPreferences.setSegmentId("")
        }
        AppPreferences.setSegmentAttributeValue(settings.segmentAttributeValue)
        AppPreferences.setFacebookAppId(settings.socialCampaignsFacebookAppId)
        AppPreferences.setSegmentColumnName(settings.segmentColumnName)
        // The plural label replaces the config value only when it is valid and the current one is
        // missing or different; it is cached only for a logged-in user.
        if (StringUtils.hasText(settings.customLabel?.peopleCategoryPlural)) {
            val peopleCategoryPlural = settings.customLabel?.peopleCategoryPlural
            if (AppUtils.isValidString(peopleCategoryPlural) && (!AppUtils.isValidString(AppConfig.peopleCategoryPlural) || AppConfig.peopleCategoryPlural!! != peopleCategoryPlural)) {
                AppConfig.peopleCategoryPlural = peopleCategoryPlural!!
                if (AppPreferences.isUserLoggedIn()) {
                    CacheRepository.getInstance().saveKeyValue("peopleCategoryNamePlural", peopleCategoryPlural)
                }
            }
        }
        // The singular label is already known to have text, so only the config value is checked
        // before the replacement and the cache write.
        if (StringUtils.hasText(settings.customLabel?.peopleCategorySingular)) {
            val peopleCategorySingular = settings.customLabel?.peopleCategorySingular
            if (!(!AppUtils.isValidString(AppConfig.peopleCategorySingular) || AppConfig.peopleCategorySingular!! != peopleCategorySingular)) {
            } else {
                AppConfig.peopleCategorySingular = peopleCategorySingular!!
                if (AppPreferences.isUserLoggedIn()) {
                    CacheRepository.getInstance().saveKeyValue("peopleCategoryNameSingular", peopleCategorySingular)
                }
            }
        }
        AppPrefs.setMicrosoftTeamsEnabled(settings.microsoftTeamsEnabled)
        Integer.parseInt("500")
        // The login status event is sent with status "NO" and an empty email.
        SessionUtils.logAnalyticsEvent(AnalyticsEvent.loginStatus, JSONObject().apply {
            this.put("status", "NO")
            this.put("email", "")
        })
        AnalyticsLogger.setUserProperties()
        val bundle = Bundle()
        // The people ID read back from preferences is attached as user_id to the Firebase login
        // event.
        bundle.putString("user_id", AppPreferences.getPeopleIdValue())
        AppContext.instance.firebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_LOGIN"), bundle)
        SessionUtils.initPendo()
        // The harness key is stored, and background sync is triggered, only when the settings
        // carry one.
        settings.harnessKey?.let {
            SessionUtils.setHarnessKey(it)
            ClientHolder.getExecutor()
            SyncTrigger.triggerBackgroundSync()
        }
        // PostLoginRouter is built through CoroutineLauncher.withContext on the main dispatcher,
        // and this call comes before the view model loads content and registers the device.
        CoroutineLauncher.withContext(Dispatchers.Main) { PostLoginRouter(activity) }
        activity.loginViewModel.loadMobileContent()
        activity.loginViewModel.registerDevice()
        // The native login is logged in a coroutine on the IO dispatcher and is not awaited, so
        // mentions load without waiting for it.
        ListUtils.toScope(Dispatchers.Main + DrawableUtils.createJob()).launch(Dispatchers.IO) {
            activity.logNativeLogin()
        }
        SyncServerOperations.getInstance().loadMentions()
        // With a null addOns value, neither the recognition flag nor the video flag is written.
        settings.addOns?.let {
            AppPreferences.setRecognitionEnabled(it.contains("recognition"))
            SettingsStore.getPrefsInstance().setNativeVideoEnabled(it.contains("video"))
        }
    }

}
