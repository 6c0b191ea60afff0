/*
 * Handles values from the splash screen's startup flows. The mode fixed at construction picks a
 * handler. The config handler only schedules the next launch step. The secondary and status
 * handlers share a shape: an error result calls activity.handleLaunch, while a success with a
 * non-null payload copies org or app settings into process-wide preference and settings singletons
 * and then calls activity.getBasicOrgInfoAtStartUp. All the settings are stored before that final
 * call, so code reached through it can read them. A success whose data or result is null changes
 * nothing and calls neither activity method.
 */
package splash.tasks

import android.content.SharedPreferences
import base.AppContext
import app.branding.AppSettings
import app.database.queries2.CacheRepository
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.splash.SplashActivity
import com.oblalin.aurora.zeus.model.base.BaseResponse as ZeusBaseResponse
import app.config2.AppConfig
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import app.core.base.AbstractRecord as UiState
import datastore.DataStore
import io.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector
import app.sitecontent.ActionRunnable
import lists.ListUtils
import app.api.model4.OrgInfoDetail
import app.home2.ViewUtils
import app.core.state.AppPreferences
import app.core.session.SessionUtils
import app.data2.SettingsStore
import strings.StringUtils
import syncprefs.SyncSharePrefs
import utils.AppUtils
import text.TextChecks
import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import state.FeatureSettings

/**
 * One instance is created per collected flow, so mode never changes during a collection.
 */
class SplashFlowCollector(
    private val activity: SplashActivity,
    private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Each value is cast to the type its mode expects. A non-null value of another type throws
     * ClassCastException inside the collecting coroutine, while null passes the cast.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            MODE_CONFIG_FLOW -> handleValue(value as UiState?)
            // Both UI-state modes share handleValue, which checks mode again to pick its branch.
            MODE_SECONDARY_FLOW -> handleValue(value as UiState?)
            else -> handleStatus(value as BaseModel?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleValue(value: UiState?) {
        when (mode) {
            MODE_CONFIG_FLOW -> {
                // Schedules the next launch step once a non-loading state arrives.
                if (value != null && value !is LoadingState) {
                    // View.postDelayed runs the runnable on the main thread after
                    // splashDelayMillis. Each qualifying emission posts another runnable, so two
                    // non-loading states in a row schedule two runs.
                    val launchRunnable = ActionRunnable(activity, 7)
                    activity.mBinding.logoBackground.postDelayed(launchRunnable, activity.splashDelayMillis)
                }
            }

            else -> {
                // In secondary mode, null and any state that is neither ErrorState nor
                // SuccessState are ignored.
                if (value is ErrorState) {
                    activity.handleLaunch()
                } else if (value is SuccessState) {
                    // The cast checks only the BaseResponse class, not its type argument.
                    val baseData = value.data as BaseResponse<OrgInfoDetail>?
                    if (baseData?.result != null) {
                        val orgInfoDetail = baseData.result
                        if (orgInfoDetail != null) {
                            val appPreferences = AppPreferences.getInstance()
                            val instance2 = AnalyticsTracker.getInstance()
                            // appPreferences and instance2 receive most of the writes below, and
                            // the order of these writes sets nothing up for later steps until the
                            // two activity calls at the end.
                            appPreferences.setNeeSyncApi(false)
                            appPreferences.setPackageVersion(orgInfoDetail.packageVersion)
                            appPreferences.setMaintenanceModeEnabled(orgInfoDetail.isMaintenanceModeEnabled)
                            appPreferences.setSegmentationInProgress(orgInfoDetail.isSegmentationInProgress)
                            appPreferences.setSegmentEnabled(orgInfoDetail.isSegmentsEnabled)
                            appPreferences.setPrimaryColor(orgInfoDetail.primaryColor)
                            SessionUtils.setDarkPrimaryColor(orgInfoDetail.primaryDarkModeColor)
                            // The brand color is set from the same primaryColor that was just
                            // stored as the primary color.
                            AppPreferences.instance?.setBrandColor(orgInfoDetail.primaryColor)
                            appPreferences.setFeedOn(orgInfoDetail.isFeedEnabled)
                            // An invalid URL causes no write, so whatever URL was stored earlier
                            // stays in use.
                            if (StringUtils.isValidUrl(orgInfoDetail.microserviceUrl)) {
                                appPreferences.setMicroServiceUrl(orgInfoDetail.microserviceUrl)
                            }
                            if (StringUtils.isValidUrl(orgInfoDetail.zeusMicroServiceUrl)) {
                                appPreferences.setZeusMicroServiceUrl(orgInfoDetail.zeusMicroServiceUrl)
                            }
                            appPreferences.setMobileAppAdditionalSecurityEnabled(orgInfoDetail.isMobileAppAdditionalSecurityEnabled)
                            // The locale is applied to the activity only when a locale key is
                            // present.
                            if (StringUtils.isNotEmpty(orgInfoDetail.languageLocaleKey)) {
                                AppUtils.setLocale(activity, orgInfoDetail.languageLocaleKey)
                            }
                            instance2.setConnectedBoxAccount(orgInfoDetail.hasConnectedBoxAccount)
                            instance2.setConnectedDropBoxAccount(orgInfoDetail.hasConnectedDropboxAccount)
                            instance2.setConnectedGoogleDriveAccount(orgInfoDetail.hasConnectedGoogleDriveAccount)
                            // A null flag means Confluence is not available and not connected. A
                            // non-null flag makes it available, so false gives available but not
                            // connected.
                            if (orgInfoDetail.hasConnectedConfluenceAccount != null) {
                                FeatureSettings.getInstance().setConfluenceConnected(orgInfoDetail.hasConnectedConfluenceAccount ?: false)
                                FeatureSettings.getInstance().setConfluenceAvailable(true)
                            } else {
                                FeatureSettings.getInstance().setConfluenceAvailable(false)
                                FeatureSettings.getInstance().setConfluenceConnected(false)
                            }
                            // When addOns is null the three add-on flags are left untouched;
                            // an empty list clears them.
                            if (orgInfoDetail.addOns != null) {
                                // For example, addOns ["recognition"] sets mobile tiles false, SA
                                // false and recognition true.
                                AppPreferences.getInstance().setMobileTileEnabled(orgInfoDetail.addOns?.contains("mobile_tiles") == true)
                                AppPreferences.getInstance().setSAEnabled(orgInfoDetail.addOns?.contains("listener_suite") == true)
                                AppPreferences.getInstance().setRecognitionEnabled(orgInfoDetail.addOns?.contains("recognition") == true)
                            }
                            // The match ignores case, so "garlanix" also enables Garlanix search; the
                            // base URL is stored only in that case.
                            val equals = orgInfoDetail.globalSearchProvider.equals("Garlanix", true)
                            AppPreferences.getInstance().setGarlanixSearchEnabled(equals)
                            if (equals) {
                                AppPreferences.getInstance().setGlobalSearchBaseUrl(orgInfoDetail.globalSearchBaseUrl)
                            }
                            // A null Q&A flag is stored as false.
                            AppPreferences.getInstance().setQnAEnabled(orgInfoDetail.isQuestionAnswerEnabled ?: false)
                            val qnaContentPreferences = ViewUtils.saveBooleanPreference(
                                AppContext.context,
                                "NextPageTokenPopular",
                                0,
                                "is_qa_enabled_for_content",
                                orgInfoDetail.isQuestionEnabledForContent ?: false
                            )
                            // The new-editor flag is set on the object that saveBooleanPreference
                            // returns, and null counts as false.
                            qnaContentPreferences.setNeeEnabled(orgInfoDetail.isNewEditorEnabled ?: false)
                            instance2.setConnectedSharePointAccount(orgInfoDetail.hasConnectedSharePointAccount)
                            instance2.setConnectedOneDriveAccount(orgInfoDetail.hasConnectedOneDriveAccount)
                            instance2.setCrmEnabled(orgInfoDetail.isCRMEnabled)
                            AnalyticsTracker.setFileUploadAllowed(orgInfoDetail.allowFileUpload)
                            appPreferences.setMobileAppAdditionalSecurityEnabled(orgInfoDetail.isMobileAppAdditionalSecurityEnabled)
                            instance2.setFeedbackEnabled(orgInfoDetail.isFeedbackEnabled)
                            instance2.setLaunchpadEnabled(orgInfoDetail.launchpadEnabled)
                            instance2.setNativeVideoEnabled(orgInfoDetail.isNativeVideoEnabled)
                            SettingsStore.setAutomatedTranslationEnabled(orgInfoDetail.isAutomatedTranslationEnabled)
                            instance2.setEmailProductResearch(orgInfoDetail.isEmailProductResearch)
                            // A null or empty segment ID is stored as "", which clears any earlier
                            // ID.
                            if (StringUtils.isNotEmpty(orgInfoDetail.segmentID)) {
                                appPreferences.setSegmentId(orgInfoDetail.segmentID)
                            } else {
                                appPreferences.setSegmentId("")
                            }
                            val enterpriseSearchObj = orgInfoDetail.enterpriseSearch
                            val enterpriseSearchList = orgInfoDetail.enterpriseSearchList
                            // The object and the list are passed on unchanged, together with
                            // AppPreferences.instance.
                            retrofit2.a_2.K(enterpriseSearchObj, enterpriseSearchList, AppPreferences.instance)
                            val harnessAPIKey = orgInfoDetail.harnessAPIKey
                            // The key is stored before the background sync is triggered. Without a
                            // key, no sync starts and any earlier key is left as it was.
                            if (harnessAPIKey != null) {
                                SessionUtils.setHarnessKey(harnessAPIKey)
                                AppUtils.triggerBackgroundSync()
                            }
                            // loadingState is the same flow that collectSecondaryFlow feeds into
                            // this collector, so this write comes back through emit as a
                            // LoadingState value.
                            activity.configViewModel().loadingState.value = LoadingState(false, "")
                            // Called only after every setting above has been stored.
                            activity.getBasicOrgInfoAtStartUp()
                        }
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleStatus(value: BaseModel?) {
        if (value is ErrorResult) {
            activity.handleLaunch()
        } else if (value is SuccessResult<*>) {
            // The cast checks only the ZeusBaseResponse class, not the AppSettings type argument.
            val baseResponse = value.data as ZeusBaseResponse<AppSettings>?
            if (baseResponse?.result != null) {
                val appSettings = baseResponse.result
                if (appSettings != null) {
                    val syncSharePrefs = SyncSharePrefs.getInstance()
                    val dataStore = DataStore.getInstance()
                    syncSharePrefs.setNeeSyncApi(false)
                    syncSharePrefs.setPackageVersion(appSettings.packageVersion)
                    syncSharePrefs.setMaintenanceModeEnabled(appSettings.isMaintenanceModeEnabled)
                    syncSharePrefs.setSegmentationInProgress(appSettings.isSegmentationInProgress)
                    syncSharePrefs.setSegmentEnabled(appSettings.isSegmentsEnabled)
                    // branding is read without a null check. When values or general is null, null
                    // is passed as both the primary and the brand color.
                    syncSharePrefs.setPrimaryColor(appSettings.branding.values?.general?.primaryColor)
                    syncSharePrefs.setBrandColor(appSettings.branding.values?.general?.primaryColor)
                    SessionUtils.setDarkPrimaryColor(appSettings.branding.values?.general?.primaryDarkModeColor)
                    syncSharePrefs.setFeedOn(appSettings.isFeedEnabled)
                    syncSharePrefs.setMobileAppAdditionalSecurityEnabled(appSettings.isMobileAppAdditionalSecurityEnabled)
                    dataStore.setBoxConnected(appSettings.hasConnectedBoxAccount)
                    dataStore.setDropboxConnected(appSettings.hasConnectedDropboxAccount)
                    dataStore.setGoogleDriveConnected(appSettings.hasConnectedGoogleDriveAccount)
                    SettingsStore.setSharepointEnabled(appSettings.isSharepointEnabled)
                    dataStore.setOneDriveConnected(appSettings.hasConnectedOneDriveAccount)
                    dataStore.setCrmEnabled(appSettings.isCRMEnabled)
                    DataStore.setAllowFileUpload(appSettings.allowFileUpload)
                    syncSharePrefs.setMobileAppAdditionalSecurityEnabled(appSettings.isMobileAppAdditionalSecurityEnabled)
                    val feedbackRecipients = appSettings.feedbackRecipients
                    // Feedback is on only when there is at least one recipient. Both a null list
                    // and an empty list turn it off.
                    dataStore.setFeedbackEnabled(!(feedbackRecipients == null || feedbackRecipients.isEmpty()))
                    dataStore.setLaunchpadEnabled(appSettings.launchpadEnabled)
                    SettingsStore.setAutomatedTranslationEnabled(appSettings.isAutomatedTranslationEnabled)
                    dataStore.setEmailProductResearch(appSettings.isEmailProductResearch)
                    if (StringUtils.isNotEmpty(appSettings.segmentID)) {
                        syncSharePrefs.setSegmentId(appSettings.segmentID)
                    } else {
                        syncSharePrefs.setSegmentId("")
                    }
                    val addOns = appSettings.addOns
                    // When addOns is null, the recognition, video and SA flags all keep their
                    // previous values. An empty list sets all three to false.
                    if (addOns != null) {
                        syncSharePrefs.setRecognitionEnabled(addOns.contains("recognition"))
                        dataStore.setVideoEnabled(addOns.contains("video"))
                        val isSaEnabled =
                            (appSettings.addOns != null && appSettings.addOns.contains("sentiment_ai"))
                        val sp: SharedPreferences = app.core.prefs.AppPrefs.userPrefs
                        val editor: SharedPreferences.Editor = sp.edit()
                        editor.putBoolean("isSAEnabled", isSaEnabled)
                        // apply updates the in-memory preferences at once and writes them to disk
                        // in the background.
                        editor.apply()
                    }
                    // Unlike the add-on flags, this flag is written on every success.
                    val refetchedNewTipTapEnabled = appSettings.isNewTiptapEnabled
                    val spNewTipTap: SharedPreferences = app.core.prefs.AppPrefs.userPrefs
                    val editorNewTipTap: SharedPreferences.Editor = spNewTipTap.edit()
                    editorNewTipTap.putBoolean(
                        "isNewTipTapEnabled",
                        refetchedNewTipTapEnabled
                    )
                    editorNewTipTap.apply()
                    SettingsStore.setMicrosoftTeamsEnabled(appSettings.microsoftTeamsEnabled)
                    ListUtils.saveEnterpriseSearchList(appSettings.enterpriseSearchList)
                    val deployEnv = appSettings.deploy_env
                    // Stores the deploy environment only when it is unset, empty or changed.
                    if (!AppConfig.isDeployEnvInitialized() || !TextChecks.isNotNullOrEmpty(AppConfig.deployEnv) || AppConfig.deployEnv != deployEnv) {
                        // A null deploy_env is stored as "" in AppConfig, but the cache receives
                        // the raw value.
                        AppConfig.deployEnv = deployEnv ?: ""
                        if (app.net.AppPreferences.isUserLoggedIn()) {
                            // The cache copy is saved only while a user is logged in, while
                            // AppConfig is always updated.
                            CacheRepository.getInstance().saveKeyValue("deploy_env", deployEnv)
                        }
                    }
                    val harnessKey = appSettings.harnessKey
                    if (harnessKey != null) {
                        SessionUtils.setHarnessKey(harnessKey)
                        // The harness key is stored before the background sync starts. No key
                        // means no sync.
                        AppUtils.triggerBackgroundSync()
                    }
                    // Runs only after all the status settings above are saved.
                    activity.getBasicOrgInfoAtStartUp()
                }
            }
        }
    }

    /**
     * Any mode value other than 0 or 1 is sent to handleStatus by emit.
     */
    companion object {
        const val MODE_CONFIG_FLOW = 0
        const val MODE_SECONDARY_FLOW = 1
        const val MODE_STATUS_FLOW = 2
    }
}
