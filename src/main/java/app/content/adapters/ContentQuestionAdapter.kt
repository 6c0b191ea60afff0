/*
 * Drives a RecyclerView in one of two modes, fixed by the constructor's type: onboarding content
 * rows built from ContentEntity, or question rows built from QuestionItem, each followed by an
 * optional loader row. The shared items list feeds every callback. getItemViewType asks each item
 * whether it is a loader, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. New data enters through setData. In content mode it goes to replaceItems. In question
 * mode the first load is inserted as a range and later loads are diffed against the current list.
 */
package app.content.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.MixedItemDiffCallback
import app.holder.ProgressViewHolder
import app.image.DrawableHelper
import app.image2.ViewUtils
import app.questions.list.QuestionDiffCallback
import app.questions.selectsite.SiteViewHolder
import strings.StringUtils
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Any type other than ONBOARDING_CONTENT takes the question path. The listener is handed to
 * content bindings and to SiteViewHolder.
 */
class ContentQuestionAdapter(val listener: IRecyclerViewClickListener<*>, private val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    /**
     * ONBOARDING_* select the adapter mode, while CONTENT_VIEW and PROGRESS_VIEW are view types
     * used only in content mode. The two pairs share the values 0 and 1 but mean different things.
     * Question mode uses the literal view types 1 and 2 instead.
     */
    companion object {
        const val ONBOARDING_CONTENT = 0
        const val ONBOARDING_QUESTION = 1
        const val CONTENT_VIEW = 0
        const val PROGRESS_VIEW = 1
    }

    /**
     * Holds ContentEntity or QuestionItem objects depending on mode, loader rows included. It is
     * cleared and refilled on every update, and any other code writing to it must also notify the
     * adapter.
     */
    val items = ArrayList<Any>()

    /**
     * Every branch returns items.size, so the count includes any loader row.
     */
    override fun getItemCount() = when (type) {
        ONBOARDING_CONTENT -> items.size
        ONBOARDING_QUESTION -> items.size
        else -> items.size
    }

    override fun getItemViewType(position: Int) = when(type) {
        ONBOARDING_CONTENT -> {
            // The nullable cast plus the safe call means a false or missing loader flag gives
            // CONTENT_VIEW. An item of another class throws ClassCastException.
            val content = items[position] as ContentEntity?
            if (content?.isLoaderUI == true) PROGRESS_VIEW else CONTENT_VIEW
        }
        else -> {
            // Question rows use view type 1, the loader row uses 2
            val item = items[position] as QuestionItem
            // The cast here is non-null, so any entry that is not a QuestionItem throws.
            if (item.isLoaderUi) 2 else 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (type) {
        ONBOARDING_CONTENT -> {
            // Every view type other than CONTENT_VIEW gets the progress-bar holder.
            if (viewType == CONTENT_VIEW)
                OnboardingContentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.sf_list_item_content_onboarding, parent, false))
            else
                ProgressBarViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.sf_item_progress_bar, parent, false))
        }
        else -> {
            // Only view type 1 gets a data-bound SiteViewHolder. The loader (2) is inflated
            // without data binding into ProgressViewHolder.
            if (viewType == 1)
                SiteViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.sf_autocomplete_question_list, parent, false), listener)
            else
                ProgressViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.sf_item_progress_bar, parent, false)
                    )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, listPosition: Int) {
        when(type) {
            ONBOARDING_CONTENT -> {
                when (holder.itemViewType) {
                    CONTENT_VIEW -> {
                        // If the holder is not the expected class, the row is left unbound without
                        // an error.
                        if (holder is OnboardingContentViewHolder) {
                            val entity = items[listPosition] as ContentEntity?
                            entity?.let {
                                // Entity and listener are set before the title/type check, so even
                                // an incomplete entity reaches the binding.
                                holder.binding.entity = it
                                holder.binding.listener = listener
                                val context = holder.binding.root.context
                                // let is inline, so this return leaves onBindViewHolder itself.
                                // The excerpt, date and type-specific fields are then not touched
                                // for this row.
                                if (it.title == null || it.type == null) return
                                // The excerpt shows only on tablets and only when present.
                                // Otherwise it is hidden explicitly, so a recycled row does not
                                // keep older text.
                                if (AppUtils.isTabletDevice() && it.excerpt != null) {
                                    holder.binding.extraRegularText?.visibility = View.VISIBLE
                                    holder.binding.extraRegularText?.text = it.excerpt
                                } else holder.binding.extraRegularText?.visibility = View.GONE
                                DrawableHelper.instance.let { image ->
                                    ViewUtils.bindContentDate(it, holder.binding.textViewDate)
                                    // Types are matched ignoring case. A type matching none of
                                    // these branches gets no footer label and no image binding
                                    // here.
                                    when {
                                        it.type.equals("event", true) -> {
                                            holder.binding.footerRegularText?.text =
                                                context.resources.getString(R.string.content_list_type_event)
                                            // Day and month come from startsAt first. The timezone
                                            // branch below can overwrite both with values derived
                                            // from monthDate.
                                            if (StringUtils.isNotEmpty(it.startsAt)) {
                                                holder.binding.titleLightText.text =
                                                    AppUtils.formatDayOfMonth(context, it.startsAt, true)
                                                holder.binding.titleBoldText.text =
                                                    AppUtils.formatMonthUpperFromDate(it.startsAt, true)
                                            }
                                            // Events show no main image. For example, an event
                                            // with timezoneName and startDate shows startDate as
                                            // its date text, and its day and month come from
                                            // monthDate. Without a timezoneName the date stays
                                            // hidden and only the subtitle gets the accessibility
                                            // tag.
                                            UiHelper.hideView(holder.binding.imageTitleMain)
                                            UiHelper.hideView(holder.binding.textViewDate)
                                            if (StringUtils.hasText(it.timezoneName)) {
                                                if (StringUtils.hasText(it.startDate)) {
                                                    UiHelper.showView(holder.binding.textViewDate)
                                                    holder.binding.textViewDate.text = it.startDate
                                                    holder.binding.textViewDate.tag =
                                                        context.getString(R.string.accessibility)
                                                    holder.binding.titleLightText.text =
                                                        AppUtils.formatDayOfMonthShort(it.monthDate)
                                                    holder.binding.titleBoldText.text =
                                                        AppUtils.formatMonthUpper(it.monthDate)
                                                }
                                            } else {
                                                holder.binding.subtitleSemiboldText.tag =
                                                    context.getString(R.string.accessibility)
                                            }
                                        }
                                        it.type.equals("album", true) -> {
                                            holder.binding.footerRegularText?.text =
                                                context.resources.getString(R.string.content_list_type_album)
                                            image.bindImageWithPlaceholder(
                                                    it.imgUrl,
                                                    holder.binding.imageTitleMain,
                                                    holder.binding.frameimagePlaceHolder,
                                                    holder.binding.imageviewPlaceHolder,
                                                R.drawable.album_placeholder_content)
                                        }
                                        it.type.equals("page", true) -> {
                                            holder.binding.footerRegularText?.text =
                                                context.resources.getString(R.string.content_list_type_page)
                                            // The landscape URL wins if present. Otherwise a URL
                                            // is built from imgContentDocumentId when it has text,
                                            // and failing both, null is passed to the image binder
                                            // along with the page placeholder.
                                            val url = if (it.imgLandscapeUrl == null) {
                                                if (StringUtils.hasText(it.imgContentDocumentId)) {
                                                    AppUtils.buildSimpleFileContentUrl(it.imgContentDocumentId)
                                                } else null
                                            } else it.imgLandscapeUrl
                                            image.bindImageWithPlaceholder(
                                                    url,
                                                    holder.binding.imageTitleMain,
                                                    holder.binding.frameimagePlaceHolder,
                                                    holder.binding.imageviewPlaceHolder,
                                                R.drawable.page_placeholder_content)
                                        }
                                        // Both spellings of the blog-post type are accepted.
                                        it.type.equals("BlogPost", true)
                                                || it.type.equals("blog_post", true) -> {
                                            holder.binding.footerRegularText?.text =
                                                context.resources.getString(R.string.content_list_type_blog)
                                            image.bindImageWithPlaceholder(
                                                    it.imgLandscapeUrl,
                                                    holder.binding.imageTitleMain,
                                                    holder.binding.frameimagePlaceHolder,
                                                    holder.binding.imageviewPlaceHolder,
                                                R.drawable.blog_placeholder_content)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    PROGRESS_VIEW -> {
                        if (holder is ProgressBarViewHolder) {
                            // The loader row is always forced visible and indeterminate, so a
                            // recycled holder cannot keep a hidden bar.
                            UiHelper.showView(holder.binding.progressBar)
                            holder.binding.progressBar.isIndeterminate = true
                        }
                    }
                }
            }
            else -> {
                // The view type is recomputed from the item rather than read from
                // holder.itemViewType. The result is the same when the data has not changed since
                // creation.
                if (getItemViewType(listPosition) == 1) {
                    (holder as SiteViewHolder).binding.setQuestionItem(items[listPosition] as QuestionItem)
                } else {
                    // Without a network the loader row stays in the list but its bar is hidden.
                    if (AppUtils.isNetworkAvailable()) {
                        (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
                        holder.progressBar.isIndeterminate = true
                    } else (holder as ProgressViewHolder).progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The diff must be computed while items still holds the old list. The adapter is notified only
     * after items holds the new list, so rebinds triggered by dispatch read the new data.
     */
    fun replaceItems(data: List<Any>) {
        // Variant 10 of the diff callback compares content items
        val diffResult = DiffUtil.calculateDiff(MixedItemDiffCallback(items, data, 10))
        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Content mode accepts any List. Question mode casts to ArrayList, so other List
     * implementations throw ClassCastException.
     */
    override fun setData(data: Any?) {
        when (type) {
            ONBOARDING_CONTENT -> {
                @Suppress("UNCHECKED_CAST") replaceItems(data as List<Any>)
            }
            else -> {
                val itemsList = data as ArrayList<Any>
                // On the first load there is nothing to diff. For example, an empty adapter given
                // 5 questions calls notifyItemRangeInserted(0, 5).
                if (items.isEmpty()) {
                    items.addAll(itemsList)
                    notifyItemRangeInserted(0, items.size)
                } else {
                    // Assumes every current item is a QuestionItem. Like replaceItems, it computes
                    // the diff before replacing the contents and dispatches after.
                    val diffResult = DiffUtil.calculateDiff(QuestionDiffCallback(items as ArrayList<QuestionItem>, itemsList as List<QuestionItem>, true))
                    items.clear()
                    items.addAll(itemsList)
                    diffResult.dispatchUpdatesTo(this)
                }
            }
        }
    }
}
