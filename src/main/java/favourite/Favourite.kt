/*
 * Holds status and message alongside ErrorResponse. toString writes "Favrioute(status=…,
 * message=…)", and a null message prints as "null".
 */
package favourite

import com.oblalin.aurora.zeus.model.ErrorResponse
import app.home2.ViewUtils

data class Favourite(
    var status: String? = "",
    var message: String? = ""
) : ErrorResponse() {

    override fun toString(): String {
        val stringBuilder = StringBuilder("Favrioute(status=")
        stringBuilder.append(status).append(", message=")
        return ViewUtils.appendStringChar(stringBuilder, message.toString(), ')')
    }
}
