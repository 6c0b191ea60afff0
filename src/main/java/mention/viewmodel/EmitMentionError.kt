package mention.viewmodel

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/** The kind of mention search a failure belongs to. */
enum class MentionType { PEOPLE, TOPICS, MENTIONS }

/**
 * Emits the failure [e] of a [type] mention search as an error resource. Data is always null; the
 * mapped throwable carries the failure detail.
 */
suspend fun FlowCollector<Resource<*>>.emitMentionError(e: Throwable, type: MentionType) {
    emit(Resource.Error(null, "error", NetworkErrorMapper.mapThrowable(e)))
}
