/*
 * Models a response with a status, a message and a nested PlayerResult, and extends ApiError.
 */
package player.model

import com.oblalin.aurora.sfcore.model.ApiError

data class KeyUploadVideo(
    val status: String?,
    val result: PlayerResult?,
    val message: String?
): ApiError(){
    override fun toString(): String {
        return "GetKeyUploadVideo(status=$status, result=$result, message=$message)"
    }
}
