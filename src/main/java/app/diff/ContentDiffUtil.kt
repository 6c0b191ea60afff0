package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.database.core.tables.ContentEntity as CoreContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity as ZeusContentEntity

/**
 * Diff of two content lists (either variant's stored content rows): rows are the same item when
 * their contentId matches, and unchanged when all their fields are equal.
 */
class ContentDiffUtil(private val oldItems: List<Any?>, private val newItems: List<Any?>) : DiffUtil.Callback() {

    private fun keyOf(item: Any?): String? = when (item) {
        is CoreContentEntity -> item.contentId
        is ZeusContentEntity -> item.contentId
        else -> null
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        val key = keyOf(old)
        return if (key != null) key == keyOf(new) else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
