package app.album.listener2

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.ProgressBarBinding

/**
 * @usage: viewHolder which uses views in xml
 */


class LayoutBindingViewHolder(binding: ProgressBarBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Exposes the progress bar binding so the view can be reached through the holder.
     */
    val binding: ProgressBarBinding

    init {
        this.binding = binding
    }
}
