/*
 * Builds one of two network objects picked by index: for 0 a Retrofit whose client follows
 * redirects and reroutes every request through ServerAddress, otherwise a plain OkHttpClient with
 * 60-second timeouts and the given interceptor. The two providers swap roles between the branches.
 */
package app.network4

import app.settings.ServerAddress
import app.network.logging2.BaseInterceptor
import utils.AppUtils
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class OkHttpClientFactory(
    val module: AppUtils,
    val primaryProvider: Provider<*>,
    val secondaryProvider: Provider<*>,
    val index: Int,
) : Factory<Any> {
    override fun get(): Any = when (index) {
        0 -> {
            // For index 0 the first provider must yield the interceptor and the second the
            // builder, the reverse of the other branch; otherwise the cast fails.
            val baseInterceptor = primaryProvider.get() as BaseInterceptor
            val okHttpClient = secondaryProvider.get() as OkHttpClient.Builder
            okHttpClient.followRedirects(true)
            // Added before the URL rewrite, so baseInterceptor sees each request's original URL.
            okHttpClient.addInterceptor(baseInterceptor)
            // The outside file services' full addresses (Drive, Graph, the Dropbox preview) go through the server setting.
            okHttpClient.addInterceptor(okhttp3.Interceptor { it.proceed(it.request().newBuilder().url(ServerAddress.of(it.request().url.toString())).build()) })
            Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://vendor.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build()
        }
        else -> {
            val okHttpClient = primaryProvider.get() as OkHttpClient.Builder
            val httpLoggingInterceptor = secondaryProvider.get() as BaseInterceptor
            val unit = TimeUnit.SECONDS
            okHttpClient.readTimeout(60L, unit)
            okHttpClient.connectTimeout(60L, unit)
            okHttpClient.writeTimeout(60L, unit)
            okHttpClient.addInterceptor(httpLoggingInterceptor)
            okHttpClient.build()
        }
    }
}
