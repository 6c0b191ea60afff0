/*
 * Shows a list of either award cards or teammate cards, with the kind fixed for the whole adapter
 * by the viewType passed at construction. onCreateViewHolder and onBindViewHolder both branch on
 * that field, using the award layout for MANAGE_AWARD_VIEW_ITEMS and the teammate layout for any
 * other value. Items start as a copy of the constructor data and are later replaced through
 * updateItems, which diffs old against new before swapping. One Picasso instance per adapter is
 * handed to every holder for image loading.
 */
package awards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import app.util.UiHelper
import app.util.AppUtils
import base.AppContext
import app.diff.MixedItemDiffCallback
import app.adapter.view.ImageLoadCallback
import app.databinding4.AwardItemBinding
import app.databinding4.PeopleItemBinding
import strings.StringUtils

class RecognitionListAdapter(
    val mCallBack: IManageAwardListener,
    data: ArrayList<*>,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val MANAGE_AWARD_VIEW_ITEMS = 0
        const val TEAM_MATE_VIEW_HOLDER_ITEMS = 1
    }

    /**
     * Built once per adapter with a caching HTTP client and passed to every holder created here.
     */
    val picasso: Picasso = Picasso.Builder(AppContext.context)
        .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
        .build()

    /**
     * A copy, so later changes to the caller's list don't reach the adapter until updateItems is
     * called.
     */
    val items: ArrayList<Any?> = ArrayList(data)

    /**
     * Both branches return 1, so every row has the same view type and the holder kind is chosen
     * from the field instead.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType == MANAGE_AWARD_VIEW_ITEMS) {
            1
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // this.viewType is needed because the parameter of the same name shadows the field; that
        // parameter is always 1 here.
        return if (this.viewType == MANAGE_AWARD_VIEW_ITEMS) {
            val binding = DataBindingUtil.inflate<AwardItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_awards_recognition_hub_dashboard, parent, false
            )
            AwardManageViewHolder(
                binding, mCallBack, parent.context,
                picasso, parent
            )
        } else {
            val binding = DataBindingUtil.inflate<PeopleItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recognition_hub_teammate_list_item, parent, false
            )
            AwardListViewHolder(
                binding, mCallBack, parent.context,
                picasso, parent
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewType == MANAGE_AWARD_VIEW_ITEMS) {
            // A null element leaves the holder as it is, so a recycled holder keeps its previous
            // row's content; a non-null element that isn't a TalteVan makes the cast throw.
            val data = items[position] as TalteVan?
            if (data != null) {
                val awardHolder = holder as AwardManageViewHolder
                // to insure that the last item is complete visible
                if (position == items.size - 1 && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    params.rightMargin =
                        (awardHolder.context.resources.getDimension(R.dimen.dp_10)).toInt()
                    holder.itemView.layoutParams = params
                }
                awardHolder.binding.setTalteVan(data)
                awardHolder.binding.listener = awardHolder.awardListener
            }
        } else {
            // The teammate branch follows the same null and last-item rules as the award branch.
            val data = items[position] as PeopleItem?
            if (data != null) {
                val peopleHolder = holder as AwardListViewHolder
                // to insure that the last team mate is complete visible
                if (position == items.size - 1 && holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                    val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    params.rightMargin =
                        (peopleHolder.context.resources.getDimension(R.dimen.dp_10)).toInt()
                    holder.itemView.layoutParams = params
                }
                peopleHolder.binding.people = data
                peopleHolder.binding.listener = peopleHolder.awardListener
                // The title view is shown only when the title passes StringUtils.notNull and
                // hidden otherwise, so a recycled holder doesn't keep a stale visibility.
                if (StringUtils.notNull(data.title)) {
                    UiHelper.showView(peopleHolder.binding.titleView)
                } else {
                    UiHelper.hideView(peopleHolder.binding.titleView)
                }
                val img = data.img
                val placeholder = ContextCompat.getDrawable(
                    peopleHolder.binding.avatarView.context,
                    R.drawable.people_redesign_placeholder_with_tint
                )
                // The avatar is loaded only when the placeholder drawable resolves and the holder
                // has a Picasso instance; otherwise the view keeps whatever image it had.
                if (placeholder != null) {
                    val holderPicasso = peopleHolder.picasso
                    if (holderPicasso != null) {
                        holderPicasso.load(img)
                            .fit()
                            .placeholder(placeholder)
                            .centerCrop()
                            .into(
                                peopleHolder.binding.avatarView,
                                ImageLoadCallback(4, peopleHolder, placeholder)
                            )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * function to update the data on the set and update the list
     *
     * @param newItems update items
     */
    fun updateItems(newItems: List<Any?>) {
        // Both branches run the same steps and differ only in the number passed to the diff
        // callback: diff against the current items, then replace them, then dispatch, so the diff
        // sees the old contents.
        val diffResult: DiffUtil.DiffResult
        if (viewType == MANAGE_AWARD_VIEW_ITEMS) {
            diffResult =
                DiffUtil.calculateDiff(MixedItemDiffCallback(items, newItems, 19))
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        } else {
            diffResult =
                DiffUtil.calculateDiff(MixedItemDiffCallback(items, newItems, 9))
            items.clear()
            items.addAll(newItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }
}
