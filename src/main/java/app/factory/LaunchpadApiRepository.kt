/*
 * Builds one Retrofit client per instance for IRestApiService, with Gson conversion and an RxJava2
 * call adapter. The base URL is chosen once in init, and the public service field is never
 * reassigned. SaveAnalyticsFlow reaches the API through that field.
 */
package app.factory

import app.settings.ServerAddress
import app.common.CommonUtils
import app.config.AppConfigStore
import app.core.session.BaseRepository
import app.core.state.AppPreferences
import app.database.queries.DatabaseCache
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import com.oblalin.aurora.sfcore.network.IRestApiService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LaunchpadApiRepository : BaseRepository() {
    val service: IRestApiService

    init {
        val baseUrl =
            if (CommonUtils.isValidText(AppConfigStore.apiBaseUrl)) "${AppConfigStore.apiBaseUrl.orEmpty().removeSuffix("/")}/"
            else if (AppPreferences.isUserLoggedIn()) {
                val serviceUrl =
                    DatabaseCache.getInstance().getCachedString("simpplrMicroServiceUrl")
                (if (CommonUtils.isValidText(serviceUrl)) serviceUrl else ServerAddress.of("https://api.vendor.example/")).orEmpty().removeSuffix("/") + "/"
            } else ServerAddress.of("https://api.vendor.example/")
        // Plain client with OkHttp defaults; no interceptors or timeouts are set here.
        val client = OkHttpClient.Builder().build()
        val retrofit = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create())
            baseUrl(baseUrl)
            addCallAdapterFactory(CallAdapterFactories.create())
            client(client)
        }.build()
        service = retrofit.create(IRestApiService::class.java)
    }
}
