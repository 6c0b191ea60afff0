package app.flow3

import app.core.session.BaseRepository
import com.google.gson.Gson
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.NewTeltaVanResponse
import com.oblalin.aurora.commons.model.question.SiteSearchRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SiteSearchFlow (
    private val repository: NewsletterPollingRepository,
    private val request: SiteSearchRequest
){
    fun toFlow(): Flow<Resource<BaseResponse<NewTeltaVanResponse>?>?>{
        return flow {
            // searchSites takes the request serialized to a JSON string, not the object, so Gson
            // runs on every collection.
            val response =repository.restService.searchSites(Gson().toJson(request))
            // The result is converted as a whole, keeping the site search response as both source
            // and target (the collector reads its listOfItems and nextPageToken).
            val resource = BaseRepository.toResourceWithoutList<BaseResponse<NewTeltaVanResponse>, BaseResponse<NewTeltaVanResponse>>(repository,response)
            emit(resource)
        }

    }
}
