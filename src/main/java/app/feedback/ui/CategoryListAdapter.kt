/*
 * Feeds one RecyclerView from a single untyped item list whose contents depend on the mode fixed
 * at construction. Mode 0 shows sentiment options built from plain strings, mode 1 shows page
 * categories, and any other mode shows sites. In modes 1 and 2, getItemViewType splits rows into
 * content rows (0) and loader rows (1). onCreateViewHolder and onBindViewHolder must agree on that
 * split, because binding casts to the holder and item types chosen there. Items arrive through
 * setItems, which builds sentiment options and fills the list only while it is empty, or through
 * submitList, which diffs in a new list; both replace the list's contents and notify the adapter.
 */
package app.feedback.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.BindingUtils
import app.contentlist.ProgressViewHolder as ContentProgressViewHolder
import app.databinding2.CategoryItemBinding
import app.databinding2.FeedbackItemBinding
import app.databinding2.PageCategoryBinding
import app.databinding2.ProgressBarBinding2
import app.databinding2.SiteItemBindingBase
import app.diff2.ItemDiffCallback
import app.common.ProgressViewHolder
import app.mention.viewholder.PrimaryViewHolder
import app.mention.viewholder.SecondaryViewHolder
import app.photo.PhotoViewHolder
import diffutil.DiffCalculator
import app.search.adapter2.CallbackViewHolder
import app.sentiment.SentimentOptions2
import app.core.state.AppPreferences
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import sdk.pendo.io.v4.a2_2

/**
 * callback is handed to each content row's binding as its click listener; viewType is the
 * adapter's mode, not a row type.
 */
class CategoryListAdapter(val callback: IRecyclerViewClickListener<*>, val viewType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds sentiment options, page categories or site items depending on the mode; every bind and
     * view type lookup casts entries to the type its mode expects, so an entry of another type
     * fails with a ClassCastException.
     */
    val items:ArrayList<Any> = arrayListOf()

    /**
     * Dispatches first on the adapter mode and then, for modes other than 0, on the row type from
     * getItemViewType; the holder class checks keep a binding from being applied to a holder of
     * another class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType){
            0->{
                val item: SentimentOptions2 = items[position] as SentimentOptions2
                // Each option is restyled on every bind: it takes the brand color, a rating equal
                // to its position (0 for the first row, 4 for the fifth), and isLastChild only for
                // the final row, e.g. position 4 in a list of 5.
                item.color = AppPreferences.getBrandColorInt()
                item.rating = position
                item.isLastChild = items.size == position+1
                (holder as CallbackViewHolder).binding.apply {
                    this.dataHolder = item
                    // The listener comes from the holder, which received the adapter's callback in
                    // onCreateViewHolder.
                    setClickListener(holder.callback)
                }
            }
            1->{
                when(holder.itemViewType){
                    0->{
                        bindPageCategory(holder,position)
                    }
                    1 -> {
                        if(holder is PrimaryViewHolder) {
                            (holder.binding as ProgressBarBinding2).apply {
                                // Loader rows carry no item data; the progress bar is only made
                                // visible and set to spin indefinitely.
                                UiHelper.showView(progressBar)
                                progressBar.isIndeterminate = true
                            }
                        }
                    }

                }
            }

            else->{
                when(holder.itemViewType){
                    0->{
                        // Outside mode 1 this goes through bindPageCategory, which forwards to
                        // bindSiteItem.
                        bindPageCategory(holder, position)
                    }
                    1 -> {
                        if(holder is ContentProgressViewHolder) {
                            (holder.binding as ProgressBarBinding2).apply {
                                UiHelper.showView(progressBar)
                                progressBar.isIndeterminate = true
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Binds a page category row in mode 1 and hands every other mode to bindSiteItem.
     */
    fun bindPageCategory(holder: RecyclerView.ViewHolder, position: Int){
        when(viewType){
            1->{
                if(holder is SecondaryViewHolder) {
                    val item: PageCategoryItem? = items[position] as PageCategoryItem?
                    (holder.binding as CategoryItemBinding).apply {
                        mPageCategory = item
                        setClickListener(callback)
                        // The title is the category name followed by its page count in
                        // parentheses, with the count wrapped in a font tag colored by
                        // AppUtils.getBlack40Color, e.g. a name of Sales with 12 pages becomes
                        // Sales followed by a tinted (12).
                        val string = item?.categoryName + "<font color=" + AppUtils.getBlack40Color(this.root.context) + "> (" + item?.pageCount + ")" + "</font>"
                        // From API level N the markup string is passed to a2_2.c; below that level
                        // the single-argument Html.fromHtml parses the font tag.
                        titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) a2_2.c(
                            string
                        ) else Html.fromHtml(string)
                    }
                }
            }
            else ->{
                bindSiteItem(holder,position)
            }
        }

    }

    /**
     * Binds a site row only when the holder is a PhotoViewHolder; the border and title are set on
     * every bind because the holder may be recycled from another position.
     */
    private fun bindSiteItem(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PhotoViewHolder) {
            val item: SiteItem = items[position] as SiteItem
            // The last row hides its bottom border and every other row shows it, e.g. in a list of
            // 3 only position 2 is made invisible; both branches are needed so a recycled holder
            // does not keep its previous border state.
            if (items.size - 1 == position)
                UiHelper.makeInvisible(holder.binding.bottomBorder)
            else
                UiHelper.showView(holder.binding.bottomBorder)
            holder.binding.site = item
            holder.binding.setItemClickListener(callback)
            // Same name plus parenthesized count markup as the page category title, using
            // siteCount.
            val string =
                item.name + "<font color=" + AppUtils.getBlack40Color(holder.binding.root.context) + "> (" + item.siteCount + ")" + "</font>"
            holder.binding.nameText.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) a2_2.c(
                    string
                ) else Html.fromHtml(string)
        }
    }

    /**
     * Row type 1 marks a loader row and 0 a content row; only modes 1 and 2 can produce loader
     * rows, so every other mode always reports 0.
     */
    override fun getItemViewType(position: Int): Int {
        when(viewType){
            // A null entry in mode 1 counts as a content row (0).
            1->return (items[position] as PageCategoryItem?)?.let { 
                if(it.isLoaderUI)1 else 0
            }?:0
            2->return if((items[position] as SiteItem).isLoaderUI) 1 else 0
            else->return 0
        }
    }

    /**
     * Replaces the list with newList and reports the changes to the adapter through the diff
     * result; the callback gets 2 in mode 1 and 3 in every other mode.
     */
    fun submitList(newList: List<Any>) {
        // oldList is the same object as items, not a copy; the ArrayList copies made for the diff
        // callback are what keep the old contents once items is cleared below.
        val oldList = items
        when(viewType){
            1->{
                DiffCalculator.calculateDiff(
                    ItemDiffCallback(
                        ArrayList<Any?>(oldList),
                        ArrayList<Any?>(newList),
                        2
                    )
                ).let {
                    // The list is swapped before dispatching, so that when the updates reach the
                    // adapter, getItemCount and later binds already see the new contents.
                    items.clear()
                    items.addAll(newList)
                    it.dispatchUpdatesTo(this)
                }
            }
            else->{
                DiffCalculator.calculateDiff(
                    ItemDiffCallback(
                        ArrayList<Any?>(oldList),
                        ArrayList<Any?>(newList),
                        3
                    )
                ).let {
                    items.clear()
                    items.addAll(newList)
                    it.dispatchUpdatesTo(this)
                }
            }
        }

    }

    /**
     * Every mode counts all entries, loader rows included.
     */
    override fun getItemCount(): Int {
        when(viewType){
            0->return items.size
            1->return items.size
            else->return items.size
        }

    }

    /**
     * The viewType parameter is the row type from getItemViewType, while this.viewType is the
     * adapter mode; each branch returns the holder class that onBindViewHolder checks for.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(this.viewType){
            0->{
                //inflate view
                val itemBinding: FeedbackItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(
                            parent.context
                        ),
                        R.layout.sf_list_item_sentiment,
                        parent,
                        false,
                        null
                    )
                AppPreferences.getBrandColorInt()
                // The holder keeps the adapter callback, which onBindViewHolder later sets as the
                // row's click listener.
                return CallbackViewHolder(itemBinding,callback)
            }
            1->{
                // Any row type other than 0 gets the progress bar layout.
                if(viewType==0){
                    val binding: PageCategoryBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(
                                parent.context
                            ),
                            R.layout.sf_page_category_item,
                            parent,
                            false,
                            null
                        )
                    return SecondaryViewHolder(binding)
                }else{
                    val binding = BindingUtils.inflateBindingUnchecked<ProgressBarBinding2>(
                        parent,
                        R.layout.sf_item_progress_bar,
                        parent,
                        false,null
                    ) as ProgressBarBinding2
                    return PrimaryViewHolder(binding)
                }
            }
            else->{
                if(viewType==0){
                    val binding: SiteItemBindingBase =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(
                                parent.context
                            ),
                            R.layout.sf_site_category_item, parent,
                            false,
                            null
                        )
                    return PhotoViewHolder(binding)
                }else{
                    val binding = BindingUtils.inflateBindingUnchecked<ProgressBarBinding2>(
                        parent,
                        R.layout.sf_item_progress_bar,
                        parent,
                        false,null
                    )
                    return ContentProgressViewHolder(binding)
                }

            }
        }
    }

    /**
     * Builds one SentimentOptions2 per string, in array order, only while the list is still empty,
     * so later calls leave an existing list untouched; e.g. five labels yield five rows whose
     * ratings become 0 to 4 when bound.
     */
    fun setItems(itemsList: Array<String>) {
        if(items.isEmpty()) {
            items.clear()
            itemsList.forEach {
                val sentimentOption = SentimentOptions2()
                sentimentOption.feedback = it
                items.add(sentimentOption)
            }
            notifyDataSetChanged()
        }
    }

}
