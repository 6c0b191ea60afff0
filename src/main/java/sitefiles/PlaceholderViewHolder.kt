/*
 * View holder that only holds a progress-bar layout binding and adds no behaviour.
 */
package sitefiles

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ProgressBarBinding as ItemPlaceholderBinding

internal class PlaceholderViewHolder(val binding: ItemPlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {

}
