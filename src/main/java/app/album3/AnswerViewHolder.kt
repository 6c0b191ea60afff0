/*
 * Row holder that keeps a BaseItemBinding with the ContentListAdapter it belongs to.
 */
package app.album3

import androidx.recyclerview.widget.RecyclerView

import app.databinding2.BaseItemBinding

class AnswerViewHolder(
    val adapter: ContentListAdapter,
    val binding: BaseItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_MODE = 0
    }
}
