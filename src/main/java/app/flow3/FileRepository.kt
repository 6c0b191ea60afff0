package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestApiService

/**
 * Holds the REST service that upload flows call directly.
 */
class FileRepository(val restService: IRestApiService) : BaseRepository()
