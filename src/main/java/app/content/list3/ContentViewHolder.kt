/*
 * Holds the content-row binding so the adapter can fill its views.
 */
package app.content.list3

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EventItemBaseBinding

class ContentViewHolder(
    val binding: EventItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
