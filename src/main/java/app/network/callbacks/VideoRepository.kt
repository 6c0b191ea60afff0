package app.network.callbacks

import app.core.state.AppPreferences
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories
import app.question3.AppEventHandler
import com.oblalin.aurora.zeus.network.RestAPIInterface
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.o0_2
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

        val retrofit2 = o0_2()
        retrofit2.b(baseUrl)
        retrofit2.d.add(GsonConverterFactory.create())
        retrofit2.a(CallAdapterFactories.create())
        retrofit2.b = okHttpClientBuilt
        api = retrofit2.c().create(RestAPIInterface::class.java)
    }

     fun installRxErrorHandler(){
        val eh = AppEventHandler.modelWrapperE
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
