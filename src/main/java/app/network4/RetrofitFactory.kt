/*
 * Builds a Retrofit instance for one backend chosen by index, each time get() is called. Indexes 0
 * to 2 receive an OkHttpClient.Builder, add a logging interceptor at BODY level and resolve their
 * base URL from the config store, then the database cache once logged in, then a fixed fallback.
 * Indexes 3 to 5 and every other value receive a finished OkHttpClient and use the session's base
 * URL. Because the URL is read on each call, a changed config or cache applies to instances built
 * afterwards.
 */
package app.network4

import app.settings.ServerAddress
import base.AppContext
import app.config.AppConfigStore
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import app.database.queries.DatabaseCache
import utils.AppUtils
import app.home2.ViewUtils
import app.image2.isNotEmptyNorNull
import com.google.gson.GsonBuilder as GsonSettingsBuilder
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import app.http.logging.LogLevel
import app.network.logging.ApiRequestInterceptor
import app.network.logging.AuthLoggingInterceptor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory(
    val module: AppUtils,
    val clientProvider: Provider<*>,
    val index: Int,
) : Factory<Retrofit> {
    fun createRetrofit(): Retrofit {
        // Indexes above 5 or below 0 fall to the sentiment service in the else branch.
        when (index) {
            0 -> {
                // Cases 0 to 2 need the provider to yield a builder and cases 3 onward a built
                // client; a mismatch throws at the cast.
                var subpath = (clientProvider.get() as OkHttpClient.Builder)
                var baseUrl: String? = ""
                // The configured URL wins; otherwise the cached one is used once the user is logged in
                if (AppConfigStore.isListenerSuiteBaseUrlInitialized() && isNotEmptyNorNull(
                        AppConfigStore.listenerSuiteBaseUrl
                    )
                ) {
                    baseUrl = AppConfigStore.listenerSuiteBaseUrl
                } else if (AppPrefs.isUserLoggedIn()) {
                    val cachedUrl = DatabaseCache.getInstance().getCachedString("listenerSuiteAPIURL")
                    if (isNotEmptyNorNull(cachedUrl)) {
                        baseUrl = cachedUrl
                    }
                }
                if (baseUrl.isNullOrEmpty()) {
                    baseUrl = ServerAddress.of("https://api.listenersuite-production.vendor-services.example/")
                } else if (!baseUrl.endsWith("/")) {
                    baseUrl = baseUrl.plus("/")
                }
                val interceptor = AuthLoggingInterceptor()
                // BODY level is set before the interceptor is added; cases 1 and 2 do the same
                // with ApiRequestInterceptor.
                interceptor.setLevel(LogLevel.BODY)
                subpath.addInterceptor(interceptor)
                return Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(subpath.build())
                    .build()
            }
            1 -> {
                var subpath = (clientProvider.get() as OkHttpClient.Builder)
                var serviceUrl = ""
                // Read as: when the configured microservice URL is unset or empty, use the cached
                // one if the user is logged in; otherwise take the configured one through
                // ViewUtils.appendStringChar.
                if (!AppConfigStore.isMicroServiceUrlInitialized() || !isNotEmptyNorNull(
                        AppConfigStore.simpplrMicroServiceUrl
                    )
                ) {
                    if (AppPrefs.isUserLoggedIn()) {
                        val cachedUrl = DatabaseCache.getInstance().getCachedString("simpplrMicroServiceUrl")
                        if (isNotEmptyNorNull(cachedUrl)) {
                            serviceUrl = cachedUrl + "\\"
                        }
                    }
                } else {
                    serviceUrl = ViewUtils.appendStringChar(StringBuilder(), AppConfigStore.simpplrMicroServiceUrl, '\\')
                }
                var subpath2 = ServerAddress.of("https://api.app.vendor.example/")
                // An empty serviceUrl, meaning neither configured nor cached, keeps the fixed
                // fallback.
                if (serviceUrl.isNotEmpty()) {
                    subpath2 = serviceUrl
                }
                val request = ApiRequestInterceptor(AppContext.instance)
                request.setLevel(LogLevel.BODY)
                subpath.addInterceptor(request)
                return Retrofit.Builder()
                    .baseUrl(subpath2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(subpath.build())
                    .build()
            }
            2 -> {
                var subpath3 = (clientProvider.get() as OkHttpClient.Builder)
                var urlPath = ""
                if (!AppConfigStore.isZeusMicroServiceUrlInitialized() || !isNotEmptyNorNull(
                        AppConfigStore.zeusMicroServiceUrl
                    )
                ) {
                    if (AppPrefs.isUserLoggedIn()) {
                        val cachedUrl = DatabaseCache.getInstance().getCachedString("zeusMicroServiceUrl")
                        if (isNotEmptyNorNull(cachedUrl)) {
                            urlPath = cachedUrl + "/"
                        }
                    }
                } else {
                    urlPath = ViewUtils.appendStringChar(StringBuilder(), AppConfigStore.zeusMicroServiceUrl, '/')
                }
                var baseUrl2 = ServerAddress.of("https://api.app.vendor.example/")
                if (urlPath.isNotEmpty()) {
                    baseUrl2 = urlPath
                }
                val requestHeaders = ApiRequestInterceptor(AppContext.instance, 0)
                requestHeaders.setLevel(LogLevel.BODY)
                subpath3.addInterceptor(requestHeaders)
                return Retrofit.Builder()
                    .baseUrl(baseUrl2)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(subpath3.build())
                    .build()
            }
            3 -> {
                // Cases 3 to 5 add no interceptor of their own and use the client as given, with
                // SessionUtils.getBaseUrl() as base.
                var subpath4 = (clientProvider.get() as OkHttpClient)
                return Retrofit.Builder()
                    .baseUrl(SessionUtils.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(subpath4)
                    .build()
            }
            // Adds the RxJava 2 call adapter, so service methods on this instance can return
            // RxJava types such as Single or Observable.
            4 -> {
                var subpath5 = (clientProvider.get() as OkHttpClient)
                return Retrofit.Builder()
                    .baseUrl(SessionUtils.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .client(subpath5)
                    .build()
            }
            // Same as case 4 but with a lenient Gson, which accepts JSON that strict parsing would
            // reject.
            5 -> {
                var subpath6 = (clientProvider.get() as OkHttpClient)
                return Retrofit.Builder()
                    .baseUrl(SessionUtils.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create(GsonSettingsBuilder().setLenient().create()))
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .client(subpath6)
                    .build()
            }
            else -> {
                var subpath7 = (clientProvider.get() as OkHttpClient)
                return Retrofit.Builder()
                    .baseUrl(SessionUtils.getBaseUrl().removeSuffix("/") + "/sentiment-ai/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(subpath7)
                    .build()
            }
        }
    }

    /**
     * No caching here; each call builds a new Retrofit and rereads the URLs.
     */
    override fun get(): Retrofit = createRetrofit()
}
