/*
 * Pairs a list row's QuestionItemBinding8 with a click listener; both stay reachable as public
 * properties.
 */
package app.questions.selectsite

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionItemBinding8
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class SiteViewHolder(
    val binding: QuestionItemBinding8,
    val callback: IRecyclerViewClickListener<*>
) : RecyclerView.ViewHolder(binding.root)
