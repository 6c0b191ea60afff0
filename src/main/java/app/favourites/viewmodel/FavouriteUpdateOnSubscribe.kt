package app.favourites.viewmodel

import app.search.network.ContentViewBinder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends one favourite toggle ([params]) through the repository's API; the reply body is emitted
 * once and the stream completes, while a failed call or an unsuccessful reply ends it with an error.
 */
class FavouriteUpdateOnSubscribe(
   private val repository: ContentViewBinder,
   private val params: Map<*, *>,
) : ObservableOnSubscribe<Any> {

   override fun subscribe(emitter: ObservableEmitter<Any>) {
      @Suppress("UNCHECKED_CAST")
      repository.apiService.updateFavrioute(params as Map<String, Any?>).enqueue(object : Callback<Any> {
         override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
               emitter.onNext(body)
               emitter.onComplete()
            } else {
               emitter.onError(Throwable("Genric"))
            }
         }

         override fun onFailure(call: Call<Any>, t: Throwable) {
            emitter.onError(t)
         }
      })
   }
}
