/*
 * Holds the bound views of a home links row, with its String click callback and context.
 */
package app.calmeno

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.HomeLinksItemBinding
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

class CallbackViewHolder(val binding: HomeLinksItemBinding, val callback: IRecyclerViewClickListener<String>, val context: Context) : RecyclerView.ViewHolder(binding.root)
