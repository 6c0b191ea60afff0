/*
 * Holds the content card binding that ContentAdapter fills for each non-loader entry.
 */
package app.content.ui2

import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.databinding3.EventCardBinding2

class ContentViewHolder(val binding: EventCardBinding2) : o1_2(binding.root)
