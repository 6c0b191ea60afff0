/*
 * Holds the title binding, the click listener and the context for a suggestion row; SearchAdapter
 * builds its clickable text.
 */
package search.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class DidYouMeanViewHolder(val binding: TitleBinding, val callback: IRecyclerViewClickListener<*>, val context: Context)
    : RecyclerView.ViewHolder(binding.root)
