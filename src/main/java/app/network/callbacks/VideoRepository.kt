/*
 * Builds, once per process, a Retrofit client for RestAPIInterface whose base URL is read from
 * AppPreferences at construction. Later changes to that preference do not reach an existing
 * instance. It can also install a process-wide RxJava error handler.
 */
package app.network.callbacks

import app.core.state.AppPreferences
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import app.question3.AppEventHandler
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import site.FunctionConsumer

class VideoRepository :VideoUploadBase(){

    val api : RestAPIInterface
    init {
        var baseUrl = AppPreferences.getBaseUrl()
        val httpClientBuilder =  OkHttpClient.Builder()
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS)

        val okHttpClientBuilt = httpClientBuilder.build()

        val retrofit2 = Retrofit.Builder()
        // Retrofit rejects a base URL that cannot be parsed, or one whose path does not end in a
        // slash, so a bad preference makes construction throw.
        retrofit2.baseUrl(baseUrl)
        retrofit2.addConverterFactory(GsonConverterFactory.create())
        retrofit2.addCallAdapterFactory(CallAdapterFactories.create())
        retrofit2.callFactory(okHttpClientBuilt)
        api = retrofit2.build().create(RestAPIInterface::class.java)
    }

     fun installRxErrorHandler(){
        val eh = AppEventHandler.modelWrapperE
        // Replaces any earlier global handler, so errors RxJava cannot deliver to a subscriber go
        // to the modelWrapperE value read when this runs.
        RxJavaPlugins.setErrorHandler(FunctionConsumer(4) { eh.invoke(it) })
    }

    companion object{
        var instance : VideoRepository? = null

        /** The one repository of the process, built on first use. */
        @JvmStatic
        @JvmName("obtainInstance")
        fun getInstance(): VideoRepository = instance ?: synchronized(VideoRepository::class.java) {
            instance ?: VideoRepository().also { instance = it }
        }
    }
}
