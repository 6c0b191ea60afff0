/*
 * Backs a RecyclerView in one of two modes fixed at construction by listType: 0 shows content
 * cards with a progress row for each null entry, and any other value shows upcoming-event cards
 * with a show-all tile for each null entry or entry marked isShowAll. getItemViewType maps each
 * entry to 0 (card) or 1 (progress row or tile). onCreateViewHolder inflates the matching layout
 * for that mode and type, and onBindViewHolder hands cards to bindItem. New lists arrive through
 * submitItems, setItems or setData; each of these calls updateItems, which diffs against the shown
 * list, refills the shared items list and dispatches the changes.
 */
package adapter

import adapter.holder.BindingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content5.MiscTileViewHolder
import app.core.session.SimpplrUtils
import app.databinding3.ContentItemBinding8
import app.databinding3.EventCardBinding2
import app.databinding3.LabelItemBinding
import app.databinding3.ProgressBarBinding
import app.diff.MixedItemDiffCallback
import app.home.model2.HomeSection
import app.image2.ViewUtils
import app.image3.DrawableUtils
import app.image.DrawableHelper
import app.util.UiHelper
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import strings.StringUtils

/**
 * listener is passed to every card and show-all tile this adapter binds, and listType picks the
 * mode for the adapter's whole life.
 */
class ContentListAdapter constructor(
    listener: IRecyclerViewClickListener<*>,
    listType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    /**
     * Click listener set on each card binding and each show-all tile, and also handed to the
     * show-all tile holder itself.
     */
    private val listener: IRecyclerViewClickListener<*>
    /**
     * Always false; passed to setSelectedState in mode 0 and to setHighlighted in the other mode
     * on each card bind.
     */
    private val showTopBorder: Boolean = false
    /**
     * Always false; passed to setExpanded on each card in both modes.
     */
    private val showBottomBorder: Boolean = false
    /**
     * Entries in display order; nulls are allowed and become progress rows or show-all tiles.
     * Non-null entries must be ContentEntity, because bindItem casts them in both modes and
     * getItemViewType casts them in the non-zero mode.
     */
    private var items = arrayListOf<Any?>()
    /**
     * Set by init from the constructor argument; 0 selects the content-list mode and every other
     * value selects the upcoming-events mode.
     */
    private var listType = 0

    /** The section the show-all tile opens; null keeps the default HomeSection(5). */
    var showAllData: HomeSection? = null

    /**
     * Both modes count every entry, null and show-all entries included, so a trailing null adds
     * one progress row or tile.
     */
    override fun getItemCount(): Int {
        return when (listType) {
            0 -> items.size
            else -> {
                items.size
            }
        }
    }

    /**
     * Returns 0 for a card and 1 for the extra row. Example: in mode 0 the list [a, null] gives
     * types 0 and 1; in the other mode an entry with isShowAll true gives 1 even though it is not
     * null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listType) {
            0 -> {
                if (items[position] == null) 1 else 0
            }
            else -> {
                // This cast throws for a non-null entry that is not a ContentEntity.
                val event = items[position] as ContentEntity?
                if (event != null && !event.isShowAll) 0 else 1
            }
        }
    }

    /**
     * Dispatches on mode and the holder's view type; the holder class checks in the extra-row
     * branches leave any other holder type unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (listType) {
            0 -> {
                when (holder.itemViewType) {
                    0 -> {
                        bindItem(holder, position)
                    }
                    1 -> {
                        // The bar is shown and set indeterminate on every bind, so the loading row
                        // animates whatever state the recycled holder was left in.
                        if (holder is ProgressViewHolder) {
                            val binding: ProgressBarBinding = holder.binding
                            UiHelper.showView(binding.progressBar)
                            binding.progressBar.isIndeterminate = true
                        }
                    }
                }
            }
            else -> {
                when (holder.itemViewType) {
                    0 -> {
                        bindItem(holder, position)
                    }
                    1 -> {
                        if (holder is MiscTileViewHolder) {
                            val binding: LabelItemBinding = holder.binding
                            // The show-all tile is built from the section set in showAllData, else
                            // from a fixed HomeSection(5), not from the list entry at this position.
                            val viewModel = showAllData ?: HomeSection(5)
                            binding.setItemViewModel(viewModel)
                            binding.setClickListener(listener)
                            val view = holder.itemView
                            // Only RecyclerView.LayoutParams are adjusted: the tile gets the
                            // upcoming_event_frame_height height plus dp_10 right and top margins,
                            // and reassigning layoutParams applies the change.
                            if (view.layoutParams is RecyclerView.LayoutParams) {
                                val lp = view.layoutParams as RecyclerView.LayoutParams
                                lp.height = ViewUtils.getDimension2(binding.root, R.dimen.upcoming_event_frame_height).toInt()
                                lp.rightMargin = ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                                lp.topMargin = ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                                view.layoutParams = lp
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Any view type other than 0 gets the extra-row holder of the current mode, so this must stay
     * in step with getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (listType) {
            0 -> {
                when (viewType) {
                    0 -> {
                        ContentViewHolder(
                            ViewUtils.inflateBindingUnchecked(
                                parent,
                                R.layout.list_item_content,
                                parent,
                                false,
                                null
                            ) as EventCardBinding2
                        )
                    }
                    else -> {
                        ProgressViewHolder(
                            ViewUtils.inflateBindingUnchecked(
                                parent,
                                R.layout.item_progress_bar,
                                parent,
                                false,
                                null
                            ) as ProgressBarBinding
                        )
                    }
                }
            }
            else -> {
                when (viewType) {
                    0 -> {
                        BindingViewHolder(
                            ViewUtils.inflateBindingUnchecked(
                                parent,
                                R.layout.list_item_upcoming_events,
                                parent,
                                false,
                                null
                            ) as ContentItemBinding8
                        )
                    }
                    else -> {
                        // The tile holder also takes the listener directly, on top of the
                        // binding's click listener set in onBindViewHolder.
                        MiscTileViewHolder(
                            ViewUtils.inflateCheckedBinding(
                                parent, R.layout.list_item_show_all,
                                parent, false, null,
                                "inflate(\n               \u2026lse\n                    )"
                            ) as LabelItemBinding, listener
                        )
                    }
                }
            }
        }
    }

    /** Shows [list] (a copy), animating the differences from what was shown before. */
    fun submitItems(list: List<Any?>) = updateItems(list.toMutableList())

    /**
     * Same as submitItems: copying the list means the caller's later edits to its own list do not
     * touch the adapter.
     */
    fun setItems(list: List<Any?>) = updateItems(list.toMutableList())

    /**
     * Passes data on without copying, in either mode; it throws if data is null or not a
     * MutableList.
     */
    override fun setData(data: Any?) {
        when (listType) {
            0 -> updateItems(data as MutableList<Any?>)
            else -> updateItems(data as MutableList<Any?>)
        }
    }

    /**
     * Both modes run the same steps. The diff is computed while items still holds the old entries,
     * because the callback is given the items object itself, which is then cleared and refilled.
     * Dispatching only after the refill means getItemCount already reports the new size when
     * RecyclerView applies the changes.
     */
    fun updateItems(data: MutableList<Any?>) {
        when (listType) {
            0 -> {
                val diffCallback = MixedItemDiffCallback(items, data, 23)
                val diffResult = StringUtils.calculateDiff(diffCallback)

                // Contents are replaced in place, so items remains the same list object.
                items.clear()
                items.addAll(data)

                diffResult.dispatchUpdatesTo(this)
            }
            else -> {
                val diffCallback = MixedItemDiffCallback(items, data, 23)
                val diffResult = StringUtils.calculateDiff(diffCallback)

                items.clear()
                items.addAll(data)

                diffResult.dispatchUpdatesTo(this)
            }
        }
    }

    /**
     * Binds one card from the entry at position. Entries missing a title or type get only the
     * content and listener binding, with no date, audience or image setup.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (listType) {
            0 -> {
                if (holder is ContentViewHolder) {
                    val binding = holder.binding
                    binding.setSelectedState(showTopBorder)
                    binding.setExpanded(showBottomBorder)
                    val event = items[position] as ContentEntity?
                    if (event != null) {
                        // The last card hides its bottom border with makeInvisible, which keeps
                        // its space; every other position shows it again, which a recycled holder
                        // needs. Example: with 3 entries, position 2 hides the border and
                        // positions 0 and 1 show it.
                        if (items.size - 1 == position) {
                            UiHelper.makeInvisible(binding.bottomBorder)
                        } else {
                            UiHelper.showView(binding.bottomBorder)
                        }
                        binding.setContent(event)
                        binding.setClickListener(listener)
                        val ctx = binding.root.context
                        if (event.title != null && event.type != null) {
                            val factory = DrawableUtils.factory
                            factory.setAudienceMessage(binding.txtDetail, event.siteName, event.audience)
                            val textView = binding.textViewDate
                            DrawableHelper.bindZeusContentDate(event, textView)
                            // Events show the date block, take day and month from startsAt, and
                            // hide the thumbnail and the date line.
                            if ("event" == event.type) {
                                val view = binding.dateLayout
                                UiHelper.showView(view)
                                if (StringUtils.hasValue(event.startsAt)) {
                                    binding.bottomText.text = AppUtils.formatDayOfMonth(ctx, event.startsAt, true)
                                    binding.eventText.text = AppUtils.formatMonthAbbrev(event.startsAt, true)
                                }
                                val thumb = binding.imageTitleMain
                                UiHelper.hideView(thumb)
                                val dateText = binding.textViewDate
                                UiHelper.hideView(dateText)

                                // With both a timezone name and a start date, the date line comes
                                // back showing startDate, and the day and month are taken from
                                // monthDate, replacing the startsAt values. Without a timezone
                                // name, only the header gets the accessibility tag.
                                if (StringUtils.isNotEmpty(event.timezoneName)) {
                                    if (StringUtils.isNotEmpty(event.startDate)) {
                                        val eventDate = binding.textViewDate
                                        UiHelper.showView(eventDate)
                                        binding.textViewDate.text = event.startDate
                                        binding.textViewDate.tag = ctx.getString(R.string.accessibility)
                                        binding.bottomText.text = AppUtils.formatDayNumber(event.monthDate)
                                        binding.eventText.text = AppUtils.formatMonthUpper(event.monthDate)
                                    }
                                } else {
                                    binding.headerText.tag = ctx.getString(R.string.accessibility)
                                }
                            } else if ("album" == event.type) {
                                val view = binding.dateLayout
                                UiHelper.hideView(view)
                                val url = event.resolveImageUrl(SimpplrUtils.getOrgSfInstanceUrl())
                                factory.bindImageWithPlaceholder(
                                    url,
                                    binding.imageTitleMain,
                                    binding.frameimagePlaceHolder,
                                    binding.imageviewPlaceHolder,
                                    R.drawable.album_placeholder_content
                                )
                            } else if ("page" == event.type) {
                                val view = binding.dateLayout
                                UiHelper.hideView(view)
                                val url = event.resolveImageUrl(SimpplrUtils.getOrgSfInstanceUrl())
                                factory.bindImageWithPlaceholder(
                                    url,
                                    binding.imageTitleMain,
                                    binding.frameimagePlaceHolder,
                                    binding.imageviewPlaceHolder,
                                    R.drawable.page_placeholder_content
                                )
                            } else if ("BlogPost" == event.type || "blog_post" == event.type) {
                                val view = binding.dateLayout
                                UiHelper.hideView(view)
                                val url = event.resolveImageUrl(SimpplrUtils.getOrgSfInstanceUrl())
                                factory.bindImageWithPlaceholder(
                                    url,
                                    binding.imageTitleMain,
                                    binding.frameimagePlaceHolder,
                                    binding.imageviewPlaceHolder,
                                    R.drawable.blog_placeholder_content
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Upcoming-events cards get no audience line, date-block toggling or image loading
                // here; only event entries get extra date text.
                if (holder is BindingViewHolder) {
                    val binding = holder.binding as ContentItemBinding8
                    binding.setHighlighted(showTopBorder)
                    binding.setExpanded(showBottomBorder)
                    // Only the last card gets a 10dp right margin, so the row ends with a gap.
                    // Other positions reset it to 0, so a recycled holder does not keep the margin.
                    if (position == items.size - 1) {
                        val lp: RecyclerView.LayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                        lp.rightMargin = ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                    } else {
                        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.rightMargin = 0
                    }
                    val event = items[position] as ContentEntity?
                    if (event != null) {
                        binding.setContent(event)
                        binding.setClickListener(listener)
                        val ctx = binding.root.context
                        if (event.title != null && event.type != null) {
                            val factory = DrawableUtils.factory
                            val textView = binding.textViewDate
                            DrawableHelper.bindZeusContentDate(event, textView)

                            // Same date rules as the mode 0 event branch, but written to
                            // bottomLabel and titleView. An event with a timezone name and a start
                            // date ends with labels taken from monthDate.
                            if ("event" == event.type) {
                                if (StringUtils.hasValue(event.startsAt)) {
                                    binding.bottomLabel.text = AppUtils.formatDayOfMonth(ctx, event.startsAt, true)
                                    binding.titleView.text = AppUtils.formatMonthAbbrev(event.startsAt, true)
                                }

                                val detailsView = binding.textViewDate
                                UiHelper.hideView(detailsView)

                                if (StringUtils.isNotEmpty(event.timezoneName)) {
                                    if (StringUtils.isNotEmpty(event.startDate)) {
                                        val detailsView = binding.textViewDate
                                        UiHelper.showView(detailsView)
                                        binding.textViewDate.text = event.startDate
                                        binding.textViewDate.tag = ctx.getString(R.string.accessibility)
                                        binding.bottomLabel.text = AppUtils.formatDayNumber(event.monthDate)
                                        binding.titleView.text = AppUtils.formatMonthUpper(event.monthDate)
                                    }
                                } else {
                                    binding.dateView.tag = ctx.getString(R.string.accessibility)
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs after the property initializers above, so listener and listType take the constructor
     * values instead of the default 0.
     */
    init {
        this.listener = listener
        this.listType = listType
    }
}
