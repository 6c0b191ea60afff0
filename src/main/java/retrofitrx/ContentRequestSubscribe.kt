/*
 * Starts one of three content requests when the observable is subscribed and hands the emitter to
 * a ContentResponseCallback that parses the reply. The request type picks both the API call and
 * the callback's parse mode; values other than 0 and 1 take the else branch.
 */
package retrofitrx

import app.api.QueryParams
import app.home.sites.SiteRepository
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import retrofit2.Call

class ContentRequestSubscribe(
    private val repository: SiteRepository,
    private val requestModel: QueryParams,
    private val requestType: Int
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (requestType) {
            GET_CONTENT_FAVORITE -> {
                // If restApi or the returned call is null, no request starts and the emitter
                // receives nothing from here.
                val call: Call<Any>? = repository.restApi?.favoriteContent(requestModel)
                call?.enqueue(
                    ContentResponseCallback(
                        repository, emitter, ContentResponseCallback.FAVORITE_CONTENT
                    )
                )
            }

            SEARCH -> {
                val call: Call<Any>? = repository.restApi?.getSearchContent(requestModel)
                call?.enqueue(
                    ContentResponseCallback(
                        repository, emitter, ContentResponseCallback.GET_CONTENT
                    )
                )
            }

            else -> {
                // Paired with GET_FAVORITE, so the reply is parsed as
                // app.favorites2.FavoriteListing.
                val call: Call<Any>? = repository.restApi?.getFavriouteData_Content(requestModel)
                call?.enqueue(ContentResponseCallback(repository, emitter, ContentResponseCallback.GET_FAVORITE))
            }
        }
    }


    companion object {

        private const val GET_CONTENT_FAVORITE = 0
        private const val SEARCH = 1

    }
}
