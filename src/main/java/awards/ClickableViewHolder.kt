package awards

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.PeopleItemBinding4

/**
 * Implements the link callback as a no-op, so links clicked in expandable text do nothing here.
 */
class ClickableViewHolder(val binding: PeopleItemBinding4, val clickListener: IRecyclerViewClickListener<*>) : RecyclerView.ViewHolder(binding.root), ExpandCollapseTextViewLinksClickInterface {

    override fun clickedLink(link: String?, position: Int) {

    }
}
