/*
 * Conversions holds the reply and error rules, and BaseRepository, its companion, CoreUtils, the
 * top-level functions and most of the small objects forward to it, or to SessionUtils,
 * CrashReporter and NetworkErrorMapper, under the names their callers use, so a rule changed in
 * Conversions reaches every name at once. toResultSimple judges a Retrofit reply by its HTTP
 * outcome alone, toBaseResponseResult also requires a base body with an ok status, and toResource
 * applies that test into a Resource with the check optional, letting bodies without a status pass.
 * The emitter helpers end Rx streams with the mapped error.
 */
package app.core.session

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfigStore
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.crash.CrashReporter
import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.commons.model.Resource
import io.reactivex.ObservableEmitter
import retrofit2.Response
import kotlin.reflect.KClass

/**
 * Turns Retrofit responses into the app's result types (records and resources) and failures into
 * the error keys the screens show. The repositories extend it; the helper objects below expose the
 * same conversions under the names the flows use.
 */
open class BaseRepository {

    /**
     * Always checks the body status, so a base reply whose status is "error" comes back as
     * Resource.Error even on HTTP 200; the companion's two-argument form can turn the check off.
     */
    fun <T> toResource(response: Response<T>): Resource<T?> = Conversions.toResource(response, true)
    /**
     * Judges only the HTTP outcome and the presence of a body; use toBaseResponseResult when the
     * body's own status must also pass.
     */
    fun toResultSimple(response: Response<*>): AbstractRecord = Conversions.toResultSimple(response)
    fun toBaseResponseResult(response: Response<*>): AbstractRecord = Conversions.toBaseResponseResult(response)
    /**
     * mapError and toNetworkError give the same result; a null throwable becomes a plain Throwable
     * with a fixed message instead of going through the mapper.
     */
    fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    fun mapError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    /** Ends [emitter] with the error for the server error [code]; a disposed emitter is left alone. */
    fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    /** Ends [emitter] with the app's form of the failure [throwable]; a disposed emitter is left alone. */
    fun emitNetworkError(emitter: ObservableEmitter<*>?, throwable: Throwable?) = Conversions.emitNetworkError(emitter, throwable)
    /**
     * The JvmName is required: without it this extension and the member toResultSimple(Response)
     * above compile to the same JVM method and the class does not build.
     */
    @JvmName("resultSimpleOf")
    fun Response<*>.toResultSimple(): AbstractRecord = Conversions.toResultSimple(this)
    /**
     * Renamed on the JVM for the same reason, since it would otherwise clash with
     * toBaseResponseResult(Response).
     */
    @JvmName("baseResponseResultOf")
    fun Response<*>.toBaseResponseResult(): AbstractRecord = Conversions.toBaseResponseResult(this)

    companion object {
        // With checkStatus false any successful reply with a body is Resource.Success, whatever
        // its status field says.
        fun <T> toResource(response: Response<T>, checkStatus: Boolean): Resource<T?> =
            Conversions.toResource(response, checkStatus)
        fun <T, R> toResourceWithoutList(repository: Any?, response: Response<T>): Resource<R?> =
            Conversions.toResourceWithoutList(response)
        fun toEmptyResource(response: Response<*>): Resource<Any?> = Conversions.toEmptyResource(response)
        fun toResultSimple(response: Response<*>): AbstractRecord = Conversions.toResultSimple(response)
        fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    }
}

/** The conversions themselves; every name above and below forwards here. */
internal object Conversions {

    /**
     * Each of the three BaseResponse classes is matched by type; any other body, such as a list or
     * a plain model, yields null.
     */
    private fun statusOf(body: Any?): String? = when (body) {
        is com.oblalin.aurora.sfcore.model.base.BaseResponse<*> -> body.status
        is com.oblalin.aurora.zeus.model.base.BaseResponse<*> -> body.status
        is com.oblalin.aurora.commons.model.base.BaseResponse<*> -> body.status
        else -> null
    }

    /**
     * Same matching as statusOf; the message becomes the error text and the input to mapErrorCode
     * when the status fails.
     */
    private fun messageOf(body: Any?): String? = when (body) {
        is com.oblalin.aurora.sfcore.model.base.BaseResponse<*> -> body.message
        is com.oblalin.aurora.zeus.model.base.BaseResponse<*> -> body.message
        is com.oblalin.aurora.commons.model.base.BaseResponse<*> -> body.message
        else -> null
    }

    /**
     * Tells a base reply with a null status apart from a body that never has a status, a
     * difference statusOf alone cannot show.
     */
    private fun isBaseResponse(body: Any?): Boolean =
        body is com.oblalin.aurora.sfcore.model.base.BaseResponse<*> ||
            body is com.oblalin.aurora.zeus.model.base.BaseResponse<*> ||
            body is com.oblalin.aurora.commons.model.base.BaseResponse<*>

    /**
     * Case-insensitive: "success" or "ok" passes, "error" or "ERROR" fails, and a missing status
     * fails too, so a non-base body never passes here.
     */
    private fun isOkStatus(body: Any?): Boolean {
        val status = statusOf(body)
        return status != null && !status.equals("error", true)
    }

    /**
     * A null throwable gets a generic message so callers never receive null; anything else is
     * mapped by BaseCommonFragment.toNetworkError.
     */
    fun toNetworkError(throwable: Throwable?): Throwable =
        if (throwable == null) Throwable("Genric") else BaseCommonFragment.toNetworkError(throwable)

    /** Success when the HTTP call succeeded with a body; the body's status is not looked at. */
    fun toResultSimple(response: Response<*>): AbstractRecord {
        val body = response.body()
        // Examples: HTTP 200 with a body is SuccessState whatever its status says; HTTP 200 with
        // no body and HTTP 404 are both ErrorState, carrying the HTTP message, the mapped response
        // error and the code.
        return if (response.isSuccessful && body != null) SuccessState(body, null)
        else ErrorState(body, response.message(), NetworkErrorMapper.mapResponseError(response), response.code())
    }

    /** Success only when the body is a base response whose status is present and not "error". */
    fun toBaseResponseResult(response: Response<*>): AbstractRecord {
        val body = response.body()
        // Trace: HTTP 200 with a base body whose status is "error" and message "m" gives
        // ErrorState(body, "m", mapErrorCode("m"), 200); a 200 reply whose body is of any other
        // class also fails, because its status is null.
        if (response.isSuccessful && body != null) {
            return if (isOkStatus(body)) SuccessState(body, null)
            else ErrorState(body, messageOf(body), NetworkErrorMapper.mapErrorCode(messageOf(body)), response.code())
        }
        // Failed calls and empty bodies share one shape: no body, the literal message "error", and
        // the error mapped from the HTTP response.
        return ErrorState(null, "error", NetworkErrorMapper.mapResponseError(response), response.code())
    }

    /**
     * The success test reads as: check off, or a body with no status that is not a base reply, or
     * an ok status, since && binds tighter than ||. So a base body whose status is null fails the
     * middle test as well as the last one and becomes Resource.Error, while a base body with "ok"
     * passes.
     */
    fun <T> toResource(response: Response<T>, checkStatus: Boolean): Resource<T?> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // Only the base reply types carry a status to check; other reply classes (survey
            // listings, for one) are a success as they arrive.
            return if (!checkStatus || statusOf(body) == null && !isBaseResponse(body) || isOkStatus(body)) Resource.Success(body, null)
            else Resource.Error(body, messageOf(body), NetworkErrorMapper.mapErrorCode(messageOf(body)), response.code())
        }
        // Same failure shape as toBaseResponseResult: null body, message "error", the error mapped
        // from the HTTP response, and its code.
        return Resource.Error(null, "error", NetworkErrorMapper.mapResponseError(response), response.code())
    }

    /** Like [toResource] with the status check, for bodies that are not list pages. */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> toResourceWithoutList(response: Response<T>): Resource<R?> =
        toResource(response, true) as Resource<R?>

    /** A successful call with no body is [Resource.NoData] rather than an error. */
    fun toEmptyResource(response: Response<*>): Resource<Any?> {
        val body = response.body()
        return when {
            // Example: HTTP 204 gives NoData with the HTTP message; HTTP 200 with a base body
            // whose status is "error" still gives Resource.Error, and a failed call gives the
            // usual error.
            response.isSuccessful && body == null -> Resource.NoData(response.message())
            else -> toResource(response as Response<Any?>, true)
        }
    }

    fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) {
        // The check matters: in RxJava 2 an onError on a disposed emitter goes to the
        // RxJavaPlugins global error handler rather than being dropped, and by default that
        // crashes the app.
        if (emitter == null || emitter.isDisposed) return
        emitter.onError(NetworkErrorMapper.mapErrorCode(code))
    }

    fun emitNetworkError(emitter: ObservableEmitter<*>?, throwable: Throwable?) {
        if (emitter == null || emitter.isDisposed) return
        // The throwable is mapped first, so a null one still ends the stream with the generic
        // error.
        emitter.onError(toNetworkError(throwable))
    }

    /**
     * Tablet when the smallest width is at least 600dp or the layout size is large or xlarge: a
     * 411dp normal-size phone gives false, a 600dp device gives true in both orientations, since
     * the smallest width does not change on rotation.
     */
    fun isTablet(resources: Resources): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600 ||
            (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /**
     * Every brand-colour helper in this file ends in SessionUtils.getBrandColor, either here or
     * directly.
     */
    fun brandColor(): Int = SessionUtils.getBrandColor()

    /**
     * Scoped to the fragment: the same fragment and class give the same instance until the
     * fragment is destroyed, and the factory is used only when the ViewModel does not exist yet.
     */
    fun <T : ViewModel> fragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        if (factory != null) ViewModelProvider(fragment, factory)[type.java] else ViewModelProvider(fragment)[type.java]

    /**
     * Scoped to the host activity, so fragments of one activity share an instance; requireActivity
     * throws IllegalStateException when the fragment is not attached.
     */
    fun <T : ViewModel> activityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        if (factory != null) ViewModelProvider(fragment.requireActivity(), factory)[type.java]
        else ViewModelProvider(fragment.requireActivity())[type.java]

    /** A vertical list with a divider between rows: the list gets its linear layout manager when it has none. */
    fun addRecyclerDivider(recyclerView: RecyclerView) {
        // An existing manager, grid or horizontal, is kept; only a list without one gets a
        // vertical LinearLayoutManager.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
        // Each call adds another decoration, so calling twice on one list draws the divider twice.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }
}

fun Response<*>.toResultSimple(): AbstractRecord = Conversions.toResultSimple(this)
fun Response<*>.toBaseResponseResult(): AbstractRecord = Conversions.toBaseResponseResult(this)
fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
/**
 * Renamed because the top-level toNetworkError(Throwable?) above and this extension would
 * otherwise compile to the same static method of the file class.
 */
@JvmName("toNetworkErrorOf")
fun Throwable?.toNetworkError(): Throwable = Conversions.toNetworkError(this)
fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
    Conversions.fragmentViewModel(fragment, factory, type)
fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
    Conversions.activityViewModel(fragment, factory, type)

/** Base for repositories and home of the shared conversion and logging helpers. */
open class CoreUtils : BaseRepository() {
    /** The response as a resource; a successful empty body is NoData. */
    fun toEmptyResource(response: Response<*>): Resource<Any?> = Conversions.toEmptyResource(response)

    companion object {
        fun toEmptyResource(response: Response<*>): Resource<Any?> = Conversions.toEmptyResource(response)
        // The loggers split: exceptions and info lines go to CrashReporter, errors to
        // SessionUtils.logError.
        @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
        @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
        @JvmStatic fun logError(tag: String, message: String?) = SessionUtils.logError(tag, message)
        @JvmStatic fun isTablet(resources: Resources): Boolean = Conversions.isTablet(resources)
        @JvmStatic fun getBrandColor(): Int = Conversions.brandColor()
        @JvmStatic fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
            Conversions.fragmentViewModel(fragment, factory, type)
        @JvmStatic fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
            Conversions.activityViewModel(fragment, factory, type)
        /** A video language ("English (UK)") in the app's language: its language_* string, else as given. */
        @JvmStatic fun getLocalizedVideoLanguage(resources: Resources, language: String?, packageName: String?): String {
            if (language.isNullOrEmpty()) return ""
            // Trace: "English (UK)" lowercases to "english (uk)", each run of other characters
            // becomes "_" giving "english_uk_", and trimming gives the key "language_english_uk".
            val key = "language_" + language.lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
            // getIdentifier returns 0 when no string has that name, and the language is then shown
            // as given.
            val id = resources.getIdentifier(key, "string", packageName ?: "")
            return if (id != 0) resources.getString(id) else language
        }
    }
}

object SimpplrUtils {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    @JvmStatic fun toBaseResponseResult(response: Response<*>): AbstractRecord = Conversions.toBaseResponseResult(response)
    /**
     * Reads AppConfigStore directly, while AppUtils.getOrgSfInstanceUrl asks SessionUtils.
     */
    @JvmStatic fun getOrgSfInstanceUrl(): String = AppConfigStore.orgSfInstanceUrl
    @JvmStatic fun isTablet(resources: Resources): Boolean = Conversions.isTablet(resources)
    @JvmStatic fun getBrandColor(): Int = Conversions.brandColor()
    @JvmStatic fun addRecyclerDivider(recyclerView: RecyclerView) = Conversions.addRecyclerDivider(recyclerView)
    @JvmStatic fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        Conversions.fragmentViewModel(fragment, factory, type)
    @JvmStatic fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        Conversions.activityViewModel(fragment, factory, type)
}

/**
 * This and the small objects that follow are static forwarders for Java callers; each returns
 * exactly what the Conversions, SessionUtils or CrashReporter call it wraps returns.
 */
object ResourceUtils {
    @JvmStatic fun toEmptyResource(response: Response<*>): Resource<Any?> = Conversions.toEmptyResource(response)
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
}

object ResponseUtils {
    @JvmStatic fun toResultSimple(response: Response<*>): AbstractRecord = Conversions.toResultSimple(response)
    @JvmStatic fun toBaseResponseResult(response: Response<*>): AbstractRecord = Conversions.toBaseResponseResult(response)
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    /** The error key for a failed response's HTTP code. */
    @JvmStatic fun responseToThrowable(response: Response<*>): Throwable = NetworkErrorMapper.mapResponseError(response)
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    @JvmStatic fun emitNetworkError(emitter: ObservableEmitter<*>?, t: Throwable?) = Conversions.emitNetworkError(emitter, t)
    /** Fails [emitter] with the error key [message]. */
    @JvmStatic fun emitError(message: String, emitter: ObservableEmitter<*>) = Conversions.emitErrorCode(emitter, message)
    /** A reply counts as successful when its HTTP status is 2xx. */
    @JvmStatic fun isResponseSuccessful(call: retrofit2.Call<*>?, callName: String, response: Response<*>?, responseName: String): Boolean =
        response != null && response.isSuccessful
}

object NetworkUtils {
    @JvmStatic fun <T> toBaseResponseResult(response: Response<T>): AbstractRecord = Conversions.toBaseResponseResult(response)
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    @JvmStatic fun <T, R> toResourceWithoutList(repository: Any?, response: Response<T>): Resource<R?> =
        Conversions.toResourceWithoutList(response)
    /**
     * As an extension in an object with JvmStatic, Java calls it as
     * NetworkUtils.toResourceWithoutList(response, repository), the argument order reversed from
     * the method above.
     */
    @JvmStatic fun <T> Response<T>.toResourceWithoutList(repository: Any?): Resource<T?> =
        Conversions.toResourceWithoutList(this)
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    @JvmStatic fun emitNetworkError(emitter: ObservableEmitter<*>?, t: Throwable?) = Conversions.emitNetworkError(emitter, t)
}

object ErrorUtils {
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    @JvmStatic fun emitNetworkError(emitter: ObservableEmitter<*>?, t: Throwable?) = Conversions.emitNetworkError(emitter, t)
}

object ApiUtils {
    @JvmStatic fun toBaseResponseResult(response: Response<*>): AbstractRecord = Conversions.toBaseResponseResult(response)
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    @JvmStatic fun emitNetworkError(emitter: ObservableEmitter<*>?, t: Throwable?) = Conversions.emitNetworkError(emitter, t)
}

/** Logging under the session's tags; every line also reaches the crash reporter's breadcrumbs. */
object LogUtils {
    /**
     * logInfo also goes to CrashReporter as a breadcrumb; logDebug below writes to Logcat only,
     * with a null message logged as empty.
     */
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun logDebug(tag: String, message: String?) {
        Log.d(tag, message.orEmpty())
    }
}

object ViewModelUtils {
    @JvmStatic fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        Conversions.fragmentViewModel(fragment, factory, type)
    @JvmStatic fun <T : ViewModel> getActivityViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        Conversions.activityViewModel(fragment, factory, type)
}

object ExceptionLogger {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
}

object BrandUtils {
    @JvmStatic fun getBrandColor(): Int = Conversions.brandColor()
    /**
     * The JvmName keeps this getter from compiling to getBrandColor(), the name the function above
     * already has on the JVM.
     */
    val brandColor: Int @JvmName("brandColorValue") get() = Conversions.brandColor()
}

object BrandingUtils {
    @JvmStatic fun getBrandColor(): Int = Conversions.brandColor()
}

/** Session values and logging for the network and upload code. */
object AppUtils {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()
    @JvmStatic fun getDarkPrimaryColor(): String = SessionUtils.getDarkPrimaryColor()
    @JvmStatic fun getOrgSfInstanceUrl(): String = SessionUtils.getOrgSfInstanceUrl()
    @JvmStatic fun getBaseUrl(): String = SessionUtils.getBaseUrl()
    /**
     * Comes from AppPreferences, not SessionUtils, and may be null, unlike the other URL getters
     * here.
     */
    @JvmStatic fun getBaseUrlInternalLink(): String? = app.net.AppPreferences.getBaseUrlInternalLink()
    @JvmStatic fun getSplashImgUrl(): String = SessionUtils.getSplashImgUrl()
    @JvmStatic fun getInstanceUrl(): String = SessionUtils.getInstanceUrl()
    @JvmStatic fun getAccessToken(): String = SessionUtils.getAccessToken()
    @JvmStatic fun getRefreshToken(): String = SessionUtils.getRefreshToken()
    @JvmStatic fun getBundleCode(): String = SessionUtils.getBundleCode()
    @JvmStatic fun setErrorMessage(message: String?) = SessionUtils.setErrorMessage(message)
    @JvmStatic fun isTablet(resources: Resources): Boolean = Conversions.isTablet(resources)
    @JvmStatic fun responseToThrowable(response: Response<*>): Throwable = NetworkErrorMapper.mapResponseError(response)
    /**
     * toResultState is the status-checked conversion: an ok HTTP reply whose body status is
     * "error" is an ErrorState.
     */
    @JvmStatic fun toResultState(response: Response<*>): AbstractRecord = Conversions.toBaseResponseResult(response)
    /** Opens [uri] for reading through the app's content resolver; null when it cannot be opened. */
    @JvmStatic fun getUriFileDescriptor(uri: android.net.Uri): android.os.ParcelFileDescriptor? = try {
        // Only FileNotFoundException is caught and reported; a SecurityException from a provider
        // the app may not read reaches the caller. The caller owns the returned descriptor and
        // must close it.
        base.AppContext.context.contentResolver.openFileDescriptor(uri, "r")
    } catch (e: java.io.FileNotFoundException) {
        CrashReporter.report(e)
        null
    }
}

/** Logging, error mapping and fragment helpers shared by the content screens. */
object CommonUtils {
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
    @JvmStatic fun toNetworkError(throwable: Throwable?): Throwable = Conversions.toNetworkError(throwable)
    @JvmStatic fun toResultSimple(response: Response<*>): AbstractRecord = Conversions.toResultSimple(response)
    @JvmStatic fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, factory: ViewModelProvider.Factory?, type: KClass<T>): T =
        Conversions.fragmentViewModel(fragment, factory, type)

    /** Logs each back stack change (its depth) as a breadcrumb. */
    @JvmStatic fun registerBackStackListener(manager: androidx.fragment.app.FragmentManager) {
        // Each call adds a listener that this code does not remove, so registering one manager
        // twice logs every change twice.
        manager.addOnBackStackChangedListener {
            CrashReporter.log("BackStack", "entries=" + manager.backStackEntryCount)
        }
    }

    /** One log line tagged with where it came from, at [level]. */
    @JvmStatic fun logToBugfender(line: Int, method: String?, file: String?, level: LogLevel, tag: String, message: String?) {
        val text = "$file:$line $method: ${message.orEmpty()}"
        // Error, Warning, Info and Debug map to the matching Logcat level; any other level is
        // logged as verbose.
        when (level) {
            LogLevel.Error -> Log.e(tag, text)
            LogLevel.Warning -> Log.w(tag, text)
            LogLevel.Info -> Log.i(tag, text)
            LogLevel.Debug -> Log.d(tag, text)
            else -> Log.v(tag, text)
        }
        // Sent as a breadcrumb at every level, after the Logcat line.
        CrashReporter.log(tag, text)
    }

    @JvmStatic fun showToast(fragment: Fragment, message: String?) {
        // A fragment not attached to a context shows nothing instead of throwing.
        val context = fragment.context ?: return
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }
}

object ThemeUtils {
    /** The dark primary colour as "#RRGGBB", from the saved branding or the theme default. */
    @JvmStatic fun darkPrimaryColor(): String = SessionUtils.getDarkPrimaryColor()
    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()
}

object AppThemeUtils {
    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()
}

object UiUtils {
    @JvmStatic fun getBrandColor(): Int = SessionUtils.getBrandColor()
    /**
     * Resolved with the application context, not an activity's; an unknown id throws
     * Resources.NotFoundException.
     */
    @JvmStatic fun getStringFromResource(id: Int): String = base.AppContext.context.getString(id)
}

object AppLogger {
    @JvmStatic fun logInfo(tag: String, message: String?) = CrashReporter.log(tag, message)
}

object UrlUtils {
    @JvmStatic fun getBaseUrlInternalLink(): String? = app.net.AppPreferences.getBaseUrlInternalLink()
}

object SessionStore {
    @JvmStatic fun getPeopleId(): String = SessionUtils.getPeopleId()
}

object ToastUtils {
    /**
     * Both toast objects reach CommonUtils.showToast, so a detached fragment shows nothing here
     * too.
     */
    @JvmStatic fun showToast(fragment: Fragment, message: String?) = CommonUtils.showToast(fragment, message)
}

object MessageUtils {
    @JvmStatic fun showToast(fragment: Fragment, message: String?) = CommonUtils.showToast(fragment, message)
}

object RxErrorUtils {
    @JvmStatic fun emitErrorCode(emitter: ObservableEmitter<*>?, code: String?) = Conversions.emitErrorCode(emitter, code)
    @JvmStatic fun emitNetworkError(emitter: ObservableEmitter<*>?, t: Throwable?) = Conversions.emitNetworkError(emitter, t)
}

object ExceptionUtils {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
}

object ExceptionReporter {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
}

object CrashLogger {
    @JvmStatic fun logException(e: Throwable?) = CrashReporter.report(e)
}

object DeviceUtils {
    @JvmStatic fun isTablet(resources: Resources): Boolean = Conversions.isTablet(resources)
}

object AppHelper {
    /**
     * Same tracking call as AnalyticsUtils and AnalyticsHelper below.
     */
    @JvmStatic fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, properties: org.json.JSONObject?) =
        analytics2.EventTracker.track(event, properties)

    /**
     * Name (split at the first dot into name and extension), size and path of the picked file behind
     * [uri]: a content Uri as its provider reports it, a file Uri from the file itself.
     */
    @JvmStatic fun resolveUriFileDescriptor(context: android.content.Context, uri: android.net.Uri): com.oblalin.aurora.commons.model.feed.UriFileDescriptor {
        val descriptor = files.FilePathUtils.getFileDescriptor(context, uri)
        // The path is filled for every Uri; name, extension and size are replaced only for file
        // Uris.
        descriptor.filePath = uriutil.UriUtils.getFilePathFromUri(context, uri)
        if (android.content.ContentResolver.SCHEME_FILE == uri.scheme) {
            val file = java.io.File(descriptor.filePath)
            // Example: "report.final.pdf" gives name "report" and extension "final.pdf"; "README"
            // gives name "README" and an empty extension.
            descriptor.fileName = file.name.substringBefore('.')
            descriptor.fileExtenstion = if (file.name.contains('.')) file.name.substringAfter('.') else ""
            // File.length returns 0 for a missing file, so a stale path yields size 0 rather than
            // an error.
            descriptor.fileSize = file.length()
        }
        return descriptor
    }
}

/** App events with their properties. */
object AnalyticsUtils {
    @JvmStatic fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, properties: org.json.JSONObject?) =
        analytics2.EventTracker.track(event, properties)
}

object AnalyticsHelper {
    @JvmStatic fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, properties: org.json.JSONObject?) =
        analytics2.EventTracker.track(event, properties)
}
