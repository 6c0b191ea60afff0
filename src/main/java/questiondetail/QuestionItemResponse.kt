package questiondetail

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse

/**
 * The server's answer for one question: the question itself under "item". The detail screens
 * match it to a shown question by the question id.
 */
data class QuestionItemResponse(
    @SerializedName("item")
    val item: QuestionDetailResponse? = null
)
