package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService

/**
 * Exposes the injected service directly so flows can call it through restService.
 */
class AnswerRepository(jwtRestService: IRestAwsEnvService) : BaseRepository() {
    val restService = jwtRestService
}
