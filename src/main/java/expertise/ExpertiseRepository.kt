/*
 * Exposes the REST service for expertise calls and inherits response handling from
 * ResponseHandler.
 */
package expertise

import com.oblalin.aurora.sfcore.network.IRestApiService
import network.ResponseHandler

class ExpertiseRepository(val restService: IRestApiService): ResponseHandler() {



}
