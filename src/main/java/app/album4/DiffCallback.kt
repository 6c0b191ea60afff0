/*
 * Decides, for Android's DiffUtil, how two snapshots of a RecyclerView list relate, so the adapter
 * can apply targeted inserts, removals, moves and changes instead of a full refresh. One callback
 * class serves several screens. The integer itemType picks a branch, and each branch casts the
 * elements of both untyped lists to one model type before comparing them. DiffUtil first reads the
 * two sizes, then calls areItemsTheSame on candidate pairs, and calls areContentsTheSame only on
 * pairs that the first check accepted. Both lists must hold the model type that matches itemType,
 * or the casts throw ClassCastException.
 */
package app.album4

import app.link.LinkItems
import app.listing.ListOfItem
import search.model.TypedValue2
import androidx.recyclerview.widget.DiffUtil
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionUiModel
import com.oblalin.aurora.commons.model.search.ISearchBaseModel
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia

/**
 * The two lists are kept by reference and indexed directly by the positions DiffUtil passes in.
 * Because itemType is fixed for the instance, one callback cannot diff a list that mixes models
 * from different branches.
 */
class DiffCallback(
    private val oldItems: ArrayList<*>,
    private val newItems: ArrayList<*>,
    val itemType: Int,
) :
    DiffUtil.Callback() {

    /**
     * Returns the size of updated list
     */
    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Together with getNewListSize, this sets the bounds for every position passed in later. With
     * an empty old list, DiffUtil reports every new item as inserted.
     */
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    /**
     * Return false if the contents of the old and new items are different otherwise returns true
     *
     * @param oldItemPosition position of the old item in the list
     * @param newItemPosition position of the new item in the list
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // Any itemType outside 0 to 7 falls to the else branch, which reads the elements as people
        // list entries, exactly as branch 7 does.
        when (itemType) {
            // album media
            0 -> {
                // The nullable cast accepts null elements. Two nulls give null == null, which
                // matches. A null against an item with id 5 gives null == 5, which is false. A
                // non-null item whose own id is null also matches a null element.
                return (oldItems.get(oldItemPosition) as AlbumMedia?)?.id == (newItems.get(
                    newItemPosition
                ) as AlbumMedia?)?.id
            }

            // file search results
            1 -> {
                return (oldItems.get(oldItemPosition) as FileListItem?)?.id == (newItems.get(
                    newItemPosition
                ) as FileListItem?)?.id
            }

            // people search results
            2 -> {
                // Identity is the peopleId reached through the nested item, so two entries that
                // both lack the nested item count as the same entry.
                return (oldItems.get(oldItemPosition) as PeopleSearchResultItem?)?.item?.peopleId == (newItems[newItemPosition] as PeopleSearchResultItem?)?.item?.peopleId
            }

            // question list
            3 -> {
                // Matched on the nested questionId, with the same null handling as the branches
                // above.
                return (oldItems.get(oldItemPosition) as ListOfItem?)?.item?.questionId == (newItems[newItemPosition] as ListOfItem?)?.item?.questionId
            }

            // link list
            4 -> {
                // Unlike branches 0 to 3, this cast is non-null, so a null element throws instead
                // of comparing.
                return (oldItems[oldItemPosition] as LinkItems).item?.id == (newItems[newItemPosition] as LinkItems).item?.id
            }

            // question detail screen
            5 -> {
                // Question detail rows share one list but use different models. typeOfData tells
                // which model a row holds, so rows with different codes are never the same item.
                val oldItem = oldItems[oldItemPosition] as IQuestionDetailQuestionModel
                val newItem = newItems[newItemPosition] as IQuestionDetailQuestionModel
                if (oldItem.typeOfData == newItem.typeOfData) {
                    // Code 1 is the question response, 2 an answer, 3 a question UI model and 4 a
                    // row with no field check. An unknown code, or an element that is not the
                    // expected class, leaves this when and reaches the false below.
                    when (oldItem.typeOfData) {
                        1 -> {
                            if (oldItem is QuestionDetailResponse && newItem is QuestionDetailResponse) {
                                // Every shown field is compared, including the nested answer and
                                // the duplicateOf question with its own answer. Any change to
                                // text, votes or edit times therefore makes DiffUtil treat the row
                                // as a different item. The presence checks on answer are needed
                                // because the safe calls give null for an absent answer. Without
                                // them, an absent answer would match a present one whose fields
                                // are all null.
                                return (oldItem.questionId == newItem.questionId &&
                                        oldItem.title == newItem.title &&
                                        oldItem.body == newItem.body &&
                                        oldItem.createdAt == newItem.createdAt &&
                                        oldItem.isDuplicate == newItem.isDuplicate &&
                                        oldItem.hasApprovedAnswer == newItem.hasApprovedAnswer &&
                                        oldItem.id == newItem.id &&
                                        oldItem.body == newItem.body &&
                                        oldItem.canDelete == newItem.canDelete &&
                                        oldItem.lastEditedAt == newItem.lastEditedAt &&
                                        ((oldItem.answer == null) == (newItem.answer == null)) &&
                                        oldItem.answer?.isVoted == newItem.answer?.isVoted &&
                                        oldItem.answer?.voteCount == newItem.answer?.voteCount &&
                                        oldItem.answer?.answeredBy?.img == newItem.answer?.answeredBy?.img &&
                                        oldItem.answer?.answeredBy?.name == newItem.answer?.answeredBy?.name &&
                                        oldItem.answer?.lastEditedAt == newItem.answer?.lastEditedAt &&
                                        oldItem.answer?.isValueChanged == newItem.answer?.isValueChanged &&
                                        oldItem.answer?.createdAt == newItem.answer?.createdAt &&
                                        oldItem.duplicateOf?.questionId == newItem.duplicateOf?.questionId &&
                                        oldItem.duplicateOf?.title == newItem.duplicateOf?.title &&
                                        oldItem.duplicateOf?.body == newItem.duplicateOf?.body &&
                                        oldItem.duplicateOf?.canDelete == newItem.duplicateOf?.canDelete &&
                                        oldItem.duplicateOf?.createdAt == newItem.duplicateOf?.createdAt &&
                                        oldItem.duplicateOf?.lastEditedAt == newItem.duplicateOf?.lastEditedAt &&
                                        oldItem.duplicateOf?.isDuplicate == newItem.duplicateOf?.isDuplicate &&
                                        oldItem.duplicateOf?.hasApprovedAnswer == newItem.duplicateOf?.hasApprovedAnswer &&
                                        oldItem.duplicateOf?.id == newItem.duplicateOf?.id &&
                                        oldItem.duplicateOf?.body == newItem.duplicateOf?.body &&
                                        ((oldItem.duplicateOf?.answer == null) == (newItem.duplicateOf?.answer == null)) &&
                                        oldItem.duplicateOf?.answer?.isVoted == newItem.duplicateOf?.answer?.isVoted &&
                                        oldItem.duplicateOf?.answer?.voteCount == newItem.duplicateOf?.answer?.voteCount &&
                                        oldItem.duplicateOf?.answer?.answeredBy?.img == newItem.duplicateOf?.answer?.answeredBy?.img &&
                                        oldItem.duplicateOf?.answer?.answeredBy?.name == newItem.duplicateOf?.answer?.answeredBy?.name &&
                                        oldItem.duplicateOf?.answer?.lastEditedAt == newItem.duplicateOf?.answer?.lastEditedAt &&
                                        oldItem.duplicateOf?.answer?.isValueChanged == newItem.duplicateOf?.answer?.isValueChanged &&
                                        oldItem.duplicateOf?.answer?.createdAt == newItem.duplicateOf?.answer?.createdAt)
                            }
                        }

                        2 -> {
                            if (oldItem is Answer && newItem is Answer) {
                                // Compares the answer's id, body, vote state, author image and
                                // name, and both timestamps. For example, a voteCount going from 3
                                // to 4 gives false.
                                return (oldItem.id == newItem.id &&
                                        oldItem.body == newItem.body &&
                                        oldItem.isVoted == newItem.isVoted &&
                                        oldItem.voteCount == newItem.voteCount &&
                                        oldItem.answeredBy?.img == newItem.answeredBy?.img &&
                                        oldItem.answeredBy?.name == newItem.answeredBy?.name &&
                                        oldItem.lastEditedAt == newItem.lastEditedAt &&
                                        oldItem.createdAt == newItem.createdAt)
                            }
                        }

                        3 -> {
                            if (oldItem is QuestionUiModel && newItem is QuestionUiModel) {
                                // Only the two flags are compared, so a change to any other field
                                // of this model still counts as the same item.
                                return (
                                        oldItem.isAnswerAvailable == newItem.isAnswerAvailable
                                                &&
                                                oldItem.iSDuplicateQuestion == newItem.iSDuplicateQuestion

                                        )
                            }

                        }

                        4 -> {
                            // Any code 4 row matches any other code 4 row, so DiffUtil may pair
                            // them in any order.
                            return true
                        }
                    }
                }
                return false
            }

            // people list
            7 -> {

                // PeopleListItemEntity is cast without a nullable type, so a null element throws
                // here.
                val oldItem = oldItems.get(oldItemPosition) as PeopleListItemEntity
                val newItem = newItems.get(newItemPosition) as PeopleListItemEntity
                // Besides peopleId, the name and both getter results must match. A renamed person,
                // or a changed title or celebration, is therefore reported as a removal plus an
                // insertion, not as a change.
                return (oldItem.peopleId == newItem.peopleId &&
                        oldItem.name == newItem.name && oldItem.getTitleAndDesignationForPeople() == newItem.getTitleAndDesignationForPeople() && oldItem.getTypeOfCelebrationForShowAll() == newItem.getTypeOfCelebrationForShowAll())
            }

            // global search results
            6 -> {
                val oldItem = oldItems[oldItemPosition] as ISearchBaseModel
                val newItem = newItems[newItemPosition] as ISearchBaseModel
                // Search results of different model types never match.
                if (oldItem.getTypeOfModel() == newItem.getTypeOfModel()) {
                    return when (oldItem.getTypeOfModel()) {
                        // Codes 1 and 3 are both read as TypedValue2 and matched on value alone.
                        // Code 4 is matched on four recent-search fields. Any other code returns
                        // false, so such rows are always removed and reinserted.
                        1, 3 -> {
                            return (oldItem as TypedValue2).value == (newItem as TypedValue2).value
                        }

                        4 -> {
                            // These bare casts only smart-cast the two values for the next line,
                            // and they throw if a code 4 model is not a Recent_search.
                            oldItem as Recent_search
                            newItem as Recent_search
                            return oldItem.type == newItem.type && oldItem.name == newItem.name && oldItem.img == newItem.img && oldItem.isPrivateSite == newItem.isPrivateSite
                        }

                        else -> false
                    }
                }
                return false
            }

            else -> {
                // Any unlisted itemType, such as 8 or -1, is handled exactly like branch 7.
                val oldItem = oldItems.get(oldItemPosition) as PeopleListItemEntity
                val newItem = newItems.get(newItemPosition) as PeopleListItemEntity

                return (oldItem.peopleId == newItem.peopleId &&
                        oldItem.name == newItem.name && oldItem.getTitleAndDesignationForPeople() == newItem.getTitleAndDesignationForPeople() && oldItem.getTypeOfCelebrationForShowAll() == newItem.getTypeOfCelebrationForShowAll())
            }
        }
    }

    /**
     * Compares the contents of the old and new items
     *
     * @param oldItemPosition position of the old item in the list
     * @param newItemPosition position of the new item in the list
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Branches 0 to 4 compare the whole items. The others compare only key fields, such as ids
        // and type codes, because their item check already compares the displayed values.
        when (itemType) {
            // album media
            0 -> {
                // == calls equals on the two elements, so the result is only as deep as
                // AlbumMedia's equals. Two nulls are equal, while a null against an item is not.
                return (oldItems.get(oldItemPosition) as AlbumMedia?) == (newItems.get(
                    newItemPosition
                ) as AlbumMedia?)
            }

            // file search results
            1 -> {
                // Same rule as branch 0: equality is whatever FileListItem's equals defines.
                return (oldItems.get(oldItemPosition) as FileListItem?) == (newItems.get(
                    newItemPosition
                ) as FileListItem?)
            }

            // people search results
            2 -> {
                // Equality here depends on PeopleSearchResultItem's equals, not just on the
                // peopleId checked earlier.
                return (oldItems.get(oldItemPosition) as PeopleSearchResultItem?) == (newItems[newItemPosition] as PeopleSearchResultItem?)
            }

            // question list
            3 -> {
                return (oldItems.get(oldItemPosition) as ListOfItem?) == (newItems[newItemPosition] as ListOfItem?)
            }

            // link list
            4 -> {
                // This is the same non-null cast as in areItemsTheSame, so null elements throw
                // here too.
                return (oldItems[oldItemPosition] as LinkItems) == (newItems[newItemPosition] as LinkItems)
            }

            // question detail screen
            5 -> {
                // This is reached only for pairs the item check accepted, which already share
                // typeOfData. The pair must also agree on idOfData to count as unchanged.
                return (oldItems[oldItemPosition] as IQuestionDetailQuestionModel).typeOfData == (newItems[newItemPosition] as IQuestionDetailQuestionModel).typeOfData &&
                        (oldItems[oldItemPosition] as IQuestionDetailQuestionModel).idOfData == (newItems[newItemPosition] as IQuestionDetailQuestionModel).idOfData
            }

            // people list
            7 -> {
                val oldItem = oldItems.get(oldItemPosition) as PeopleListItemEntity
                val newItem = newItems.get(newItemPosition) as PeopleListItemEntity

                // For this pair, areItemsTheSame already compared the name and getter values, so
                // only peopleId is checked here.
                return (oldItem.peopleId == newItem.peopleId)
            }

            // global search results
            6 -> {
                val oldItem = oldItems[oldItemPosition] as ISearchBaseModel
                val newItem = newItems[newItemPosition] as ISearchBaseModel
                // The id from getIdOfItem and the model type decide content equality. For example,
                // two code 1 results with equal value but different ids are reported as changed
                // and rebound.
                return oldItem.getIdOfItem() == newItem.getIdOfItem() && oldItem.getTypeOfModel() == newItem.getTypeOfModel()
            }

            else -> {

                val oldItem = oldItems.get(oldItemPosition) as PeopleListItemEntity
                val newItem = newItems.get(newItemPosition) as PeopleListItemEntity

                // Same check as branch 7, for every itemType without a branch of its own.
                return (oldItem.peopleId == newItem.peopleId)
            }
        }
    }

}
