package app.people8

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import peoplefilter.PeopleFilterResponse
import peoplefilter.PeopleFilterResult
import retrofit2.Response

/**
 * Holds both services so fetchers can choose the plain API or the JWT-backed environment service.
 */
class PeopleRepository(
    val restService: IRestApiService,
    val jwtRestService: IRestAwsEnvService,
) : BaseRepository() {

    /** One page of the people list for the JSON request [requestJson], from the plain API. */
    fun fetchPeople(requestJson: String): Flow<Resource<*>> = flow {
        PeopleListFetcher(this@PeopleRepository, requestJson).invoke(this)
    }

    /**
     * People matching [searchTerm] on [page] of the recognition server's list, narrowed by the three
     * filter id lists (each a list of ids as strings).
     */
    @Suppress("UNCHECKED_CAST")
    fun searchPeople(searchTerm: String, page: Int, filterIdsA: ArrayList<*>, filterIdsB: ArrayList<*>, filterIdsC: ArrayList<*>): Flow<Resource<*>> = flow {
        RecognitionPeopleFetcher(this@PeopleRepository, searchTerm, page,
            filterIdsA as ArrayList<String>, filterIdsB as ArrayList<String>, filterIdsC as ArrayList<String>).invoke(this)
    }

    /**
     * A filter-values reply as the filter flow emits it: checked and mapped like [toResource], with
     * the successful reply handed on as a [PeopleFilterResponse] (its status and page of values).
     */
    @Suppress("UNCHECKED_CAST")
    fun toResourceWithoutList(response: Response<BaseResponse<PeopleFilterResult>>): Resource<PeopleFilterResponse> =
        when (val resource = toResource(response)) {
            is Resource.Success -> Resource.Success(PeopleFilterResponse().apply {
                status = resource.data?.status
                result = resource.data?.result
            }, resource.message)
            is Resource.Error -> Resource.Error(null, resource.message, resource.throwable, resource.responseCode)
            else -> resource as Resource<PeopleFilterResponse>
        }
}
