/*
 * Pairs a hit total with an untyped list of hits.
 */
package app.autocomplete

data class AutoCompleteHits(
    val total: AutoCompleteTotal,
    val hits: ArrayList<Any>
) {
    override fun toString(): String {
        return "AutoCompleteHitsObject(total=" + total + ", hits=" + hits + ")"
    }

    /**
     * Folds fields with factor 31, so equal pairs hash alike.
     */
    override fun hashCode(): Int {
        var result = total.hashCode()
        result = 31 * result + hits.hashCode()
        return result
    }

}
