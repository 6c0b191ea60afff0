/*
 * View model that starts background work for the mobile content assets, a search webview file and
 * the push token upload, and exposes loadingState and refreshState to observers. Each job goes to
 * CoroutineLauncher as an action object. The asset, webview and token jobs run in GlobalScope, so
 * they are not cancelled with the view model, while resetState uses the view model's own scope.
 * Services come from ServiceFactory providers through lazy properties, so each one is created the
 * first time its value is read.
 */
package app.data

import app.settings.ServerAddress
import android.content.Context
import android.content.pm.PackageManager
import app.core.state.AppPreferences
import app.glide.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import app.feed.viewmodel.BaseViewModel
import app.util.ErrorReporter
import base.AppContext
import util.DrawableUtils
import bindingutils.BindingAdapters
import app.core.base.LoadingStateHolder
import app.core.base.AbstractRecord
import app.network9.PushTokenRepository
import coroutines.CoroutineLauncher
import java.util.WeakHashMap

open class MobileContentModel : BaseViewModel(null) {
    /**
     * loadingState starts from LoadingStateHolder(false, "") and refreshState from (true, "");
     * resetState later replaces loadingState with the holder's default value.
     */
    val loadingState: MutableStateFlow<AbstractRecord> =
        BindingAdapters.mutableStateFlow(LoadingStateHolder(false, ""))
    val refreshState: MutableStateFlow<AbstractRecord> = BindingAdapters.mutableStateFlow(LoadingStateHolder(true, ""))

    val clientLazy = lazy(ServiceFactory.networkProvider)
    val configLazy = lazy(ServiceFactory.glideDefaultProvider)
    val analyticsLazy = lazy(ServiceFactory.fileProvider)
    val apiLazy = lazy(ServiceFactory.holderProvider)
    val storageLazy = lazy(ServiceFactory.subjectProvider)
    val prefsLazy = lazy(ServiceFactory.listProvider)

    fun downloadAssets(baseUrl: String, getPackageVersion: String): Unit {
        // The CSS and JS requests differ only in file_type, css or js. Both carry the package
        // version and AppPreferences.releaseVersion, and each action gets the matching
        // mobileContent file name.
        val url_css =  StringBuilder(ServerAddress.of("https://content.example/mobile/asset-download.php?app_version="))
            .append(getPackageVersion)
            .append("&file_type=")
            .append("css")
            .append("&release_version=")
            .append(AppPreferences.releaseVersion)
        CoroutineLauncher.launch(
            GlobalScope,
            Dispatchers.IO,
            null,
            FileImageFetchAction(this, url_css.toString(), "mobileContent.css", null),
            2
        )
        val url_js =  StringBuilder(ServerAddress.of("https://content.example/mobile/asset-download.php?app_version="))
            .append(getPackageVersion)
            .append("&file_type=")
            .append("js")
            .append("&release_version=")
            .append(AppPreferences.releaseVersion)
        CoroutineLauncher.launch(
            GlobalScope,
            Dispatchers.IO,
            null,
            FileImageFetchAction(this, url_js.toString(), "mobileContent.js", null),
            2
        )
    }

    fun fetchGarlanixWebview(): Unit {
        val finalUrl = "${AppPreferences.globalSearchUrl}garlanix_webview.txt"

        AppPreferences.getInstance()
        // The fetch runs only when the isVoveoSearchEnabled flag in the NextPageTokenPopular
        // preferences is true. A missing flag counts as false, so nothing is launched.
        val noTokenPrefs =  AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
        val isVoveoSearchEnabled = noTokenPrefs.getBoolean("isVoveoSearchEnabled", false)

         if (isVoveoSearchEnabled) {
            CoroutineLauncher.launch(GlobalScope, null, null, UrlFlowCollector(this, finalUrl, null), 3)
        }
    }


    fun resetState() {
        loadingState.value = LoadingStateHolder()

        CoroutineLauncher.launch(
            DrawableUtils.viewModelScope(this),
            Dispatchers.IO,
            null,
            RecognitionObserver(this, null),
            2
        )
    }

    fun uploadFcmToken() {
        // The token is held in an ObjectRef box that is also passed to FirebaseTokenFetch; the
        // second isEmpty check reads element again after withContext returns.
        val fcmToken = Ref.ObjectRef<String>().apply {
            element = AppPreferences.fcmToken
        }
        val upload: suspend CoroutineScope.() -> Unit = lu@{

            // An empty stored token triggers one fetch on Dispatchers.Default. If the token is
            // still empty after that, the block returns and no upload is made.
            if (fcmToken.element.isEmpty()) {
                CoroutineLauncher.withContext(Dispatchers.Default, FirebaseTokenFetch(fcmToken, null))
            }

            if (fcmToken.element.isEmpty()) {
                return@lu
            }

            val map = WeakHashMap<String?, String?>()
            val token = fcmToken.element
            map["token"] = token
            map["fcmId"] = token

            map["bundleId"] = AppContext.instance.packageName
            // A failed version lookup is reported and replaced by an empty string, so the upload
            // still goes ahead with an empty version.
            val appVersion: String = try {
                AppContext.instance.packageManager
                    .getPackageInfo(AppContext.instance.packageName, 0)
                    .versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ErrorReporter.report(e)
                ""
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ErrorReporter.report(e)
                ""
            }
            map["appVersion"] = appVersion
            map["object"] = "tokenupdate"
            val gcm =
                (apiLazy.value as PushTokenRepository).sendGcmToken(map)
            // Collecting with KIND_0 drives the sendGcmToken flow. Kind 0 casts each emission to
            // AbstractRecord and does nothing more with it.
            gcm.collect(ActionCollector.KIND_0)
        }
        CoroutineLauncher.launch(GlobalScope, Dispatchers.IO + FeedViewHolder(0), null, upload, 2)
    }
}
