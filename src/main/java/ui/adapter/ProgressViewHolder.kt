package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.SentimentResultBindingBase

/**
 * ViewHolder backed by a sentiment result binding
 */
class ProgressViewHolder(val binding: SentimentResultBindingBase) :
    RecyclerView.ViewHolder(binding.root)
