/*
 * Holds a full question row's binding, its callback and two display flags. QuestionListAdapter
 * reads these flags when it binds the row's text and expanded state.
 */
package app.questions.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionItemBinding4
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback

internal class QuestionListItemHolder(val binding: QuestionItemBinding4, val callback: IQuestionListCallback,
                                      val showsMetadata: Boolean, val isInteractive: Boolean) : RecyclerView.ViewHolder(binding.root)
