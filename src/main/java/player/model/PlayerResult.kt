/*
 * Holds player details, including a string-to-integer map uiconfIds and a nested AccessToken.
 */
package player.model

import java.util.HashMap

data class PlayerResult(
    val playerUrl: String?,
    val playerId: String?,
    val subPartnerId: String?,
    val partnerId: Int?,
    val uiconfId: String?,
    val uiconfIds: HashMap<String,Int>?,
    val accessToken:AccessToken?
)
{
    override fun toString(): String {
        // The nested token prints through its own toString, so its ks shows up here as well.
        return "Result(playerUrl=$playerUrl, playerId=$playerId, subPartnerId=$subPartnerId, partnerId=$partnerId, uiconfId=$uiconfId, uiconfIds=$uiconfIds, accessToken=$accessToken)"
    }
}
