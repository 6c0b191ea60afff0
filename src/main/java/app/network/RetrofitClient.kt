package app.network

import app.api2.ApiServiceJ
import app.core.session.SessionUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit of the token calls on the org's base URL, with [interceptor] on its client.
 */
class RetrofitClient(private val interceptor: Interceptor) {

    /** Null while no base URL is known (signed out), so the token calls are not made. */
    fun tokenService(): ApiServiceJ? {
        var baseUrl = SessionUtils.getBaseUrl()
        if (baseUrl.isBlank()) return null
        if (!baseUrl.endsWith("/")) baseUrl += "/"
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        return ApiServiceJ(retrofit)
    }
}
