package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.SentimentOptionBindingBase
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

/**
 * Sentiment Item View Holder
 */
class SentimentItemViewHolder(
    val binding: SentimentOptionBindingBase,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root)
