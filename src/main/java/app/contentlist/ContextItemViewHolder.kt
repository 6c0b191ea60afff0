/*
 * Row holder for a thumbnail binding that also keeps a click listener and a Context, with no
 * behavior of its own.
 */
package app.contentlist

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentThumbnailBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ContextItemViewHolder(val binding: ContentThumbnailBinding, val callback: IRecyclerViewClickListener<*>, val context : Context) :
    RecyclerView.ViewHolder(binding.root) {

}
