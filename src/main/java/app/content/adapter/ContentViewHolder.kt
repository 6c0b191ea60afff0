/*
 * Wraps an EventDetailBinding and uses its e view as the row's item view.
 */
package app.content.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventDetailBinding

class ContentViewHolder(val binding: EventDetailBinding):RecyclerView.ViewHolder(binding.e) {

}
