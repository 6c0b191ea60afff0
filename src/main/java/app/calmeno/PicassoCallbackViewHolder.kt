/*
 * Holds the bound views of a content row, with a String click callback and a context for use when
 * the row is bound.
 */
package app.calmeno

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ContentItemBinding
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class PicassoCallbackViewHolder(val binding: ContentItemBinding, val callback: IRecyclerViewClickListener<String>, picasso: Picasso?, val context: Context) : RecyclerView.ViewHolder(binding.root)
