/*
 * Holds an EventCardBinding2 and uses its root view as the row.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EventCardBinding2

class ContentViewHolder(
    val binding: EventCardBinding2
) : RecyclerView.ViewHolder(binding.root)
