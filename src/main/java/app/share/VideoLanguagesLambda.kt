package app.share

import app.network.ResponseResultMapper
import kotlinx.coroutines.flow.flow

internal fun VideoRepository.videoLanguagesFlow() = flow {
    // Runs when the flow is collected, once per collection.
    val response = restApiService.getVideoLanguages()
    emit(ResponseResultMapper.mapResponse(response))
}
