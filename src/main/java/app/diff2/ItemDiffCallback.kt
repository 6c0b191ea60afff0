/*
 * Compares two lists for RecyclerView's DiffUtil, with one integer kind choosing both the element
 * type and which stored list plays DiffUtil's old side and which its new side. The constructors
 * only store references. DiffUtil then asks getOldListSize and getNewListSize, then
 * areItemsTheSame for position pairs, and areContentsTheSame only for pairs it has already
 * matched. For kinds 0 to 3 and 5 to 8 the field newItems plays the old list and oldItems the new
 * one; for kind 4 and every other value each field plays its named role. Every method casts
 * elements to the kind's type, so a list holding another type throws ClassCastException during the
 * diff.
 */
package app.diff2

import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.home.model.site.SiteItem as Site
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem as ZeusVideoSearchItem
import androidx.recyclerview.widget.DiffUtil.Callback as d_2
/** Diff callback shared by several lists; [kind] selects the type of the compared items. */
class ItemDiffCallback : d_2 {

    @JvmField
    val kind: Int

    /**
     * Serves as DiffUtil's new list for kinds 0 to 3 and 5 to 8, and as the old list for kind 4
     * and every kind outside 0 to 8.
     */
    @JvmField
    val oldItems: List<Any?>

    /**
     * Mirrors oldItems: it is the old list for kinds 0 to 3 and 5 to 8 and the new list otherwise.
     * Because it is typed ArrayList, both constructors need an ArrayList for whichever argument
     * lands here.
     */
    @JvmField
    val newItems: ArrayList<Any?>

    /**
     * Overload resolution picks this constructor when both arguments are statically ArrayLists,
     * since it is more specific than the one taking a List. The references are stored without
     * copying, so changing either list while a diff runs changes what the callbacks read.
     */
    constructor(oldItems: ArrayList<Any?>, newItems: ArrayList<Any?>, kind: Int) : super() {
        this.kind = kind
        this.oldItems = oldItems
        this.newItems = newItems
    }

    // Here the first list is kept in newItems and the second one in oldItems.
    constructor(oldItems: ArrayList<Any?>, newItems: List<Any?>, kind: Int) : super() {
        // Overload resolution picks this constructor when the second argument is statically a List
        // and not an ArrayList. With kinds 0 to 3 and 5 to 8, the swap makes the first argument
        // DiffUtil's old list; with kind 4 or any kind outside 0 to 8, the first argument becomes
        // the new list.
        this.kind = kind
        this.newItems = oldItems
        this.oldItems = newItems
    }

    /**
     * Returns oldItems.size for every kind from 0 to 8 except 4, while kind 4 and all other kinds
     * use newItems.size. For example, kind 2 with an oldItems of 5 elements and a newItems of 3
     * reports a new list of 5.
     */
    override fun getNewListSize(): Int =
        when (kind) {
            0 -> oldItems.size
            1 -> oldItems.size
            2 -> oldItems.size
            3 -> oldItems.size
            4 -> newItems.size
            5 -> oldItems.size
            6 -> oldItems.size
            7 -> oldItems.size
            8 -> oldItems.size
            else -> newItems.size
        }

    /**
     * Always reads the opposite field from getNewListSize, so between them the two sizes cover
     * both lists. With the same kind 2 example, this reports an old list of 3.
     */
    override fun getOldListSize(): Int =
        when (kind) {
            0 -> newItems.size
            1 -> newItems.size
            2 -> newItems.size
            3 -> newItems.size
            4 -> oldItems.size
            5 -> newItems.size
            6 -> newItems.size
            7 -> newItems.size
            8 -> newItems.size
            else -> oldItems.size
        }

    /**
     * Each branch indexes the field its kind treats as old with oldItemPosition and the other
     * field with newItemPosition, matching the sizes reported above, so positions stay in range.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            // Identity rests on description alone. With the nullable casts a null element yields
            // null, so two null slots count as the same item.
            0 -> (newItems[oldItemPosition] as HomeCarousalEntity?)?.description == (oldItems[newItemPosition] as HomeCarousalEntity?)?.description
            1 -> (newItems[oldItemPosition] as PeopleListItemEntity?)?.peopleId == (oldItems[newItemPosition] as PeopleListItemEntity?)?.peopleId
            2 -> (newItems[oldItemPosition] as PageCategoryItem?)?.categoryId == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryId
            // Uses non-null casts, so a null element throws here instead of being compared, unlike
            // the nullable branches around it.
            3 -> (newItems[oldItemPosition] as SiteItem).siteId == (oldItems[newItemPosition] as SiteItem).siteId
            // Matches by the id of the nested item. A wrapper whose item is null yields null, so
            // two such wrappers count as the same item.
            4 -> (oldItems[oldItemPosition] as VideoSearchListOfItem?)?.item?.id == (newItems[newItemPosition] as VideoSearchListOfItem?)?.item?.id
            5 -> (newItems[oldItemPosition] as HomeCarousalEntity?)?.description == (oldItems[newItemPosition] as HomeCarousalEntity?)?.description
            6 -> (newItems[oldItemPosition] as PeopleListItemEntity?)?.peopleId == (oldItems[newItemPosition] as PeopleListItemEntity?)?.peopleId
            7 -> (newItems[oldItemPosition] as PageCategoryItem?)?.categoryId == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryId
            // Works like kind 3 but casts to the zeus SiteItem type.
            8 -> (newItems[oldItemPosition] as Site).siteId == (oldItems[newItemPosition] as Site).siteId
            else -> (oldItems[oldItemPosition] as ZeusVideoSearchItem?)?.id == (newItems[newItemPosition] as ZeusVideoSearchItem?)?.id

        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and a false result marks
     * the row as changed. Each field plays the same side for each kind as in areItemsTheSame.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (kind) {
            // Compares fourteen display fields but not description, which areItemsTheSame already
            // matched. A difference in any one of them, such as isLiked changing, makes the result
            // false, and && stops at the first mismatch.
            0 -> {
                (newItems[oldItemPosition] as HomeCarousalEntity?)?.linkType == (oldItems[newItemPosition] as HomeCarousalEntity?)?.linkType &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.headline == (oldItems[newItemPosition] as HomeCarousalEntity?)?.headline &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.startDate == (oldItems[newItemPosition] as HomeCarousalEntity?)?.startDate &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.dateText == (oldItems[newItemPosition] as HomeCarousalEntity?)?.dateText &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.subtitle == (oldItems[newItemPosition] as HomeCarousalEntity?)?.subtitle &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.organizer == (oldItems[newItemPosition] as HomeCarousalEntity?)?.organizer &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.imageUrl == (oldItems[newItemPosition] as HomeCarousalEntity?)?.imageUrl &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.contentType == (oldItems[newItemPosition] as HomeCarousalEntity?)?.contentType &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isPinned == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isPinned &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isLiked == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isLiked &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isHidden == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isHidden &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isVisible == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isVisible &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isRead == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isRead &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isBookmarked == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isBookmarked

            }
            // Repeats the peopleId check from areItemsTheSame, then compares name, birthday and
            // hireDate. Any other field of the entity can change without the row being reported.
            1 -> {
                (newItems[oldItemPosition] as PeopleListItemEntity?)?.peopleId == (oldItems[newItemPosition] as PeopleListItemEntity?)?.peopleId &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.name == (oldItems[newItemPosition] as PeopleListItemEntity?)?.name &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.birthday == (oldItems[newItemPosition] as PeopleListItemEntity?)?.birthday &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.hireDate == (oldItems[newItemPosition] as PeopleListItemEntity?)?.hireDate
            }
            // Besides the id, a change in categoryName or pageCount, for example a count going
            // from 4 to 5, marks the category as changed.
            2 -> {
                (newItems[oldItemPosition] as PageCategoryItem?)?.categoryId == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryId &&
                        (newItems[oldItemPosition] as PageCategoryItem?)?.categoryName == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryName &&
                        (newItems[oldItemPosition] as PageCategoryItem?)?.pageCount == (oldItems[newItemPosition] as PageCategoryItem?)?.pageCount
            }
            // Compares only name beyond siteId, and the non-null casts throw on a null element as
            // they do in areItemsTheSame.
            3 -> {
                (newItems[oldItemPosition] as SiteItem).siteId == (oldItems[newItemPosition] as SiteItem).siteId &&
                        (newItems[oldItemPosition] as SiteItem).name == (oldItems[newItemPosition] as SiteItem).name
            }
            // Compares only the nested id, which areItemsTheSame already found equal. A matched
            // pair therefore always returns true here, and a change to any other field is never
            // reported as a content change.
            4 -> {
                (oldItems[oldItemPosition] as VideoSearchListOfItem?)?.item?.id == (newItems[newItemPosition] as VideoSearchListOfItem?)?.item?.id
            }
            // Runs the same checks as kind 0, and both kinds read HomeCarousalEntity.
            5 -> {
                (newItems[oldItemPosition] as HomeCarousalEntity?)?.linkType == (oldItems[newItemPosition] as HomeCarousalEntity?)?.linkType &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.headline == (oldItems[newItemPosition] as HomeCarousalEntity?)?.headline &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.startDate == (oldItems[newItemPosition] as HomeCarousalEntity?)?.startDate &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.dateText == (oldItems[newItemPosition] as HomeCarousalEntity?)?.dateText &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.subtitle == (oldItems[newItemPosition] as HomeCarousalEntity?)?.subtitle &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.organizer == (oldItems[newItemPosition] as HomeCarousalEntity?)?.organizer &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.imageUrl == (oldItems[newItemPosition] as HomeCarousalEntity?)?.imageUrl &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.contentType == (oldItems[newItemPosition] as HomeCarousalEntity?)?.contentType &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isPinned == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isPinned &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isLiked == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isLiked &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isHidden == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isHidden &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isVisible == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isVisible &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isRead == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isRead &&
                        (newItems[oldItemPosition] as HomeCarousalEntity?)?.isBookmarked == (oldItems[newItemPosition] as HomeCarousalEntity?)?.isBookmarked
            }
            // Compares the same fields as kind 1.
            6 -> {
                (newItems[oldItemPosition] as PeopleListItemEntity?)?.peopleId == (oldItems[newItemPosition] as PeopleListItemEntity?)?.peopleId &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.name == (oldItems[newItemPosition] as PeopleListItemEntity?)?.name &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.birthday == (oldItems[newItemPosition] as PeopleListItemEntity?)?.birthday &&
                        (newItems[oldItemPosition] as PeopleListItemEntity?)?.hireDate == (oldItems[newItemPosition] as PeopleListItemEntity?)?.hireDate
            }
            // Compares the same fields as kind 2.
            7 -> {
                (newItems[oldItemPosition] as PageCategoryItem?)?.categoryId == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryId &&
                        (newItems[oldItemPosition] as PageCategoryItem?)?.categoryName == (oldItems[newItemPosition] as PageCategoryItem?)?.categoryName &&
                        (newItems[oldItemPosition] as PageCategoryItem?)?.pageCount == (oldItems[newItemPosition] as PageCategoryItem?)?.pageCount
            }
            // Works like kind 3 but casts to the zeus Site type. The fallback branch below, like
            // kind 4, re-checks only the id, so a matched pair always returns true.
            8 -> {
                (newItems[oldItemPosition] as Site).siteId == (oldItems[newItemPosition] as Site).siteId &&
                        (newItems[oldItemPosition] as Site).name == (oldItems[newItemPosition] as Site).name
            }
            else -> {
                (oldItems[oldItemPosition] as ZeusVideoSearchItem?)?.id == (newItems[newItemPosition] as ZeusVideoSearchItem?)?.id
            }
        }
    }
}
