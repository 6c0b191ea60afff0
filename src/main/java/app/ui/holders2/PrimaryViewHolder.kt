/*
 * Keeps a StatusCardBinding for an adapter to fill, and its root is the row's item view.
 */
package app.ui.holders2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.StatusCardBinding

class PrimaryViewHolder(binding: StatusCardBinding) : RecyclerView.ViewHolder(binding.root) {

    val binding: StatusCardBinding

    init {
        this.binding = binding
    }
}
