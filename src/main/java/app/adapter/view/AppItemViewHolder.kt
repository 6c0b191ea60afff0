/*
 * Holds an ItemBinding for a RecyclerView row, passing its root view to the base holder.
 */
package app.adapter.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemBinding

class AppItemViewHolder : RecyclerView.ViewHolder {
    val binding: ItemBinding

    constructor(binding: ItemBinding) : super(binding.root) {
        this.binding = binding
    }

}
