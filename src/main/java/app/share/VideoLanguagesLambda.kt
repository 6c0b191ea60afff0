package app.share

import app.network.toBaseResponseResult
import kotlinx.coroutines.flow.flow

internal fun VideoRepository.videoLanguagesFlow() = flow {
    // Runs when the flow is collected, once per collection.
    val response = restService.getVideoLanguages()
    emit(response.toBaseResponseResult())
}
