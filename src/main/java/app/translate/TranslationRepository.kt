/*
 * Translates batches of strings through a remote translation service as RxJava streams, and
 * detects a text's language. translate answers strings that already hold the target language from
 * their own maps and queues one service call for each other string. It then returns
 * TranslationEmitterFactory's Observable over those calls and the shared result list. getInstance
 * keeps one shared repository.
 */
package app.translate

import app.settings.ServerAddress
import app.base.ApiTask
import app.language.TranslatedStringList
import app.question3.AppEventHandler
import app.core.state.AppPreferences
import com.oblalin.aurora.zeus.network.RestAPIInterface
import emitterfactory.TranslationEmitterFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import site.FunctionConsumer
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as CallAdapterFactories

class TranslationRepository : ApiTask() {

    companion object {
        @JvmField
        var instance: TranslationRepository? = null

        /** The shared repository, created on first use. */
        @JvmStatic
        fun getInstance(): TranslationRepository = instance ?: TranslationRepository().also { instance = it }
    }

    @JvmField
    var disposables = CompositeDisposable()

    fun translate(
        map: HashMap<String, String>,
        translatedStringList: ArrayList<TranslatedStringList>
    ): Observable<ArrayList<String>> {

        // A new client and Retrofit instance are built on every translate call, each with
        // 60-second connect, read and write timeouts.
        val builder = OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
        }

        val client = builder.build()

        val retrofit = Retrofit.Builder().apply {
            converterFactories().add(GsonConverterFactory.create())
            baseUrl(ServerAddress.of("https://translation.googleapis.com/"))
            addCallAdapterFactory(CallAdapterFactories.create())
            client(client)
        }.build()

        val resultList = ArrayList<String>()
        val observables = ArrayList<Any>()

        for (translationObject in translatedStringList) {

            // Reuse a translation that is already present for the target language
            if (map.containsKey("target") &&
                translationObject.map.containsKey(map["target"])
            ) {

                // A stored null becomes an empty string, and cached entries are added now, before
                // any service reply. For target fr and a map {en=Hi, fr=Salut}, the entry is Salut
                // and no request is made.
                resultList.add(translationObject.map[map["target"]] ?: "")

            } else {

                val requestMap = HashMap<String, String>().apply {
                    put("target", map["target"] ?: "")
                    put("source", map["source"] ?: "")
                    // Missing keys become empty strings: without a target in map, every string is
                    // sent with an empty target, and the text sent is the string's value under the
                    // source language.
                    put("q", translationObject.map[map["source"]] ?: "")
                }

                observables.add(
                    retrofit
                        .create(RestAPIInterface::class.java)
                        .getTranslationData(requestMap, AppPreferences.baseUrl)
                )
            }
        }

        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed for further additions.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        // Replaces the process-wide RxJava error handler on every call; errors RxJava cannot
        // deliver to a subscriber go to AppEventHandler.modelWrapperD.
        RxJavaPlugins.setErrorHandler(
            FunctionConsumer(1) { AppEventHandler.modelWrapperD(it) }
        )

        // The factory emits the filled result list, so the stream is typed as that list.
        @Suppress("UNCHECKED_CAST")
        val translated = Observable.create(
            TranslationEmitterFactory(2, this, observables, resultList)
        ) as Observable<ArrayList<String>>
        // Nothing is sent yet: Observable.create runs the factory only when a subscriber arrives.
        return translated
    }

    /** Detects the language of a text on the translation service; emits the best candidate's language code (DispatchingCallback kind 8 reads the reply). */
    fun getSourceLanguage(text: Any): Observable<String> {
        // Uses Retrofit's default client rather than the 60-second one and registers no RxJava
        // call adapter; the text is sent as its toString().
        val retrofit = Retrofit.Builder().baseUrl(ServerAddress.of("https://translation.googleapis.com/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        val call = retrofit.create(RestAPIInterface::class.java).detectLanguage(text.toString(), AppPreferences.baseUrl)
        @Suppress("UNCHECKED_CAST")
        return Observable.create(app.recognition.hub.DispatchingCallback(call, 8)) as Observable<String>
    }
}
