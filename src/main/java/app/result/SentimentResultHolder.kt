package app.result

import androidx.recyclerview.widget.RecyclerView
import app.databinding4.SentimentResultBindingBase

/** Holds the binding of one sentiment result row. */
class SentimentResultHolder(val binding: SentimentResultBindingBase) : RecyclerView.ViewHolder(binding.getRoot())
