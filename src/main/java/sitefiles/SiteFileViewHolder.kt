/*
 * View holder that holds a file-row binding and an optional SiteContentAdapter, with no behaviour
 * of its own.
 */
package sitefiles

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListOfItemsBinding
import app.filters.SiteContentAdapter

internal class SiteFileViewHolder(
    val listener: SiteContentAdapter?,
    val binding: ListOfItemsBinding
) : RecyclerView.ViewHolder(binding.root) {

}
