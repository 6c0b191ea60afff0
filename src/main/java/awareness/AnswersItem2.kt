/*
 * Gson data model for one answered question in an awareness check submit response, mapping the
 * JSON keys questionId, correctFirstTime and options; every field is nullable and defaults to null
 * when a key is absent.
 */
package awareness

import com.google.gson.annotations.SerializedName

data class AnswersItem2(
        @SerializedName("questionId")
        val questionId: String? = null,
        @SerializedName("correctFirstTime")
        val correctFirstTime: Boolean? = null,
        @SerializedName("options")
        val options: ArrayList<String>? = null
) {

    /**
     * Hand-written so the label reads AnswersItem, not the class name.
     */
    override fun toString(): String {
        val sb = StringBuilder("AnswersItem(")
        sb.append("questionId=").append(questionId).append(", ").append("correctFirstTime=").append(correctFirstTime).append(", ").append("options=").append(options)
        sb.append(')')
        return sb.toString()
    }
}
