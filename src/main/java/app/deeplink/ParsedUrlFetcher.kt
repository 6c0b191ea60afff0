/*
 * Builds a new OkHttp client and Retrofit service on every call, sends the deep-link body to the
 * given endpoint, and emits the converted response into the calling flow.
 */
package app.deeplink

import android.content.Context
import app.http.logging.LogLevel
import okhttp3.logging.HttpLoggingInterceptor.Level as UploadLogLevel
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.network.IRestApiService
import apiutil.toResource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import app.network10.HttpLogConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor as VideoHttpLogConfig

suspend fun FlowCollector<Resource<*>>.fetchParsedURLForCore(
    baseUrl: String,
    context: Context,
    endPoint: String,
    deepLinkUrlBody: DeepLinkUrlBody,
    deepLinkRepository: DeepLinkRepository
){
    // Create Http client to call the API
    val httpClientBuilder = OkHttpClient.Builder()
    // Connect, read and write each allow 60 seconds, so a slow service can hold the flow that long
    // per phase.
    httpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
    httpClientBuilder.readTimeout(60L, TimeUnit.SECONDS)
    httpClientBuilder.writeTimeout(60L, TimeUnit.SECONDS)

    /* Build types 1 and 2 log full HTTP bodies */
    if (App.getCurrentBuildEnv() == 1) {
        val loggingInterceptor = HttpLogConfig()
        loggingInterceptor.level = LogLevel.BODY
        httpClientBuilder.addInterceptor(loggingInterceptor)
    } else if (App.getCurrentBuildEnv() == 2) {
        // Build type 2 uses OkHttp's logging interceptor under an alias, while type 1 uses
        // HttpLogConfig; other builds add no logging.
        val loggingInterceptor = VideoHttpLogConfig()
        loggingInterceptor.level = UploadLogLevel.BODY
        httpClientBuilder.addInterceptor(loggingInterceptor)
    }
    val retrofit = Retrofit.Builder()

    retrofit.addConverterFactory(GsonConverterFactory.create())
    // Retrofit throws on a malformed base URL or one whose path lacks a trailing slash.
    retrofit.baseUrl(baseUrl)
    retrofit.addCallAdapterFactory(CallAdapterFactories.create())
    retrofit.client(httpClientBuilder.build())

    val response = retrofit.build().create(IRestApiService::class.java)
        .getDeepLinkParsedURLForCore(endPoint, deepLinkUrlBody)

    emit(response.toResource())
}
