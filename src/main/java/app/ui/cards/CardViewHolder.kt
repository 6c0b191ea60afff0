/*
 * Wraps a ProfileHeaderBinding as a RecyclerView row, with its root serving as the item view.
 */
package app.ui.cards

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProfileHeaderBinding

class CardViewHolder(binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: ProfileHeaderBinding

    init {
        this.binding = binding
    }
}
