/*
 * Binds a progress bar layout for use as a RecyclerView row.
 */
package app.feed.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProgressBarBinding2

class FeedTextViewHolder(val binding: ProgressBarBinding2) : RecyclerView.ViewHolder(binding.root)
