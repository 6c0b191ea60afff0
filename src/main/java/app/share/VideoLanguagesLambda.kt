package app.share

// Aliased: the repository's own member extension of this name (AbstractRecord) would otherwise win.
import app.network.toBaseResponseResult as toBaseModelResult
import kotlinx.coroutines.flow.flow

internal fun VideoRepository.videoLanguagesFlow() = flow {
    // Runs when the flow is collected, once per collection.
    val response = restService.getVideoLanguages()
    emit(response.toBaseModelResult())
}
