/*
 * Describes one site by id, name and access string, all non-null.
 */
package app.autocomplete

data class AutoCompleteSite(
    val siteId: String,
    val name: String,
    val access: String
) {
    /**
     * Order matters: swapping field values changes the hash.
     */
    override fun hashCode(): Int {
        var result = siteId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + access.hashCode()
        return result
    }

    override fun toString(): String {
        return "AutoCompleteSite(siteId=$siteId, name=$name, access=$access)"
    }
}
