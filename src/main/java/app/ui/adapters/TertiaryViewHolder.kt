/*
 * Holds a SiteItemBinding for a RecyclerView row and uses its root view as the item view.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SiteItemBinding

class TertiaryViewHolder(binding: SiteItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: SiteItemBinding

    init {
        this.binding = binding
    }
}
