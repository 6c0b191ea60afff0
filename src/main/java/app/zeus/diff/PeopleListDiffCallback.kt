package app.zeus.diff

import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.model.people.PeopleItem

/**
 * Compares two people lists; rows are the same person when their peopleId matches, and unchanged
 * when the fields a people row shows (name, title, department, location, photo, follow state)
 * are equal. [kind] names the list the caller diffs.
 */
class PeopleListDiffCallback(
    private val oldItems: List<Any?>,
    private val newItems: List<Any?>,
    val kind: Int
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        (oldItems[oldItemPosition] as PeopleItem?)?.peopleId == (newItems[newItemPosition] as PeopleItem?)?.peopleId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition] as PeopleItem?
        val new = newItems[newItemPosition] as PeopleItem?
        return old?.peopleId == new?.peopleId &&
            old?.name == new?.name &&
            old?.title == new?.title &&
            old?.department == new?.department &&
            old?.location == new?.location &&
            old?.profileImageUrlOriginal == new?.profileImageUrlOriginal &&
            old?.isFollowing == new?.isFollowing
    }
}
