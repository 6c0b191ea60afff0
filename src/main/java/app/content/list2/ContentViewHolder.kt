/*
 * Holds the bound views of one event-style content row.
 */
package app.content.list2

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EventItemBaseBinding

class ContentViewHolder(val binding: EventItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
