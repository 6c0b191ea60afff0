package awards

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.model.recognition.TalteVan

/**
 * Diff of two award lists. For [kind] 0 rows are the same award when their ids match; other kinds,
 * and rows that are not awards, match only when equal. Contents are unchanged when the rows are
 * equal.
 */
class AwardDiffUtil(
    private val oldItems: List<*>,
    private val newItems: List<*>,
    private val kind: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return if (kind == 0 && old is TalteVan && new is TalteVan) old.id == new.id else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
