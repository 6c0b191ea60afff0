/*
 * Implements many callback, factory and function interfaces in one class, and the integer f_2
 * picks the branch in the methods that switch on it. Those methods are component creation,
 * database callbacks, observable subscription, task completion, version extraction and the
 * two-argument combiner. Methods that ignore f_2 behave the same for every instance, among them
 * redirect handling, length counting, network logging and crash report encoding. The combiners
 * build a home-screen state from two or three responses, keeping only those of the expected
 * response subtype. The only mutable state is predicate, which test reads on each call.
 */
package com.google.firebase.concurrent

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Predicate
import base.AppContext as AppHolder
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.DbEventListener
import com.oblalin.aurora.networking.interceptor.zeus.`HttpLoggingInterceptor$Logger` as HttpLoggingInterceptorLogger
import com.oblalin.aurora.zeus.model.Activity.Carousal_new.CarouselResponse
import com.oblalin.aurora.zeus.model.ErrorResponse
import com.oblalin.aurora.zeus.modelnew.home.HomeScreenState
import logging.CrashReporter
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport as CrashReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import org.apache.commons.lang3.function.FailablePredicate
import app.database.queries.DatabaseCache
import app.flags.ClientHolder
import app.flags.FlagListener
import app.core.prefs.AppPrefs
import io.harness.cfsdk.cloud.events.AuthCallback
import io.harness.cfsdk.cloud.events.AuthResult
import io.harness.cfsdk.cloud.model.AuthInfo
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.nio.charset.Charset
import app.content3.ApiResponse
import logging.TransportLog
import logging.LogUtils
import app.network11.NetworkLog
import predicates.PredicateSupport
import session.SessionCache
import shared.SharedState
import storage.PreferenceStore
import text.TextChecks
import transport.SendRequest
import transport.SendResponse
import versions.VersionComponent
import versions.VersionPublisher
import versions.VersionRegistry

/**
 * One instance normally serves one role chosen by f_2. For example, l(0) used as a
 * ComponentFactory returns the background executor, while l(4) used as a VersionExtractor returns
 * the target SDK version as text.
 */
class l(@JvmField val f_2: Int) : ComponentFactory<Any>, Predicate<Any?>,
    RetryStrategy<SendRequest, SendResponse>, TransportScheduleCallback,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Context>,
    ComponentRegistrarProcessor, Deferred.DeferredHandler<Any?>, Transformer<CrashReport, ByteArray>,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, ActivityResultCallback<Any?>, Picasso.Listener,
    AuthCallback, HttpLoggingInterceptorLogger, DbEventListener<Any?>, BiFunction<Any, Any, Any>,
    ObservableOnSubscribe<Any>, com.oblalin.aurora.commons.database.zeus.DbEventListener<Any?>,
    Function3<Any, Any, Any, Any>, OnCompleteListener<Any?> {

    /** The failable predicate that [test] evaluates; set by whoever uses this instance as a Predicate. */
    @JvmField
    var predicate: FailablePredicate<*, *>? = null

    /**
     * Failed image loads are only printed to standard error; nothing is retried or shown to the
     * user.
     */
    override fun onImageLoadFailed(picasso: Picasso?, uri: Uri?, e: Exception) {
        e.printStackTrace()
    }

    override fun authorizationSuccess(info: AuthInfo?, result: AuthResult) {
        // On success, the recognition hub flag is read once with a default of false and stored in
        // AppPrefs, and evaluation listeners are then registered for both flags, each with its own
        // FlagListener index.
        if (result.isSuccess) {
            val client = ClientHolder.client
            AppPrefs.setRecognitionHubEnabled(client.boolVariation("recognition_hub", false))
            LogUtils.logInfo("Login", "Successfully initialized harness client")
            Log.i(
                "SDKInit flagValue zu_newsletter_appconfig_internal",
                client.boolVariation("odin_company_values", false).toString()
            )
            client.registerEvaluationListener("odin_company_values", FlagListener(0))
            client.registerEvaluationListener("recognition_hub", FlagListener(1))
        } else {
            // On failure the result is only logged; the error's message is logged a second time
            // through LogUtils when it is non-null.
            Log.e("SDKInit", "Failed to initialize client", result.error)
            val errorMessage = result.error.message
            if (errorMessage != null) {
                LogUtils.logInfo("Login", "Failed to initialize message $errorMessage")
            }
        }
    }

    /**
     * Every line from the HTTP logging interceptor is forwarded unchanged to NetworkLog.
     */
    override fun log(message: String) {
        NetworkLog.logNetworkData(message)
    }

    /**
     * The data argument is ignored. Every branch clears the splash image URL and the
     * NextPageTokenPopular preferences, and 16 and 24 also reset the bundle code. Branches 24 and
     * else use app.net.AppPreferences, the others app.core.state.AppPreferences. Branches 17 and
     * else catch and log failures, while 16 and 24 let exceptions reach the caller.
     */
    override fun dbCallback(data: Any?) {
        when (f_2) {
            16 -> {
                app.core.state.AppPreferences.setSplashImgUrl("")
                val preferences = AppHolder.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.clear()
                // commit writes synchronously and returns false on failure; apply then queues an
                // asynchronous write of the same edits as a second attempt.
                if (!editor.commit()) {
                    editor.apply()
                }
                app.core.state.AppPreferences.setBundleCode("")
                app.core.state.AppPreferences.setSfUserId("")
            }
            17 -> try {
                app.core.state.AppPreferences.setSplashImgUrl("")
                val preferences = AppHolder.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.clear()
                if (!editor.commit()) {
                    editor.apply()
                }
            } catch (e: Exception) {
                LogUtils.logException(e)
            }
            24 -> {
                app.net.AppPreferences.setSplashImgUrl("")
                val preferences = AppHolder.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.clear()
                if (!editor.commit()) {
                    editor.apply()
                }
                app.net.AppPreferences.setBundleCode("")
                app.net.AppPreferences.getInstance()
                // Reset the cached people id and, when enabled, its stored copy
                if (TextChecks.isBlank("") && (!TextChecks.isBlank(SessionCache.peopleId) || SessionCache.peopleId != "")) {
                    SessionCache.peopleId = ""
                    if (app.net.AppPreferences.isUserLoggedIn()) {
                        PreferenceStore.getInstance().putString("peopleId", "")
                    }
                }
            }
            else -> try {
                app.net.AppPreferences.setSplashImgUrl("")
                val preferences = AppHolder.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.clear()
                if (!editor.commit()) {
                    editor.apply()
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    /**
     * Each branch emits exactly one item and neither completes nor errors by itself; the f_2 22
     * branch reads the 8-site query from the database on whichever thread subscribes.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (f_2) {
            22 -> {
                val recentSiteData = DatabaseCache.getDatabase().siteDao().getRecentlyVisitedSites(8)
                emitter.onNext(recentSiteData)
            }
            // The !! throws when the value is null, and RxJava's create operator delivers an
            // exception thrown from subscribe to the observer as onError.
            23 -> emitter.onNext(com.google.firebase.crashlytics.internal.common.g_2.w!!)
            else -> emitter.onNext(SharedState.current!!)
        }
    }

    /**
     * A null editable counts as zero characters.
     */
    override fun countLength(editable: Editable?): Int {
        return editable?.length ?: 0
    }

    /**
     * Scheduling outcomes, including a non-null upload exception, are ignored.
     */
    override fun onSchedule(uploadInitiationException: Exception?) {}

    /**
     * The current predicate is read on each call, so it may still be null if nothing has set it;
     * PredicateSupport decides the result in that case.
     */
    override fun test(t: Any?): Boolean {
        return PredicateSupport.test(predicate, t)
    }

    /**
     * f_2 0 to 2 return the shared executors held by ExecutorsRegistrar, 3 the UI executor, 4 the
     * database component built from the container, 5 the installations instance, and any other
     * value a VersionPublisher.
     */
    override fun create(container: ComponentContainer): Any? {
        if(f_2 ==0){
            return ExecutorsRegistrar.BG_EXECUTOR.get()
        }else if(f_2 ==1){
            return ExecutorsRegistrar.BLOCKING_EXECUTOR.get()
        }else if(f_2 ==2){
            return ExecutorsRegistrar.LITE_EXECUTOR.get()

        }else if(f_2 ==3){
            return UiExecutor.INSTANCE

        }else if(f_2 ==4){
            return DatabaseRegistrar.a(container)

        }else if(f_2 ==5){
            // The registrar's first component is the installations API; its factory builds the instance.
            return FirebaseInstallationsRegistrar().components.first().factory.create(container)

        }else{
            // The set holds every VersionComponent registered in the container; it is passed on
            // together with the process-wide registry.
            val versionComponents = container.setOf(VersionComponent::class.java)
            // Lazily creates the shared registry with double-checked locking
            var registry = VersionRegistry.instance
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry()
                        VersionRegistry.instance = registry
                    }
                }
            }
            return VersionPublisher(versionComponents, registry)

        }

    }

    /**
     * A request is retried only when the response names a redirect URL. The new request keeps the
     * original body and header with that URL swapped in, and a null result tells the transport to
     * stop.
     */
    override fun shouldRetry(request: SendRequest, response: SendResponse): SendRequest? {
        val redirectUrl = response.redirectUrl
        val redirected: SendRequest?
        if (redirectUrl != null) {
            TransportLog.debug(redirectUrl, "CctTransportBackend", "Following redirect to: %s")
            redirected = SendRequest(response.redirectUrl, request.body, request.header)
        } else {
            redirected = null
        }
        return redirected
    }

    /**
     * Registrars pass through unchanged: their components are returned exactly as declared, with
     * none filtered or added.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.components
    }

    /**
     * Deferred providers are ignored when they become available.
     */
    override fun handle(provider: Provider<Any?>) {
    }

    /**
     * Keys are kept as given, so the sorted map is built on the original keys.
     */
    override fun translate(input: Any?): Any? {
        return input
    }

    /**
     * Every branch falls back to the empty string. 4 gives the target SDK, 5 gives the minimum SDK
     * only on API 24 and up, 6 gives a device type, and any other value gives the sanitised
     * installer package name.
     */
    override fun extract(context: Context): String {
        var value = ""
        when (f_2) {
            4 -> {
                val app = context.applicationInfo
                return if (app != null) app.targetSdkVersion.toString() else value
            }
            5 -> {
                val app = context.applicationInfo
                return if (app != null && Build.VERSION.SDK_INT >= 24) app.minSdkVersion.toString() else value
            }
            6 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The checks run in a fixed order, so a device declaring both the television and
                // watch features reports tv; the embedded feature is checked only from API 26, and
                // a plain phone or tablet yields the empty string.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    value = "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    value = "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    value = "auto"
                } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    value = "embedded"
                }
                return value
            }
            else -> {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // The empty string is returned when no installer is recorded for the package; spaces
                // and slashes in the name become underscores.
                return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else value
            }
        }
    }

    /**
     * For f_2 0 and 1, reading task.result throws if the task failed or was cancelled, and the
     * value itself is discarded.
     */
    override fun onComplete(task: Task<Any?>) {
        if(f_2 ==0){
            task.result
        }else if(f_2 ==1){
            task.result
        }else{
            sdk.pendo.io.g9.m_2.c(task)
        }
    }

    override fun onActivityResult(result: Any?) {
        // Results are not acted on.
    }

    /**
     * Both arguments are cast to ErrorResponse first, so any other type fails with
     * ClassCastException. Each is then copied into a new state only if it also has the expected
     * subtype. For 18 and 26 the second argument becomes carousel data; for other values its
     * result becomes site data. For example, with f_2 26, a non-ApiResponse first argument leaves
     * listingData unset while the carousel is still filled.
     */
    override fun apply(o1: Any, o2: Any): Any {
        if (f_2 == 18) {
            val mHomeScreenState = o1 as com.oblalin.aurora.zeus.model.ErrorResponse
            val mSiteResponseState = o2 as com.oblalin.aurora.zeus.model.ErrorResponse
            val resultsModel = com.oblalin.aurora.zeus.modelnew.home.HomeScreenState()
            if (mHomeScreenState is ApiResponse) {
                resultsModel.listingData = mHomeScreenState
            }
            if (mSiteResponseState is CarouselResponse) {
                resultsModel.carousalData = mSiteResponseState
            }
            return resultsModel
        } else if (f_2 == 26) {
            val mHomeScreenState = o1 as ErrorResponse
            val mSiteResponseState = o2 as ErrorResponse
            val resultsModel = HomeScreenState()
            if (mHomeScreenState is ApiResponse) {
                resultsModel.listingData = mHomeScreenState
            }
            if (mSiteResponseState is CarouselResponse) {
                resultsModel.carousalData = mSiteResponseState
            }
            return resultsModel
        } else {
            val mHomeScreenState = o1 as ErrorResponse
            val mSiteResponseState = o2 as ErrorResponse
            val resultsModel = HomeScreenState()
            if (mHomeScreenState is ApiResponse) {
                resultsModel.listingData = mHomeScreenState
            }
            if (mSiteResponseState is app.errors.ApiResponse) {
                resultsModel.siteModel = mSiteResponseState.result
            }
            return resultsModel
        }
    }

    /**
     * The three results have fixed roles: listing, then site, then carousel. An argument of an
     * unexpected subtype is skipped, leaving that field as HomeScreenState's constructor set it.
     */
    override fun apply(letter: Any, number: Any, letter2: Any): Any {
        val mHomeScreenState = letter as ErrorResponse
        val mSiteResponseState = number as ErrorResponse
        val mCarousalresponse = letter2 as ErrorResponse
        val resultsModel = HomeScreenState()
        if (mHomeScreenState is ApiResponse) {
            resultsModel.listingData = mHomeScreenState
        }
        if (mSiteResponseState is app.errors.ApiResponse) {
            resultsModel.siteModel = mSiteResponseState.result
        }
        if (mCarousalresponse is CarouselResponse) {
            resultsModel.carousalData = mCarousalresponse
        }
        return resultsModel
    }

    /**
     * The report is encoded as JSON text by the file-level encoder and then turned into UTF-8
     * bytes.
     */
    override fun apply(report: CrashReport): ByteArray {
        return REPORT_JSON.reportToJson(report)
            .toByteArray(Charset.forName("UTF-8"))
    }
}

/** The report-to-JSON encoder the transport transformer shares. */
private val REPORT_JSON = CrashlyticsReportJsonTransform()
