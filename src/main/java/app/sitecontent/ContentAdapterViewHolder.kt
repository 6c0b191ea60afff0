/*
 * Keeps an event card binding and an optional ContentAdapter together for one RecyclerView row.
 */
package app.sitecontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventCardBinding
import app.gallery.ContentAdapter

class ContentAdapterViewHolder(val adapter: ContentAdapter?, val binding: EventCardBinding) :
    RecyclerView.ViewHolder(binding.root)
