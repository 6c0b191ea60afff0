/*
 * Holds mutable state for the top section of the global search screen and works out from it
 * whether the list and the top section should appear.
 */
package app.events3

import utils.isStringNotEmpty

data class GlobalSearchTopUiModel(var isNeedToShowTopSection: Boolean = false,
                                  var isNoDataFound: Boolean = false,
                                  var suggestedString: String? = null,
                                  var item: ArrayList<TopData> = arrayListOf(),
                                  var hasResult: Boolean = false,
                                  var searchString: String? = null,
                                  var isLoading: Boolean = false) {

    /**
     * True once item has at least one entry, whatever hasResult says.
     */
    fun isNeedToShowList() = item.isNotEmpty()

    /**
     * The section shows only when the flag is set and suggestedString also passes
     * isStringNotEmpty.
     */
    fun isNeedToShowTopSectionForUi() = isNeedToShowTopSection && suggestedString.isStringNotEmpty()
}
