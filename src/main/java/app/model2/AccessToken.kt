/*
 * Holds an access token's fields as an immutable data value, nested in PlayerConfig, with a
 * hand-written text form.
 */
package app.model2

data class AccessToken(
        val objectType: String?,
        val privileges: String?,
        val expiry: Long,
        val userId: String?,
        val partnerId: String?,
        val sessionType: String?,
        val ks: String?
)
{
        /**
         * Lists all seven fields in declaration order, in the same shape a data class would print,
         * and any null field appears as the text null.
         */
        override fun toString(): String {
                val sb = StringBuilder()
                sb.append("AccessToken(objectType=")
                sb.append(this.objectType)
                sb.append(", privileges=")
                sb.append(this.privileges)
                sb.append(", expiry=")
                sb.append(this.expiry)
                sb.append(", userId=")
                sb.append(this.userId)
                sb.append(", partnerId=")
                sb.append(this.partnerId)
                sb.append(", sessionType=")
                sb.append(this.sessionType)
                sb.append(", ks=")
                sb.append(this.ks)
                sb.append(')')
                return sb.toString()
        }
}
