package app.people8

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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
}
