package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentItemBinding

/**
 * Holds a ContentItemBinding and uses its root view as the item view.
 */
class TopicViewHolder(val binding: ContentItemBinding) : RecyclerView.ViewHolder(binding.root)
