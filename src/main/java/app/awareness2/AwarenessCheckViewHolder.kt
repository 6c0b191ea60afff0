/*
 * Holds a BaseItemBinding's root view and the ContentListAdapter for one list row; KIND_DEFAULT is
 * zero.
 */
package app.awareness2

import androidx.recyclerview.widget.RecyclerView

import app.album3.ContentListAdapter
import app.databinding2.BaseItemBinding

class AwarenessCheckViewHolder(
    val listener: ContentListAdapter,
    val binding: BaseItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val KIND_DEFAULT = 0
    }

}
