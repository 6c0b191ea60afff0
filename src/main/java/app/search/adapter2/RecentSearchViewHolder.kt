/*
 * Binds a generic recent-search row, passing the item, the context and the click callback to the
 * binding on each bind.
 */
package app.search.adapter2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecentSearchBindingBase
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class RecentSearchViewHolder internal constructor(private val binding: RecentSearchBindingBase, private val callback: IRecyclerViewClickListener<*>, private val context: Context) : RecyclerView.ViewHolder(binding.e) {
    fun bind(item: Recent_search) {
        this.binding.setRecentSearch(item)
        // Unlike the image and text holders, this one also hands its context to the binding.
        this.binding.setContext(context)
        this.binding.setClickListener(callback)
    }
}
