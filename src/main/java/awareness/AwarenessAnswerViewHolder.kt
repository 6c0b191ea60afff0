package awareness

import androidx.recyclerview.widget.RecyclerView

import app.album3.ContentListAdapter
import app.databinding4.AwarenessTickOptionBinding

/**
 * Holder for the multiple-answer rows of ContentListAdapter's mode 3 (commons models); adapter gives
 * access to the current question and the answer listener.
 */
class AwarenessAnswerViewHolder(
    val adapter: ContentListAdapter,
    val binding: AwarenessTickOptionBinding
) : RecyclerView.ViewHolder(binding.root)
