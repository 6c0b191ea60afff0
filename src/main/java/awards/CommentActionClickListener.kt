/*
 * Sends a tap on a comment row to the adapter's callback. Action type 0 reports a like, and any
 * other value asks for more options; each call passes the comment and the holder's position.
 */
package awards

import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem

    class CommentActionClickListener(
        val adapter: CommentsAdapter,
        val commentItem: CommentItem,
        val holder: o1_2,
        val actionType: Int
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (actionType) {
                // The position is read when the tap happens, so it reflects rows that moved after
                // binding.
                0 -> adapter.callback.commentLikeClick(
                    commentItem, (holder as CommentViewHolder).bindingAdapterPosition
                )
                else -> adapter.callback.showMoreOptions(
                    commentItem, (holder as CommentViewHolder).bindingAdapterPosition
                )
            }
        }
    }
