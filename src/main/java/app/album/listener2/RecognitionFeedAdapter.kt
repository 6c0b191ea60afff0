/*
 * Backs a RecyclerView in one of three modes, fixed by which constructor runs: an appending bottom
 * sheet list, a feed type list that is replaced whole, or a diffed recognition activity feed with
 * a progress footer. adapterType picks the branch in every override, so each mode has its own view
 * holders, binding and update strategy. Rows enter through setData, submitList or updateItems. In
 * activity feed mode, setLoadingState adds or removes the footer row.
 */
package app.album.listener2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import awards.BindingViewHolder2
import app.databinding4.BottomSheetItemBinding
import app.databinding4.FeedTypeBinding
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.model.common.BottomSheetListItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import app.diff.MixedItemDiffCallback
import app.holder.ProgressViewHolder
import app.databinding2.ActivityItemBinding
import app.databinding2.ProgressBarBinding2
import app.network8.PicassoImageLoader
import app.binding.BindingInflater
import app.util3.CoroutineLauncher
import app.album.listener.ContentClickListener
import app.album.listener.SwitchClickListener
import app.recognition.adapters.ActivityViewHolder
import strings.StringUtils
import theme.ThemeUtils
import app.collections.ListUtils
import util.AppUtils
import app.util.ExpandableTextHelper
import widgets.RadioButtonHelper

class RecognitionFeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any> {

    /**
     * Rows for every mode. The first two constructors keep the caller's list object itself, so
     * later updates also change that list. Mode 2 starts with its own empty list.
     */
    val items: ArrayList<Any>
    /**
     * The constructor's listener. It is cast back to IRecyclerViewClickListener when mode 0
     * holders are created and to IActivityListCallback when mode 2 rows are bound.
     */
    val callback: Any
    /**
     * In mode 2 this holds the ExpandableTextHelper handed to each activity holder. In mode 1,
     * bindFeedType overwrites it with the last bound FeedType that is selected.
     */
    var expandCollapser: Any? = null

    // 0: bottom sheet list, 1: feed types, 2: recognition activity feed
    val adapterType: Int

    /**
     * Feed type list mode (1). Only the order of its two parameters sets it apart from the bottom
     * sheet constructor.
     */
    constructor(items: ArrayList<Any>, listener: IRecyclerViewClickListener<*>) {
        adapterType = 1
        this.items = items
        this.callback = listener
    }

    /**
     * Bottom sheet list mode (0), with the listener first.
     */
    constructor(listener: IRecyclerViewClickListener<*>, items: ArrayList<Any>){
        adapterType = 0
        this.callback = listener
        this.items = items
    }

    /**
     * Activity feed mode (2). Rows arrive later through submitList, setData or updateItems.
     */
    constructor(activityListCallback: IActivityListCallback, expandCollapseTextView: ExpandableTextHelper){
        adapterType = 2
        this.callback = activityListCallback
        this.expandCollapser = expandCollapseTextView
        items = ArrayList()
    }


    /**
     * All three modes count the same list, so the footer row added by setLoadingState is counted
     * as well.
     */
    override fun getItemCount(): Int = when (adapterType) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }



    // view type 1 is an activity item, 7 is the progress footer
    override fun getItemViewType(position: Int): Int {
        // Modes 0 and 1 use a single view type.
        if (adapterType != 2) {
            return 0
        }
        // Mode 2 assumes every row is an ActivityItem, or the cast throws. An item whose id
        // isValidId rejects, such as the blank one setLoadingState appends, becomes the footer.
        return if (CoroutineLauncher.isValidId((items[position] as ActivityItem).id)) 1 else 7
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (adapterType) {
            0 -> {
                val holder = holder as BottomSheetItemViewHolder
                val item = items[position] as BottomSheetListItem
                holder.itemBinding.clickListener = holder.listener
                holder.itemBinding.item = item

                // The listener captures the position at bind time. This mode only ever appends
                // rows, so earlier positions never shift.
                holder.itemBinding.container.setOnClickListener(ItemClickListener(item, this, position, 0))
                return
            }

            1 -> {
                bindFeedType(holder, position)
                return
            }

            else ->
                when (holder.itemViewType) {
                    // A view type 1 holder that is not an ActivityViewHolder is left unbound.
                    1 -> if (holder is ActivityViewHolder) {
                        // Writes the holder's current adapter position into the item before
                        // binding, so the bound item carries its own row index.
                        items[position].apply {
                            (this as ActivityItem).position = holder.adapterPosition
                        }
                        val item = items[position] as ActivityItem
                        val picasso = PicassoImageLoader.getPicasso()
                        holder.bind(
                            item, picasso, callback as IActivityListCallback,
                            expandCollapser as ExpandableTextHelper
                        )
                    }

                    // The footer spins only while a network is available. Offline it is hidden,
                    // but its row stays in the list.
                    7 -> if (AppUtils.isNetworkAvailable()) {
                        (holder as BindingViewHolder2).binding.progressBar.apply {
                            visibility = View.VISIBLE
                            isIndeterminate = true
                        }

                    } else {
                        (holder as BindingViewHolder2).binding.progressBar.visibility = View.GONE
                    }
                }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (adapterType) {
            0 -> {
                val binding = BottomSheetItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                BottomSheetItemViewHolder(binding, callback as IRecyclerViewClickListener<*>)
            }

            1 -> {
                val binding = FeedTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FeedTypeViewHolder(binding)
            }

            else -> {
                // Any other view type, in practice the footer type 7, gets the progress bar
                // holder.
                if (viewType == 1) {
                    val binding = ActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ActivityViewHolder(binding)
                } else {
                    val binding = BindingInflater.inflate(
                        parent, R.layout.sf_item_progress_bar, parent, false, null
                    ) as ProgressBarBinding2
                    BindingViewHolder2(binding, parent.context)
                }
            }
        }

    /**
     * Every mode goes through updateItems, so adapterType still decides between append, full
     * refresh and diff. A null or non-list argument fails the cast and throws.
     */
    override fun setData(items: Any?) {
        when (adapterType) {
            0 -> updateItems(items as ArrayList<Any>)
            1 -> updateItems(items as ArrayList<Any>)
            else -> updateItems(items as ArrayList<Any>)
        }
    }

    /**
     * Mode 1 binding draws the radio state from isSelected and attaches listeners built with this
     * row's position. That position stays accurate because updateItems rebinds every row in this
     * mode.
     */
    private fun bindFeedType(holder: RecyclerView.ViewHolder, position: Int) {
        val feedTypeViewHolder = holder as FeedTypeViewHolder
        val feedType = items[position] as FeedType

        val ib = feedTypeViewHolder.itemBinding
        ib.setFeedType(feedType)
        RadioButtonHelper.setSelected(ib.layCheckbox, ib.imgRadioFill, feedType.isSelected)

        feedTypeViewHolder.itemBinding.feedTypeLayout.setOnClickListener(SwitchClickListener(this, position, 1))

        feedTypeViewHolder.itemBinding.siteName.setOnClickListener(ContentClickListener(1, feedType, this))

        if (feedType.isSelected) {
            expandCollapser = feedType
        }

        val context = feedTypeViewHolder.itemBinding.root.context
        // The type is compared with the localized site feed string, so which branch runs depends
        // on the current resources.
        if (feedType.feedType == context.getString(R.string.site_feed)) {
            // A non-empty siteId tints siteName with the theme primary color. Without one,
            // feedTypeText is tinted black and siteName loses its drawables.
            if (StringUtils.isNotEmpty(feedType.siteId)) {
                feedTypeViewHolder.itemBinding.feedTypeText.setCompoundDrawables(null, null, null, null)
                val privateIcon = ThemeUtils.getPrimaryColor()
                ListUtils.applyColor(feedTypeViewHolder.itemBinding.siteName, privateIcon)
            } else {
                val publicIcon = ContextCompat.getColor(context, R.color.black)
                ListUtils.applyColor(feedTypeViewHolder.itemBinding.feedTypeText, publicIcon)
                feedTypeViewHolder.itemBinding.siteName.setCompoundDrawables(null, null, null, null)
            }
        } else {
            // Other feed types only clear the drawables on feedTypeText.
            feedTypeViewHolder.itemBinding.feedTypeText.setCompoundDrawables(null, null, null, null)
        }
    }

    /** Activity feed mode: replaces the rows with [list], diffed against the current ones. */
    fun submitList(list: MutableList<*>) = updateItems(ArrayList<Any>(list.filterNotNull()))

    /**
     * Activity feed mode: shows the progress footer (an item without a valid id, view type 7) at
     * the end while [visibility] is VISIBLE and removes it otherwise.
     */
    fun setLoadingState(visibility: Int) {
        // An empty list gives null here, so hasFooter is false and a VISIBLE call adds the footer
        // at position 0.
        val last = items.lastOrNull()
        val hasFooter = last is ActivityItem && !CoroutineLauncher.isValidId(last.id)
        // Repeating a call with the same visibility changes nothing, because the footer is only
        // added when absent and only removed when present.
        if (visibility == View.VISIBLE && !hasFooter) {
            items.add(ActivityItem())
            notifyItemInserted(items.size - 1)
        } else if (visibility != View.VISIBLE && hasFooter) {
            // Example: six rows with the footer last. removeAt(5) leaves five rows, and
            // items.size, now 5, is the removed footer's former position.
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
    }

    /**
     * Shared update path: mode 0 appends, mode 1 replaces and redraws every row, and mode 2
     * replaces the rows and dispatches a computed diff.
     */
    fun updateItems(items: ArrayList<Any>) {
        when (adapterType) {
            0 -> {
                // Example: with three rows and two new ones, start is 3 and the two rows are
                // inserted at positions 3 and 4.
                val start = this.items.size
                this.items.addAll(items)
                // Only the appended rows are reported, as inserted after the existing ones.
                notifyItemRangeInserted(start, items.size)
                return
            }

            1 -> {
                // The passed list replaces the contents, and notifyDataSetChanged rebinds every
                // row, which keeps the positions captured by bindFeedType's listeners current.
                this.items.clear()
                this.items.addAll(items)
                notifyDataSetChanged()
                return
            }

            else -> {
                // The diff is computed first, while this.items, the same object handed to
                // MixedItemDiffCallback, still holds the old rows. Clearing it first would compare
                // against an empty list.
                val diffResult = StringUtils.calculateDiff(MixedItemDiffCallback(this.items, items, 2))
                // A footer row that is absent from the new list, as with submitList, is dropped
                // here and reported as removed by the diff.
                this.items.clear()
                this.items.addAll(items)
                // Updates are dispatched only after the new rows are in place, so the item count
                // and positions match what the diff reports.
                diffResult.dispatchUpdatesTo(this)
                return
            }
        }
    }
}
