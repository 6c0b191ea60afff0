/*
 * Tags one autocomplete item with a type string.
 */
package app.autocomplete

data class AutoCompleteListItem(val itemType: String, val item: AutoCompleteItem) {
    override fun hashCode(): Int {
        var result = itemType.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    /**
     * Prints under the label ListofItems, not the class name.
     */
    override fun toString(): String {
        return "ListofItems(itemType=" + itemType + ", item=" + item + ")"
    }

}
