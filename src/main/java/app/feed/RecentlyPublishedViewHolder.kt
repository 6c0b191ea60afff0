/*
 * Holds the EventItemBinding for a variant 0 content row of ContentListAdapter.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EventItemBinding

class RecentlyPublishedViewHolder(val binding: EventItemBinding) :
    RecyclerView.ViewHolder(binding.root)
