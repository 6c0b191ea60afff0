package linkutil

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity

/**
 * Differences between two lists of link tiles. Tiles are the same item when their content ids
 * match, and unchanged when all their fields are equal; rows that are not tiles (such as the
 * loading row) match another row of the same kind.
 */
class LinkDiffUtil(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (old is ContentEntity && new is ContentEntity) {
            old.id != null && old.id == new.id
        } else {
            old.javaClass == new.javaClass
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
