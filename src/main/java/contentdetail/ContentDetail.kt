package contentdetail

import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.model.ErrorResponse

/**
 * Content detail response; [idToOpen] can be changed after creation.
 */
data class ContentDetail(
    val status: String? = "",
    val result: ContentDetailRecord? = null,
    val responseTimeStamp: String? = "",
    val redirectUrl: Any? = null,
    val message: String? = "",
    val i18nmessage: String? = "",
    var idToOpen : String
) : ErrorResponse()
