package app.awards2

import app.core.session.BaseRepository
import app.core.session.ResourceUtils
import app.core.session.ResponseUtils
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.SaveRecognitionHub
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.i_2

/**
 * restService serves plain REST calls; jwtRestService serves the recognition save endpoints used
 * by the flows above.
 */
class RecognitionRepository(
    val restService: IRestApiService,
    val jwtRestService: IRestAwsEnvService
) : BaseRepository() {

    /** The award list of the last successful load; reused until a forced refresh. */
    private var cachedAwards: List<TalteVan>? = null

    /**
     * Each call builds a new flow for the given feed ID; nothing is cached between calls.
     */
    fun fetchResource(feedId: String): Flow<Resource<*>> = d_2(
        i_2<Resource<*>> { AwardByFeedFlow(this@RecognitionRepository, feedId)(this) },
        ErrorResourceFlow(this)
    )

    /**
     * All awards: the list kept from the last load unless [forceRefresh] or nothing is kept yet,
     * then Loading and the list from the server. A failed reply or request ends in one Error.
     */
    fun fetchAwardsResource(forceRefresh: Boolean): Flow<Resource<List<TalteVan>>> = flow<Resource<List<TalteVan>>> {
        val cached = cachedAwards
        if (!forceRefresh && cached != null) {
            emit(Resource.Success(cached))
        } else {
            emit(Resource.Loading(true, ""))
            val response = jwtRestService.getAllAwards()
            val results = response.body()?.results
            if (response.isSuccessful && results != null) {
                cachedAwards = results
                emit(Resource.Success(results))
            } else {
                emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(response)))
            }
        }
    }.catch { emit(Resource.Error(null, "error", ResourceUtils.toNetworkError(it))) }


    /**
     * Saves a recognition through the recognition create endpoint: Loading, then Success with the
     * reply body, or one Error for a failed reply or request.
     */
    fun saveRecognitionV2(saveRecognitionHub: SaveRecognitionHub): Flow<Resource<*>> = flow<Resource<*>> {
        emit(Resource.Loading(true, ""))
        val response = jwtRestService.postRecognitionHub(saveRecognitionHub)
        if (response.isSuccessful) {
            emit(Resource.Success(response.body()))
        } else {
            emit(Resource.Error(null, "error", ResponseUtils.responseToThrowable(response)))
        }
    }.catch { emit(Resource.Error(null, "error", ResourceUtils.toNetworkError(it))) }
}
