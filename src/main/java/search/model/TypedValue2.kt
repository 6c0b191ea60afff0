/*
 * Pairs a string value with a caller-supplied type code as a search model whose id joins both, so
 * "abc" with 2 gives "abc 2".
 */
package search.model

import com.oblalin.aurora.commons.model.search.ISearchBaseModel

class TypedValue2(val value: String,
                  val type: Int) : ISearchBaseModel {
    override fun getIdOfItem(): String {
        return value + " " + type
    }

    override fun getTypeOfModel(): Int {
        return type
    }
}
