package emitterfactory

import app.launchpad.FavouritePeopleRepository
import app.network.callback.RetrofitResponseCallback
import app.share.NetworkErrorMapper
import app.translate.EmitListAction
import app.translate.ErrorEmitter
import app.translate.ResultTextCollector
import datasource.MediaDataSource
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Emitter of several one-shot requests; [kind] selects what [target], [first] and [second] are:
 * - 2: app.translate.TranslationRepository, pending Google translation requests, the list of
 *   already translated strings (each response adds its first translation);
 * - 6: app.translation.TranslationRepository, pending content translation requests, the list of
 *   already translated strings (each response adds its title and body);
 * - 3: FavouritePeopleRepository, the person's id, the QueryParams carrying the new favourite state;
 * - 7: MediaDataSource, the feed source of the reply, the id of the reply to delete.
 * For the translation kinds the list is emitted once every pending request has answered, in order.
 */
class TranslationEmitterFactory(
    private val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            2 -> {
                val repository = target as app.translate.TranslationRepository
                repository.disposables.add(collect(emitter, first as List<*>, second as ArrayList<String>, 0))
            }
            6 -> {
                val repository = target as app.translation.TranslationRepository
                repository.disposables.add(collect(emitter, first as List<*>, second as ArrayList<String>, 1))
            }
            3 -> {
                val repository = target as FavouritePeopleRepository
                // Without a rest API nothing is enqueued and the emitter never emits.
                repository.restApi?.favoritePeople(first as String?, second)?.enqueue(RetrofitResponseCallback(repository, emitter, 0))
            }
            7 -> {
                val dataSource = target as MediaDataSource
                // The reply is deleted through the feed interaction endpoint, with the same body the
                // other reply screen sends: {"commentId":"<id>","communityId":null,"action":"deletecomment"}.
                val body = "{\"commentId\":\"" + second + "\",\"communityId\":null,\"action\":\"deletecomment\"}"
                dataSource.restApi?.interactWithFeed(body)?.enqueue(BodyCallback(emitter))
            }
            else -> emitter.onError(Throwable("Genric"))
        }
    }

    /** Runs the pending requests one after another; the filled list is emitted when all are done. */
    @Suppress("UNCHECKED_CAST")
    private fun collect(emitter: ObservableEmitter<Any>, pending: List<*>, results: ArrayList<String>, collectorKind: Int) =
        Observable.concat(pending as List<Observable<Any>>)
            .subscribe(
                Consumer<Any> { ResultTextCollector(results, collectorKind).invoke(it) },
                Consumer<Throwable> { ErrorEmitter(emitter, collectorKind).invoke(it) },
                EmitListAction(emitter as ObservableEmitter<ArrayList<String>>, results, collectorKind)
            )

    /** Emits a successful reply's body; a failed call or an unsuccessful reply ends with an error. */
    private class BodyCallback(private val emitter: ObservableEmitter<Any>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emitter.onNext(body)
                emitter.onComplete()
            } else {
                NetworkErrorMapper.emitStatusCode(emitter, response.code().toString())
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            NetworkErrorMapper.emitThrowable(emitter, t)
        }
    }
}
