/*
 * Binds a recent-search row that uses an image request. The binding gets the item, the Picasso
 * instance and the click callback.
 */
package app.search.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecentSearchItemBinding3
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class RecentSearchImageViewHolder internal constructor(private val binding: RecentSearchItemBinding3, private val picasso: Picasso, private val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.e) {
    /**
     * All three are set again on every bind, so a recycled holder carries none of them over from
     * an earlier row.
     */
    fun bind(item: Recent_search) {
        this.binding.setRecentSearch(item)
        this.binding.setImageRequest(picasso)
        this.binding.setClickListener(callback)
    }
}
