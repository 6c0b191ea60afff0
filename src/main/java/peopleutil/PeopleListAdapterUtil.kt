package peopleutil

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity

/**
 * Differences between two lists of people rows. Rows are the same person when their people ids
 * match (their ids when no people id is set), and unchanged when all their fields are equal; the
 * loading row matches only another loading row.
 */
class PeopleListAdapterUtil(private val oldItems: List<Any>, private val newItems: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        if (old !is PeopleListItemEntity || new !is PeopleListItemEntity) return old.javaClass == new.javaClass
        if (old.isLoaderUi || new.isLoaderUi) return old.isLoaderUi == new.isLoaderUi
        val oldKey = old.peopleId ?: old.id
        return oldKey != null && oldKey == (new.peopleId ?: new.id)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
