/*
 * Shows a horizontal-style list of content rows and one show-all tile in one of two variants: the
 * constructor that takes the sfcore listener and a HomeSectionModel sets variant 0, and the one
 * that takes the commons listener and a HomeSection sets variant 1. New data arrives through
 * submitRecentlyPublished or submitShowAllList. Each stores the tile model in showAll, diffs the
 * old and new lists, replaces items and dispatches the changes. getItemViewType marks index 11 as
 * type 1 and every other index as type 0. onCreateViewHolder and onBindViewHolder branch on that
 * type and on variant to choose the layout, holder, binding and the casts of callBack and showAll.
 * Those casts mean each variant must be fed by its matching submit method, or binding throws
 * ClassCastException.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CategoryViewHolder
import app.content5.MiscTileViewHolder
import app.coroutines.CoroutineLauncher
import app.core.session.SessionUtils
import app.core.state.AppPreferences
import app.databinding2.EventItemBinding
import app.databinding2.ListItemBinding2
import app.databinding3.ContentItemBinding5
import app.databinding3.LabelItemBinding
import app.diff.MixedItemDiffCallback
import util.AppUtils
import app.home.ListItemViewHolder
import app.home.model.HomeSectionModel
import app.home.model2.HomeSection
import app.image.DrawableHelper
import app.image2.ViewUtils
import app.sftheme.SfThemeFactory
import strings.StringUtils
import app.theme.HomeThemeFactory
import app.util.DateUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener

// variant 0 serves sfcore content, variant 1 serves commons content
class ContentListAdapter private constructor(
    private val variant: Int,
    private val callBack: Any,
    private var showAll: HomeBaseModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both flags are fixed at false and are written into every content row's binding
     * (highlighted/showFooter for variant 1, pinned/showDivider for variant 0).
     */
    private val showHeader = false
    private val showFooter = false
    /**
     * Holds commons ContentEntity rows for variant 1 or core ContentEntity rows for variant 0;
     * each row is cast to the variant's type when bound.
     */
    private val items: ArrayList<Any> = ArrayList()

    /**
     * Selects variant 1, so callBack is later cast to the commons IRecyclerViewClickListener and
     * showAll to HomeSection.
     */
    constructor(callBack: IRecyclerViewClickListener<*>, showAll: HomeSection) : this(1, callBack, showAll)

    /**
     * Selects variant 0, so callBack is later cast to the sfcore IRecyclerViewClickListener and
     * showAll to HomeSectionModel.
     */
    constructor(
        callBack: com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<*>,
        showAll: HomeSectionModel
    ) : this(0, callBack, showAll)


    /**
     * Binds a variant 1 content row; holders other than CategoryViewHolder are left untouched.
     */
    private fun bindContentHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.binding.highlighted = showHeader
            holder.binding.showFooter = showFooter

            // Hides the separator view on every third row: positions 2, 5 and 8 satisfy (position
            // + 1) % 3 == 0, while positions 0, 1, 3 and 4 show it.
            if ((position + 1) % 3 == 0) {
                UiHelper.makeInvisible(holder.binding.view)
            } else {
                UiHelper.showView(holder.binding.view)
            }
            // Add an end margin to the last three items
            if (position > 2 && (position == items.size - 1 || position == items.size - 2 || position == items.size - 3)) {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.rightMargin =
                    ViewUtils.getDimension2(holder.binding.root, R.dimen.standard_margin).toInt()
                holder.itemView.layoutParams = layoutParams
            } else {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.rightMargin = 0
                holder.itemView.layoutParams = layoutParams
            }

            // Throws ClassCastException if a row is not a commons ContentEntity, which happens
            // when variant 0 data is submitted to this variant.
            val t: ContentEntity? = items[position] as ContentEntity?

            if (t != null) {
                holder.binding.content = t
                // The listener binding expects the commons listener type, which only the variant 1
                // constructor supplies.
                holder.binding.clickListener = callBack as IRecyclerViewClickListener<*>
                val context = holder.binding.root.context

                // Rows lacking a title or type get only the content and listener bindings, with no
                // date or image handling.
                if (t.title != null && t.type != null) {
                    // The date is bound before the type check because the event branch below hides
                    // textViewDate and may show it again.
                    DrawableHelper.bindZeusContentDate(t, holder.binding.textViewDate)
                    // Event rows show the date block filled with the day and month abbreviation
                    // from startsAt, and hide the main image and date text.
                    if (t.type.equals("event", ignoreCase = true)) {
                        UiHelper.showView(holder.binding.dateLayout)
                        if (StringUtils.isNotEmpty(t.startsAt)) {
                            holder.binding.bottomText.text = AppUtils.formatDayOfMonth(context, t.startsAt, true)
                            holder.binding.titleText.text = AppUtils.formatMonthAbbrev(t.startsAt, true)
                        }

                        UiHelper.hideView(holder.binding.imageTitleMain)
                        UiHelper.hideView(holder.binding.textViewDate)

                        // When a timezone name is present and startDate has content, the date text
                        // comes back showing startDate, and the day/month texts are rewritten from
                        // monthDate, overriding the startsAt values. Without a timezone name, only
                        // the subtitle tag is set.
                        if (StringUtils.hasContent(t.timezoneName)) {
                            if (StringUtils.hasContent(t.startDate)) {
                                UiHelper.showView(holder.binding.textViewDate)
                                holder.binding.textViewDate.text = t.startDate
                                holder.binding.textViewDate.tag = context.getString(R.string.accessibility)
                                holder.binding.bottomText.text = AppUtils.formatDayNumber(t.monthDate)
                                holder.binding.titleText.text = AppUtils.formatMonthUpper(t.monthDate)
                            }
                        } else {
                            holder.binding.subtitleText.tag = context.getString(R.string.accessibility)
                        }

                    } else if (t.type.equals("album", ignoreCase = true)) {
                        // Album, page and blog rows hide the date block and load an image resolved
                        // against the instance URL from AppPreferences, each with its own
                        // placeholder drawable.
                        UiHelper.hideView(holder.binding.dateLayout)
                        val url: String? = t.resolveImageUrl(AppPreferences.getInstanceUrl())
                        HomeThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.album_placeholder_content
                        )

                    } else if (t.type.equals("page", ignoreCase = true)) {
                        UiHelper.hideView(holder.binding.dateLayout)
                        val url: String? = t.resolveImageUrl(AppPreferences.getInstanceUrl())
                        HomeThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.page_placeholder_content
                        )

                    } else if (t.type.equals("BlogPost", ignoreCase = true) || t.type.equals("blog_post", ignoreCase = true)) {
                        UiHelper.hideView(holder.binding.dateLayout)
                        val url: String? = t.resolveImageUrl(AppPreferences.getInstanceUrl())
                        HomeThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.blog_placeholder_content
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds every type 0 row. Variant 1 delegates to bindContentHolder and returns, and variant 0
     * repeats the same layout rules for RecentlyPublishedViewHolder and core ContentEntity rows.
     */
    fun bindRecentlyPublishedHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (variant != 0) {
            bindContentHolder(holder, position)
            return
        }
        if (holder is RecentlyPublishedViewHolder) {
            holder.binding.pinned = showHeader
            holder.binding.showDivider = showFooter

            // Same separator rule as variant 1: positions 2, 5, 8, … hide the view.
            if ((position + 1) % 3 == 0) {
                UiHelper.makeInvisible(holder.binding.view)
            } else {
                UiHelper.showView(holder.binding.view)
            }
            // Add an end margin to the last three items
            if (position > 2 && (position == items.size - 1 || position == items.size - 2 || position == items.size - 3)) {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.rightMargin =
                    ViewUtils.getDimension2(holder.binding.root, R.dimen.standard_margin).toInt()
                holder.itemView.layoutParams = layoutParams
            } else {
                val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.rightMargin = 0
                holder.itemView.layoutParams = layoutParams
            }

            // Throws ClassCastException if the row is not a core ContentEntity.
            val t = items[position] as com.oblalin.aurora.commons.database.core.tables.ContentEntity?

            if (t != null) {
                holder.binding.setContentEntity(t)
                // Cast to the sfcore listener type that the variant 0 constructor supplies.
                holder.binding.setListener(callBack as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any?>)
                val context = holder.binding.root.context

                // Mirrors the variant 1 event/album/page/blog logic. Here the string checks go
                // through CoroutineLauncher, the date text through DateUtils, and images through
                // SfThemeFactory.
                if (t.title != null && t.type != null) {
                    DrawableHelper.bindCoreContentDate(t, holder.binding.textViewDate)
                    if (t.type.equals("event", ignoreCase = true)) {
                        UiHelper.showView(holder.binding.dateLayout)
                        if (CoroutineLauncher.isNotEmpty(t.startsAt)) {
                            holder.binding.dateBottomText.text = DateUtils.formatDayOfMonth(context, t.startsAt, true)
                            holder.binding.dateBoldText.text = DateUtils.formatMonthAbbrev(t.startsAt, true)
                        }

                        UiHelper.hideView(holder.binding.imageTitleMain)
                        UiHelper.hideView(holder.binding.textViewDate)

                        if (CoroutineLauncher.hasContent(t.timezoneName)) {
                            if (CoroutineLauncher.hasContent(t.startDate)) {
                                UiHelper.showView(holder.binding.textViewDate)
                                holder.binding.textViewDate.text = t.startDate
                                holder.binding.textViewDate.tag = context.getString(R.string.accessibility)
                                holder.binding.dateBottomText.text = DateUtils.formatDayNumber(t.monthDate)
                                holder.binding.dateBoldText.text = DateUtils.formatMonthUpper(t.monthDate)
                            }
                        } else {
                            holder.binding.subtitleText.tag = context.getString(R.string.accessibility)
                        }

                    } else if (t.type.equals("album", ignoreCase = true)) {
                        UiHelper.hideView(holder.binding.dateLayout)
                        // Image URLs are resolved against the instance URL from SessionUtils
                        // rather than AppPreferences.
                        val url: String? = t.resolveImageUrl(SessionUtils.getOrgSfInstanceUrl())
                        SfThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.album_placeholder_content
                        )

                    } else if (t.type.equals("page", ignoreCase = true)) {
                        UiHelper.hideView(holder.binding.dateLayout)
                        val url: String? = t.resolveImageUrl(SessionUtils.getOrgSfInstanceUrl())
                        SfThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.page_placeholder_content
                        )

                    } else if (t.type.equals("BlogPost", ignoreCase = true) || t.type.equals("blog_post", ignoreCase = true)) {
                        UiHelper.hideView(holder.binding.dateLayout)
                        val url: String? = t.resolveImageUrl(SessionUtils.getOrgSfInstanceUrl())
                        SfThemeFactory.factory.bindImageWithPlaceholder(
                            url,
                            holder.binding.imageTitleMain,
                            holder.binding.frameimagePlaceHolder,
                            holder.binding.imageviewPlaceHolder,
                            R.drawable.blog_placeholder_content
                        )
                    }
                }
            }
        }
    }


    // Position 11 holds the show-all tile
    override fun getItemViewType(position: Int): Int {
        // The tile appears only when items holds at least 12 entries, and whatever entry sits at
        // index 11 is bound from showAll rather than from items.
        return if (position == 11) 1 else 0
    }

    override fun getItemCount(): Int {
        // The tile takes a slot inside items; it is not added as an extra row.
        return items.size
    }

    /**
     * Four combinations: variant 0 uses the sf_ layouts with RecentlyPublishedViewHolder or
     * ListItemViewHolder, and variant 1 uses CategoryViewHolder or MiscTileViewHolder. Any
     * viewType other than 0 takes the tile branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (variant == 0) {
            if (viewType == 0) {
                val binding = ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.sf_list_item_recently_published, parent, false, null
                ) as EventItemBinding
                RecentlyPublishedViewHolder(binding)
            } else {
                val binding = ViewUtils.inflateCheckedBinding(
                    parent, R.layout.sf_list_item_show_all,
                    parent, false, null,
                    "inflate(\n               \u2026lse\n                    )"
                ) as ListItemBinding2
                // The tile holder gets the listener at creation, and onBindViewHolder sets it
                // again on the binding.
                val listener = callBack as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any?>
                ListItemViewHolder(binding, listener)
            }
        } else {
            if (viewType == 0) {
                val binding = ViewUtils.inflateBindingUnchecked(
                    parent,
                    R.layout.list_item_recently_published, parent, false, null
                ) as ContentItemBinding5
                CategoryViewHolder(binding)
            } else {
                val binding = ViewUtils.inflateCheckedBinding(
                    parent, R.layout.list_item_show_all,
                    parent, false, null,
                    "inflate(\n               \u2026lse\n                    )"
                ) as LabelItemBinding
                val listener = callBack as IRecyclerViewClickListener<*>
                MiscTileViewHolder(binding, listener)
            }
        }
    }


    /**
     * Type 0 rows go through bindRecentlyPublishedHolder, which handles both variants. Type 1 rows
     * bind the showAll model and callBack to the tile.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v: View = holder.itemView

        when (holder.itemViewType) {
            0 -> {
                bindRecentlyPublishedHolder(holder, position)
            }
            1 -> {
                if (variant == 0) {
                    if (holder is ListItemViewHolder) {
                        val binding = holder.binding
                        binding.item = showAll as HomeSectionModel
                        binding.clickListener = callBack as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<Any?>
                        // Gives the tile's title view the same height as the site_list_image
                        // dimension.
                        binding.titleText.layoutParams.height = ViewUtils.getDimension2(binding.root, R.dimen.site_list_image).toInt()

                        // Margins are applied only when the item's params are
                        // RecyclerView.LayoutParams: standard_margin left and right, dp_10 at the
                        // bottom.
                        if (v.layoutParams is RecyclerView.LayoutParams) {
                            val layoutParams = v.layoutParams as RecyclerView.LayoutParams
                            layoutParams.rightMargin = ViewUtils.getDimension2(binding.root, R.dimen.standard_margin).toInt()
                            layoutParams.leftMargin = ViewUtils.getDimension2(binding.root, R.dimen.standard_margin).toInt()
                            layoutParams.bottomMargin = ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                            v.setLayoutParams(layoutParams)
                        }
                    }
                } else if (holder is MiscTileViewHolder) {
                    val binding = holder.binding
                    binding.setItemViewModel(showAll as HomeSection)
                    binding.clickListener = callBack as IRecyclerViewClickListener<*>
                    // Sizes labelView to site_list_image, like titleText in the variant 0 tile.
                    binding.labelView.layoutParams.height = ViewUtils.getDimension2(binding.root, R.dimen.site_list_image).toInt()

                    if (v.layoutParams is RecyclerView.LayoutParams) {
                        val layoutParams = v.layoutParams as RecyclerView.LayoutParams
                        layoutParams.rightMargin = ViewUtils.getDimension2(binding.root, R.dimen.standard_margin).toInt()
                        layoutParams.leftMargin = ViewUtils.getDimension2(binding.root, R.dimen.standard_margin).toInt()
                        layoutParams.bottomMargin = ViewUtils.getDimension2(binding.root, R.dimen.dp_10).toInt()
                        v.setLayoutParams(layoutParams)
                    }
                }
            }
        }
    }


    /**
     * Feeds variant 0, because showAll is later cast to HomeSectionModel.
     */
    fun submitRecentlyPublished(
        data: List<Any>,
        showAll: HomeSectionModel,
    ) {
        this.showAll = showAll
        // The diff is computed while items still holds the old rows. The callback receives the
        // live items list, so clearing first would diff against an empty list.
        val diffResult = StringUtils.calculateDiff(MixedItemDiffCallback(items, data, 10))
        items.clear()
        items.addAll(data)
        // Dispatching after the replacement lets the adapter read the new rows when the change
        // notifications arrive.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Feeds variant 1, because showAll is later cast to HomeSection. It uses the same
     * diff-then-replace order as submitRecentlyPublished.
     */
    fun submitShowAllList(
        data: List<Any>,
        showAll: HomeSection,
    ) {
        this.showAll = showAll
        val diffResult = StringUtils.calculateDiff(MixedItemDiffCallback(items, data, 23))
        items.clear()
        items.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }
}
