/*
 * Feeds a RecyclerView with ContentEntity rows in one of two layouts picked by variant. Variant 0
 * gives a content list whose null entries become loading rows, and any other value gives event
 * cards whose null or show-all entries become a show-all tile. setItems, or setData which forwards
 * to it, replaces the shared items list and dispatches a computed diff. The RecyclerView then
 * calls getItemViewType, onCreateViewHolder and onBindViewHolder, which all read the same items
 * and variant. View type 0 always means a data row bound through bindContent, and 1 the extra row;
 * onCreateViewHolder must build the holder class each bind cast expects, or that row binds
 * nothing.
 */
package app.content.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentViewHelper
import app.core.state.AppPreferences
import app.databinding2.ContentItemBinding
import app.databinding2.EventItemBindingBase
import app.databinding2.ListItemBinding2
import app.databinding2.ProgressBarBinding2
import app.diff.MixedItemDiffCallback
import app.home.ListItemViewHolder
import app.home.model.HomeSectionModel
import app.home2.ViewUtils
import app.image.DrawableHelper
import helpers.StringUtils
import app.util3.CoroutineLauncher
import app.ui.holder.BindingViewHolder
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.binding.BindableAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

/**
 * Adapter to get the content items
 */
class ContentAdapter(
    val listener: IRecyclerViewClickListener<*>,
    val variant: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BindableAdapter<Any?> {

    /**
     * Both flags are fixed at false, so every content row binds showBadge and the footer as false
     * and every event card as neither favorite nor selected.
     */
    val highlighted: Boolean = false
    val selectable: Boolean = false
    /**
     * Row list shared by every callback; a null entry stands for the loading row in variant 0 and
     * for the show-all tile otherwise. Only setItems replaces its contents.
     */
    val items: MutableList<ContentEntity?> = ArrayList()

    /**
     * Both variants count every entry, null or not, so loading and show-all rows take a position
     * like any item.
     */
    override fun getItemCount(): Int {
        return when (variant) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (variant) {
            // Example: items [A, null] gives types 0 then 1, a content row followed by a spinner
            // row.
            0 -> if (items[position] != null) 0 else 1
            else -> {
                val entity = items[position]
                // The xor flips the flag: a non-null entry that is not show-all gives 1 xor 1 = 0,
                // an event card, while a null or show-all entry gives 0 xor 1 = 1, the show-all
                // tile.
                val isNotNull = entity != null && !entity.isShowAll
                (if (isNotNull) 1 else 0) xor 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                // Dispatch uses the holder's own view type rather than re-reading items, so the
                // bind matches the holder that onCreateViewHolder built for this type.
                val type = holder.itemViewType
                if (type == 0) {
                    bindContent(holder, position)
                } else if (type == 1) {
                    // The as? cast skips a holder of another class instead of throwing.
                    val progressBar = holder as? ProgressBarHolder
                    progressBar?.let {
                        UiHelper.showView(it.binding.progressBar)
                        // Indeterminate mode animates without a progress value, since this row has
                        // no data to measure progress from.
                        it.binding.progressBar.isIndeterminate = true
                    }
                }
            }
            else -> {
                run {
                    val type = holder.itemViewType
                    if (type == 0) {
                        bindContent(holder, position)
                    } else if (type == 1) {
                        // showAll list items
                        val itemHolder = holder as? ListItemViewHolder
                        if (itemHolder != null) {
                            val binding = itemHolder.binding
                            // create dummy item
                            binding.item = HomeSectionModel(5)
                            binding.clickListener = listener
                            val params =
                                itemHolder.itemView.layoutParams
                            // Sizing only happens when the view already carries
                            // RecyclerView.LayoutParams; otherwise the tile keeps its inflated
                            // size and margins.
                            if (params is RecyclerView.LayoutParams) {
                                // Height comes from the upcoming_event_frame_height dimension
                                // resource, and toInt drops any fractional pixel.
                                params.height = ViewUtils.getDimension2(
                                    binding.root,
                                    R.dimen.upcoming_event_frame_height
                                ).toInt()
                                params.rightMargin =
                                    ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                                params.topMargin =
                                    ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                                // Assigning layoutParams back makes the view request a new layout
                                // with the changed height and margins.
                                itemHolder.itemView.layoutParams = params
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Variant 0 maps view type 0 to ContentItemHolder and any other type to ProgressBarHolder;
     * other variants map 0 to BindingViewHolder and anything else to ListItemViewHolder, matching
     * the casts in onBindViewHolder and bindContent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (variant) {
            0 -> {
                if (viewType == 0) {
                    // The unchecked result is cast with as, which throws ClassCastException if the
                    // layout yields a different binding class.
                    val contentItemBinding = ViewUtils.inflateBindingUnchecked(
                        parent,
                        R.layout.sf_list_item_content,
                        parent,
                        false,
                        null
                    ) as ContentItemBinding
                    return ContentItemHolder(contentItemBinding)
                } else {
                    val progressBarBinding = ViewUtils.inflateBindingUnchecked(
                        parent,
                        R.layout.sf_item_progress_bar,
                        parent,
                        false,
                        null
                    ) as ProgressBarBinding2
                    return ProgressBarHolder(progressBarBinding)
                }
            }
            else -> {
                return if (viewType == 0) {
                    val binding: EventItemBindingBase =
                        ViewUtils.inflateBindingUnchecked(
                            parent,
                            R.layout.sf_list_item_upcoming_events, parent,
                            false, null
                        ) as EventItemBindingBase
                    BindingViewHolder(binding)
                } else {
                    val bindingList: ListItemBinding2 = ViewUtils.inflateCheckedBinding(
                        parent,
                        R.layout.sf_list_item_show_all, parent, false, null,
                        "inflate(\n               \u2026lse\n                    )"
                    ) as ListItemBinding2
                    // The show-all holder gets the listener here, and its binding receives the
                    // same listener again on every bind.
                    ListItemViewHolder(bindingList, listener)
                }
            }
        }
    }

    /**
     * Called from onBindViewHolder only for view type 0; fills a content row in variant 0 or an
     * event card otherwise from items[position], and does nothing when the holder cast fails or
     * the entity is null.
     */
    fun bindContent(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                val itemHolder = holder as? ContentItemHolder
                if (itemHolder != null) {
                    val binding = itemHolder.binding

                    binding.showBadge = highlighted
                    binding.setShowFooter(selectable)

                    val entity = items[position]
                    if (entity != null) {
                        // The last row hides its bottom border and every other row shows it; both
                        // cases are set because a holder can be reused at a different position.
                        if (items.size - 1 == position) {
                            UiHelper.makeInvisible(binding.bottomBorder)
                        } else {
                            UiHelper.showView(binding.bottomBorder)
                        }
                        binding.content = entity
                        binding.clickListener = listener
                        val context = binding.root.context
                        // Audience text, date and per-type views are filled only when both title
                        // and type are non-null; otherwise only content and clickListener are set.
                        if (null != entity.title && null != entity.type) {

                            val factory = DrawableHelper.factory
                            factory.setAudienceMessage(
                                binding.txtDetail,
                                entity.siteName,
                                entity.audience
                            )
                            ContentViewHelper.bindContentDate(entity, binding.textViewDate)

                            // Type matching is case-sensitive; BlogPost and blog_post both pick
                            // the blog placeholder, and any type other than event, album, page or
                            // those two leaves dateLayout and the image untouched.
                            if (entity.type.equals("event")) {
                                UiHelper.showView(binding.dateLayout)

                                // These startsAt labels are the default, and the timezone block
                                // below may replace them with monthDate values.
                                if (CoroutineLauncher.isNotNullOrEmpty(entity.startsAt)) {
                                    binding.bottomLabel.text =
                                        AppUtils.formatDayOfMonth(context, entity.startsAt, true)
                                    binding.eventTitle.text =
                                        AppUtils.formatMonthUpperFromDate(entity.startsAt, true)
                                }

                                UiHelper.hideView(binding.imageTitleMain)
                                UiHelper.hideView(binding.textViewDate)
                                // Example: with a timezoneName and a startDate, textViewDate shows
                                // startDate and both labels come from monthDate; with a
                                // timezoneName but an empty startDate, textViewDate stays hidden
                                // and the startsAt labels remain; with no timezoneName, ownerName
                                // gets the accessibility string as its tag.
                                if (CoroutineLauncher.isNotEmpty(entity.timezoneName)) {
                                    if (CoroutineLauncher.isNotEmpty(entity.startDate)) {
                                        UiHelper.showView(binding.textViewDate)
                                        binding.textViewDate.text = entity.startDate
                                        binding.textViewDate.tag =
                                            context.getString(R.string.accessibility)
                                        binding.bottomLabel.text =
                                            AppUtils.formatDayOfMonthShort(entity.monthDate)
                                        binding.eventTitle.text =
                                            AppUtils.formatMonthUpper(entity.monthDate)
                                    }
                                } else binding.ownerName.tag =
                                    context.getString(R.string.accessibility)

                            } else if (entity.type.equals("album")) {
                                UiHelper.hideView(binding.dateLayout)
                                // A null instance URL becomes an empty string before the entity
                                // resolves its image URL, and the result may itself be null.
                                val baseUrl = AppPreferences.getOrgSfInstanceUrl()
                                val finalUrl: String? = entity.resolveImageUrl(baseUrl.orEmpty())

                                // Only the placeholder drawable differs between the album, page
                                // and blog branches.
                                factory.bindImageWithPlaceholder(
                                    finalUrl, binding.imageTitleMain,
                                    binding.frameimagePlaceHolder, binding.imageviewPlaceHolder,
                                    R.drawable.album_placeholder_content
                                )
                            } else if (entity.type.equals("page")) {
                                UiHelper.hideView(binding.dateLayout)
                                val baseUrl = AppPreferences.getOrgSfInstanceUrl()
                                val finalUrl: String? = entity.resolveImageUrl(baseUrl.orEmpty())

                                factory.bindImageWithPlaceholder(
                                    finalUrl, binding.imageTitleMain,
                                    binding.frameimagePlaceHolder, binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content
                                )
                            } else if (entity.type.equals("BlogPost") || entity.type.equals("blog_post")) {
                                UiHelper.hideView(binding.dateLayout)
                                val baseUrl = AppPreferences.getOrgSfInstanceUrl()
                                val finalUrl: String? = entity.resolveImageUrl(baseUrl.orEmpty())
                                factory.bindImageWithPlaceholder(
                                    finalUrl, binding.imageTitleMain,
                                    binding.frameimagePlaceHolder, binding.imageviewPlaceHolder,
                                    R.drawable.blog_placeholder_content
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                run {
                    val eventItemHolder = holder as? BindingViewHolder
                    if (eventItemHolder != null) {
                        // set highlighted
                        val binding = eventItemHolder.binding
                        binding.setIsFavorite(highlighted)
                        // set selected
                        binding.setIsSelected(selectable)
                        // set margin for last item
                        if (position == items.size - 1) {
                            // Only the last card gets a right margin of dp_10; every other card is
                            // reset to 0, since a reused view may have been the last card earlier.
                            // This branch casts with as, which throws when the params are not
                            // RecyclerView.LayoutParams.
                            val params =
                                eventItemHolder.itemView.layoutParams as RecyclerView.LayoutParams
                            params.rightMargin =
                                ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                        } else {
                            (eventItemHolder.itemView.layoutParams as? RecyclerView.LayoutParams)
                                ?.rightMargin = 0
                        }

                        // set data
                        val `object` = items[position]
                        // Type 0 rows never hold null in this variant, because getItemViewType
                        // sends null entries to the show-all tile.
                        if (`object` != null) {
                            binding.setContentEntity(`object`)
                            binding.setClickListener(listener)
                            // set date time
                            val context = binding.root.context

                            // Unlike the content row, the card sets no audience text and no image;
                            // beyond the date, only the event type changes its labels.
                            if (`object`.title != null && `object`.type != null) {
                                ContentViewHelper.bindContentDate(
                                    `object`,
                                    binding.textViewDate
                                )

                                // Follows the same date rules as the content row's event branch,
                                // except that dateLayout is not toggled and the fallback
                                // accessibility tag goes on dateText.
                                if (`object`.type.equals("event")) {
                                    if (CoroutineLauncher.isNotNullOrEmpty(`object`.startsAt)) {
                                        binding.bottomLabel.text =
                                            AppUtils.formatDayOfMonth(context, `object`.startsAt, true)
                                        binding.eventTitle.text =
                                            AppUtils.formatMonthUpperFromDate(
                                                `object`.startsAt, true
                                            )
                                    }
                                    UiHelper.hideView(binding.textViewDate)
                                    if (CoroutineLauncher.isNotEmpty(`object`.timezoneName)) {
                                        if (CoroutineLauncher.isNotEmpty(`object`.startDate)) {
                                            UiHelper.showView(binding.textViewDate)
                                            binding.textViewDate.text = `object`.startDate
                                            binding.textViewDate.tag =
                                                context.getString(R.string.accessibility)
                                            binding.bottomLabel.text =
                                                AppUtils.formatDayOfMonthShort(
                                                    `object`.monthDate
                                                )
                                            binding.eventTitle.text =
                                                AppUtils.formatMonthUpper(`object`.monthDate)
                                        }
                                    } else binding.dateText.tag =
                                        context.getString(R.string.accessibility)
                                }
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * The element type is not checked by the cast, so a list holding something else fails only
     * when an element is read as ContentEntity; null data throws, since the target type is
     * non-nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any?) {
        when (variant) {
            0 -> {
                setItems(data as List<ContentEntity?>)
            }
            else -> {
                setItems(data as List<ContentEntity?>)
            }
        }
    }

    /**
     * Sets items.
     *
     * @param data the items
     */
    fun setItems(data: List<ContentEntity?>) {
        when(variant) {
            0 -> {
                // The diff must be computed while items still holds the old list, before clear;
                // dispatching it afterwards sends insert, remove and change notifications that
                // match the new contents.
                val diffResult = StringUtils.calculateDiff(
                    MixedItemDiffCallback(
                        items,
                        data,
                        10
                    )
                )
                // data must be a list other than items itself, since clearing first would empty
                // both. Copying the references into items keeps later edits to the caller's list
                // away from the adapter until the next setItems.
                items.clear()
                items.addAll(data)
                diffResult.dispatchUpdatesTo(this)            }
            else -> {
                // Same order as variant 0: compute against the old list, replace, then dispatch.
                val diffResult = StringUtils.calculateDiff(
                    MixedItemDiffCallback(
                        items,
                        data,
                        10
                    )
                )
                items.clear()
                items.addAll(data)
                diffResult.dispatchUpdatesTo(this)
            }
        }
        }
}
