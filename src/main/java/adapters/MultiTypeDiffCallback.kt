/*
 * Tells DiffUtil how two item lists differ, casting every element to the model chosen by type and
 * comparing that model's fields. List sizes come straight from the two lists. DiffUtil first asks
 * areItemsTheSame to pair old and new positions and only asks areContentsTheSame for pairs it
 * matched, so a field checked in the first method decides insert-versus-change while one checked
 * only in the second triggers a rebind. The same type must fit both lists, since every comparison
 * casts elements from each.
 */
package adapters

import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.model.feed.UploadItem
import androidx.recyclerview.widget.DiffUtil

/**
 * Compares old and new list items; [type] picks the item kind
 * (0: award details, 1: award items, 2: people, otherwise feed items).
 */
class MultiTypeDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>,
    private val type: Int
) : DiffUtil.Callback() {

    /**
     * Every branch returns oldItems.size, so type has no effect on the count.
     */
    override fun getOldListSize(): Int {
        return when(type) {
            0 -> oldItems.size
            1 -> oldItems.size
            2 ->oldItems.size
            else->oldItems.size
        }
    }

    /**
     * As with the old size, every type returns newItems.size.
     */
    override fun getNewListSize(): Int {
        return when(type) {
            0 -> newItems.size
            1 -> newItems.size
            2 -> newItems.size
            else -> newItems.size
        }
    }

    /**
     * An element that is not the model for type makes the cast throw ClassCastException; null
     * elements pass the cast, and two nulls compare equal on every field. Feed items match on
     * uniqueId alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(type) {
            0 -> {
                (oldItems[oldItemPosition] as TalteVan?)?.id == (newItems[newItemPosition] as TalteVan?)?.id &&
                (oldItems[oldItemPosition] as TalteVan?)?.awardName == (newItems[newItemPosition] as TalteVan?)?.awardName
            }
            // Count, icon and selected are part of identity, so toggling selected turns the row
            // into a removal plus an insertion rather than a change.
            1 -> {
                (oldItems[oldItemPosition] as AwardItem?)?.id == (newItems[newItemPosition] as AwardItem?)?.id &&
                (oldItems[oldItemPosition] as AwardItem?)?.awardName == (newItems[newItemPosition] as AwardItem?)?.awardName &&
                (oldItems[oldItemPosition] as AwardItem?)?.count == (newItems[newItemPosition] as AwardItem?)?.count &&
                (oldItems[oldItemPosition] as AwardItem?)?.awardIcon == (newItems[newItemPosition] as AwardItem?)?.awardIcon &&
                (oldItems[oldItemPosition] as AwardItem?)?.selected == (newItems[newItemPosition] as AwardItem?)?.selected
            }
            // Any profile edit or follow toggle likewise makes the person a new item.
            2 -> {
                val oldItem = oldItems[oldItemPosition] as PeopleItem?
                val newItem = newItems[newItemPosition] as PeopleItem?

                oldItem?.peopleId == newItem?.peopleId  &&
                oldItem?.name == newItem?.name &&
                oldItem?.img == newItem?.img &&
                oldItem?.department == newItem?.department &&
                oldItem?.title == newItem?.title &&
                oldItem?.location == newItem?.location &&
                oldItem?.isFollowing == newItem?.isFollowing
            }
            else -> {
                (oldItems[oldItemPosition] as UploadItem?)?.uniqueId == (newItems[newItemPosition] as UploadItem?)?.uniqueId
            }
        }
    }

    /**
     * Award details compare every field; award item and people content checks only ids, which the
     * item check already required to match, so matched items are treated as unchanged; feed items
     * compare the upload state their tile shows.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when(type) {
            // Relies on how TalteVan defines equals.
            0 -> {
                (oldItems[oldItemPosition] as TalteVan?) == (newItems[newItemPosition] as TalteVan?)
            }
            1 -> {
                (oldItems[oldItemPosition] as AwardItem? )?.id == (newItems[newItemPosition] as AwardItem? )?.id
            }
            2 -> {
                val oldItem = oldItems[oldItemPosition] as PeopleItem?
                val newItem = newItems[newItemPosition] as PeopleItem?

                oldItem?.peopleId == newItem?.peopleId
            }
            else -> {
                // With uniqueId already matched, any differing URL, progress or upload flag
                // reports a change, e.g. progress 40 then 60 rebinds the tile.
                val oldItem = oldItems[oldItemPosition] as UploadItem?
                val newItem = newItems[newItemPosition] as UploadItem?

                oldItem?.uniqueId == newItem?.uniqueId &&
                oldItem?.url == newItem?.url &&
                oldItem?.progress == newItem?.progress &&
                oldItem?.isUploaded == newItem?.isUploaded &&
                oldItem?.isUploadingStarted == newItem?.isUploadingStarted &&
                oldItem?.isUploadingFailed == newItem?.isUploadingFailed &&
                oldItem?.isVideo == newItem?.isVideo
            }
        }
    }
}
