/*
 * Holds one label and value pair, printed by toString.
 */
package app.customfield.model

data class SocialModel(
    val label: String,
    val value: String
) {
    override fun toString(): String {
        return "SocialModel(label=$label, value=${value})"
    }
}
