package app.question2

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.model.feed.AttachedFile

/**
 * This is data model class for API post request body of Question and Answer (Q&A).
 */
data class PostQuestionRequest(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("body")
    var body:Any? = null,

    @SerializedName("siteId")
    var siteId: String? = null,

    @SerializedName("contentId")
    var contentId: String? = null,

    @SerializedName("questionId")
    var questionId: String? = null,

    @SerializedName("listOfFiles")
    var listOfFiles: List<AttachedFile>? = null
)
