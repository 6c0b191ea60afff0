/*
 * Shows a list of content entries in a RecyclerView, with each entry drawn as either a content
 * card or a loading spinner row. getItemViewType picks the row type from the entry's isLoaderUI
 * flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the card
 * according to its content type: event, album, page or blog post. New lists arrive through setData
 * or updateData, which diff them against the current list before replacing it, so RecyclerView
 * receives item-level change notifications. The mode given at construction only decides whether
 * the must-read badge may show, and the click dispatcher is handed to every card binding.
 */
package app.content.ui2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import app.callbacks.ClickDispatcher
import app.core.session.SessionUtils
import app.databinding3.EventCardBinding2
import app.databinding3.ProgressBarBinding
import app.diff.ContentDiffUtil
import app.home2.ViewUtils
import app.home2.ViewUtils.Companion.bindZeusContentDate
import app.util.hideView
import app.util.showView
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import strings.StringUtils

/**
 * The mode is read only by the badge check when binding: values 0 and 14 suppress the badge, and
 * any other value allows it.
 */
class ContentAdapter(callback: ClickDispatcher, private val mode: Int) :
    RecyclerView.Adapter<o1_2>(),
    BindableAdapter<Any?> {

    /**
     * The ClickDispatcher is kept under the listener interface type and is assigned to each
     * content card binding as its clickListener.
     */
    private val callback: IRecyclerViewClickListener<*> = callback
    /**
     * This is the adapter's own copy of the list, and only updateData changes it. Null entries are
     * allowed: they count as content rows, but binding skips them.
     */
    private val items = ArrayList<ContentEntity?>()

    /**
     * Any view type other than TYPE_CONTENT gets the progress layout. Inflation passes false for
     * attachToRoot because RecyclerView attaches row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): o1_2 {
        return if (viewType == TYPE_CONTENT) {
            val binding = DataBindingUtil.inflate<EventCardBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_content,
                parent,
                false,
                null
            )
            ContentViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ProgressBarBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_progress_bar,
                parent,
                false,
                null
            )
            ProgressViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: o1_2, position: Int) {
        when (holder.itemViewType) {
            TYPE_CONTENT -> if (holder is ContentViewHolder) {
                // When the entry at a content position is null, binding returns here without
                // touching the holder's views.
                val content = items[position] ?: return
                val binding = holder.binding
                binding.content = content
                binding.clickListener = callback
                binding.selectedState = true

                // isNorneTo is a nullable Boolean, so null counts as false. For example, mode 3
                // with isNorneTo true shows the badge, and mode 14 with the same entry hides it.
                val buttonNorneto = binding.buttonNorneto
                // The must-read badge is never shown in modes 0 and 14
                if (mode != 0 && mode != 14 && content.isNorneTo == true) {
                    buttonNorneto.showView()
                } else {
                    buttonNorneto.hideView()
                }

                val context = holder.itemView.context

                // Show the excerpt text on tablets
                if (AppUtils.isTablet() && content.excerpt != null) {
                    // timeText is nullable in the binding, so the safe calls skip layouts that
                    // lack this view.
                    binding.timeText?.visibility = View.VISIBLE
                    binding.timeText?.text = content.excerpt
                } else {
                    binding.timeText?.visibility = View.GONE
                }
                // The date is bound before the title and type check, so it is still set when that
                // check returns early.
                content.bindZeusContentDate(binding.textViewDate)
                // An early return here leaves the badge, excerpt and date set, clears the type
                // label and hides the image, and skips the type-specific fields.
                if (content.title == null || content.type == null) {
                    binding.locationText.text = ""
                    binding.imageTitleMain.hideView()
                    return
                }
                // Type names are compared ignoring case. A type that matches none of the four
                // branches gets no label or image update from this method.
                val isEvent = content.type.equals("event", ignoreCase = true)
                if (isEvent) {
                    binding.locationText.text =
                        context.resources.getString(R.string.content_list_type_event)
                    // The day and month from startsAt are set first. When both timezoneName and
                    // startDate have text, they are overwritten below with values formatted from
                    // monthDate.
                    if (StringUtils.hasText(content.startsAt)) {
                        binding.bottomText.text = AppUtils.formatDayOfMonth(
                            context,
                            content.startsAt,
                            true
                        )
                        binding.eventText.text =
                            AppUtils.formatMonthAbbrev(content.startsAt, true)
                    }
                    // For events the image and date are hidden. The date shows again only when a
                    // timezone name and a start date are both present.
                    binding.imageTitleMain.hideView()
                    binding.textViewDate.hideView()
                    if (StringUtils.isNotEmpty(content.timezoneName)) {
                        if (StringUtils.isNotEmpty(content.startDate)) {
                            binding.textViewDate.showView()
                            binding.textViewDate.text = content.startDate
                            binding.textViewDate.setTag(context.getString(R.string.accessibility))
                            binding.bottomText.text =
                                AppUtils.formatDayNumber(content.monthDate)
                            binding.eventText.text =
                                AppUtils.formatMonthUpper(content.monthDate)
                        }
                    } else {
                        binding.headerText.setTag(context.getString(R.string.accessibility))
                    }
                } else if (content.type.equals("album", ignoreCase = true)) {
                    binding.locationText.text =
                        context.resources.getString(R.string.content_list_type_album)
                    // Albums prefer imgUrl and fall back to imgLandscapeUrl. If both are null, an
                    // empty string is passed to the image binder along with the album placeholder.
                    var imgLandscapeUrl = content.imgUrl
                    if (imgLandscapeUrl == null) imgLandscapeUrl = content.imgLandscapeUrl
                    ViewUtils.bindImageWithPlaceholder(
                        imgLandscapeUrl ?: "",
                        binding.imageTitleMain,
                        binding.frameimagePlaceHolder,
                        binding.imageviewPlaceHolder,
                        R.drawable.album_placeholder_content
                    )
                } else if (content.type.equals("page", ignoreCase = true)) {
                    binding.locationText.text =
                        context.resources.getString(R.string.content_list_type_page)

                    // Pages first try the URL resolved against the org instance URL.
                    // TextUtils.isEmpty treats null and "" alike, so either one falls back to
                    // imgUrl.
                    var imgLandscapeUrl: String? =
                        content.resolveImageUrl(
                            SessionUtils.getOrgSfInstanceUrl()
                        )
                    if (TextUtils.isEmpty(imgLandscapeUrl)) imgLandscapeUrl =
                        content.imgUrl
                    ViewUtils.bindImageWithPlaceholder(
                        imgLandscapeUrl ?: "",
                        binding.imageTitleMain,
                        binding.frameimagePlaceHolder,
                        binding.imageviewPlaceHolder,
                        R.drawable.page_placeholder_content
                    )
                } else if (content.type.equals("BlogPost", ignoreCase = true) ||
                    content.type.equals("blog_post", ignoreCase = true)) {
                    binding.locationText.text =
                        context.resources.getString(R.string.content_list_type_blog)

                    var imgLandscapeUrl: String? =
                        content.resolveImageUrl(
                            SessionUtils.getOrgSfInstanceUrl()
                        )
                    if (TextUtils.isEmpty(imgLandscapeUrl)) imgLandscapeUrl =
                        content.imgUrl

                    ViewUtils.bindImageWithPlaceholder(
                        imgLandscapeUrl ?: "",
                        binding.imageTitleMain,
                        binding.frameimagePlaceHolder,
                        binding.imageviewPlaceHolder,
                        R.drawable.blog_placeholder_content
                    )
                }
            }
            TYPE_PROGRESS -> if (holder is ProgressViewHolder) {
                // The spinner is made visible and indeterminate on every bind, so a recycled
                // progress holder always shows as loading.
                holder.binding.progressBar.showView()
                holder.binding.progressBar.isIndeterminate = true
            }
        }
    }

    /**
     * Only an entry whose isLoaderUI is exactly true becomes a progress row. A null entry, or a
     * false or null flag, gives a content row.
     */
    override fun getItemViewType(position: Int): Int {
        val content = items[position]
        return if (content != null && content.isLoaderUI == true) {
            TYPE_PROGRESS
        } else TYPE_CONTENT
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast is unchecked. A value that is not a List throws ClassCastException here, while
     * element types are not checked at runtime.
     */
    override fun setData(data: Any?) {
        updateData(data as List<ContentEntity?>)
    }

    /**
     * The diff is computed while items still holds the old list, and it is dispatched only after
     * items holds the new list. This way the adapter already reports the new item count when the
     * change notifications reach RecyclerView.
     */
    fun updateData(data: List<ContentEntity?>) {
        val diffResult = StringUtils.calculateDiff(ContentDiffUtil(items, data))
        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    companion object {
        /**
         * These are the two view type values shared by getItemViewType, onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_CONTENT = 0
        private const val TYPE_PROGRESS = 1
    }
}
