/*
 * Gets a list of strings in a target language, taking translations already present and sending one
 * translation request for each string that lacks one. The ready texts and the pending request
 * Observables go to a TranslationEmitterFactory, which builds the Observable that is returned.
 * Before that, the repository renews its CompositeDisposable if it has been disposed and installs
 * a global RxJava error handler. One shared instance is made lazily through the companion.
 */
package app.translation

import app.callbacks6.CallbackLambda
import emitterfactory.TranslationEmitterFactory
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import translation.TranslatedStringList
import app.content6.FunctionConsumer
import app.share.BaseShareHandler

class TranslationRepository : BaseShareHandler() {

    var disposables = CompositeDisposable()

    companion object {
        // Public and writable; if it is set back to null, the next getInstance call builds a new
        // repository.
        var instance: TranslationRepository? = null

        /** The shared repository, created on first use. */
        @JvmName("obtainInstance")
        fun getInstance(): TranslationRepository = instance ?: TranslationRepository().also { instance = it }
    }

    fun loadTranslations(
        versionDialogLabel: Int,
        contentId: String,
        map: HashMap<String, Any>,
        translatedStringList: ArrayList<TranslatedStringList>
    ): Observable<Any> {
        // Ready texts and requests go to separate lists, so indices don't line up: with three
        // strings of which only the second is ready, finalContent holds 1 entry and arrayList
        // holds 2.
        val finalContent: ArrayList<String> = ArrayList()
        val arrayList: ArrayList<Observable<Any>> = ArrayList()

        // Strings already translated into the target language are used as they are; the others are requested
        for (i in translatedStringList) {
            // Without a targetLangCode in map, every entry is requested; a ready value that is
            // null becomes an empty string.
            if (map.containsKey("targetLangCode") && i.map.containsKey(map.get("targetLangCode"))) {
                finalContent.add(
                    i.map.get(map.get("targetLangCode")) as String? ?: ""
                )
            } else {
                val viewModel: HashMap<String, Any> = HashMap()
                // Missing language codes are sent as empty strings, not left out.
                viewModel["targetLangCode"] = (map.get("targetLangCode") as String?) ?: ""
                viewModel["sourceLangCode"] = (map.get("sourceLangCode") as String?) ?: ""
                viewModel["version"] = versionDialogLabel;
                // restApi must be non-null here, or the !! throws a NullPointerException.
                arrayList.add(
                    (restApi!!.getTranslationData(
                        contentId,
                        viewModel
                    ) as Observable<Any>)
                )
            }
        }

        // A disposed CompositeDisposable at once disposes anything added to it, so a new one is
        // made.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        // Sets the process-wide RxJava error handler on each call, replacing any handler installed
        // elsewhere.
        RxJavaPlugins.setErrorHandler(FunctionConsumer(27, CallbackLambda.handleRxErrorA))

        return Observable.create(
            TranslationEmitterFactory(
                6,
                this,
                arrayList,
                finalContent
            )
        )
    }

}
