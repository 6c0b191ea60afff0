/*
 * Lists company values in a RecyclerView, mixing plain and suggested value rows with loader,
 * suggested-title and divider rows. getItemViewType maps each item's flags to a view type, and
 * onCreateViewHolder picks the holder for that type. bindHolder fills the value rows, marking each
 * as selected from the view model's valueMap. setData replaces the list and dispatches a computed
 * diff, so only the changed rows refresh.
 */
package app.seltevan

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.album.listener2.ActionClickListener
import base.AppContext
import app.fentelio.DorlaZaViewModel
import app.core.state.AppPreferences
import app.databinding2.ProgressBarBinding2
import app.databinding4.CompanyValueItemBinding
import app.databinding4.OfflineBannerBinding
import app.databinding4.SpaceBinding2
import app.diff.MixedItemDiffCallback
import app.imageload.PicassoImageGetter
import diffutil.DiffCalculator
import app.text.TextViewHelper
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.x
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class CompanyValueAdapter(val viewModel: DorlaZaViewModel, context: Context?, mCallback: IRecyclerViewClickListener<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LinksClickInterface {
    val listener: IRecyclerViewClickListener<*>
    /**
     * The backing list for every position; null entries are allowed and show as plain value rows
     * with an empty description.
     */
    val items = ArrayList<CompanyValueItem?>()
    /**
     * Type 1 and 4 rows are marked selected when the view model's valueMap holds the item's
     * companyValueId; a missing map means nothing is selected. Types 3 and 5 have nothing to bind.
     * The is checks skip binding when a holder of another class arrives.
     */
    private fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1, 4 -> if (holder is CompanyValueViewHolder) {
                val item = items[position]
                holder.binding.mItem = item
                val selectedMap = viewModel.valueMap.value ?: HashMap()
                holder.binding.setSelected(selectedMap.containsKey(item?.companyValueId))
                // The binding's position variable is given the brand colour int.
                holder.binding.setPosition(AppPreferences.getBrandColorInt())
                holder.binding.container.setOnClickListener(ActionClickListener(1, this, item, holder))
                // Each description is set as expandable text with 2 passed in, and a missing
                // description becomes an empty string.
                TextViewHelper.setExpandableText(holder.binding.label, 2, item?.description ?: "")
            }
            2 -> if (holder is CompanyValueProgressHolder) {
                // The loader spins only while the network is available; when offline it is hidden.
                if (AppUtils.isNetworkAvailable()) {
                    UiHelper.showView(holder.binding.progressBar)
                    holder.binding.progressBar.setIndeterminate(true)
                } else {
                    UiHelper.hideView(holder.binding.progressBar)
                }
            }
        }
    }

    override fun clickedLink(guId: String, type: Int) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Flags are checked in the order loader, suggested, suggested title, divider, so an item
        // with several flags takes the first match. Null or unflagged items get type 1. Example:
        // an item that is both isLoaderUi and isSuggested gets 2.
        val item = items[position]
        return if (item != null && item.isLoaderUi) {
            2
        } else if (item != null && item.isSuggested) {
            4
        } else if (item != null && item.isSuggestedTitle) {
            3
        } else if (item != null && item.isSuggestedDivider) {
            5
        } else {
            1
        }
    }

    /**
     * Types 1 and 4 share the value layout. Any type other than 1, 3, 4 or 5 (in practice the
     * loader type 2) gets the progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1, 4 -> CompanyValueViewHolder(CompanyValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> BasicViewHolder(OfflineBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            5 -> BasicViewHolder(SpaceBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> CompanyValueProgressHolder(ProgressBarBinding2.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The diff is computed from the current items before they are replaced, and then dispatched so
     * the adapter receives granular change notifications. data must be a different list from
     * items, because clearing items first would leave nothing to copy.
     */
    fun setData(data: ArrayList<CompanyValueItem?>) {
        val result = DiffCalculator.computeDiff(MixedItemDiffCallback(this.items, data, 0))
        this.items.clear()
        this.items.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    init {
        // Construction throws IllegalArgumentException when AppContext.instance is null.
        val appContext = AppContext.instance ?: throw IllegalArgumentException("Context must not be null.")
        val okClient = x(AppUtils.buildCachedHttpClient())
        val picasso = Picasso.Builder(appContext).downloader(okClient).build()
        picasso.shutdown()
        context?.resources?.getString(R.string.common_see_more)
        val imageGetter: PicassoImageGetter = PicassoImageGetter(1)
        val objectObjectHashMap = HashMap<Any, Any>()
        val spannedHashMap = HashMap<Any, Any>()
        listener = mCallback
    }
}
