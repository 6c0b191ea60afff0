/*
 * Holds a QuestionDetailBinding2 root for RecyclerView and keeps the page callback; it binds no
 * data itself.
 */
package questions.ui2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.QuestionDetailBinding2
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback

class QuestionDetailViewHolder(val binding: QuestionDetailBinding2, val callback: IQuestionDetailPageCallback) :
    RecyclerView.ViewHolder(binding.root)
