/*
 * Shows a site's items in a RecyclerView in one of two layouts picked by the constructor's mode:
 * mode 0 shows content cards (pages, events, albums), and every other mode shows file and folder
 * rows. A null entry in items becomes a progress row, which is visible only while the network is
 * available. Callers fill the list through setData or replaceItems, which replace the whole list
 * and redraw every row. The view holders receive the adapter so that bound rows can reach
 * callBack. Image loading for file thumbnails goes through one Picasso instance shared by every
 * adapter.
 */
package app.filters

import app.util.UiHelper
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener
import logging.CrashReporter
import base.AppContext
import app.content3.ContentItem
import app.home2.inflateBindingUnchecked
import app.adapter.view.ImageLoadCallback
import sitefiles.PlaceholderViewHolder
import sitefiles.SiteFileViewHolder
import util.AppUtils
import app.databinding3.ItemEventBinding
import app.databinding3.ListOfItemsBinding
import app.databinding3.ProgressBarBinding
import text.StringChecks
import strings.StringUtils
import network.services.AppModule

/**
 * mode is matched against 1, then ITEM_TYPE (0), then anything else; mode 1 and every unlisted
 * value take the same file-row path.
 */
class SiteContentAdapter(
    val callBack: IRecyclerViewClickListener<*>,
    val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    /**
     * Row view type for a real item; view type 1 marks a null placeholder row. Because the mode
     * checks also compare against this constant, changing it would also change which mode selects
     * content cards.
     */
    private val ITEM_TYPE = 0

    /**
     * Holds ContentItem objects in mode 0 and ListOfItems objects otherwise; null entries are
     * loading placeholders, not missing data.
     */
    val items = ArrayList<Any?>()
    val picasso = sharedPicasso


    /**
     * Every mode gives the same result: null → 1 (progress row), anything else → ITEM_TYPE. In
     * mode 0 the cast to ContentItem? throws ClassCastException if the list holds another non-null
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        when (mode) {
            1 -> {
                return if (null == items[position]) 1 else ITEM_TYPE
            }

            ITEM_TYPE -> {
                return if (null == items[position] as ContentItem?) 1 else ITEM_TYPE
            }
            else -> {
                return if (null == items[position]) 1 else ITEM_TYPE
            }
        }
    }

    override fun getItemCount(): Int {
        when (mode) {
            1 -> {
                return items.size
            }
            ITEM_TYPE -> {
                return items.size
            }
            else -> {
                return items.size
            }
        }
    }

    /**
     * The unchecked cast throws if data is null or not an ArrayList; a successful cast hands the
     * list to replaceItems.
     */
    override fun setData(data: Any?) {
        when (mode) {
            1 -> {
                replaceItems(data as ArrayList<Any?>)

            }
            ITEM_TYPE -> {
                replaceItems(data as ArrayList<Any?>)
            }
            else -> {
                replaceItems(data as ArrayList<Any?>)
            }
        }

    }

    /**
     * viewType comes from getItemViewType, so ITEM_TYPE means a real item and any other value
     * means a progress row. The mode picks which pair of layouts and holders is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            1 -> {
                if (viewType == ITEM_TYPE) {
                    // The holder keeps this adapter so that bindFileItem can later read callBack
                    // through holder.listener.
                    val binding: ListOfItemsBinding = inflateBindingUnchecked(parent, R.layout.site_file_row, parent, false, null)
                    return SiteFileViewHolder(this, binding)
                } else {
                    val dataBinding: ProgressBarBinding = inflateBindingUnchecked(parent, R.layout.item_progress_bar, parent, false, null)
                    return PlaceholderViewHolder(dataBinding)
                }
            }
            ITEM_TYPE -> {
                if (viewType == ITEM_TYPE) {
                    val binding: ItemEventBinding = inflateBindingUnchecked(parent, R.layout.site_content_items_list, parent, false, null)
                    // ListViewHolder keeps the adapter so that binding can reach callBack through
                    // holder.adapter.
                    return ListViewHolder(this, binding)
                } else {
                    val dataBinding: ProgressBarBinding = inflateBindingUnchecked(parent, R.layout.item_progress_bar, parent, false, null)
                    return ItemViewHolder(dataBinding)
                }
            }
            else -> {
                if (viewType == ITEM_TYPE) {
                    val binding: ListOfItemsBinding = inflateBindingUnchecked(parent, R.layout.site_file_row, parent, false, null)
                    return SiteFileViewHolder(this, binding)
                } else {
                    val dataBinding: ProgressBarBinding = inflateBindingUnchecked(parent, R.layout.item_progress_bar, parent, false, null)
                    return PlaceholderViewHolder(dataBinding)
                }
            }
        }

    }

    /**
     * Mode 0 binds content cards inline here, and the other modes delegate to bindFileItem. Rows
     * are recycled, so each branch sets the visibility of every view it touches instead of
     * assuming a fresh layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            1 -> {
                bindFileItem(holder, position)
            }

            ITEM_TYPE -> {
                when (holder.itemViewType) {
                    ITEM_TYPE -> if (holder is ListViewHolder) {
                        // Because getItemViewType sent null items to view type 1, this row is
                        // expected to be non-null; the null check only guards the binding.
                        val modelItem: ContentItem? = items[position] as ContentItem?

                        val context = holder.binding.rootLayout.context
                        if (modelItem != null) {
                            holder.binding.setItem(modelItem)
                            holder.binding.setListener(holder.adapter!!.callBack)

                            val nameView = holder.binding.textViewDate

                            // Default date line: the edited date built from publishAt and
                            // modifiedAt, or hidden when publishAt has no value.
                            if (StringUtils.hasValue(modelItem.getPublishAt())) {
                                UiHelper.showView(nameView)
                                nameView.setText(AppUtils.formatEditedDate(
                                    nameView.context,
                                    modelItem.getPublishAt(),
                                    modelItem.getModifiedAt()))
                            } else {
                                UiHelper.hideView(nameView)
                            }

                            // On tablets with an author name, this replaces the default text with
                            // the by-author-on-date string. The publishAt check is repeated
                            // because this branch can run on its own.
                            if (AppUtils.isTablet()) {
                                if (StringUtils.hasText(modelItem?.getAuthoredBy()?.getName())) {
                                    if (StringUtils.hasValue(modelItem.getPublishAt())) {
                                        UiHelper.showView(nameView)
                                        nameView.setText(nameView.context.getString(R.string.feed_grouped_content_by_on,
                                            modelItem?.getAuthoredBy()?.getName(),
                                            AppUtils.formatEditedDate(
                                                nameView.context,
                                                modelItem.getPublishAt(),
                                                modelItem.getModifiedAt())))
                                    } else {
                                        UiHelper.hideView(nameView)
                                    }
                                }
                            }

                            //region page
                            if (modelItem.getType().contains("page")) {
                                holder.binding.txtDetail.setText(
                                    context.getResources().getString(
                                        R.string.content_list_type_page))
                                AppModule.loadImageWithPlaceholder(modelItem.getImgLandscape(),
                                    holder.binding.imageTitleMain,
                                    holder.binding.frameimagePlaceHolder,
                                    holder.binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content)
                                bindNorneTo(modelItem, holder, context)

                                //endregion page
                            } else if (modelItem.getType().contains("event")) {
                                holder.binding.txtDetail.setText(
                                    context.getResources().getString(
                                        R.string.content_list_type_event))
                                //region event

                                if (StringUtils.hasValue(modelItem.getStartsAt())) {
                                    holder.binding.monthDate.setText(
                                        AppUtils.formatDayOfMonth(context,
                                            modelItem.getStartsAt(), true));
                                    holder.binding.monthMonth.setText(
                                        AppUtils.formatMonthAbbrev(
                                            modelItem.getStartsAt(), true));
                                }

                                // Event cards show a calendar block in place of the landscape
                                // image. textViewDate is hidden here and shown again below only
                                // when a timezone and a start date are both present.
                                UiHelper.hideView(holder.binding.imageTitleMain)
                                UiHelper.hideView(holder.binding.textViewDate)
                                // Hidden here, but bindNorneTo below can show it again for unread
                                // must-read items.
                                UiHelper.hideView(holder.binding.btnNorneTo)

                                // Must run before getStartDate and getMonthDate are read below,
                                // since those are read only after this call.
                                modelItem.calculateStartDate(context)

                                // With a timezone, the values from calculateStartDate override the
                                // day and month that were set from startsAt above. Without one,
                                // the startsAt values stay and only the accessibility tag on
                                // dateView is set.
                                if (StringUtils.hasText(modelItem.getTimezoneName())) {
                                    if (StringUtils.hasText(modelItem.getStartDate())) {
                                        UiHelper.showView(holder.binding.textViewDate)
                                        holder.binding.textViewDate
                                            .setText(modelItem.getStartDate())
                                        holder.binding.textViewDate
                                            .setTag(context.getString(R.string.accessibility))
                                        holder.binding.monthDate
                                            .setText(AppUtils.formatDayNumber(
                                                modelItem.getMonthDate()))
                                        holder.binding.monthMonth
                                            .setText(AppUtils.formatMonthUpper(
                                                modelItem.getMonthDate()))
                                    }
                                } else {
                                    holder.binding.dateView
                                        .setTag(context.getString(R.string.accessibility))
                                }
                                bindNorneTo(modelItem, holder, context)
                                //endregion event
                            } else if (modelItem.getType().contains("album")) {
                                //region album

                                UiHelper.hideView(holder.binding.btnNorneTo)
                                holder.binding.txtDetail.setText(
                                    context.getResources().getString(
                                        R.string.content_list_type_album))
                                AppModule.loadImageWithPlaceholder(modelItem.getImgLandscape(),
                                    holder.binding.imageTitleMain,
                                    holder.binding.frameimagePlaceHolder,
                                    holder.binding.imageviewPlaceHolder,
                                    R.drawable.album_placeholder_content)
                                bindNorneTo(modelItem, holder, context)
                                //endregion album
                            }
                        }
                    }
                    1 -> if (holder is ItemViewHolder) {
                        // Progress rows show an indeterminate spinner only while the network is
                        // available; offline, the row stays blank.
                        if (AppUtils.isNetworkAvailable()) {
                            UiHelper.showView(holder.binding.progressBar)
                            holder.binding.progressBar.setIndeterminate(true)
                        } else {
                            UiHelper.hideView(holder.binding.progressBar)
                        }
                    }
                }


            }
            else -> {
                bindFileItem(holder, position)
            }
        }
    }

    /**
     * Binds file rows for every mode except 0. Folder rows (type "System Folder" or isDir true)
     * get a folder icon and a forward arrow. File rows get either a thumbnail or an extension
     * label, and then an optional size and a title.
     */
    private fun bindFileItem(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder.itemViewType) {
            ITEM_TYPE -> if (holder is SiteFileViewHolder) {
                val listItem: ListOfItems? = items[position] as ListOfItems?
                if (listItem != null) {
                    holder.binding.setItem(listItem)
                    // The click listener is the adapter's callBack, reached through the adapter
                    // reference the holder was built with.
                    holder.binding.setItemClickListener(holder.listener!!.callBack)
                }
                val context = holder.binding.rootLayout.context

                if (listItem != null) {
                    // isDir is compared with true, so a null isDir counts as not a folder unless
                    // the type matches.
                    if (listItem.type == "System Folder" || listItem.isDir == true) {
                        UiHelper.showView(holder.binding.imageFilePreview)

                        AppUtils.tintGray2Icon(R.drawable.folder, context)

                        holder.binding.imageFilePreview.setImageDrawable(
                            context.getResources().getDrawable(
                                R.drawable.folder))

                        UiHelper.hideView(holder.binding.imageFilePreviewFile)
                        UiHelper.hideView(holder.binding.fileExtension)
                        UiHelper.showView(holder.binding.imgForwardArrow)

                    } else {
                        if (listItem.type == "System Folder") {
                            if (listItem.type.isNullOrEmpty()) {
                                UiHelper.hideView(holder.binding.imageFilePreview)
                                UiHelper.hideView(holder.binding.imgForwardArrow)
                                UiHelper.showView(holder.binding.imageFilePreviewFile)
                                UiHelper.showView(holder.binding.fileExtension)
                                holder.binding.fileExtension.setText(listItem.type?.lowercase())
                            } else {
                                UiHelper.hideView(holder.binding.fileExtension)
                            }
                        } else {
                            // Plain files never show the forward arrow; only images get a
                            // thumbnail, and other files show the generic file icon with the
                            // extension text.
                            UiHelper.hideView(holder.binding.imgForwardArrow)

                            if (listItem.isImage == true) {
                                // The elvis operator applies only to the else branch: with a valid
                                // contentDocumentId the built thumbnail URL is used; otherwise
                                // thumbnailImg is used, or "" when it is null.
                                val url = if (StringChecks.isValid(listItem.contentDocumentId)) AppUtils.buildThumbnailUrl(
                                    listItem.contentDocumentId) else listItem.thumbnailImg
                                        ?: ""
                                // An empty URL becomes null, and with a null path Picasso makes no
                                // request and shows only the file_small placeholder.
                                picasso.load(if (url.isEmpty()) null else url)
                                    .placeholder(R.drawable.file_small)
                                    .fit()
                                    .centerCrop()
                                    .transform(AppUtils.buildChipDrawable(context))
                                    .into(holder.binding.imageFilePreview,
                                        ImageLoadCallback(9, holder, listItem))

                            } else {
                                UiHelper.hideView(holder.binding.imageFilePreview)
                                UiHelper.showView(holder.binding.imageFilePreviewFile)
                                UiHelper.showView(holder.binding.fileExtension)
                                holder.binding.fileExtension.setText(listItem.textForFileExtension)
                            }
                        }
                    }
                    try {
                        // The size label shows only for a positive value: for example, a size of
                        // 2048 is formatted and shown, while 0 or null hides the label.
                        if (listItem.size != null && listItem.size!!.toLong() > 0) {
                            UiHelper.showView(holder.binding.textViewFileSize)
                            holder.binding.textViewFileSize.setText(listItem.size?.let {
                                AppUtils.formatFileSizeShort(
                                    it.toLong())
                            })
                        } else {
                            UiHelper.hideView(holder.binding.textViewFileSize)
                        }
                    } catch (e: NullPointerException) {
                        CrashReporter.logException(e)
                        e.printStackTrace()
                        UiHelper.hideView(holder.binding.textViewFileSize)
                    }
                    // Reads the same position again and shows an empty label when the title is
                    // null.
                    holder.binding.labelView.setText(
                        position.let {
                            items.get(it) as ListOfItems?
                        }?.title ?: "")
                    // The favourite icon is hidden on every file row in this adapter.
                    UiHelper.hideView(holder.binding.imageViewFavourite)
                }

            }

            1 -> if (holder is PlaceholderViewHolder) {
                if (AppUtils.isNetworkAvailable()) {
                    UiHelper.showView(holder.binding.progressBar)
                    holder.binding.progressBar.setIndeterminate(true)
                } else {
                    UiHelper.hideView(holder.binding.progressBar)
                }
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row with notifyDataSetChanged; every mode does the
     * same thing.
     */
    fun replaceItems(items: ArrayList<Any?>) {
        when (mode) {

            1 -> {
                // Clearing comes first, so the argument must be a list other than this adapter's
                // own items; passing items itself would leave the list empty.
                this.items.clear()
                this.items.addAll(items)
                this.notifyDataSetChanged()
            }

            0 -> {
                this.items.clear()
                this.items.addAll(items)
                this.notifyDataSetChanged()
            }

            else -> {
                this.items.clear()
                this.items.addAll(items)
                this.notifyDataSetChanged()
            }

        }
    }

    companion object {
        /**
         * Built on first use and then reused by every SiteContentAdapter, with downloads going
         * through an OkHttp client from AppUtils.
         */
        private val sharedPicasso: Picasso by lazy {
            Picasso.Builder(
                AppContext.instance ?: throw IllegalArgumentException("Context must not be null.")).downloader(
                OkHttp3Downloader(AppUtils.createOkHttpClient())).build()
        }

        /**
         * The tag shows only when isNorneTo is exactly true and getHasRead is not true, so a null
         * read state counts as unread. Branches that hide btnNorneTo earlier rely on this call to
         * decide the final state.
         */
        fun bindNorneTo(modelItem: ContentItem, holder: ListViewHolder, context:Context) {
            val modBinding = holder.binding

            if (modelItem.isNorneTo() == true
                && modelItem.getHasRead() != true
            ) {
                UiHelper.showView(modBinding.btnNorneTo)
                modBinding.btnNorneTo.setText(context.getString(R.string.content_list_tag_must_read))
            } else {
                UiHelper.hideView(modBinding.btnNorneTo)
            }
        }
    }
}
