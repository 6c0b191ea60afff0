/*
 * Drives a RecyclerView whose behaviour is fixed at construction by viewMode. Modes 0 and 3 show
 * answer options for an awareness check, mode 1 shows a list of attached files, and modes 2 and 4
 * show link rows built from content entities. Each constructor fills the untyped fields items,
 * listener, loader and question with different objects, so what a field holds depends on the mode,
 * and every adapter callback switches on viewMode and casts the fields back. Rows arrive through
 * setItems, or in mode 1 through the question list passed to the constructor. getItemViewType then
 * picks a layout, onCreateViewHolder inflates it and onBindViewHolder fills it. onNextClick sets
 * nextButtonClicked and rebinds all rows so that answer rows show their final state.
 */
package app.album3

import app.awareness2.AwarenessCheckViewHolder
import app.awareness2.OptionDeselectTask
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.util.CommonUtils
import app.util.UiHelper
import awareness.AnswerDeselectTask
import awareness.AwarenessAnswerViewHolder
import app.databinding4.AwarenessTickOptionBinding
import app.databinding3.ContentItemBinding
import app.databinding3.HomeLinksItemBinding as HomeLinkRowBinding
import app.databinding3.LabelItemBinding
import branding.BrandColors
import cache.MemoryCache
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.c0_2
import com.squareup.picasso.f0_2
import com.squareup.picasso.k0_2
import com.squareup.picasso.k_2
import com.oblalin.aurora.commons.awareness.ISelectAnswerListener
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItem
import com.oblalin.aurora.commons.model.awareness_check.OptionsItemUtil
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ExtendedContentDetail
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import commonutil.CommonsUtils
import diff.LinkDiffUtil
import display.DisplayHelper
import drawables.DrawableUtils
import app.callbacks2.AttachedFileViewHolder as ContentFileViewHolder
import helpers.StringUtils
import image.LinkImages
import app.imageload.PicassoRequest
import app.imageloader.ImageLoader
import app.calmeno.CallbackViewHolder
import app.calmeno.PicassoCallbackViewHolder
import app.album.listener2.ActionClickListener
import listeners.OptionClickListener
import logging.Logger
import app.home.model2.HomeSection as HomeSectionItem
import app.databinding2.BaseItemBinding
import app.databinding2.ContentImageBinding
import app.databinding2.HomeLinksItemBinding
import app.databinding2.ListItemBinding2
import sfbranding.SfBrandColors
import image.LinkImages as SfLinkImages
import app.adapter3.ItemViewHolder
import app.adapter3.ListViewHolder
import app.home.model.HomeSectionModel
import app.home.ListItemViewHolder
import app.content5.MiscTileViewHolder
import text.TextHelper
import theme.ThemeDrawables
import tint.DrawableTintUtils
import validation.Validator
import app.home2.ViewUtils

class ContentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing rows for modes 0, 2, 3 and 4, as an ArrayList that the constructor creates empty and
     * setItems refills in place. In mode 1 it holds the object built in that constructor instead,
     * and the rows come from question.
     */
    val items: Any
    /**
     * Modes 0 and 3 hold the answer listener that onNextClick calls. Mode 1 holds the web view.
     * Modes 2 and 4 hold the click callback that onCreateViewHolder passes to each row holder and
     * that the show-all binding reuses.
     */
    val listener: Any?
    var loader: Any? = null
    /**
     * In modes 0 and 3, true means the answers are revealed, and it is set by onNextClick. In
     * modes 2 and 4 it chooses image rows (view type 1) over plain rows (type 2) and the taller
     * show-all tile. In mode 1 it hides the bottom line of the row at position 2.
     */
    var nextButtonClicked = false
    /**
     * Set once by the constructor to a value from 0 to 4. Each adapter callback branches on it.
     */
    val viewMode: Int
    /**
     * Only the mode 1 constructor assigns this here. In modes 0 and 3, onNextClick and the answer
     * holders read it as the current question. The show-all binding reads it as the section model.
     */
    var question: Any? = null

    /** The file list's web view (mode 1 keeps it in [listener]); file clicks resume its timers. */
    val webView: Any?
        get() = listener

    /** The screen's context of the file list (mode 1 keeps it in [loader]). */
    val context: Any?
        get() = loader

    /**
     * Mode 0 takes the sfcore answer listener and an empty option list. loader stays null until
     * the first holder is created.
     */
    constructor(iSelectAnswerListener: com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener) : super() {
        viewMode = 0
        this.listener = iSelectAnswerListener
        items = arrayListOf<Any?>()
    }

    /**
     * Mode 3 has the same shape as mode 0 but uses the commons listener and the commons option
     * types.
     */
    constructor(iSelectAnswerListener: ISelectAnswerListener) : super() {
        viewMode = 3
        this.listener = iSelectAnswerListener
        items = arrayListOf<Any?>()
    }

    /**
     * Mode 1 takes files from question, keeps the web view in listener and keeps the context in
     * loader. It throws IllegalArgumentException before assigning any field if
     * AppContext.appContext is null.
     */
    constructor(
        nextButtonClicked: Boolean,
        listener: AdvancedWebView?,
        question: List<ExtendedContentDetail?>?,
        context: Context?
    ) : super() {
        viewMode = 1
        // image loader built on the shared HTTP client
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        // The same downloader instance feeds the dispatcher below, so all requests from this
        // adapter share one HTTP client.
        val downloader = com.squareup.picasso.x(CommonUtils.getHttpClient())
        val cache = MemoryCache(applicationContext, 2)
        val service = f0_2()
        val transformer = com.squareup.picasso.Picasso.RequestTransformer.IDENTITY
        // The single cache instance goes to the stats object, to the dispatcher and to the final
        // object. All three therefore see the same cached entries.
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        // In this mode the built object is stored in items rather than loader. items is then not
        // an ArrayList, which is why getItemCount and binding read question for mode 1.
        items = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        this.listener = listener
        this.question = question
        loader = context
        this.nextButtonClicked = nextButtonClicked
    }

    /**
     * Mode 2 takes the sfcore click callback and a flag that chooses image or plain link rows.
     * Each adapter builds its own cache and dispatcher and stores the result in loader for the
     * image-row holders.
     */
    constructor(callback: IRecyclerViewClickListener<*>, nextButtonClicked: Boolean) : super() {
        viewMode = 2
        listener = callback
        this.nextButtonClicked = nextButtonClicked
        // image loader built on the shared HTTP client
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = com.squareup.picasso.x(CommonUtils.getHttpClient())
        val cache = MemoryCache(applicationContext, 2)
        val service = f0_2()
        val transformer = com.squareup.picasso.Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        loader = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        items = arrayListOf<Any?>()
    }

    /**
     * Mode 4 mirrors mode 2 but uses the commons callback, the HTTP client from CommonsUtils and
     * the zeus ContentEntity rows.
     */
    constructor(callback: com.oblalin.aurora.commons.views.IRecyclerViewClickListener<*>, nextButtonClicked: Boolean) : super() {
        viewMode = 4
        listener = callback
        this.nextButtonClicked = nextButtonClicked
        // image loader built on the shared HTTP client
        val appContext = AppContext.appContext
            ?: throw IllegalArgumentException("Context must not be null.")
        val applicationContext = appContext.applicationContext
        val downloader = com.squareup.picasso.x(CommonsUtils.getHttpClient())
        val cache = MemoryCache(applicationContext, 2)
        val service = f0_2()
        val transformer = com.squareup.picasso.Picasso.RequestTransformer.IDENTITY
        val stats = k0_2(cache)
        val dispatcher = k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
        loader = c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        items = arrayListOf<Any?>()
    }

    /**
     * Mode 1 counts the question list and returns 0 when it is null. Every other mode counts the
     * items list.
     */
    override fun getItemCount(): Int {
        when (viewMode) {
            1 -> {
                val questions = question as List<*>?
                return if (questions != null) questions.size else 0
            }
            else -> {
                return (items as ArrayList<*>).size
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A local copy of the listener that each branch casts to the callback type its holder
        // expects.
        var mListener = listener
        val holder: RecyclerView.ViewHolder
        when (viewMode) {
            // Mode 0 stores the parent's context in loader on each call, replacing whatever loader
            // held before.
            0 -> {
                loader = parent.context
                val binding = ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.sf_awareness_check_answer_layout,
                    parent,
                    false,
                    null
                ) as BaseItemBinding
                holder = AwarenessCheckViewHolder(this, binding)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sf_content_files_adapter_row, parent, false)

                // The file-row holder receives the adapter itself, so it can reach webView and
                // context.
                holder = ContentFileViewHolder(this, view)
            }
            2 -> {

                // viewType comes from getItemViewType. Type 1 builds an image row with the shared
                // object from loader, type 2 builds a plain link row, and any other value,
                // including show-all's 3, builds the show-all tile.
                holder = when {
                    viewType == 1 -> {

                        val binding = DataBindingUtil.inflate<ContentImageBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.sf_list_item_home_link_with_images,
                            parent,
                            false
                        )

                        // The cast of loader to c0_2 holds in mode 2 because the mode 2
                        // constructor always assigns it.
                        ItemViewHolder(
                            binding,
                            mListener as IRecyclerViewClickListener<Any?>,
                            loader as c0_2,
                            parent.context
                        )
                    }

                    // This branch catches view type 3 and any value other than 1 or 2.
                    viewType != 2 -> {
                        val binding = ViewUtils.inflateBindingChecked(
                            parent,
                            R.layout.sf_list_item_show_all,
                            parent,
                            false,
                            null,
                            "inflate(\n               \u2026  false\n                )"
                        ) as ListItemBinding2
                        ListItemViewHolder(
                            binding,
                            mListener as IRecyclerViewClickListener<Any?>
                        )
                    }

                    else -> {
                        // The plain link row is inflated through the generated binding, with
                        // parent cast to RecyclerView.
                        val binding = HomeLinksItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent as RecyclerView
                        )
                        ListViewHolder(
                            binding,
                            mListener as IRecyclerViewClickListener<Any?>,
                            parent.context
                        )
                    }
                }

            }
            3 -> {
                // Like mode 0, mode 3 replaces loader with the parent's context before building
                // the commons answer holder.
                loader = parent.context
                val binding = ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.awareness_check_answer_layout,
                    parent,
                    false,
                    null
                ) as AwarenessTickOptionBinding
                holder = AwarenessAnswerViewHolder(this, binding)
            }
            else ->
                holder = when {
                    // Mode 4 repeats the three-way split of mode 2 with the commons holders and
                    // layouts.
                    viewType == 1 -> {

                        val binding = DataBindingUtil.inflate<ContentItemBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_home_link_with_images,
                            parent,
                            false
                        )
                        PicassoCallbackViewHolder(
                            binding,
                            mListener as com.oblalin.aurora.commons.views.IRecyclerViewClickListener<String>,
                            loader as c0_2,
                            parent.context
                        )
                    }

                    viewType != 2 -> {
                        val binding = ViewUtils.inflateBindingChecked(
                            parent,
                            R.layout.list_item_show_all,
                            parent,
                            false,
                            null,
                            "inflate(\n               \u2026  false\n                )"
                        ) as LabelItemBinding
                        MiscTileViewHolder(
                            binding,
                            mListener as com.oblalin.aurora.commons.views.IRecyclerViewClickListener<*>
                        )
                    }

                    else -> {
                        val binding = HomeLinkRowBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent
                        )
                        CallbackViewHolder(
                            binding,
                            mListener as com.oblalin.aurora.commons.views.IRecyclerViewClickListener<String>,
                            parent.context
                        )
                    }

                }

        }


        // holder is a val that each branch assigns exactly once, so the compiler proves it is set
        // before this return.
        return holder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewMode) {
            0 -> {
                val holder = holder as AwarenessCheckViewHolder
                // A null option skips all binding, but the margin check for the last row below
                // still runs.
                val questionData =
                    (items as ArrayList<*>)[position] as com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.OptionsItem?
                if (questionData != null) {
                    val nextButtonClicked = this.nextButtonClicked
                    val context = holder.binding.root.context
                    // Both sizes are converted from dp to pixels, so the 5 dp corner and the 2 dp
                    // stroke keep their size across screen densities.
                    val cornerRadius = CommonUtils.dpToPx(5.0f)
                    val strokeWidth = CommonUtils.dpToPx(2.0f)
                    val background = GradientDrawable()
                    background.gradientType = GradientDrawable.LINEAR_GRADIENT
                    background.shape = GradientDrawable.RECTANGLE
                    background.setColor(context.getColor(R.color.systemgrey6))
                    background.setStroke(strokeWidth, SfBrandColors.primaryColor())
                    background.cornerRadius = cornerRadius.toFloat()
                    // The selected background is assigned to the option before setItem, so it is
                    // already present when the binding receives the item.
                    questionData.selectedBg = background

                    holder.binding.setItem(questionData)

                    holder.binding.setContext(
                        holder.binding.root.context
                    )
                    // The option records the reveal flag so its own state matches the adapter's on
                    // each bind.
                    questionData.isNextButtonClicked = nextButtonClicked
                    if (nextButtonClicked) {

                        // Once answers are revealed, a wrong option that was selected now or
                        // before hides its tick and is disabled. For example, correct=false with
                        // isSelected=true takes this branch, while correct=true with
                        // isSelected=true takes the next one.
                        if ((questionData.correct == false) && (questionData.isSelected || questionData.isPreviouslySelected)) {
                            UiHelper.hideView(holder.binding.imgTickSelect)
                            // The question's count of selected items drops by one for each wrong
                            // selected option bound, for example from 2 to 1.
                            val liveQues = holder.listener.question as QuestionsItem?
                            liveQues?.noOfItemSelected = liveQues?.noOfItemSelected!! - 1
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                            UiHelper.showView(holder.binding.imgDecision)
                            // After 100 ms on the main thread, OptionDeselectTask runs with this
                            // option and 0, once the row has been drawn in its revealed state.
                            Handler(Looper.getMainLooper()).postDelayed(
                                OptionDeselectTask(
                                    questionData,
                                    0
                                ), 100
                            )
                        } else if ((questionData.isSelected) && (questionData.correct == true)) {
                            UiHelper.showView(holder.binding.imgTickSelect)
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                            UiHelper.showView(holder.binding.imgDecision)
                        } else if (questionData.correct == false) {
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                        }
                    }
                    // The check icon is tinted with the brand's primary color before it is set on
                    // the tick view, and it is skipped when the drawable cannot be loaded.
                    val drawable = DrawableUtils.getDrawable(
                        holder.binding.root.context,
                        R.drawable.ic_check_ans
                    )
                    if (drawable != null) {
                        val color = SfBrandColors.primaryColor()
                        DrawableTintUtils.setTint(drawable, color)
                    }
                    if (drawable != null) {
                        holder.binding.imgTickSelect.setImageDrawable(drawable)
                    }

                    // A tap goes to OptionClickListener with the holder, the option, its position
                    // and the code 4. Mode 3 passes 20 in the same slot.
                    holder.binding.parentLayoutAnswer.setOnClickListener(
                        OptionClickListener(
                            holder,
                            questionData,
                            position,
                            4
                        )
                    )
                }
                // Only the last row gets the bottom margin, taken from dp_10 or set to 10 px when
                // the binding's context is null.
                if ((items as ArrayList<*>).lastIndex == position) {
                    if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        val params: RecyclerView.LayoutParams =
                            holder.itemView.layoutParams as RecyclerView.LayoutParams
                        params.bottomMargin =
                            holder.binding.context?.resources?.getDimension(R.dimen.dp_10)?.toInt()
                                ?: 10
                        holder.itemView.layoutParams = params
                    }
                }

            }
            1 -> {
                val holder = holder as ContentFileViewHolder
                // In mode 1, question must be a list, and each entry may be null. A null entry
                // leaves the recycled row untouched.
                val contentDetail = question as List<*>
                val rFile = contentDetail[position] as ExtendedContentDetail?
                if (rFile != null) {

                    // Once the flag is set, the row at position 2 loses its bottom line.
                    if (position == 2) {
                        if (nextButtonClicked) {
                            holder.bottomLine.visibility = View.GONE
                        }
                    }
                    // The cleaned context text is shown as a tag only when Validator accepts it,
                    // and the tag is hidden otherwise, so a recycled row never keeps an old tag.
                    val source = TextHelper.clean(rFile.context)
                    if (Validator.isValid(source)) {
                        holder.tagText.text = source
                        holder.tagText.visibility = View.VISIBLE
                    } else {
                        holder.tagText.visibility = View.GONE
                    }
                    // A native video thumbnail wins only when the feature flag is on, context
                    // equals native_video ignoring case, and thumbnailImg is non-empty. The
                    // preview then shows with the video icon and without the extension label.
                    if ((CommonUtils.isNativeVideoEnabled()) && rFile.context.equals("native_video", true) && ((rFile.thumbnailImg != null) && !(rFile.thumbnailImg.isNullOrEmpty()))) {
                        holder.filePreview.visibility = View.VISIBLE
                        holder.filePreviewFile.visibility = View.GONE
                        UiHelper.showView(holder.imageVideo)
                        holder.extensionText.visibility = View.GONE
                        // The request pairs the thumbnail URL with the preview image view and the
                        // flag 1.
                        val requestToDownload =
                            PicassoRequest(
                                rFile.thumbnailImg,
                                holder.filePreview,
                                1
                            )
                        // The transformation is built from loader, which in mode 1 is the
                        // constructor's context, and file_small is set as the request's resource
                        // id.
                        requestToDownload?.transformation = app.util.AppUtils.buildSystemGreyShapeForContext(loader as Context?)
                        requestToDownload?.resourceId = R.drawable.file_small
                        // The request is passed to ImageLoader.runTask, which handles the
                        // download.
                        ImageLoader.runTask(requestToDownload)
                    } else if (((rFile.imgTHUMB240BY180URL != null) && !(rFile.imgTHUMB240BY180URL.isNullOrEmpty()))) {

                        // Without a native video thumbnail, a non-empty 240x180 thumbnail URL gets
                        // the same preview and request setup.
                        holder.filePreview.visibility = View.VISIBLE
                        holder.filePreviewFile.visibility = View.GONE
                        holder.extensionText.visibility = View.GONE
                        val requestToDownload =
                            PicassoRequest(
                                rFile.imgTHUMB240BY180URL,
                                holder.filePreview,
                                1
                            )
                        requestToDownload?.transformation = app.util.AppUtils.buildSystemGreyShapeForContext(loader as Context?)
                        requestToDownload?.resourceId = R.drawable.file_small
                        ImageLoader.runTask(requestToDownload)
                    } else {
                        // With no thumbnail, a non-empty type switches to the generic file view
                        // with a label from StringUtils.toTypeLabel. An empty or null type only
                        // hides the label.
                        rFile.type?.let {
                            if (rFile.type?.isNotEmpty()!!) {
                                holder.filePreview.visibility = View.GONE
                                holder.filePreviewFile.visibility = View.VISIBLE
                                holder.extensionText.visibility = View.VISIBLE
                                holder.extensionText.text = StringUtils.toTypeLabel(rFile.type.toString())
                            } else {
                                holder.extensionText.visibility = View.GONE
                            }
                        } ?: let {
                            holder.extensionText.visibility = View.GONE
                        }
                    }

                    // A null or empty title hides the title view; a non-empty title shows it
                    // again, so a recycled holder is reset.
                    if (rFile.title != null) {
                        if (rFile.title?.isNotEmpty()!!) {
                            holder.titleText.text = rFile.title
                            holder.titleText.visibility = View.VISIBLE
                        } else {
                            holder.titleText.visibility = View.GONE
                        }
                    } else {
                        holder.titleText.visibility = View.GONE
                    }

                    try {
                        // A size of 0 hides the size text. Any other value is converted from bytes
                        // into a readable size, then formatted.
                        if (rFile.size != 0) {
                            holder.sizeText.text =
                                DisplayHelper.formatText(CommonUtils.convertbytetoSizeDetail(rFile.size.toLong()))
                            holder.sizeText.visibility = View.VISIBLE
                        } else {
                            holder.sizeText.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                        e.printStackTrace()
                        holder.sizeText.visibility = View.GONE
                    }
                    // A row tap is passed to ActionClickListener with the code 3, the file, this
                    // adapter and the holder.
                    holder.rowView.setOnClickListener(
                        ActionClickListener(
                            3, rFile, this, holder
                        )
                    )
                }

            }

            // Mode 2 binds content entities through bindEntity. Mode 4 uses bindZeusEntity.
            2 -> bindEntity(holder, position)

            3 -> {

                val holder = holder as AwarenessAnswerViewHolder
                // Mode 3 follows the same flow as mode 0 with commons types. The background comes
                // from ThemeDrawables, and an OptionsItemUtil wrapper is bound next to the item.
                val questionData = (items as ArrayList<*>)[position] as OptionsItem?
                if (questionData != null) {
                    val nextButtonClicked = this.nextButtonClicked
                    val util = OptionsItemUtil(questionData)
                    val context = holder.binding.root.context
                    questionData.selectedBg = ThemeDrawables.selectedOptionBackground(context)

                    holder.binding.setItem(questionData)
                    holder.binding.setOptionsUtil(util)

                    holder.binding.setContext(
                        holder.binding.root.context
                    )
                    questionData.isNextButtonClicked = nextButtonClicked
                    if (nextButtonClicked) {

                        // The reveal rules match mode 0. The count is decremented on the question
                        // reached through holder.adapter, and the delayed task is
                        // AnswerDeselectTask.
                        if ((questionData.correct == false) && (questionData.isSelected || questionData.isPreviouslySelected)) {
                            UiHelper.hideView(holder.binding.imgTickSelect)
                            val liveQues = holder.adapter.question as AwarenessQuestionItem?
                            liveQues?.noOfItemSelected = liveQues?.noOfItemSelected!! - 1
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                            UiHelper.showView(holder.binding.imgDecision)
                            Handler(Looper.getMainLooper()).postDelayed(
                                AnswerDeselectTask(
                                    questionData,
                                    0
                                ), 100
                            )
                        } else if ((questionData.isSelected) && (questionData.correct == true)) {
                            UiHelper.showView(holder.binding.imgTickSelect)
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                            UiHelper.showView(holder.binding.imgDecision)
                        } else if (questionData.correct == false) {
                            UiHelper.disableView(holder.binding.parentLayoutAnswer)
                        }
                    }
                    val drawable = DrawableUtils.getDrawable(
                        holder.binding.root.context,
                        R.drawable.ic_check_ans
                    )
                    if (drawable != null) {
                        // Mode 3 tints with BrandColors, while mode 0 uses SfBrandColors.
                        val color = BrandColors.primaryColor()
                        DrawableTintUtils.setTint(drawable, color)
                    }
                    if (drawable != null) {
                        holder.binding.imgTickSelect.setImageDrawable(drawable)
                    }
                    holder.binding.parentLayoutAnswer.setOnClickListener(
                        OptionClickListener(holder, questionData, position, 20)
                    )
                }
                // As in mode 0, only the last row gets the bottom margin, read here through the
                // binding's mContext, with a fallback of 10 px.
                if ((items as ArrayList<*>).lastIndex == position) {
                    if (holder.itemView.layoutParams is RecyclerView.LayoutParams) {
                        val params: RecyclerView.LayoutParams =
                            holder.itemView.layoutParams as RecyclerView.LayoutParams
                        params.bottomMargin =
                            holder.binding.mContext?.resources?.getDimension(R.dimen.dp_10)?.toInt()
                                ?: 10
                        holder.itemView.layoutParams = params
                    }
                }

            }

            else -> bindZeusEntity(holder, position)
        }

    }

    /**
     * Binds a mode 2 row. Every element of items must be a ContentEntity, and the view type is
     * recomputed from that entity and the flag so it matches the holder created for it.
     */
    private fun bindEntity(parent: RecyclerView.ViewHolder, position: Int) {

        val item = (items as ArrayList<*>)[position]
        val entity = item as ContentEntity

        when (getItemViewType(position)) {
            1 -> {
                val binding = parent as ItemViewHolder
                var params: RecyclerView.LayoutParams

                // The last image row gets a right margin of dp_10, read through AppContext, which
                // must not be null here.
                if (position == items.lastIndex) {

                    if (parent.itemView.layoutParams is RecyclerView.LayoutParams) {
                        params =
                            parent.itemView.layoutParams as RecyclerView.LayoutParams
                        params.rightMargin =
                            AppContext.appContext!!.getResources().getDimension(R.dimen.dp_10)
                                .toInt()
                        parent.itemView.layoutParams = params
                    }
                }
                // The holder's callback becomes the binding's listener, so taps in the layout
                // reach the callback given to the constructor.
                val clickListener = binding.callback

                binding.binding.mListener = clickListener

                binding.binding.setContent(entity)
                // Both placeholder drawables are prepared against the holder's context before the
                // image request starts.
                CommonUtils.prepareDrawable(R.drawable.album_placeholder_content, binding.context)
                CommonUtils.prepareDrawable(R.drawable.url_placeholder, binding.context)
                // The entity's image URL loads into the main image view. The frame and placeholder
                // views and the album placeholder are passed along with it.
                SfLinkImages.loader.loadImage(
                    entity.imageUrl,
                    binding.binding.imageTitleMain,
                    binding.binding.frameimagePlaceHolder,
                    binding.binding.imageviewPlaceHolder,
                    R.drawable.album_placeholder_content
                )


            }

            2 -> {
                val binding = parent as ListViewHolder
                val clickListener = binding.callback

                binding.binding.setListener(clickListener)

                binding.binding.setContentEntity(entity)
                CommonUtils.prepareDrawable(R.drawable.url_placeholder, binding.context)
                // Only the final row hides its bottom border. For example, with 4 items, position
                // 3 hides it and positions 0 to 2 show it, which resets recycled rows.
                if (items.size.minus(1) == position) {
                    UiHelper.hideView(binding.binding.bottomBorder)
                } else {
                    UiHelper.showView(binding.binding.bottomBorder)
                }

            }

            // The show-all tile binds question as the section model and the adapter's listener. It
            // runs only when the holder really is a ListItemViewHolder.
            3 -> {
                if (parent is ListItemViewHolder) {
                    var params: RecyclerView.LayoutParams
                    parent.binding.setItem(question as HomeSectionModel?)
                    parent.binding.setClickListener(listener as IRecyclerViewClickListener<Any?>)
                    if (parent.itemView.layoutParams is RecyclerView.LayoutParams) {
                        params =
                            parent.itemView.layoutParams as RecyclerView.LayoutParams
                        // With the flag set, the tile is 92 dp tall with 10 dp right and top
                        // margins, matching image rows. Otherwise it loses its background and is
                        // 50 dp tall with a 10 dp right margin.
                        if (nextButtonClicked) {
                            params.height = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_92
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                            params.topMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                        } else {
                            parent.binding.rootLayout.background = null
                            params.height = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_50
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                        }

                        parent.itemView.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Binds a mode 4 row with the same three cases as bindEntity, using zeus ContentEntity rows,
     * the commons holders and CommonsUtils for the placeholders.
     */
    private fun bindZeusEntity(parent: RecyclerView.ViewHolder, position: Int) {

        val item = (items as ArrayList<*>)[position]
        val entity = item as com.oblalin.aurora.commons.database.zeus.tables.ContentEntity

        when (getItemViewType(position)) {
            1 -> {
                val binding = parent as PicassoCallbackViewHolder
                var params: RecyclerView.LayoutParams

                if (position == items.lastIndex) {

                    if (parent.itemView.layoutParams is RecyclerView.LayoutParams) {
                        params =
                            parent.itemView.layoutParams as RecyclerView.LayoutParams
                        params.rightMargin =
                            AppContext.appContext!!.getResources().getDimension(R.dimen.dp_10)
                                .toInt()
                        parent.itemView.layoutParams = params
                    }
                }
                // The holder's callback is set on the binding before the item, so taps reach the
                // commons listener.
                binding.binding.setCallback(binding.callback)

                binding.binding.setItem(entity)
                CommonsUtils.prepareDrawable(R.drawable.album_placeholder_content, binding.context)
                CommonsUtils.prepareDrawable(R.drawable.url_placeholder, binding.context)
                LinkImages.loader.loadImage(
                    entity.imageUrl,
                    binding.binding.imageTitleMain,
                    binding.binding.frameimagePlaceHolder,
                    binding.binding.imageviewPlaceHolder,
                    R.drawable.album_placeholder_content
                )


            }

            2 -> {
                val binding = parent as CallbackViewHolder
                val binding1 = binding.binding
                binding1.setCallback(binding.callback)

                binding1.setItem(entity)
                CommonsUtils.prepareDrawable(R.drawable.url_placeholder, binding.context)
                // As in mode 2, the last row hides its bottom border and every other row shows it.
                if (items.size.minus(1) == position) {
                    UiHelper.hideView(binding.binding.bottomBorder)
                } else {
                    UiHelper.showView(binding.binding.bottomBorder)
                }

            }

            3 -> {
                if (parent is MiscTileViewHolder) {
                    var params: RecyclerView.LayoutParams
                    // The tile binds question as the home section item and the listener as the
                    // commons callback. Its sizes follow the same flag rules as mode 2.
                    parent.binding.setItemViewModel(question as HomeSectionItem?)
                    parent.binding.setClickListener(listener as com.oblalin.aurora.commons.views.IRecyclerViewClickListener<*>)
                    if (parent.itemView.layoutParams is RecyclerView.LayoutParams) {
                        params =
                            parent.itemView.layoutParams as RecyclerView.LayoutParams
                        if (nextButtonClicked) {
                            params.height = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_92
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                            params.topMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                        } else {
                            parent.binding.rootLayout.background = null
                            params.height = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_50
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                            params.rightMargin = ViewUtils.getDimension(
                                parent.binding.root,
                                R.dimen.dp_10
                            ).toInt()
                        }

                        parent.itemView.layoutParams = params
                    }
                }
            }
        }
    }

    // 1: link with images, 2: plain link, 3: show all
    override fun getItemViewType(position: Int): Int {
        // Modes 2 and 4 return 3 for an entity marked isShowAll, whatever the flag. Otherwise they
        // return 1 when nextButtonClicked is true and 2 when it is false. All other modes use the
        // single type 0.
        when (viewMode) {
            2 -> {
                val item = (items as ArrayList<*>)[position]
                val entity = item as ContentEntity
                // Every position goes through the same check, so the type depends only on the
                // entity and the flag.
                when (position) {

                    else -> {
                        if (entity.isShowAll) {
                            return 3
                        }
                        return if (nextButtonClicked) {
                            1
                        } else {
                            2
                        }
                    }
                }


            }
            4 -> {
                val item = (items as ArrayList<*>)[position]
                val entity = item as com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
                when (position) {

                    else -> {
                        if (entity.isShowAll) {
                            return 3
                        }
                        return if (nextButtonClicked) {
                            1
                        } else {
                            2
                        }
                    }

                }
            }
            else -> {
                return 0
            }
        }


    }

    /**
     * Replaces the rows in place. In modes 2 and 4 each element of data must be the ContentEntity
     * type that getItemViewType casts to.
     */
    fun setItems(data: List<*>) {
        when (viewMode) {
            2 -> {
                val list = this.items as ArrayList<Any?>
                // From an empty list, the new rows are added and reported as one inserted range.
                // For example, 5 items give an insert at 0 with a count of 5. Empty data gives a
                // count of 0.
                if (list.isEmpty()) {
                    list.clear()
                    list.addAll(data)
                    notifyItemRangeInserted(0, list.size)
                } else {
                    // The diff callback receives the live list and the new data, with 11 as its
                    // extra argument in mode 2 and 24 in the other modes.
                    val diff =
                        LinkDiffUtil(list, data, 11)
                    // The diff is calculated before the list is cleared. After the clear, the old
                    // rows the diff compares against would be gone.
                    val result = StringUtils.calculateDiff(diff)
                    list.clear()
                    list.addAll(data)
                    // Updates are dispatched only after the list holds the new data, so the change
                    // events match the count that getItemCount then reports.
                    result.dispatchUpdatesTo(this)
                }
            }

            else -> {
                // Other modes follow the same empty-or-diff flow. Emptying a non-empty list goes
                // through the diff and dispatches removals.
                val list = this.items as ArrayList<Any?>
                if (list.isEmpty()) {
                    list.clear()
                    list.addAll(data)
                    notifyItemRangeInserted(0, list.size)
                } else {
                    val diff = LinkDiffUtil(
                        list,
                        data,
                        24
                    )
                    val result = StringUtils.calculateDiff(diff)
                    list.clear()
                    list.addAll(data)
                    result.dispatchUpdatesTo(this)
                }
            }
        }

    }

    /**
     * Marks answers as revealed, tells the question and the answer listener, then rebinds the
     * whole list.
     */
    fun onNextClick() {
        nextButtonClicked = true
        when (viewMode) {
            // Mode 0 uses the sfcore question and listener types. Every other mode goes through
            // the commons types.
            0 -> {
                (question as QuestionsItem?)?.isNextButtonClicked = true
                (listener as com.oblalin.aurora.sfcore.contentdetail.util.ISelectAnswerListener).onClickNext(
                    question as QuestionsItem?
                )
                // A full rebind makes every visible option run the reveal rules in
                // onBindViewHolder, because the flag changes how all rows look.
                notifyDataSetChanged()
            }

            else -> {
                (question as AwarenessQuestionItem?)?.isNextButtonClicked = true
                (listener as ISelectAnswerListener).onClickNext(question as AwarenessQuestionItem?)
                // The rows in this branch likewise need a full rebind so every option picks up the
                // revealed state.
                notifyDataSetChanged()
            }

        }
    }
}
