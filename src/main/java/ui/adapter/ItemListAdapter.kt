/*
 * Shows one of three kinds of list, fixed by the constructor's viewType: sentiment feedback
 * options, page categories or sites. In category and site lists, an item with isLoaderUI set gets
 * row type 1 and is drawn as an indeterminate progress bar, and every other row is type 0.
 * onCreateViewHolder picks the layout from list kind and row type, onBindViewHolder casts items by
 * the same rule, and bindItem or bindSiteItem fill ordinary rows. Items arrive through
 * submitItems, which diffs against the current list, or through setFeedbackItems for sentiment
 * options.
 */
package ui.adapter

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.PageCategoryItemBinding
import app.databinding3.ProgressBarBinding
import app.databinding3.SiteItemBinding
import app.databinding4.SentimentOptionBinding
import app.databinding4.SentimentOptionBindingBase
import app.diff2.ItemDiffCallback
import util.AppUtils
import app.home2.ViewUtils
import app.loader.LoaderViewHolder
import app.net.AppPreferences
import app.loader.LoaderViewHolder as SiteProgressViewHolder
import app.ui.adapters.TertiaryViewHolder
import app.util.UiHelper
import app.viewholder.AltBindingViewHolder
import app.viewholder.BindingViewHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.model.sentiment.SentimentOptions
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.home.model.site.SiteItem

/**
 * Adapter class to show list Items
 */
class ItemListAdapter(
    val listener: IRecyclerViewClickListener<*>,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each item is cast to the type its list kind expects, so an item of the wrong kind fails with
     * a cast exception when it is typed or bound.
     */
    val items = ArrayList<Any>()
    /**
     * Only category and site lists produce row type 1; feedback lists always give 0. A null
     * category item counts as an ordinary row, while a site item must not be null.
     */
    override fun getItemViewType(position: Int): Int {
        val items = items
        val viewType = viewType
        var itemViewType = 0
        when (viewType) {
            FEED_FEEDBACK_ITEM -> {
            }
            CATEGORY_ITEM -> run {
                val pageCategoryItem = items[position] as PageCategoryItem?
                if (pageCategoryItem?.isLoaderUI == true) {
                    itemViewType = 1
                }
            }
            SITE_ITEM -> run {
                val categoryItem = items[position] as SiteItem
                if (categoryItem.isLoaderUI) {
                    itemViewType = 1
                }
            }
        }
        return itemViewType
    }

    /**
     * Every branch returns items.size, so the count does not depend on the list kind.
     */
    override fun getItemCount(): Int {
        val items = items
        return when (viewType) {
            FEED_FEEDBACK_ITEM -> items.size
            CATEGORY_ITEM -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (viewType) {
            FEED_FEEDBACK_ITEM -> {
                val sentimentOptions = items[position] as SentimentOptions
                // Each bind writes into the option object itself: brand color, rating from
                // holder.adapterPosition, and isLastChild, e.g. with five options only position 4
                // is last.
                sentimentOptions.color =AppPreferences.getBrandColor()
                sentimentOptions.rating = holder.adapterPosition
                sentimentOptions.isLastChild = items.size == position+1

                // The casts assume the SentimentItemViewHolder that onCreateViewHolder builds for
                // this kind and a SentimentOptionBinding produced by the inflated layout.
                val sentimentFeedbackItemViewHolder = holder as SentimentItemViewHolder

                val binding = sentimentFeedbackItemViewHolder.binding as SentimentOptionBinding
                binding.mSentimentOptions = sentimentOptions
                binding.clickListener = sentimentFeedbackItemViewHolder.callback
            }
            CATEGORY_ITEM -> when (holder.itemViewType) {
                0 -> {
                    bindItem(holder, position)
                }
                1 -> {
                    // The holder class is checked before the cast, so a loader row held by any
                    // other class is left unbound.
                    if (holder is BindingViewHolder) {
                        val binding = holder.binding as ProgressBarBinding
                        UiHelper.showView(binding.progressBar)
                        binding.progressBar.isIndeterminate = true
                    }
                }
            }
            else -> when (holder.itemViewType) {
                0 -> {
                    bindItem(holder, position)
                }
                1 -> {
                    // SiteProgressViewHolder is an import alias of LoaderViewHolder, the class
                    // onCreateViewHolder builds for site loader rows.
                    if (holder is SiteProgressViewHolder) {
                        val binding = holder.binding as ProgressBarBinding
                        UiHelper.showView(binding.progressBar)
                        binding.progressBar.isIndeterminate = true
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // the list kind picks the layouts, the view type picks item or loader
        return when (this.viewType) {
            FEED_FEEDBACK_ITEM -> {
                val userColor =AppPreferences.getBrandColor()
                // Inflated without attaching, because RecyclerView adds the row view itself; the
                // last argument is the binding component.
                val itemBinding = DataBindingUtil.inflate<SentimentOptionBindingBase>(
                    LayoutInflater.from(parent.context),
                    R.layout.sentiment_list_item,
                    parent, false,null
                )
                SentimentItemViewHolder(itemBinding, this.listener)
            }
            CATEGORY_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val viewHolder: RecyclerView.ViewHolder
                // Any row type other than 0 gets the progress-bar layout.
                if (viewType ==0) {
                    viewHolder = AltBindingViewHolder(
                        PageCategoryItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false)
                    )
                } else {
                    viewHolder = BindingViewHolder(
                        ViewUtils.inflateBindingUnchecked(
                            parent,
                            R.layout.item_progress_bar,
                            parent,
                            false,
                            null
                        ) as ProgressBarBinding
                    )

                }
                return viewHolder
            }
            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)

                val viewHolder: RecyclerView.ViewHolder
                if (viewType ==0) {
                    viewHolder = TertiaryViewHolder(
                        SiteItemBinding.inflate(
                            layoutInflater,
                            parent,
                            false)
                    )
                } else {
                    viewHolder = LoaderViewHolder(
                        ViewUtils.inflateBindingUnchecked(
                            parent,
                            R.layout.item_progress_bar,
                            parent,
                            false,
                            null
                        ) as ProgressBarBinding
                    )
                }
                return viewHolder
            }
        }


    }

    /**
     * Diffs a copy of the old list against a copy of the new one, so the snapshot survives the
     * clear below, and then dispatches per-row insert, remove and change events instead of a full
     * refresh. The last ItemDiffCallback argument differs between category lists and all other
     * lists.
     */
    fun submitItems(newItemList: List<Any>) {
        val itemList = items
        when (viewType) {
            CATEGORY_ITEM -> {
                val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(ArrayList<Any?>(itemList), ArrayList<Any?>(newItemList), 7))
                // Contents are replaced between calculating and dispatching, so the adapter
                // already reports the new size when RecyclerView applies the updates.
                itemList.clear()
                itemList.addAll(newItemList)
                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(ArrayList<Any?>(itemList), ArrayList<Any?>(newItemList), 8))
                itemList.clear()
                itemList.addAll(newItemList)
                diffResult.dispatchUpdatesTo(this)
            }

        }
    }


    /**
     * Fills ordinary rows: category lists are bound here, feedback lists need nothing because
     * onBindViewHolder binds them, and every other kind goes to bindSiteItem.
     */
    fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val items = items
        val viewType = viewType
        when (viewType) {
            FEED_FEEDBACK_ITEM -> {
            }
            CATEGORY_ITEM -> run {
                val viewHolder = holder
                if (viewHolder is AltBindingViewHolder) {
                    val item = items[position] as PageCategoryItem?
                    val binding = viewHolder.binding as PageCategoryItemBinding
                    binding.mCategory = item
                    binding.clickListener = listener
                    // Builds an HTML label of the name followed by the count in grey, e.g. News
                    // with 12 pages gives "News (12)" with the count part coloured; a null item
                    // gives "null (null)".
                    val valueText =
                        item?.categoryName + "<font color=" + AppUtils.getBlack40Color(
                            viewHolder.binding.root.context
                        ) + "> (" + item?.pageCount + ")" + "</font>"
                    // Html.fromHtml with a flags argument exists only from API 24 (N), so older
                    // devices use the one-argument form.
                    binding.categoryTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                        valueText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(valueText)
                }
            }
            else -> bindSiteItem(holder, position)
        }
    }

    private fun bindSiteItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val items = items
        if (holder is TertiaryViewHolder) {
            val viewHolder = holder
            val binding =
                items[position] as SiteItem
            // Only the last row hides its bottom border, e.g. position 2 of three sites, and the
            // other rows show it again because holders are recycled.
            if (items.size - 1 == position) {
                UiHelper.makeInvisible(viewHolder.binding.bottomBorder);

            } else {
                UiHelper.showView(viewHolder.binding.bottomBorder);

            }
            viewHolder.binding.site = binding
            viewHolder.binding.clickListener = listener
            val valueText =
                binding.name + "<font color=" + AppUtils.getBlack40Color(
                    viewHolder.binding.root.context
                ) + "> (" + binding.siteCount + ")" + "</font>"
            viewHolder.binding.nameText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                valueText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(valueText)
        }
    }

    /**
     * Fills the list only while it is empty, so later calls are ignored; each string becomes one
     * SentimentOptions with that feedback text, and notifyDataSetChanged redraws every row.
     */
    fun setFeedbackItems(options: Array<String>) {
        val itemList = items
        if (itemList.isEmpty()) {

            itemList.clear()
            for (str in options) {
                val childItem = SentimentOptions()
                childItem.feedback = str
                itemList.add(childItem)
            }

            notifyDataSetChanged()
        }
    }



    /**
     * These are the list kinds for the constructor's viewType: 0 for feedback options, 1 for page
     * categories, 2 for sites. They are private, so code outside this class cannot refer to them
     * by name.
     */
    companion object {
        private val FEED_FEEDBACK_ITEM = 0
        private val CATEGORY_ITEM = 1
        private val SITE_ITEM = 2

    }

}
