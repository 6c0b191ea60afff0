/*
 * Serves several different RecyclerView lists from one adapter, with the integer adapterType, set
 * by the constructor, deciding how rows are counted, typed, created, bound and replaced. Each
 * constructor puts a different mix of objects into the untyped items, source and listener fields,
 * and every method casts them back by adapterType. RecyclerView calls getItemCount and
 * getItemViewType, then onCreateViewHolder, then onBindViewHolder, which hands off to a per-type
 * bind helper. The filter type relies on that order, because onCreateViewHolder stores the
 * parent's Context in items for bindFilter's colours. New rows arrive through setData, setItems or
 * setList.
 */
package app.adapter.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiTypeAdapter
import app.album.listener.SwitchClickListener
import app.album.listener2.ActionClickListener
import app.analytics3.ListOfLink
import base.AppContext
import app.util.ErrorReporter
import app.core.state.AppPreferences
import app.coroutines.CoroutineLauncher
import app.databinding2.FilterItemBinding
import app.databinding2.FileItemBinding2
import app.databinding2.ItemBinding
import app.databinding2.ListItemBinding
import app.databinding2.PeopleItemBinding
import app.databinding2.ProgressBarBinding2
import app.databinding2.QuestionDetailBinding2
import app.diff.MixedItemDiffCallback
import app.image3.DrawableUtils
import app.holder.ProgressViewHolder
import app.image.SharedImageLoader
import app.launchpad3.AppLinkClickListener
import app.launchpad3.AppViewHolder
import launchpad2.FeedPresenter
import app.network8.PicassoImageLoader
import app.questions.filter.SortFilterHolder
import app.questions.filter.SortItemHolder
import app.recognition.hub2.RecognitionComposeViewModel
import tint.DrawableTintUtils
import app.util.AppUtils
import app.util.UiHelper
import awards.ViewModelViewHolder
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import questions.adapters.QuestionViewHolder
import questions.ui2.QuestionDetailViewHolder
import java.util.Locale

/**
 * Type 0 shows the presenter's links, 1 shows apps with icons, 2 shows content filters, 3 shows
 * file rows with progress rows, 4 shows question attachments, and any other value is bound as
 * people nominations with progress rows.
 */
class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, BindableAdapter<Any?> {

    // For the filter adapter (type 2) this holds the parent's context instead of a list
    var items: Any? = null
    // Selects which of the combined adapter behaviours is used
    val adapterType: Int
    /**
     * Holds the item click listener for type 0, the shared Picasso for types 1, 3 and 4, the
     * filter list for a type built through the listener-and-type constructor other than 3, and the
     * RecognitionComposeViewModel for type 5.
     */
    val source: Any?
    val listener: Any?

    constructor(viewModel: FeedPresenter, listener: AdapterView.OnItemClickListener) {
        // The presenter goes into listener and the item click listener into source; binding reads
        // each row's link from the presenter, while the row count comes from items.
        this.adapterType = 0
        this.listener = viewModel
        source = listener
        items = ArrayList<ListOfLink>()
    }

    /**
     * Type 3 gets the shared Picasso and an empty file list. Any other type gets an empty filter
     * list in source and leaves items null; for type 2 that null is replaced by a Context in
     * onCreateViewHolder.
     */
    constructor(listener: IRecyclerViewClickListener<*>, type: Int) {
        this.adapterType = type
        if (adapterType != 3) {
            this.listener = listener
            source = ArrayList<ContentFilter>()
        } else {
            this.listener = listener
            // All image-showing adapters share one Picasso, backed by the app's shared OkHttp
            // client, so image requests go through that client's configuration.
            source = imageLoader
            items = ArrayList<ListOfItems>()
        }
    }

    /**
     * The view model is kept in source so that bindNomination can read its selected delegate and
     * onCreateViewHolder can pass it to each people row.
     */
    constructor(listener: IRecyclerViewClickListener<*>, presenter: RecognitionComposeViewModel) {
        this.adapterType = 5
        this.listener = listener
        source = presenter
        items = ArrayList<ListOfItems>()
    }

    /**
     * The page callback stored here is handed to every QuestionDetailViewHolder when rows are
     * created.
     */
    constructor(abstractQuestionAdapterClickListener: IQuestionDetailPageCallback) {
        this.listener = abstractQuestionAdapterClickListener
        this.adapterType = 4
        items = ArrayList<FileItem>()
        source = imageLoader
    }

    /**
     * Rows are ListOfApp entries, and their icons are loaded through the shared Picasso held in
     * source.
     */
    constructor(listener: AppLinkClickListener) {
        this.adapterType = 1
        this.listener = listener
        source = imageLoader
        items = ArrayList<ListOfApp>()
    }

    /**
     * The row count comes from whichever field holds the rows for the current type: source for
     * filters and items for every other type.
     */
    override fun getItemCount(): Int {
        return when (adapterType) {
            2 -> (source as List<*>).size
            3 -> {
                (items as List<*>).size
            }
            // The attachment type is the only one here that accepts a null items list, and it
            // counts that as zero rows.
            4 -> (items as ArrayList<*>?)?.size ?: 0
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * Only types 5 and 3 mix row kinds; every other type reports ITEM_VIEW for all positions.
     */
    override fun getItemViewType(position: Int): Int {
        return when (adapterType) {
            5 -> {
                val item = (items as ArrayList<*>)[position] as PeopleItem

                // A person flagged as loader UI becomes a progress row. For example, ten people
                // followed by one loader item give ten VIEW_TYPE_ITEM rows and one
                // VIEW_TYPE_PROGRESS row.
                if(item.isLoaderUi) VIEW_TYPE_PROGRESS else {
                    VIEW_TYPE_ITEM
                }
            }
            3 -> {
                val item = (items as List<*>)[position]
                // In the file list a null entry stands for a progress row, not a file.
                if (item == null) TYPE_PROGRESS else ITEM_VIEW
            }
            else -> {
                ITEM_VIEW
            }
        }
    }

    /**
     * Draws one filter chip with a shortened label and a selected or unselected style. It reads
     * the filter from source and the colours from the Context that onCreateViewHolder stored in
     * items.
     */
    private fun bindFilter(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuestionViewHolder
        val contentFilter = (source as List<ContentFilter?>)[position]
        if (contentFilter != null) {
            viewHolder.binding.contentFilter = contentFilter
            viewHolder.binding.setClickListener(viewHolder.adapterListener!!.listener as IRecyclerViewClickListener<Any?>?)
        }
        val label: String?
        if ((contentFilter?.label?.length ?: 0) > 30) {
            label = StringBuilder().append(contentFilter?.label?.substring(0, 30)).append("...").toString()
        } else {
            label = contentFilter?.label
        }
        viewHolder.binding.titleView.text = label
        //Adding Toggle Logic for Filters
        if ((source as List<ContentFilter?>)[viewHolder.adapterPosition]?.selected == true) {
            // The !! calls need items to hold the Context stored in onCreateViewHolder; any other
            // value there would throw at this point.
            viewHolder.binding.titleView.setTextColor((items as Context?)?.getColor(R.color.stickwhite)!!)
            // Fill and stroke both use the brand colour, so a selected chip appears as one solid
            // brand-coloured shape with 4 dp corners and white text.
            val color:Int  =  AppPreferences.getBrandColorInt()
            val radius: Int = AppUtils.densityScaleDp(4f)
            val borderWidth: Int = AppUtils.densityScaleDp(1f)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(color)
            gradientDrawable.setCornerRadius(radius.toFloat())
            gradientDrawable.setStroke(borderWidth, color)
            viewHolder.binding.titleView.background = gradientDrawable
            viewHolder.binding.titleView.hint = label
            // A selected chip shows the filter's title instead of the shortened label, and keeps
            // the label as the hint.
            viewHolder.binding.titleView.text = (source as List<ContentFilter?>)[viewHolder.adapterPosition]?.title
            (source as List<ContentFilter?>)[viewHolder.adapterPosition]?.selected = true
        } else {
            // An unselected chip is white with a 1 dp grey border, dark text and the shortened
            // label.
            viewHolder.binding.titleView.setTextColor((items as Context?)?.getColor(R.color.black_90)!!)
            val whiteColorInt: Int? = (items as Context?)?.getColor(R.color.white)
            val colorGrey: Int? = (items as Context?)?.getColor(R.color.systemgrey5)
            val radius: Int = AppUtils.densityScaleDp(4f)
            val borderWidth: Int = AppUtils.densityScaleDp(1f)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(whiteColorInt!!)
            gradientDrawable.setCornerRadius(radius.toFloat())
            gradientDrawable.setStroke(borderWidth, colorGrey!!)
            viewHolder.binding.titleView.background = gradientDrawable
            viewHolder.binding.titleView.hint = label
            viewHolder.binding.titleView.text = label
            (source as List<ContentFilter?>)[viewHolder.adapterPosition]?.selected = false
        }
    }

    /**
     * Binds a file row or a progress row, depending on the view type that getItemViewType chose
     * from whether the entry is null.
     */
    private fun bindFileRow(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_VIEW) {
            if (holder is SortFilterHolder) {
                val viewHolder = holder
                val listOfItems = (items as List<ListOfItems?>)[position]
                if (listOfItems != null) {
                    viewHolder.binding.setItem(listOfItems)
                    viewHolder.binding.setClickListener(viewHolder.callback?.listener as IRecyclerViewClickListener<Any?>?)
                }
                val context = viewHolder.binding.container.context
                if (listOfItems != null) {
                    // Folders, marked either by the "System Folder" type or by isDir, show the
                    // folder icon and the share icon and hide the extension avatar.
                    if (listOfItems.type == "System Folder" || listOfItems.isDir == true) {
                        UiHelper.showView(viewHolder.binding.thumbnail)
                        AppUtils.getDrawableCompat(R.drawable.folder, context)
                        viewHolder.binding.thumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.folder))
                        UiHelper.hideView(viewHolder.binding.avatar)
                        UiHelper.hideView(viewHolder.binding.titleText)
                        UiHelper.showView(viewHolder.binding.shareIcon)
                    } else if (listOfItems.type != "System Folder") {
                        UiHelper.hideView(viewHolder.binding.shareIcon)
                        if (listOfItems.isImage != true) {
                            UiHelper.hideView(viewHolder.binding.thumbnail)
                            UiHelper.showView(viewHolder.binding.avatar)
                            UiHelper.showView(viewHolder.binding.titleText)
                            viewHolder.binding.titleText.text = listOfItems.getTextForFileExtension()
                        } else {
                            // A content document id takes priority and is turned into a thumbnail
                            // URL. Otherwise the stored thumbnail URL is used, or null, which
                            // loads nothing, when there is none.
                            val url: String? = if (CoroutineLauncher.hasValue(listOfItems.contentDocumentId)) {
                                AppUtils.buildThumbnailUrl(listOfItems.contentDocumentId)
                            } else {
                                listOfItems.thumbnailImg
                            }
                            // If the load fails, file_small is shown. fit() waits until the
                            // thumbnail view has been measured, and centerCrop then fills it
                            // before the grey shape transform is applied.
                            val requestCreator: RequestCreator = (source as Picasso).load(url)
                            requestCreator.error(R.drawable.file_small)
                            requestCreator.fit()
                            requestCreator.centerCrop()
                            requestCreator.transform(
                                AppUtils.buildSystemGreyShapeForContext(
                                    context
                                )
                            )
                            // The callback receives the holder and the file, so it can react when
                            // this row's thumbnail finishes loading or fails.
                            requestCreator.into(
                                viewHolder.binding.thumbnail,
                                ImageLoadCallback(2, viewHolder, listOfItems)
                            )
                        }
                    } else if (listOfItems.type.isNullOrEmpty()) {
                        UiHelper.hideView(viewHolder.binding.thumbnail)
                        UiHelper.hideView(viewHolder.binding.shareIcon)
                        UiHelper.showView(viewHolder.binding.avatar)
                        UiHelper.showView(viewHolder.binding.titleText)
                        viewHolder.binding.titleText.text = listOfItems.type?.lowercase(Locale.getDefault())
                    } else {
                        UiHelper.hideView(viewHolder.binding.titleText)
                    }
                    // A missing size counts as 0. Sizes of 0 or less hide the subtitle, and
                    // positive sizes are shown through formatFileSizeDecimal.
                    try {
                        if ((listOfItems.size ?: 0L) > 0L) {
                            UiHelper.showView(viewHolder.binding.subtitleText)
                            viewHolder.binding.subtitleText
                                .text =
                                listOfItems.size?.let { AppUtils.formatFileSizeDecimal(it) }
                        } else {
                            UiHelper.hideView(viewHolder.binding.subtitleText)
                        }
                    } catch (e: NullPointerException) {
                        ErrorReporter.report(e)
                        e.printStackTrace()
                        UiHelper.hideView(viewHolder.binding.subtitleText)
                    }
                    // The author line shows the entry's title, or an empty string when there is
                    // none.
                    viewHolder.binding.authorText
                        .text =
                        (items as List<ListOfItems?>)[position]?.title ?: ""
                    // The more icon is hidden on every file row bound here.
                    UiHelper.hideView(viewHolder.binding.moreIcon)
                }
            }
        } else if (holder.itemViewType == TYPE_PROGRESS) {
            if (holder is SortItemHolder) {
                // The spinner is shown only while the network is available, so an offline list
                // does not spin forever.
                if (AppUtils.isNetworkAvailable()) {
                    UiHelper.showView(holder.binding.progressBar)
                    holder.binding.progressBar.isIndeterminate = true
                } else {
                    UiHelper.hideView(holder.binding.progressBar)
                }
            }
        }
    }

    /**
     * Binds one question attachment. A null entry leaves the recycled holder showing whatever it
     * showed before.
     */
    private fun bindAttachment(holder: RecyclerView.ViewHolder, position: Int) {
        val attachment = (items as ArrayList<FileItem?>)[position]
        if (attachment != null) {
            val viewHolder = holder as QuestionDetailViewHolder
            viewHolder.binding.callback = viewHolder.callback
            viewHolder.binding.setFileItem(attachment)
            // The layout gets its image loader from SharedImageLoader, passed in through the
            // binding variable.
            viewHolder.binding.setPicasso(SharedImageLoader.instance)
        }
    }

    /**
     * Binds a person row with vote share and check box, or a progress row for loader items.
     */
    private fun bindNomination(holder: RecyclerView.ViewHolder, position: Int) {
        // The value 1 here is VIEW_TYPE_ITEM, meaning a real person rather than a loader row.
        if (getItemViewType(position) == 1) {
            val functionNominationHolder1 = holder as ViewModelViewHolder
            val nominationData = (items as ArrayList<*>)[position] as PeopleItem
            val delegate = (source as RecognitionComposeViewModel).selectedDelegate
            val status = delegate?.status
            // The check box layout is shown only for these delegate statuses. With no selected
            // delegate the status is null and the check box is hidden.
            val isTimeConstrained = status == "OVERDUE" || status == "CLOSED" || status == "OVERDUE" || status == "OPEN_TIME_CONSTRAINT"
            functionNominationHolder1.binding.mImageRequest = PicassoImageLoader.buildPicasso()
            functionNominationHolder1.binding.listener = functionNominationHolder1.callback
            functionNominationHolder1.binding.item = nominationData
            // The percentage is wrapped in brackets; for example, a vote share of 40 reads
            // "(40%)".
            functionNominationHolder1.binding.votePercentageText.text = "(" + nominationData.votePercentage + "%)"
            if (nominationData.votePercentage != null) {
                functionNominationHolder1.binding.progressIndicator.progress =
                    nominationData.votePercentage!!.toInt()
            }

            functionNominationHolder1.binding.progressIndicator.setIndicatorColor(AppPreferences.getBrandColorInt())


            // The background drawable is tinted with the brand colour but is not put on any view
            // here. It is passed to the check box's click listener instead.
            val drawable: Drawable? = DrawableUtils.getDrawable(functionNominationHolder1.binding.root.context, R.drawable.recognition_rect_with_brand_alpha_bg)
            if (drawable != null) {
                val color = AppPreferences.getBrandColorInt()
                DrawableTintUtils.setTint(drawable, color)
            }
            val layCheckbox = functionNominationHolder1.binding.layCheckbox
            if (isTimeConstrained) {
                UiHelper.showView(layCheckbox)
            } else {
                UiHelper.hideView(layCheckbox)
            }

            // The listener receives the person, the holder and the tinted drawable, so a tap can
            // update this row.
            functionNominationHolder1.binding.layCheckbox.setOnClickListener(
                ActionClickListener(
                    12,
                    nominationData,
                    functionNominationHolder1,
                    drawable
                )
            )

        } else {
            // Same network-dependent spinner rule as the file list's progress rows.
            if (AppUtils.isNetworkAvailable()) {
                UiHelper.showView((holder as ProgressViewHolder).progressBar)
                (holder as ProgressViewHolder).progressBar.isIndeterminate = true
            } else {
                UiHelper.hideView((holder as ProgressViewHolder).progressBar)
            }
        }

    }

    /**
     * Hands off by adapterType; every type not listed, including 5, goes to bindNomination.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (adapterType) {
            3 -> {
                bindFileRow(holder, position)
            }
            1 -> {
                val viewHolder = holder as AppViewHolder
                val app = (items as ArrayList<ListOfApp>)[position]
                viewHolder.binding.nameText.text = app.name
                // Only a valid URL starts an image load and makes the row clickable; anything else
                // shows the placeholder.
                if (URLUtil.isValidUrl(app.img)) {
                    val handler: Picasso? = source as Picasso?
                    if (handler != null) {
                        val requestCreator: RequestCreator = handler.load(app.img)
                        requestCreator.noFade()
                        requestCreator.centerInside()
                        requestCreator.fit()
                        requestCreator.into(
                            viewHolder.binding.avatar,
                            ImageLoadCallback(5, viewHolder, app)
                        )
                    }
                    // The listener captures position at bind time. It stays current because
                    // setItems for this type calls notifyDataSetChanged, which rebinds every row.
                    viewHolder.binding.rootLayout.setOnClickListener(
                        SwitchClickListener(
                            this,
                            position,
                            7
                        )
                    )
                } else {
                    (source as Picasso?)?.cancelRequest(viewHolder.binding.avatar)
                    // Together with the cancel above, this clears what a recycled row kept from
                    // its previous app, so a late image cannot replace the placeholder and taps do
                    // nothing.
                    viewHolder.binding.rootLayout.setOnClickListener(null)
                    viewHolder.binding.avatar.setImageResource(R.drawable.album_placeholder_content)
                }
            }
            0 -> {
                // The link is read from the presenter's list at this position, so that list must
                // be at least as long as items.
                if (holder is AppItemViewHolder) {
                    val viewHolder = holder
                    viewHolder.binding.viewModel = ((listener as FeedPresenter)
                        .links as ArrayList<ListOfLink?>?)?.get(position)
                    // The row's link is the binding's viewModel variable; the row redraws with it.
                    viewHolder.binding.invalidateAll()
                    // Only the label reacts to taps, through a listener bound to this position.
                    viewHolder.binding.labelText.setOnClickListener(
                        SwitchClickListener(
                            this,
                            position,
                            6
                        )
                    )
                }
            }
            4 -> {
                bindAttachment(holder, position)
            }
            2 -> {
                bindFilter(holder, position)
            }
            else -> {
                bindNomination(holder, position)
            }
        }
    }

    /**
     * Builds the holder that matches adapterType and, for mixed types, the requested view type.
     * Every layout is inflated without attaching it to the parent, because RecyclerView adds row
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        return when (adapterType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ListItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_list_item_apps,
                    parent,
                    false,
                    null
                )
                AppViewHolder(binding)
            }
            2 -> {
                // This is the Context that bindFilter later reads colours from. A filter row
                // therefore has to be created before any filter row can be bound.
                items = parent.context
                val binding = DataBindingUtil.inflate<FilterItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_site_content_tab_filter_layout,
                    parent,
                    false,
                    null
                )

                QuestionViewHolder(this, binding)

            }
            3 -> {
                // ITEM_VIEW gives a file row; any other view type from getItemViewType gives a
                // progress row.
                if (viewType == ITEM_VIEW) {

                    val binding = DataBindingUtil.inflate<FileItemBinding2>(
                        LayoutInflater.from(parent.context),
                        R.layout.sf_site_file_row,
                        parent,
                        false,
                        null
                    )

                    SortFilterHolder(this, binding)

                } else {

                    val binding = DataBindingUtil.inflate<ProgressBarBinding2>(
                        LayoutInflater.from(parent.context), R.layout.sf_item_progress_bar, parent, false, null
                    )
                    SortItemHolder(binding)
                }
            }
            0 -> {
                val binding = DataBindingUtil.inflate<ItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_fragment_links_adapter,
                    parent,
                    false,
                    null
                )
                AppItemViewHolder(binding)
            }
            4 -> {
                val binding = DataBindingUtil.inflate<QuestionDetailBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.sf_qna_attachment_file,
                    parent,
                    false,
                    null
                )
                QuestionDetailViewHolder(
                    binding,
                    listener as IQuestionDetailPageCallback
                )
            }
            else -> {
                // Only VIEW_TYPE_ITEM gets a people row holder built with the listener and view
                // model; loader items get a plain progress view.
                if (viewType == VIEW_TYPE_ITEM) {
                    val binding: PeopleItemBinding = PeopleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    ViewModelViewHolder(
                        binding, listener as IRecyclerViewClickListener<Any?>, source as
                                RecognitionComposeViewModel
                    )
                } else {
                    val sProgressCustom: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sf_item_progress_bar, parent, false)
                    ProgressViewHolder(sProgressCustom)
                }
            }
        }
    }

    /**
     * The cast needs an ArrayList; setList accepts any List.
     */
    override fun setData(data: Any?) {
        setItems(data as ArrayList<Any?>)
    }

    /**
     * Copies data into the adapter's own list and refreshes the view. Filters go into source, and
     * every other type goes into items.
     */
    fun setItems(data: ArrayList<Any?>) {
        when (adapterType) {
            0, 1,
            3,
            4 -> {
                (items as MutableList<Any?>?)!!.clear()
                (items as MutableList<Any?>?)!!.addAll(data)
                // These types redraw every row, which also keeps each row's captured position
                // current.
                notifyDataSetChanged()
            }
            2 -> {
                (source as MutableList<Any?>?)!!.clear()
                (source as MutableList<Any?>?)!!.addAll(data)
                notifyDataSetChanged()
            }
           else -> {
                // The diff is computed before items is cleared, while the list still holds the old
                // rows that DiffUtil compares against the new data.
                val diffCallback = MixedItemDiffCallback(
                    items as ArrayList<Any?>,
                    data, 7
                )
                // calculateDiff runs synchronously on the calling thread, comparing every old row
                // with every new one.
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                (items as ArrayList<Any?>?)!!.clear()
                (items as ArrayList<Any?>?)!!.addAll(data)
                // Updates are sent only after items holds the new rows, so the counts that
                // RecyclerView reads match the diff.
                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /** Shows [data] (a null list as an empty one), as [setItems] does. */
    fun setList(data: List<Any?>?) {
        // Copying into a new ArrayList lets a null list, or any List including read-only ones,
        // meet setItems' ArrayList parameter.
        setItems(ArrayList(data ?: emptyList()))
    }

    /**
     * The row of [item]: a person is matched by people id (the updated copy is a new object), any
     * other row by equality; -1 when it is not listed.
     */
    fun getItemIndex(item: Any?): Int {
        // When items is not a list, such as the Context stored for filters or a null, the result
        // is -1.
        val rows = items as? List<*> ?: return -1
        // For example, a reloaded person with the same peopleId as the row at index 3 gives 3,
        // even though the two objects differ.
        return if (item is PeopleItem) rows.indexOfFirst { (it as? PeopleItem)?.peopleId == item.peopleId }
        else rows.indexOf(item)
    }

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_PROGRESS = 2

        /**
         * Built once on first use and shared by every adapter instance. Kotlin's default lazy
         * initialisation is synchronised, so concurrent first uses still build a single Picasso.
         */
        private val imageLoader: Picasso by lazy {
            Picasso.Builder(AppContext.instance)
                .downloader(OkHttp3Downloader(AppUtils.buildCachedHttpClient()))
                .build()
        }
        /**
         * ITEM_VIEW and TYPE_PROGRESS are used only by the file type. TYPE_PROGRESS and
         * VIEW_TYPE_ITEM share the value 1, but no single adapter type uses both.
         */
        val ITEM_VIEW: Int = 0
        val TYPE_PROGRESS = 1
    }
}
