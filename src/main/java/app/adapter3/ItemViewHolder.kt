/*
 * Holds an image row's binding, click listener and context so a RecyclerView adapter can bind and
 * route clicks.
 */
package app.adapter3

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ContentImageBinding
import com.squareup.picasso.c0_2
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class ItemViewHolder(val binding: ContentImageBinding, val callback: IRecyclerViewClickListener<*>, icon: c0_2, val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
}
