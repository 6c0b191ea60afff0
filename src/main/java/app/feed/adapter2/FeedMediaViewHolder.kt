/*
 * Binds a people item layout for use as a RecyclerView row.
 */
package app.feed.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractPeopleItemBinding

class FeedMediaViewHolder(val binding: AbstractPeopleItemBinding) : RecyclerView.ViewHolder(binding.root)
