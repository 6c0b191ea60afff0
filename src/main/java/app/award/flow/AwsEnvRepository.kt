package app.award.flow

import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import app.core.session.BaseRepository

class AwsEnvRepository(
    simpplrJwtRestService: IRestAwsEnvService
) : BaseRepository() {
    /**
     * Exposes the constructor's service publicly so flows can call it through the repository.
     */
    val awsEnvService = simpplrJwtRestService

}
