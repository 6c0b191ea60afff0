/*
 * Emits the converted response of cheerAward when cheer is true, or of unCheerAward when it is
 * false, for the given awardId. It is used as a collector extension rather than through a
 * function-type override.
 */
package app.award.flow

import app.core.session.ResourceUtils
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class CheerAwardFlow constructor(
    private val cheer: Boolean,
    private val repository: AwardRepository,
    private val awardId: String,
) {
    operator suspend fun  FlowCollector<Resource<*>>.invoke(){
        val response = if (!cheer) repository.service.unCheerAward(awardId) else repository.service.cheerAward(awardId)
        emit(ResourceUtils.toEmptyResource(response))
    }
}
