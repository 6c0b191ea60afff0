package app.album.listener2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding

/**
 * @usage: viewHolder which uses views in xml
 */


class LayoutBindingViewHolder(itemBinding: ProgressBarBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Exposes the progress bar binding so the view can be reached through the holder.
     */
    val itemBinding: ProgressBarBinding

    init {
        this.itemBinding = itemBinding
    }
}
