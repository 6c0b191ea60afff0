package app.people8

import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService

/**
 * Holds both services so fetchers can choose the plain API or the JWT-backed environment service.
 */
class PeopleRepository(
    val restService: IRestApiService,
    val jwtRestService: IRestAwsEnvService,
) : BaseRepository()
