/*
 * Cold flow: each collection makes one launchpad request through the repository's service, maps
 * the response with NetworkErrorMapper and emits that single result.
 */
package app.launchpad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.base2.BaseModel
import app.share.NetworkErrorMapper

class LaunchpadDataFlow(private val repository: FavouritePeopleRepository) : Flow<BaseModel> {

    override suspend fun collect(emit: FlowCollector<BaseModel>) {
        val response = repository.restService2.getLaunchpadData()
        val mapped = NetworkErrorMapper.toResult(response)
        emit.emit(mapped)
    }


}
