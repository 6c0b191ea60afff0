package app.award.flow

import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AwsEnvRepository(
    simpplrJwtRestService: IRestAwsEnvService
) : BaseRepository() {
    /**
     * Exposes the constructor's service publicly so flows can call it through the repository.
     */
    val awsEnvService = simpplrJwtRestService

    /** The org's company value and expertise configuration, as one resource. */
    fun getCompanyValueConfig(orgId: String?): Flow<Resource<*>?> = flow {
        CompanyValueConfigFlow(this@AwsEnvRepository, orgId.orEmpty())(this)
    }

}
