/*
 * Extends ErrorResponse with nullable status, messages, timestamp and a SearchResult.
 */
package sitesearch

import com.oblalin.aurora.zeus.model.ErrorResponse

data class SiteSearchModel(val status: String?, val result: SearchResult?, val responseTimeStamp: String?,
                           val message: String?, val i18nmessage: String?) : ErrorResponse()
