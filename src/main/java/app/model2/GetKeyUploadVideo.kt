/*
 * Wraps a reply made of a status, a PlayerConfig result and a message, and extends ErrorResponse.
 */
package app.model2

import com.oblalin.aurora.zeus.model.ErrorResponse

data class GetKeyUploadVideo(
        val status: String?,
        val result: PlayerConfig?,
        val message: String?
):ErrorResponse()
{
        /**
         * The result field prints through PlayerConfig's own toString, so its nested text is
         * embedded here.
         */
        override fun toString(): String {
                val sb = StringBuilder()
                sb.append("GetKeyUploadVideo(status=")
                sb.append(this.status)
                sb.append(", result=")
                sb.append(this.result)
                sb.append(", message=")
                sb.append(this.message)
                sb.append(')')
                return sb.toString()
        }
}
