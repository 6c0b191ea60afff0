/*
 * Bundles the hits block, an optional record count and a typed list of items from one search.
 */
package app.autocomplete

data class AutoCompleteSearchResult(
    val hits: AutoCompleteHits,
    val totalRecords: Int?,
    val listOfItems: List<AutoCompleteListItem>
) {
    override fun toString(): String {
        return "AutoCompleteSearchResult(hits=" + hits + ", totalRecords=" + totalRecords + ", listOfItems=" + listOfItems + ")"
    }

    override fun hashCode(): Int {
        var result = hits.hashCode()
        // Null totalRecords adds 0: hits hash 5 yields 155 before the list term.
        result = 31 * result + (totalRecords?.hashCode() ?: 0)
        result = 31 * result + listOfItems.hashCode()
        return result
    }
}
