package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventDetailBinding

/**
 * Holds the content row's binding (the one sf_content_adapter_layout_newdesign inflates) and uses
 * its root view as the item view.
 */
class TopicViewHolder(val binding: EventDetailBinding) : RecyclerView.ViewHolder(binding.root)
