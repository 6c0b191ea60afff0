/*
 * Wraps a links-item binding's root as a RecyclerView row, keeping the binding, click listener and
 * context for the adapter.
 */
package app.adapter3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HomeLinksItemBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ListViewHolder(val binding: HomeLinksItemBinding, val callback: IRecyclerViewClickListener<*>, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
}
