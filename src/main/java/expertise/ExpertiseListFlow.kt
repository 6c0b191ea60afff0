/*
 * Serializes the expertise request to a JSON string, sends it as the list query, and emits one
 * Resource that the repository builds from the response.
 */
package expertise

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.expertise.GetExpertiseRequest
import json.JsonParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ExpertiseListFlow(private val request: GetExpertiseRequest, private val repository: ExpertiseRepository) {
    suspend operator fun invoke(): Flow<Resource<*>> = flow {
        val requestJsonString = JsonParser().toJson(request)
        val response = repository.restService.getExpertiseList(requestJsonString)
        repository.toResource(response, false).let { emit(it) }
    }
}
