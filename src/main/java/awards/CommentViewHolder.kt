/*
 * Wraps one comment row's data binding in a RecyclerView view holder.
 */
package awards

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding4.CommentItemBinding

    class CommentViewHolder(val binding: CommentItemBinding) : o1_2(binding.e)
