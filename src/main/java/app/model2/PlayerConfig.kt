/*
 * Describes player settings and an optional AccessToken, and serves as the result field of
 * GetKeyUploadVideo.
 */
package app.model2

data class PlayerConfig(
        val playerUrl: String?,
        val playerId: String?,
        val subPartnerId: String?,
        val partnerId: Int?,
        val uiconfId: String?,
        val uiconfIds: HashMap<String,Int>?,
        val accessToken: AccessToken?
)
{
        /**
         * The output is labelled Result, not PlayerConfig, and the map and token use their own
         * toString, with nulls shown as null.
         */
        override fun toString(): String {
                return "Result(playerUrl=" + this.playerUrl + ", playerId=" + this.playerId + ", subPartnerId=" + this.subPartnerId + ", partnerId=" + this.partnerId + ", uiconfId=" + this.uiconfId + ", uiconfIds=" + this.uiconfIds + ", accessToken=" + this.accessToken + ')'
        }
}
