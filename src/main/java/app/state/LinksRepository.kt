package app.state

import app.base.ApiTask
import com.oblalin.aurora.sfcore.network.IRestApiService

/** The links screen's requests: [restService] answers the links search the flows run. */
class LinksRepository(val restService: IRestApiService) : ApiTask()
