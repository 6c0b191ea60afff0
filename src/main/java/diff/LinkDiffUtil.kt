package diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares a list's old and new rows (links or content items) for DiffUtil; kind says which list
 * mode built it (11 for the link grid, 24 for the other modes). Rows are the same item and have
 * the same content when they are equal.
 */
class LinkDiffUtil(private val oldList: List<*>, private val newList: List<*>, val kind: Int) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
