/*
 * Models a content-detail response whose nested result holds the detail itself.
 */
package app.content.model2

import com.oblalin.aurora.sfcore.model.ApiError

/**
 * idToOpen alone has no default and is mutable.
 */
data class ContentDetail(
    val status: String? = "",
    val result: com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail? = null,
    val responseTimeStamp: String? = "",
    val redirectUrl: Any? = null,
    val message: String? = "",
    val i18nmessage: String? = "",
    var idToOpen: String
) : ApiError()
