package com.oblalin.aurora.application

import android.os.AsyncTask
import android.util.Log

import app.config.AppConfigStore
import app.config2.AppConfig
import app.core.ads.LogoutEventBus
import app.core.ads.OnBoardingEventBus
import app.core.ads.RestartEventBus
import app.core.ads.SearchEventBus
import app.core.ads.VerifyEventBus
import app.core.ads.VerifyEventBusModel
import app.core.ads.ClearDataModel
import app.core.ads.FeedEventBus
import app.core.ads.LoginEventBus
import app.core.ads.OnBoardingEventModel
import app.core.ads.PostEventBus
import app.core.ads.RestartApplicationModel
import app.core.ads.VerifyEmailModel
import app.callbacks3.AppStartHandler
import app.core.prefs.AppPrefs
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import app.settings.EndpointConfig
import base.AppContext
import app.flags.ClientHolder
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable as ZeusAppConfigTable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.AppUtils
import events.DateConverter
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import app.util3.CoroutineLauncher
import java.io.IOException
import java.util.concurrent.ExecutionException

class App : AppContext() {

    /** The running app variant (1 sfcore, 2 zeus, 0 once logged out), as the start handlers read and reset it. */
    var mode: Int
        get() = appType
        set(value) {
            appType = value
        }

    fun observeUserState() {
        val logoutBus = LogoutEventBus.instance
        // A logout resets appType to 0, so neither config table is loaded from then on.
        logoutBus?.subject?.subscribe({ appType = 0 })
    }

    fun observeSyncState() {
        val cacheSyncBus = RestartEventBus.instance
        cacheSyncBus?.subject?.subscribe({ autoRefresh ->
            AppUtils.triggerBackgroundSync(autoRefresh == true)
        })
    }

    fun observeConfigState() {
        val configEventBus = SearchEventBus.instance
        configEventBus?.subject?.subscribe({ responseReceived ->
            if (AppUtils.isNotificationDisable() && responseReceived == true) {
                (AppContext.instance as App).iniContext()
            } else {
                AppUtils.setPushNotificationRegistered(responseReceived != true)
            }
        })
    }

    fun observeNetworkState() {
        val onBoardingEventBus = OnBoardingEventBus.instance
        onBoardingEventBus?.subject?.subscribe({ hasConnection ->
            if (hasConnection == false) { // only an explicit no-connection event; the bus also carries onboarding models
                AppUtils.showNoNetworkError()
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        // Koin serves the view models of the screens that ask it for theirs (one start a process).
        if (org.koin.core.context.GlobalContext.getOrNull() == null) {
            org.koin.core.context.startKoin { modules(app.di.viewModelModule) }
        }

        // A demo login forces appType 1; otherwise the stored value is used, defaulting to 1.
        appType = if (AppPrefs.getUserPrefs().getBoolean("demoLogin", false)) {
            1
        } else {
            CoroutineLauncher.setEnvironmentUrls("null")
            EndpointConfig.prefs.getInt("app_type", 1)
        }

        val verifyEventBus = VerifyEventBus.instance
        verifyEventBus?.subject?.subscribe({ hasConnection ->
            if (hasConnection == true) {
                AppUtils.verifyToken()
            }
        })
        // A share begun before login goes on to the email / login screens with the shared intent.
        verifyEventBus?.subject?.subscribe { model -> if (model is VerifyEventBusModel) AppStartHandler(this, 7).invoke(model) }
        // The start handler's other kinds, each on the bus its events are posted on (before the
        // logout bus resets the mode below): restart at the splash screen, logouts, clearing the
        // data, a changed locale, onboarding restarts and the login domain check.
        RestartEventBus.instance?.subject?.subscribe { model -> if (model is RestartApplicationModel) AppStartHandler(this, 0).invoke(model) }
        SearchEventBus.instance?.subject?.subscribe { forced -> if (forced is Boolean) AppStartHandler(this, 2).invoke(forced) }
        FeedEventBus.instance?.subject?.subscribe { forced -> if (forced is Boolean) AppStartHandler(this, 2).invoke(forced) }
        LogoutEventBus.instance?.subject?.subscribe { manual -> if (manual is Boolean) AppStartHandler(this, 4).invoke(manual) }
        PostEventBus.getInstance().subject.subscribe { model -> if (model is ClearDataModel) AppStartHandler(this, 3).invoke(model) else if (model is VerifyEmailModel) AppStartHandler(this, 8).invoke(model) }
        LoginEventBus.instance?.subject?.subscribe { model -> if (model is ClearDataModel) AppStartHandler(this, 3).invoke(model) }
        converters.DateConverter.getLocaleObserver()?.subject?.subscribe { context -> AppStartHandler(this, 5).invoke(context) }
        OnBoardingEventBus.instance?.subject?.subscribe { model -> if (model is OnBoardingEventModel) AppStartHandler(this, 6).invoke(model) }
        // A [tag, message] error pair posted on the shared bus (e.g. by LocaleHelper) is reported.
        app.common.CommonUtils.getSharedBus().subject.subscribe { pair -> if (pair is Array<*>) AppStartHandler(this, 1).invoke(pair) }
        events.ErrorReportLambda.getInstance().subject.subscribe { model -> if (model is OnBoardingEventModel) AppStartHandler(this, 6).invoke(model) }
        observeNetworkState()
        observeSyncState()
        val postMessageEventBus = DateConverter.getPostMessageEventBus()
        postMessageEventBus?.subject?.subscribe({ exception ->
            GloriaUtility.updateLocalPushNotificationStatus(
                StatusValue.DELIVERED,
                exception.getAppId()
            )
        })
        observeConfigState()
        val localPushEventBus = DateConverter.getLocalPushEventBus()
        localPushEventBus.subject.subscribe({ appId -> GloriaUtility.notificationOpenedLocal(appId as String?) })
        val notificationOpenedBus = DateConverter.getNotificationOpenedBus()
        notificationOpenedBus.subject.subscribe({ result -> GloriaUtility.notificationOpened(result.getAppId(), result.getStatus()) })
        val pushNotificationEventBus = DateConverter.getPushNotificationEventBus()
        pushNotificationEventBus.subject.subscribe({ AppUtils.registerPushNotification() })
        val settingsEventBus = DateConverter.getSettingsEventBus()
        settingsEventBus?.subject?.subscribe({ settingsRefreshDate ->
            AppPrefs.getInstance().saveSettingsRefreshDate(settingsRefreshDate as String?)
        })
        observeUserState()
        // The process's moves to the background and foreground, posted on the app-state bus (the second variant's app lock).
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(com.oblalin.aurora.commons.application.`simpplr$AppLifecycleListener`(this))
        val sessionEventBus = DateConverter.getSessionEventBus()
        sessionEventBus?.subject?.subscribe({ sessionTryCount -> AppUtils.restartSessionAfterDelay(sessionTryCount) })
        // An undeliverable error is judged by its cause; interrupted and IO errors are dropped
        // silently; null-pointer, illegal-argument and illegal-state errors go to the thread's
        // uncaught handler, which usually ends the process; any other error is reported as a
        // non-fatal crash.
        RxJavaPlugins.setErrorHandler { raised ->
            val throwable = if (raised is UndeliverableException) raised.cause ?: raised else raised
            if (throwable is UndeliverableException
                || throwable is InterruptedException
            ) {
                return@setErrorHandler
            }
            if (throwable is IOException) {
                return@setErrorHandler
            }
            // Any other throwable type falls through to the non-fatal report below.
            if (throwable is NullPointerException || throwable is IllegalArgumentException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
                return@setErrorHandler
            }
            if (throwable is IllegalStateException) {
                Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                    Thread.currentThread(),
                    throwable
                )
                return@setErrorHandler
            }
            crash.CrashReporter.logException(throwable)
        }

        if (EndpointConfig.isUserLoggedIn()) {
            // appType 1 reads config from DatabaseCache and 2 from CacheRepository; any other
            // value loads no config.
            if (appType == 1) {
                val databaseCache = DatabaseCache.getInstance()
                try {
                    // get() blocks onCreate until the background query finishes, so config is
                    // ready before the sync below starts.
                    val appConfig = DatabaseTask(databaseCache, 11, 0)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get() as AppConfigTable?
                    if (appConfig != null) {
                        // A null table (no stored row) leaves the current config as is.
                        AppConfigStore.loadFromConfig(appConfig)
                    }
                } catch (e: ExecutionException) {
                    // Failures are only printed, so startup goes on with whatever config was
                    // already there.
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else if (appType == 2) {
                val cacheRepository = CacheRepository.getInstance()
                try {
                    val appConfig = DbTask(cacheRepository, 10, 0)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get() as ZeusAppConfigTable?
                    if (appConfig != null) AppConfig.load(appConfig)
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        // initialize() must run before networkRequest is read, and a callback is registered only
        // when the checker, its request and its connectivity manager all exist.
        AppUtils.getNetworkChecker(applicationContext)?.initialize()
        val networkChecker = AppUtils.getNetworkChecker(applicationContext)
        if (networkChecker != null) {
            val networkRequest = networkChecker.networkRequest
            if (networkRequest != null) {
                networkChecker.connectivityManager?.registerNetworkCallback(networkRequest, networkChecker)
            }
        }
        // touches the holder so it is initialised before the background sync
        ClientHolder.executor
        // This runs last, after the error handler, config load and network callback are in place.
        AppUtils.triggerBackgroundSync()
    }

    companion object {
        var launchCount = 0

        /** The running app variant: 1 = sfcore, 2 = zeus, 0 once logged out. */
        @JvmStatic
        var appType: Int
            get() = AppContext.instance.appType
            set(value) {
                AppContext.instance.appType = value
            }

        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: App
            get() = AppContext.instance as App

        @JvmStatic
        fun getInstance(): App = instance

        val version: Int
            get() = appType

        val mode: Int
            get() = appType

        @JvmStatic
        fun getAppMode() = appType

        fun currentState() = appType

        fun setState(state: Int) {
            appType = state
        }

        fun currentVariant() = appType

        fun platformType() = appType

        fun logMode() = appType

        fun getCurrentBuildEnv() = appType

        /** Leaves a breadcrumb (e.g. why a logout happened) in the crash reports and the log. */
        fun logEvent(tag: String, message: String) {
            Log.i(tag, message)
            FirebaseCrashlytics.getInstance().log("$tag: $message")
        }
    }
}
