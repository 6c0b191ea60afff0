/*
 * Holds an access token's fields: nullable strings plus a numeric expiry.
 */
package player.model

data class AccessToken(
    val objectType: String?,
    val privileges: String?,
    val expiry: Long,
    val userId: String?,
    val partnerId: String?,
    val sessionType: String?,
    val ks: String?
){
    /**
     * Lists all seven fields in constructor order, ks included.
     */
    override fun toString(): String {
        return "AccessToken(objectType=$objectType, privileges=$privileges, expiry=$expiry, userId=$userId, partnerId=$partnerId, sessionType=$sessionType, ks=$ks)"
    }
}
