/*
 * Wraps one nullable Latest record; toString prints it labelled ListOfItems.
 */
package sitesearch

import com.oblalin.aurora.commons.database.zeus.tables.Latest

data class ListOfItems2(val item: Latest?) {
    override fun toString(): String = "ListOfItems(item=$item)"
}
