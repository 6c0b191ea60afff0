/*
 * Keeps a filter row's QuestionFilterBinding and the click listener that the sort and filter
 * adapter assigns to that binding.
 */
package app.questions.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionFilterBinding
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

internal class QuestionFilterHolder(val binding: QuestionFilterBinding, val callback: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root)
