package app.content.section

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FileRowBindingBase as SfListItemGlobalSearchFileBinding

/** A file row of the global search results, bound by the adapter that created it. */
class FileListViewHolder(val adapter: GlobalSearchAdapter, val binding: SfListItemGlobalSearchFileBinding) :
    RecyclerView.ViewHolder(binding.root)
