package awards

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.PeopleItemBinding4
import com.oblalin.aurora.commons.model.people.PeopleItem

/**
 * Implements the link callback as a no-op, so links clicked in expandable text do nothing here.
 */
class ClickableViewHolder(val binding: PeopleItemBinding4, val clickListener: IRecyclerViewClickListener<*>?) : RecyclerView.ViewHolder(binding.root), ExpandCollapseTextViewLinksClickInterface {

    /**
     * Binds one person row with this holder's click listener. The row has no loader of its own:
     * the list's loader row is a separate holder, so showLoader does not change this row.
     */
    fun bindData(item: PeopleItem?, showLoader: Boolean) {
        binding.setItem(item)
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }

    override fun clickedLink(link: String?, position: Int) {

    }
}
