/*
 * Gson wrapper for the answers array of an awareness check submit response; it defaults to an
 * empty list.
 */
package awareness

import com.google.gson.annotations.SerializedName

data class AwarenessCheckSubmitResponse2(
        @SerializedName("answers")
        val answers: ArrayList<AnswersItem2> = ArrayList()
) {

    override fun toString(): String {
        val sb = StringBuilder("AwarenessCheckSubmitResponse(")
        sb.append("answers=").append(answers)
        sb.append(')')
        return sb.toString()
    }
}
