package app.contentlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.CoroutineLauncher
import app.core.state.AppPreferences
import app.diff.ContentDiffUtil
import app.home2.ViewUtils as HomeViewUtils
import app.image.DrawableHelper
import app.image2.ViewUtils
import app.databinding2.ContentItemBinding
import app.databinding2.ProgressBarBinding2
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Lists content entities with a trailing loader row. Rows vary by event, album, page or blog type.
 */
class ContentListAdapter(callback: IRecyclerViewClickListener<*>, val contentType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any> {

    companion object {
        private const val CONTENT_TYPE_ITEM = 0
        private const val CONTENT_TYPE_PROGRESS = 1
    }

    /**
     * The constructor argument is kept under the listener interface type, so it must implement
     * IRecyclerViewClickListener.
     */
    val callback: IRecyclerViewClickListener<*> = callback

    val items = java.util.ArrayList<ContentEntity?>()

    /**
     * Computes the diff against the old list before replacing it, because the diff needs both
     * lists. The updates are dispatched only after items holds the new data.
     */
    fun setItems(data: List<ContentEntity>) {
        val diffCallback = ContentDiffUtil(this.items, data)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Null entries count as normal items. Binding then leaves them unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item?.isLoaderUI == true) CONTENT_TYPE_PROGRESS else CONTENT_TYPE_ITEM
    }

    override fun setData(data: Any) {
        // Unchecked cast: any list passed in is assumed to hold ContentEntity.
        setItems(data as List<ContentEntity>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CONTENT_TYPE_ITEM -> {
                if (holder is ContentViewHolder) {
                    val item = items[position] ?: return
                    val binding = holder.binding
                    binding.content = item
                    binding.clickListener = callback
                    binding.showBadge = true
                    val txtNorneTo = binding.buttonNorneto
                    // The must-read badge is hidden when contentType is 0 or 14, even for
                    // must-read items.
                    if (contentType != 0 &&
                        contentType != 14 &&
                        item?.isNorneTo == true
                    ) {
                        UiHelper.showView(txtNorneTo)
                    } else {
                        UiHelper.hideView(txtNorneTo)
                    }
                    val context = binding.root.context

                    // A missing title or type stops binding here, so the excerpt, date and image
                    // views keep whatever a recycled holder showed before.
                    if (item.title == null || item.type == null)
                        return

                    if (AppUtils.isTabletDevice() &&
                        item.excerpt != null
                    ) {
                        binding.detailView?.visibility = View.VISIBLE
                        binding.detailView?.text = item.excerpt
                    } else {
                        binding.detailView?.visibility = View.GONE
                    }

                    val bindUtils = DrawableHelper.factory

                    ViewUtils.bindContentDate(item, binding.textViewDate)

                    val isEvent = item.type
                        .equals("event", ignoreCase = true)
                    if (isEvent) {
                        binding.timeView.text = context.resources.getString(R.string.content_list_type_event)
                        val isDateSet = CoroutineLauncher.isDateSet(item.startsAt)

                        val eventTitle = binding.eventTitle
                        val bottomLabel = binding.bottomLabel

                        // Day and month from startsAt are set only when a date is present.
                        // Otherwise the labels keep their previous text.
                        if (isDateSet) {
                            bottomLabel.text = AppUtils.formatDayOfMonth(context, item.startsAt, true)
                            eventTitle.text = AppUtils.formatMonthUpperFromDate(item.startsAt, true)
                        }
                        UiHelper.hideView(binding.imageTitleMain)
                        UiHelper.hideView(binding.textViewDate)
                        // When a timezone name and a start date are both set, they take over the
                        // labels filled from startsAt above. For example, the monthDate values
                        // replace the day and month.
                        if (CoroutineLauncher.isTextSet(item.timezoneName)) {
                            if (CoroutineLauncher.isTextSet(item.startDate)) {
                                val dateLabel = binding.textViewDate
                                UiHelper.showView(dateLabel)
                                dateLabel.text = item.startDate
                                dateLabel.tag = context.getString(R.string.accessibility)
                                bottomLabel.text = AppUtils.formatDayOfMonthShort(item.monthDate)
                                eventTitle.text = AppUtils.formatMonthUpper(item.monthDate)
                            }
                        } else {
                            binding.ownerName.tag = context.getString(R.string.accessibility)
                        }
                    } else {
                        val isAlbum = item.type
                            .equals("album", ignoreCase = true)
                        val image: String?
                        if (isAlbum) {
                            binding.timeView.text = context.resources.getString(R.string.content_list_type_album)
                            // Prefers imgUrl, then imgLandscapeUrl, and falls back to an empty
                            // string so the placeholder is shown.
                            image = if (item.imgUrl != null) {
                                item.imgUrl
                            } else if (item.imgLandscapeUrl != null) {
                                item.imgLandscapeUrl
                            } else {
                                ""
                            }
                            bindUtils.bindImageWithPlaceholder(
                                image,
                                binding.imageTitleMain,
                                binding.frameimagePlaceHolder,
                                binding.imageviewPlaceHolder,
                                R.drawable.album_placeholder_content
                            )
                        } else if (item.type
                                .equals("page", ignoreCase = true)
                        ) {
                            binding.timeView.text = context.resources.getString(R.string.content_list_type_page)
                            val url = AppPreferences.getOrgSfInstanceUrl()
                            // The resolved URL wins. If it is empty, imgUrl is used, then an empty
                            // string.
                            image = item.resolveImageUrl(url)
                                .ifEmpty {
                                    item.imgUrl
                                        ?: ""
                                }
                            bindUtils.bindImageWithPlaceholder(
                                image,
                                binding.imageTitleMain,
                                binding.frameimagePlaceHolder,
                                binding.imageviewPlaceHolder,
                                R.drawable.page_placeholder_content
                            )
                        } else if (item.type
                                .equals("BlogPost", ignoreCase = true) ||
                            item.type
                                .equals("blog_post", ignoreCase = true)
                        ) {
                            binding.timeView.text = context.resources.getString(R.string.content_list_type_blog)
                            val url = AppPreferences.getOrgSfInstanceUrl()
                            image = item.resolveImageUrl(url)
                                .ifEmpty {
                                    item.imgUrl
                                        ?: ""
                                }
                            bindUtils.bindImageWithPlaceholder(
                                image,
                                binding.imageTitleMain,
                                binding.frameimagePlaceHolder,
                                binding.imageviewPlaceHolder,
                                R.drawable.blog_placeholder_content
                            )
                        }
                    }
                }
            }
            CONTENT_TYPE_PROGRESS -> {
                if (holder is ProgressViewHolder) {
                    UiHelper.showView(holder.binding.progressBar)
                    holder.binding.progressBar.setIndeterminate(true)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than CONTENT_TYPE_ITEM gets a progress row.
        when (viewType) {
            CONTENT_TYPE_ITEM -> {
                val binding: ContentItemBinding =
                    HomeViewUtils.inflateBindingUnchecked(parent, R.layout.sf_list_item_content, parent, false, null) as ContentItemBinding
                return ContentViewHolder(binding)
            }
            else -> {
                val binding: ProgressBarBinding2 =
                    HomeViewUtils.inflateBindingUnchecked(parent, R.layout.sf_item_progress_bar, parent, false, null) as ProgressBarBinding2
                return ProgressViewHolder(binding)
            }
        }
    }
}
