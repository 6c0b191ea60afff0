/*
 * Lists question sort or filter options. The constructor's viewType picks one layout for the whole
 * adapter, not per row. Filter rows bind a QuestionFilterBinding with selection state and a click
 * listener on the label. Sort rows bind a QuestionFilterBinding2 with a click listener on the
 * container. Items are only ever appended, and each click listener keeps the item and position it
 * was bound with.
 */
package app.questions.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.ListItemClickListener
import app.album.listener2.ItemClickListener
import app.databinding2.QuestionFilterBinding
import app.databinding2.QuestionFilterBinding2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.commons.questions.callback.INetworkErrorCallback
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

// viewType 0 lists filters, any other value lists sort options
class QuestionSortAndFilterAdapter(
    val callback: IRecyclerViewClickListener<*>,
    val networkCallback: INetworkErrorCallback,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {

    val items = arrayListOf<QuesSortAndFilterItem>()

    /**
     * Both branches return the full item count, so the row count does not depend on viewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType argument from RecyclerView is ignored. The field this.viewType, fixed at
     * construction, picks the holder for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {

            this.viewType != 0 -> {
                val binding: QuestionFilterBinding2 = QuestionFilterBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuestionSortHolder(binding, callback)
            }

            else -> {
                val binding: QuestionFilterBinding = QuestionFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuestionFilterHolder(binding, callback)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            viewType != 0 -> bindSortItem(holder, position)
            else -> {
                val quesFilterItem = items[position]
                val binding = (holder as QuestionFilterHolder).binding
                val listener = holder.callback
                binding.clickListener = listener
                binding.filterItem = quesFilterItem
                holder.binding.context = holder.binding.root.context
                // Only the first filter row has its left margin set to 0; other rows keep the
                // margin from their layout.
                if (position == 0) {
                    val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    params.leftMargin = 0
                }
                // The label's selected state follows the item's isSelected flag on each bind.
                holder.binding.labelText.isSelected = quesFilterItem.isSelected
                // Filter taps report click type 4 with the item, holder, adapter and bound
                // position. Sort rows report click type 11.
                holder.binding.labelText.setOnClickListener(
                    ListItemClickListener(
                        quesFilterItem,
                        holder,
                        this,
                        position,
                        4
                    )
                )
            }
        }
    }

    /**
     * Binds a sort option row. The listener and item go to the binding, and container taps go to
     * ItemClickListener with the item, this adapter and the position.
     */
    private fun bindSortItem(holder: RecyclerView.ViewHolder, position: Int) {
        val quesSortAndFilterItem = items[position]
        val binding = (holder as QuestionSortHolder).binding
        binding.mListener = holder.callback
        binding.mItem = quesSortAndFilterItem
        holder.binding.container.setOnClickListener(
            ItemClickListener(
                quesSortAndFilterItem, this, position, clickType = 11
            )
        )
    }

    /**
     * Appends rather than replaces, and reports an insert of the new rows after the existing ones.
     */
    fun setItems(data: ArrayList<QuesSortAndFilterItem>) {
        // start is read before the add, so the insert covers only the new rows. For example, 3
        // existing rows plus 2 new ones give notifyItemRangeInserted(3, 2). Passing the same list
        // twice duplicates its rows.
        val start = this.items.size
        this.items.addAll(data)
        notifyItemRangeInserted(start, data.size)

    }

    /**
     * Anything other than an ArrayList throws ClassCastException here.
     */
    override fun setData(data: Any) {
        setItems(data as ArrayList<QuesSortAndFilterItem>)
    }
}
