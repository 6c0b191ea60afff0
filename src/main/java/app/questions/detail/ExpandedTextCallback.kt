/*
 * Routes link clicks and expand events from expandable text back to the item that owns the text.
 * The type constant picks which object holds the text: the question itself, its answer, the answer
 * of the question it duplicates, or a standalone Answer. Type and item must match, because each
 * branch casts item and viewHolder unchecked, and a mismatch throws ClassCastException.
 */
package app.questions.detail

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.commons.callback.ICallbackForExpandedTextView
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import retrofit2.a_2

// Kind of item whose expandable text the callback handles.
const val QUESTION = 0
const val ANSWER = 1
const val DUPLICATE_ANSWER = 2
const val ANSWER_ITEM = 3

/**
 * ANSWER_ITEM, which AnswerViewHolder passes, falls to the else branches; those expect an Answer
 * and an AnswerViewHolder.
 */
class ExpandedTextCallback(private val type: Int, private val viewHolder: RecyclerView.ViewHolder, private val item: Any) : ICallbackForExpandedTextView {

    /**
     * Looks the link text up with a_2.s in the owner's mentions and then in its topics. It
     * forwards the text to the page callback together with the mention match if there is one, else
     * the topic match, which may be null.
     */
    override fun clickedLink(linkText: String?) {
        when (type) {
            DUPLICATE_ANSWER -> {
                val itemDetail = item as QuestionDetailResponse
                val mentionItem = a_2.s(linkText, itemDetail.duplicateOf?.answer?.listOfMention)
                val tagItem = a_2.s(linkText, itemDetail.duplicateOf?.answer?.listOfTopics)
                (viewHolder as QuestionDetailViewHolder).itemClickCallback.clickedLink(linkText, mentionItem ?: tagItem)
            }
            ANSWER -> {
                val itemDetail = item as QuestionDetailResponse
                val mentionItem = a_2.s(linkText, itemDetail.answer?.listOfMention)
                val tagItem = a_2.s(linkText, itemDetail.answer?.listOfTopics)
                (viewHolder as QuestionDetailViewHolder).itemClickCallback.clickedLink(linkText, mentionItem ?: tagItem)
            }
            QUESTION -> {
                val itemDetail = item as QuestionDetailResponse
                val mentionItem = a_2.s(linkText, itemDetail.listOfMention)
                val tagItem = a_2.s(linkText, itemDetail.listOfTopics)
                (viewHolder as QuestionDetailViewHolder).itemClickCallback.clickedLink(linkText, mentionItem ?: tagItem)
            }
            else -> {
                val itemDetail = item as Answer
                val mentionItem = a_2.s(linkText, itemDetail.listOfMention)
                val tagItem = a_2.s(linkText, itemDetail.listOfTopics)
                (viewHolder as AnswerViewHolder).itemClickCallback.clickedLink(linkText, mentionItem ?: tagItem)
            }
        }
    }

    /**
     * Every branch stores "expanded" whatever stateTag holds; when the answer or the duplicate's
     * answer is null, the safe calls skip the write.
     */
    override fun setTextViewState(stateTag: String) {
        when(type)
        {
            DUPLICATE_ANSWER-> {
                (item as QuestionDetailResponse).duplicateOf?.answer?.state = "expanded" }
            ANSWER-> {
                (item as QuestionDetailResponse).answer?.state = "expanded" }
            QUESTION-> {
                (item as QuestionDetailResponse).state = "expanded" }
            else -> {
                (item as Answer).state = "expanded" }
        }
    }
}
