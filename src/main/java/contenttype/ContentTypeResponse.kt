package contenttype

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.ApiResult

/**
 * Reply to a content-type lookup: result.contentType.type is the content's type (page, event,
 * album, ...).
 */
class ContentTypeResponse : ApiResult() {
    @SerializedName("result")
    @Expose
    var result: Result? = null

    class Result {
        @SerializedName("contentType")
        @Expose
        var contentType: ContentTypeInfo? = null
    }

    class ContentTypeInfo {
        @SerializedName("type")
        @Expose
        var type: String? = null
    }
}
