package app.award.flow

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class CompanyValueConfigFlow(
    private val repository: AwsEnvRepository,
    private val companyId: String
) {
    /**
     * Emits exactly one value per call: the config check result converted by toEmptyResource.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<*>?>) {
        repository.awsEnvService.checkForCompanyValueAndExpertiseConfig(companyId).run {
            flowCollector.emit(BaseRepository.toEmptyResource(this))
        }
    }
}
