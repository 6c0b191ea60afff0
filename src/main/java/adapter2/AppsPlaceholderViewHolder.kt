/*
 * Wraps a ContentBaseBinding, keeping its root as the recycled item view.
 */
package adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentBaseBinding

class AppsPlaceholderViewHolder(
        val binding: ContentBaseBinding
) : RecyclerView.ViewHolder(binding.root)
