/*
 * Wraps one service call in a cold flow: each collection fetches the company's list once and emits
 * a single converted resource.
 */
package app.briletra

import com.oblalin.aurora.commons.model.Resource
import app.core.session.CoreUtils
import kotlinx.coroutines.flow.flow

class DorlaZaCollector  constructor(
    private val repository: DorlaZaRepository,
    private val companyId: String
) {

    suspend operator fun invoke() = flow<Resource<Any?>> {
        val dorlaZaResponse =  repository.service.getDorlaZaList(companyId)
        emit(CoreUtils.toEmptyResource(dorlaZaResponse))
    }
}
