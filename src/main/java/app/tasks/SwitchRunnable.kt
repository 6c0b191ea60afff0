/*
 * Runs one of many unrelated jobs chosen by an integer kind, so a single Runnable class can be
 * posted for each of them. The constructor takes the object to act on and the kind. run() switches
 * on the kind, casts target to the type that branch expects and acts on it. The jobs are: setting
 * up performance-logging state on an ApiResult, checking whether a host name resolves to a local
 * address, copying configuration singletons into database rows written on the AsyncTask thread
 * pool, hiding offline banners and keyboards, appending null list entries, and updating fragment
 * views after checking the fragment is added. Runs share nothing except the singletons and targets
 * each branch touches.
 */
package app.tasks

import android.content.pm.PackageManager
import android.os.AsyncTask
import android.util.Log
import android.view.View
import app.analytics4.AnalyticsLogger
import app.analytics4.GlobalSearchEvent
import app.base.FilePathUtils
import app.base.SessionStore
import app.campaign2.ScrollVisibilityListener
import app.clearcut.ClearcutLogger
import app.config.AppConfigStore
import app.config2.AppConfig
import app.content.callbacks.ResponseCallback
import app.content.callbacks.SyncServerOperations
import base.AppContext
import app.core.session.SimpplrUtils
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import app.download.FileDetailCallback
import eventlisting.EventsAdapter
import app.imaging.ImageTransformer
import app.net.AppPreferences as NetAppPreferences
import helpers.PrefUtils as PrefHelper
import app.search6.SearchRefreshListener
import app.timing.ClockSource
import ui.listeners.HomeUpdateConsumer
import app.ui.sitepages.SitePageListAdapter
import app.util.AppUtils
import zeusutil.ZeusAppUtils
import com.google.android.gms.internal.clearcut.ClearcutEventBuilder
import com.google.android.gms.internal.clearcut.ClearcutPolicy
import com.google.android.gms.internal.firebase_perf.AndroidApplicationInfo
import com.google.android.gms.internal.firebase_perf.ApplicationInfo
import com.google.android.gms.internal.firebase_perf.ClearcutLogSource
import com.google.android.gms.internal.firebase_perf.PerfConfigHolder
import com.google.android.gms.internal.firebase_perf.PerfManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.oblalin.aurora.base.NetworkActivity
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.FilesCategoryListing
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment
import java.net.InetAddress

/**
 * Holds no state besides its two constructor values, so one instance repeats the same job each
 * time it runs. The pairing of kind and target type is not checked up front: a target of the wrong
 * class for its kind fails with ClassCastException at the cast inside run().
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Each call does the work of one branch. Exceptions from the casts, or from branches without a
     * catch, escape to whatever thread runs it.
     */
    override fun run() {
        // Kinds with their own branch are listed below; every other value reaches the else branch
        // at the end, which expects a SearchRefreshListener.
        when (kind) {
            0 -> {
                // Fills in the application info and sets up the Clearcut logger
                val apiResult = target as ApiResult
                // The store is attached to apiResult and loaded before its context and config are
                // read, since the app id and package name below come from it.
                val sessionStore = SessionStore.getInstance()
                apiResult.sessionStore = sessionStore
                apiResult.timestamp = ClockSource.now()
                sessionStore.load()
                apiResult.context = sessionStore.context
                val session = apiResult.sessionStore
                session.load()
                val appId = session.config.appId
                // If build() has already handed out the current message, copyOnWrite gives the
                // builder a fresh copy so the setter below does not alter the built message, and
                // clearing isBuilt marks the copy editable. The same guard precedes every setter
                // in this branch.
                if (apiResult.applicationInfoBuilder.isBuilt) {
                    apiResult.applicationInfoBuilder.copyOnWrite()
                    apiResult.applicationInfoBuilder.isBuilt = false
                }
                ApplicationInfo.setAppId(apiResult.applicationInfoBuilder.instance as ApplicationInfo, appId)
                // A fresh Android info builder is filled with package name, SDK version and
                // version name, then built and nested into the application info further down.
                val androidInfoBuilder = AndroidApplicationInfo.newBuilder()
                val packageName = apiResult.context.packageName
                if (androidInfoBuilder.isBuilt) {
                    androidInfoBuilder.copyOnWrite()
                    androidInfoBuilder.isBuilt = false
                }
                AndroidApplicationInfo.setPackageName(androidInfoBuilder.instance as AndroidApplicationInfo, packageName)
                if (androidInfoBuilder.isBuilt) {
                    androidInfoBuilder.copyOnWrite()
                    androidInfoBuilder.isBuilt = false
                }
                AndroidApplicationInfo.setSdkVersion(androidInfoBuilder.instance as AndroidApplicationInfo)
                val context = apiResult.context
                // A NameNotFoundException for the app's own package yields an empty version name
                // instead of aborting the whole setup.
                val str = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (unused: PackageManager.NameNotFoundException) {
                    ""
                }
                if (androidInfoBuilder.isBuilt) {
                    androidInfoBuilder.copyOnWrite()
                    androidInfoBuilder.isBuilt = false
                }
                AndroidApplicationInfo.setVersionName(androidInfoBuilder.instance as AndroidApplicationInfo, str)
                if (apiResult.applicationInfoBuilder.isBuilt) {
                    apiResult.applicationInfoBuilder.copyOnWrite()
                    apiResult.applicationInfoBuilder.isBuilt = false
                }
                ApplicationInfo.setAndroidAppInfo(
                    apiResult.applicationInfoBuilder.instance as ApplicationInfo,
                    androidInfoBuilder.build() as AndroidApplicationInfo
                )
                apiResult.ensureInitialized()
                val feedAdapter = apiResult.feedAdapter
                // Each collaborator is created only when missing, so running this branch again
                // keeps the existing adapter, response handler and PerfManager instead of
                // replacing them.
                apiResult.feedAdapter = feedAdapter ?: FeedAdapter(apiResult.context)
                val apiResponseHandler = apiResult.apiResponseHandler
                apiResult.apiResponseHandler = apiResponseHandler ?: ApiResponseHandler.create()
                val feedViewHolder = apiResult.perfManager
                val perfManager =
                    feedViewHolder ?: PerfManager.create()
                apiResult.perfManager = perfManager
                val appContext = apiResult.context
                // Two separate ClearcutLogSource objects are made from the same context. One goes
                // to the global PerfConfigHolder before the PerfManager config is initialized, and
                // the other is kept on apiResult.
                PerfConfigHolder.get().clearcutSource = ClearcutLogSource.create(appContext)
                perfManager.config.initialize(appContext)
                apiResult.clearcutLogSource = ClearcutLogSource.create(apiResult.context)
                // The logger is built once; a later run that finds it already set skips
                // construction.
                if (apiResult.clearcutLogger == null) {
                    try {
                        apiResult.clearcutLogger = ClearcutLogger(
                            apiResult.context,
                            perfManager.getAppId(),
                            ClearcutEventBuilder(apiResult.context),
                            ClearcutPolicy(apiResult.context)
                        )
                    } catch (e: SecurityException) {
                        // Kotlin's toString on a null message gives the text null, so an exception
                        // without a message logs the prefix followed by null. Only an empty
                        // message leaves the prefix alone. The logger stays null afterwards, so a
                        // later run tries to build it again.
                        val message = e.message.toString()
                        Log.w(
                            "FirebasePerformance",
                            if (message.length != 0) "Caught SecurityException while init ClearcutLogger: ".plus(
                                message
                            ) else "Caught SecurityException while init ClearcutLogger: "
                        )
                        apiResult.clearcutLogger = null
                    }
                }
            }
            1 -> {
                val appStartTrace = target as AppStartTrace
                // A start trace that has recorded no first activity by the time this runs is
                // marked cancelled; one that has is left untouched.
                if (appStartTrace.firstActivity == null) {
                    appStartTrace.appStartCancelled = true
                }
            }
            2 -> {
                // The Mixpanel host resolving to a local address means an ad blocker is active
                try {
                    val byName: InetAddress = InetAddress.getByName("api.mixpanel.com")
                    val flag = byName.isLoopbackAddress || byName.isAnyLocalAddress
                    // A failed lookup, for example an UnknownHostException when offline, jumps to
                    // the empty catch before this assignment, leaving the earlier value of
                    // adBlockerDetected as it was.
                    ImageTransformer.adBlockerDetected = flag
                    if (flag) {
                        FilePathUtils.logWarning(
                            "MixpanelAPI.Message",
                            "AdBlocker is enabled. Won't be able to use Mixpanel services."
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
            3 -> {
                // The builder's current text becomes the exception message, and the exception
                // propagates out of run() to the thread executing it.
                throw NullPointerException((target as StringBuilder).toString())
            }

            // Kinds 4, 5, 8, 10 to 12, 14 to 16, 22 and 25 to 27 each call hideOfflinemode on a
            // screen type. Kinds 15 and 26 share FilesCategoryListing, so either value works for
            // that class.
            4 -> (target as NetworkActivity).hideOfflinemode()
            5 -> (target as CommonNetworkActivity).hideOfflinemode()
            6 -> {
                // Defaults are applied first so the reads below see populated store values. Every
                // field is then copied by hand, so a field added to AppConfigTable keeps its
                // default here until a line is added for it.
                AppConfigStore.initDefaults()
                val appConfig = AppConfigTable()
                appConfig.userEmail = AppConfigStore.userEmail
                appConfig.appInstalledTime = AppConfigStore.isAppInstalledTime
                appConfig.loggedInUserId = AppConfigStore.loggedInUserId
                appConfig.fileUploadAllowed = AppConfigStore.isFileUploadAllowed
                appConfig.primaryColor = AppConfigStore.primaryColor
                appConfig.darkPrimaryColor = AppConfigStore.darkPrimaryColor
                appConfig.userName = AppConfigStore.userName
                appConfig.brandColorInternal = AppConfigStore.brandColorInternal
                appConfig.orgIdFromEmail = AppConfigStore.orgIdFromEmail
                appConfig.orgName = AppConfigStore.orgName
                appConfig.errorMessage = AppConfigStore.errorMessage
                appConfig.brandingCss = AppConfigStore.brandingCss
                appConfig.orgSfInstanceUrl = AppConfigStore.orgSfInstanceUrl
                appConfig.simpplrUserActive = AppConfigStore.userActive
                appConfig.segmentId = AppConfigStore.segmentId
                appConfig.bundleCode = AppConfigStore.bundleCode
                appConfig.myDepartment = AppConfigStore.myDepartment
                appConfig.peopleCategoryNameSingular =
                    AppConfigStore.peopleCategoryNameSingular
                appConfig.peopleCategoryNamePlural = AppConfigStore.peopleCategoryNamePlural
                appConfig.splashImgUrl = AppConfigStore.splashImgUrl
                appConfig.segmentAttributeValue = AppConfigStore.segmentAttributeValue
                appConfig.segmentColumnName = AppConfigStore.segmentColumnName
                appConfig.headerBackgroundColor = AppConfigStore.headerBackgroundColor
                appConfig.headerPreset = AppConfigStore.headerPreset
                appConfig.alertBackgroundColor = AppConfigStore.alertBackgroundColor
                appConfig.feedMode = AppConfigStore.feedMode
                appConfig.alertTextColor = AppConfigStore.alertTextColor
                appConfig.facebookAppId = AppConfigStore.facebookAppId
                appConfig.feedPlaceholder = AppConfigStore.feedPlaceholder
                appConfig.brandColor = AppConfigStore.brandColor
                appConfig.carouselLayoutTypeForOffline =
                    AppConfigStore.carouselLayoutTypeForOffline
                appConfig.sfUserId = AppConfigStore.sfUserId
                appConfig.smallPhotoUrl = AppConfigStore.smallPhotoUrl
                appConfig.baseUrl = AppConfigStore.baseUrl
                appConfig.packageVersion = AppConfigStore.packageVersion
                appConfig.instanceUrl = AppConfigStore.instanceUrl
                appConfig.signature = AppConfigStore.signature
                appConfig.fcmToken = AppConfigStore.fcmToken
                appConfig.peopleId = AppConfigStore.peopleId
                appConfig.clientId = AppConfigStore.clientId
                appConfig.clientSecret = AppConfigStore.clientSecret
                appConfig.accessToken = AppConfigStore.accessToken
                appConfig.refreshToken = AppConfigStore.refreshToken
                appConfig.confluenceCustomKbName = AppConfigStore.confluenceCustomKBName
                appConfig.id = 0
                appConfig.simpplrRestServicesBaseUrl =
                    AppConfigStore.restServicesBaseUrl
                appConfig.listenerSuiteBaseUrl = AppConfigStore.listenerSuiteBaseUrl
                appConfig.simpplrMicroServiceUrl = AppConfigStore.simpplrMicroServiceUrl
                appConfig.zeusMicroServiceUrl = AppConfigStore.zeusMicroServiceUrl
                appConfig.globalSearchBaseUrl = AppConfigStore.globalSearchBaseUrl
                appConfig.garlanixOrgId = AppConfigStore.garlanixOrgId
                appConfig.enterpriseSearch = AppConfigStore.enterpriseSearch
                appConfig.harnessKey = AppConfigStore.harnessKey
                // The write runs on the shared AsyncTask thread pool, so the row may not be stored
                // yet when the preference write below runs.
                DatabaseTask(
                    DatabaseCache.getInstance(),
                    13,
                    0
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appConfig)
                AppPreferences.getInstance()
                // Stores true under the setUserLoggedIn name through PrefHelper right after the
                // config write is queued, without waiting for that write to finish.
                PrefHelper.putPrefBoolean(
                    AppContext.context,
                    "NextPageTokenPopular",
                    0,
                    "setUserLoggedIn",
                    true
                )
                val isAnimationEnabled = AppUtils.isAnimationEnabled
            }

            8 -> (target as FilePreview_Activity).hideOfflinemode()
            9 -> {
                // Appends a null entry and announces it at the last index. With 5 items before,
                // the list holds 6 and position 5 is reported as inserted. Any exception from
                // either call is logged instead of escaping run().
                try {
                    (target as EventsAdapter).items.add(null)
                    (target as EventsAdapter).notifyItemInserted((target as EventsAdapter).items.size - 1)
                } catch (e: Exception) {
                    SimpplrUtils.logException(e)
                }
            }

            10 -> (target as InfoCampaignActivity).hideOfflinemode()
            11 -> (target as ShareCampaignActivity).hideOfflinemode()
            12 -> (target as ShareCampaignEditTextActivity).hideOfflinemode()
            // Kinds 13 and 24 both hide the keyboard for the same AllFiles_Fragment field, through
            // AppUtils and ZeusAppUtils respectively.
            13 -> AppUtils.hideKeyboard((target as AllFiles_Fragment).searchEditText)
            14 -> (target as AttachedFiles_Activity).hideOfflinemode()
            15 -> (target as FilesCategoryListing).hideOfflinemode()
            16 -> (target as FolderActivity).hideOfflinemode()
            17 -> {
                // Same null append as the EventsAdapter branch, applied to a SitePageListAdapter,
                // with the same logging of any exception.
                try {
                    (target as SitePageListAdapter).items.add(null)
                    (target as SitePageListAdapter).notifyItemInserted((target as SitePageListAdapter).items.size - 1)
                } catch (e: Exception) {
                    SimpplrUtils.logException(e)
                }
            }

            18 -> {
                // Mirrors the branch for kind 6 for a second AppConfigTable class and store:
                // defaults first, then a manual field copy and an asynchronous write through
                // DbTask and CacheRepository. This copy adds baseUrlInternalLink and deployEnv. It
                // does not copy userEmail, loggedInUserId, darkPrimaryColor, the confluence KB
                // name, the extra org id or the service base URLs set in that other branch.
                AppConfig.applyDefaults()
                val appConfig = com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable()
                appConfig.appInstalledTime = AppConfig.appInstalledTime
                appConfig.fileUploadAllowed = AppConfig.fileUploadAllowed
                appConfig.primaryColor = AppConfig.primaryColor
                appConfig.userName = AppConfig.userName
                appConfig.brandColorInternal = AppConfig.brandColorInternal
                appConfig.orgIdFromEmail = AppConfig.orgIdFromEmail
                appConfig.baseUrlInternalLink = AppConfig.baseUrlInternalLink
                appConfig.orgName = AppConfig.orgName
                appConfig.errorMessage = AppConfig.errorMessage
                appConfig.brandingCss = AppConfig.brandingCss
                appConfig.orgSfInstanceUrl = AppConfig.orgInstanceUrl
                appConfig.simpplrUserActive = AppConfig.userActive
                appConfig.segmentId = AppConfig.segmentId
                appConfig.bundleCode = AppConfig.bundleCode
                appConfig.myDepartment = AppConfig.myDepartment
                appConfig.peopleCategoryNameSingular = AppConfig.peopleCategorySingular
                appConfig.peopleCategoryNamePlural = AppConfig.peopleCategoryPlural
                appConfig.splashImgUrl = AppConfig.splashImageUrl
                appConfig.segmentAttributeValue = AppConfig.segmentAttributeValue
                appConfig.segmentColumnName = AppConfig.segmentColumnName
                appConfig.headerBackgroundColor = AppConfig.headerBackgroundColor
                appConfig.headerPreset = AppConfig.headerPreset
                appConfig.alertBackgroundColor = AppConfig.alertBackgroundColor
                appConfig.feedMode = AppConfig.feedMode
                appConfig.alertTextColor = AppConfig.alertTextColor
                appConfig.facebookAppId = AppConfig.facebookAppId
                appConfig.feedPlaceholder = AppConfig.feedPlaceholder
                appConfig.brandColor = AppConfig.brandColor
                appConfig.carouselLayoutTypeForOffline = AppConfig.carouselLayoutOffline
                appConfig.sfUserId = AppConfig.sfUserId
                appConfig.smallPhotoUrl = AppConfig.smallPhotoUrl
                appConfig.baseUrl = AppConfig.baseUrl
                appConfig.packageVersion = AppConfig.packageVersion
                appConfig.instanceUrl = AppConfig.instanceUrl
                appConfig.signature = AppConfig.signature
                appConfig.fcmToken = AppConfig.fcmToken
                appConfig.peopleId = AppConfig.peopleId
                appConfig.clientId = AppConfig.clientId
                appConfig.clientSecret = AppConfig.clientSecret
                appConfig.accessToken = AppConfig.accessToken
                appConfig.refreshToken = AppConfig.refreshToken
                appConfig.id = 0
                appConfig.enterpriseSearch = AppConfig.enterpriseSearch
                appConfig.deployEnv = AppConfig.deployEnv
                appConfig.harnessKey = AppConfig.harnessKey
                DbTask(
                    CacheRepository.getInstance(),
                    11,
                    0
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appConfig)
                PrefHelper.putPrefBoolean(
                    AppContext.context,
                    "NextPageTokenPopular",
                    0,
                    "setUserLoggedIn",
                    true
                )
            }

            19 -> {
                val operations = SyncServerOperations.getInstance()
                // enqueue returns at once, so the logout below starts without waiting for the
                // token invalidation to succeed or fail. The response goes to a ResponseCallback.
                operations.api.invalidateAccessToken().enqueue(ResponseCallback(operations, 0))
                val baseActivity = target as BaseActivity
                baseActivity.updateDialogHelper.logout(baseActivity, true)
            }

            // Passes the count read from the network-layer preferences to updateNotificationCount
            // on the consumer's activity.
            20 -> {
                (target as HomeUpdateConsumer).activity.updateNotificationCount(NetAppPreferences.getNotificationCount())
            }

            21 -> {
                val scrollListener = target as ScrollVisibilityListener
                // The isAdded check keeps the snackbar view from being touched after the fragment
                // is detached. The host must be a ReplyFragment or the cast throws.
                if ((scrollListener.host as ReplyFragment).isAdded) {
                    val replyFragment = scrollListener.host as ReplyFragment
                    NetAppPreferences.getInstance()
                    replyFragment.snackbarTextView.setVisibility(View.GONE)
                }
            }

            22 -> (target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity).hideOfflinemode()
            23 -> {
                val fileDetailCallback = target as FileDetailCallback
                // All three conditions must hold, and && stops at the first false one. The network
                // check therefore runs only for an added fragment that has a file id.
                if (fileDetailCallback.activity.fileId != null && fileDetailCallback.activity.isAdded && ZeusAppUtils.isNetworkAvailable()) {
                    fileDetailCallback.activity.loadFileDetails(fileDetailCallback.flag)
                }
            }

            24 -> ZeusAppUtils.hideKeyboard((target as AllFiles_Fragment).searchEditText)
            25 -> (target as com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity).hideOfflinemode()
            26 -> (target as FilesCategoryListing).hideOfflinemode()
            27 -> (target as com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity).hideOfflinemode()
            28 -> {
                val searchDetailFragment = target as SearchDetailFragment
                // An added fragment has an activity, which is what the later !! relies on. A
                // detached fragment skips both the analytics event and the back navigation.
                if (searchDetailFragment.isAdded) {
                    // The no-results event is logged, with a null third argument, before the
                    // screen is left.
                    AnalyticsLogger.getInstance()
                        .logDelayed(
                            searchDetailFragment.activity,
                            GlobalSearchEvent.GlobleSearch_NoResults.toString(),
                            null
                        )
                    searchDetailFragment.activity!!.onBackPressed()
                }
            }

            else -> {
                // Any kind without its own branch lands here, so a target that is not a
                // SearchRefreshListener throws ClassCastException.
                val searchRefreshListener = target as SearchRefreshListener
                if (searchRefreshListener.fragment.isAdded) {
                    val searchFragment: SearchFragment = searchRefreshListener.fragment
                    val swipeRefreshLayout = searchFragment.swipeRefreshLayout
                    // A missing layout is skipped. Otherwise pull-to-refresh is re-enabled and its
                    // refreshing indicator is stopped.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.isEnabled = true
                        searchFragment.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }
}
