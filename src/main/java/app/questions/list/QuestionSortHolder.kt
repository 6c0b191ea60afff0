/*
 * Keeps a sort option row's QuestionFilterBinding2 and the click listener that the sort and filter
 * adapter sets on that binding.
 */
package app.questions.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionFilterBinding2
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

internal class QuestionSortHolder(val binding: QuestionFilterBinding2, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root)
