/*
 * Binds a text-only recent-search row, giving the binding the item and click callback and limiting
 * the subtitle's length.
 */
package app.search.adapter2

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecentSearchItemBinding
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class RecentSearchTextViewHolder internal constructor(private val binding: RecentSearchItemBinding, private val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.e) {
    fun bind(item: Recent_search) {
        this.binding.setRecentSearch(item)
        this.binding.setClickListener(callback)
        // Both limits are reapplied on every bind, so a long subtitle shows at most two lines and
        // ends with an ellipsis.
        this.binding.subtitleText.setMaxLines(2)
        this.binding.subtitleText.setEllipsize(TextUtils.TruncateAt.END)
    }
}
