package people

import androidx.recyclerview.widget.RecyclerView
import app.content.section.GlobalSearchAdapter
import app.databinding2.PeopleItemBinding3

/** A person row of the global search results, bound by the adapter that created it. */
class PeopleSearchViewHolder(val adapter: GlobalSearchAdapter, val binding: PeopleItemBinding3) :
    RecyclerView.ViewHolder(binding.root)
