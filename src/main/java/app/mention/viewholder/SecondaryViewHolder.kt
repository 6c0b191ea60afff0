/*
 * Holds a PageCategoryBinding for a RecyclerView row and hands the binding's root to the base
 * class as the item view.
 */
package app.mention.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PageCategoryBinding

class SecondaryViewHolder : RecyclerView.ViewHolder {

    val binding: PageCategoryBinding

    constructor(binding: PageCategoryBinding) : super(binding.getRoot()) {
        this.binding = binding
    }

}
