package app.recognition.remote

import app.core.session.BaseRepository
import app.core.session.toNetworkError
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.zeus.network.IRestApiService
import common.CrashReporter
import retrofit2.Response

class RecognitionRepository(val restService: IRestApiService ) : CrashReporter() {

    /** A plain reply (award lists, one award, posts) as a resource: success when the call returned a body. */
    fun <T> handle(response: Response<T>): Resource<T?> = BaseRepository.toResource(response, false)

    /** A created post's reply: success only when its base-response status is not "error". */
    fun <T> handlePostResponse(response: Response<T>): Resource<T?> = BaseRepository.toResource(response, true)

    /** Maps a failure to the network error the screens show. */
    fun mapError(error: Throwable): Throwable = toNetworkError(error)

    /** The awards the recognition screen lists; null when the reply failed or carried no results. */
    suspend fun loadMainFeed(): ArrayList<TalteVan>? =
        (handle(restService.getAllAwards()) as? Resource.Success<AwardList?>)?.data?.results
}
