/*
 * Shows questions in a RecyclerView and picks, for each item, a question row, a loading row or an
 * ask-a-question header. Question rows use the title-only QuestionListContentHolder when
 * showTitleOnly is set and the fuller QuestionListItemHolder otherwise. Data arrives through
 * setData or submitItems. The first batch goes in as one insert; later batches are diffed with
 * QuestionDiffCallback so that only changed rows are redrawn. The same IQuestionListCallback goes
 * to every question and header holder.
 */
package app.questions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks2.QuestionListViewModel
import app.databinding2.ProfileHeaderBinding2
import app.databinding2.QuestionItemBinding4
import app.databinding2.QuestionItemBinding6
import app.holder.ProgressViewHolder
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import retrofit2.a_2
import strings.StringUtils

// View types: 1 = question row, 2 = loading row, 3 = ask-a-question header
class QuestionListAdapter(
    private val callback: IQuestionListCallback, private val showSiteInfo: Boolean,
    private val showAuthor: Boolean = false, private val showTitleOnly: Boolean = false,
    private val canPost: Boolean = true,
    private val viewModel: QuestionListViewModel? = null,
    private val isWritable: Boolean = false
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {
    /**
     * Backing list for all rows. submitItems refills it in place, and QuestionDiffCallback reads
     * this same list as its old items.
     */
    val items = arrayListOf<QuestionItem>()

    override fun getItemCount() = items.size

    /**
     * isLoaderUi is checked before isHeader, so an item flagged as both is drawn as a loading row.
     * Null flags fall through to a question row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.isLoaderUi == true -> 2
            item.isHeader == true -> 3
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                // The title-only holder receives canPost as its isSearchResult flag. The full
                // holder receives showSiteInfo and showAuthor as showsMetadata and isInteractive.
                if (showTitleOnly) QuestionListContentHolder(
                    QuestionItemBinding6.inflate(
                        LayoutInflater.from(parent.context), parent,
                        false
                    ), callback, canPost
                )
                else QuestionListItemHolder(
                    QuestionItemBinding4.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), callback, showSiteInfo, showAuthor
                )
            }

            3 -> WriteQuestionHolder(
                ProfileHeaderBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> {
                // Any view type other than 1 and 3 gets the progress layout, so loading rows (type
                // 2) end up here.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)
                return ProgressViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            if (showTitleOnly) (holder as QuestionListContentHolder).bindItem(items[position])
            else {
                val question = items[position]
                with(holder as QuestionListItemHolder) {
                    val callback = holder.callback
                    holder.binding.mCallback = callback
                    holder.binding.questionItem = question
                    // The expanded state comes from isInteractive, which holds the adapter's
                    // showAuthor value.
                    holder.binding.isExpanded = isInteractive
                    holder.binding.run {
                        // Null answer flags, counts, site ids and site names are replaced by
                        // false, 0 or empty strings before they are passed on.
                        a_2.u(
                            bodyText, titleText, question.hasApprovedAnswer ?: false,
                            question.answersCount ?: 0,
                            question.siteId ?: "", question.site?.name ?: "",
                            holder.binding.root.context, question.isDuplicate ?: false,
                            showsMetadata,
                            isInteractive
                        )
                    }
                }
            }
        } else if (getItemViewType(position) == 3) {
            // The header is bound only when a view model was given; otherwise the row is left
            // unbound.
            viewModel?.let { (holder as WriteQuestionHolder).bindForm(canPost, showTitleOnly, isWritable, it, callback) }
        } else {
            // With no network the loading row's spinner is hidden. Otherwise it is shown as an
            // indeterminate spinner.
            if (!AppUtils.isNetworkAvailable()) (holder as ProgressViewHolder).progressBar.visibility = View.GONE
            else {
                (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                holder.progressBar.isIndeterminate = true
            }
        }
    }

    fun submitItems(data: ArrayList<QuestionItem>) {
        // An empty adapter has nothing to diff, so all rows are reported as one insert from
        // position 0. For example, 10 items give notifyItemRangeInserted(0, 10).
        if (items.isEmpty()) {
            items.addAll(data)
            notifyItemRangeInserted(0, items.size)
        } else {
            // canPost is passed as postEnabled. When canPost is false, the first old row never
            // matches and is redrawn as a removal plus an insert.
            val questionDiffUtil = QuestionDiffCallback(items, data, canPost)
            val diffUtilResult = StringUtils.calculateDiff(questionDiffUtil)
            // The callback holds items itself, not a copy, so the diff must be computed before
            // items is cleared and refilled.
            items.clear()
            items.addAll(data)
            // Updates are dispatched after the refill so that rebound positions read the new
            // items.
            diffUtilResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Anything other than an ArrayList throws ClassCastException here. Element types are only
     * checked when the items are read.
     */
    override fun setData(data: Any) {
        submitItems(data as ArrayList<QuestionItem>)
    }
}
