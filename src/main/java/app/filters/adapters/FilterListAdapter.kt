/*
 * Feeds a RecyclerView of PeopleFilterItem filter values to one of four host screens: the sfcore
 * or zeus people tab, or the sfcore or zeus user-selection screen. The constructor that is used
 * decides which host field is non-null, and every adapter method tests those fields in the same
 * order to pick that host's holder classes, layouts, brand color source and crash logger.
 * getItemViewType sorts each row into the filter type or the progress type, onCreateViewHolder
 * inflates the matching holder and stores the Context, and onBindViewHolder styles the row as
 * selected or not. updateItems replaces the rows through a computed diff.
 */
package app.filters.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import branding.BrandColors
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import common.CommonUtils
import crash.CrashReporter
import app.diff.MixedItemDiffCallback
import fonts.FontCache
import app.common.ProgressViewHolder
import app.response3.PeopleFilterItem
import app.people.tab.FilterItemHolder
import app.core.state.AppPreferences
import app.awards.DepartmentFilterViewHolder
import app.feed.adapter2.DepartmentFilterHolder
import strings.StringUtils
import util.AppUtils
import app.util.UiHelper
import app.home2.ViewUtils

internal class FilterListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row count and binding; the people-tab constructors adopt the caller's
     * own list, while the user-selection constructors keep this empty list until updateItems fills
     * it.
     */
    var items = ArrayList<Any>()
    /**
     * Set from the parent ViewGroup in every onCreateViewHolder branch and read in
     * onBindViewHolder for colors and fonts; a holder is always created before it is bound, so the
     * field is set by then.
     */
    private var context: Context? = null
    /**
     * sfcore people-tab host; every method tests the hosts in the order parentFragment,
     * userSelectionFragment, zeusPeopleTabFragment, zeusUserSelectionFragment.
     */
    var parentFragment: PeopleTabFragment? = null
    /**
     * View type for rows that are not filter values; it differs from
     * DepartmentViewHolder.TYPE_FILTER (0), so the two row kinds never share recycled holders.
     */
    private val progressViewType = 1
    /**
     * sfcore user-selection host; it is also the one host that passes 15 to the diff callback in
     * updateItems.
     */
    var userSelectionFragment: UserSelectionFragment? = null
    /**
     * zeus people-tab host; its rows bind through FilterItemHolder and
     * app.holder.ProgressViewHolder.
     */
    var zeusPeopleTabFragment: com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment? =
        null
    /**
     * zeus user-selection host, reachable from outside only through userSelectionHost.
     */
    private var zeusUserSelectionFragment: com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment? =
        null

    /**
     * sfcore people-tab host; the adapter shares the passed list, so updateItems also changes the
     * caller's list.
     */
    constructor(parentFragment: PeopleTabFragment, items: ArrayList<Any>) {
        this.parentFragment = parentFragment
        this.items = items
    }

    /**
     * sfcore user-selection host; its rows arrive only through updateItems.
     */
    constructor(userSelectionFragment: UserSelectionFragment) {
        this.userSelectionFragment = userSelectionFragment
    }

    /**
     * The unchecked cast lets the adapter keep the caller's list, whatever its element type, as
     * its own mutable list, sharing it as the sfcore people-tab constructor does.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        peopleTabFragment: com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment,
        items: ArrayList<out Any>
    ) {
        zeusPeopleTabFragment = peopleTabFragment
        this.items = items as ArrayList<Any>
    }

    /**
     * zeus user-selection host; its rows arrive through updateItems, and the host is exposed
     * through userSelectionHost.
     */
    constructor(userSelectionFragment: com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment) {
        zeusUserSelectionFragment = userSelectionFragment
    }

    /**
     * Reports the list size when a host is set and the list is non-empty, and 0 otherwise, so an
     * empty list shows no rows at all, not even a progress row. Every host branch returns the same
     * value.
     */
    override fun getItemCount(): Int {
        if (parentFragment != null) {
            if (items.size > 0) {
                return items.size
            }
        } else if (userSelectionFragment != null) {
            if (items.size > 0) {
                return items.size
            }
        } else if (zeusPeopleTabFragment != null) {
            if (items.size > 0) {
                return items.size
            }
        } else if (zeusUserSelectionFragment != null) {
            if (items.size > 0) {
                return items.size
            }
        }
        return 0
    }

    /**
     * Maps a row to a view type by its itemType: the string "filterList" gives TYPE_FILTER (0),
     * and anything else gives progressViewType (1). For example, a PeopleFilterItem whose itemType
     * is "filterList" binds as a filter row, while one with any other itemType shows the progress
     * bar. A row that is not a PeopleFilterItem, or a position past the end, throws; the exception
     * is printed and logged, and the method then returns -1.
     */
    override fun getItemViewType(position: Int): Int {
        if (parentFragment != null) {
            try {
                if (items.size > 0) {
                    return if (((items[position] as PeopleFilterItem).itemType.toString() == "filterList")) DepartmentViewHolder.TYPE_FILTER else progressViewType
                }
                // An empty list gives the progress type without reading items[position].
                return progressViewType
            } catch (e: Exception) {
                e.printStackTrace()
                // sfcore hosts report through CommonUtils.logException, while the zeus branches
                // below report through CrashReporter.report.
                CommonUtils.logException(e)
            }
        } else if (userSelectionFragment != null) {
            try {
                if (items.size > 0) {
                    return if (((items[position] as PeopleFilterItem).itemType.toString() == "filterList")) DepartmentViewHolder.TYPE_FILTER else progressViewType
                }
                return progressViewType
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.logException(e)
            }
        } else if (zeusPeopleTabFragment != null) {
            try {
                if (items.size > 0) {
                    // The zeus hosts hold the same PeopleFilterItem rows as the sfcore hosts; only the
                    // "filterList" rows get the filter view type.
                    return if (((items[position] as PeopleFilterItem).itemType.toString() == "filterList")) DepartmentViewHolder.TYPE_FILTER else progressViewType
                }
                return progressViewType
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.report(e)
            }
        } else if (zeusUserSelectionFragment != null) {
            try {
                if (items.size > 0) {
                    return if (((items[position] as PeopleFilterItem).itemType.toString() == "filterList")) DepartmentViewHolder.TYPE_FILTER else progressViewType
                }
                return progressViewType
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.report(e)
            }
        }
        // Reached only when an exception was caught above or no host is set; onCreateViewHolder
        // turns -1 into a progress holder.
        return -1
    }

    /**
     * Styles a recycled holder for the row at position, using the active host's holder class and
     * brand color source. Both the selected and the unselected paths set the check icon's
     * visibility, the text color and the typeface, because a reused holder would otherwise keep
     * the previous row's styling. The cast to the host's filter holder class must match the class
     * onCreateViewHolder made for that host, or it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var itemViewHolder: DepartmentViewHolder?
        val filterItemHolder: DepartmentFilterHolder
        val itemViewHolder1: DepartmentFilterViewHolder
        val filterListViewHolder: FilterItemHolder
        if (parentFragment != null) {
            when (holder.itemViewType) {
                DepartmentViewHolder.TYPE_FILTER -> {
                    itemViewHolder = holder as DepartmentViewHolder
                    itemViewHolder.departmentNameView.text =
                        (items[position] as PeopleFilterItem).name
                    // A selected row shows the check icon tinted with the brand color through
                    // SRC_IN, so only the icon's opaque pixels take the color.
                    if ((items[position] as PeopleFilterItem).isSelected) {
                        itemViewHolder.selectedCheckImage.visibility = View.VISIBLE
                        itemViewHolder.selectedCheckImage.setImageResource(R.drawable.check)
                        itemViewHolder.selectedCheckImage.setColorFilter(
                            AppPreferences.brandColorInt,
                            PorterDuff.Mode.SRC_IN
                        )
                        // The text takes the same brand color in Roboto-Medium, loaded through
                        // FontCache with the Context stored at creation.
                        itemViewHolder.departmentNameView.setTextColor(AppPreferences.brandColorInt)
                        itemViewHolder.departmentNameView.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                    } else {
                        // An unselected row hides the check and goes back to black_90
                        // Roboto-Regular text, which undoes any selected styling left on a
                        // recycled holder.
                        CommonUtils.hideView(itemViewHolder.selectedCheckImage)
                        // The !! depends on onCreateViewHolder having stored a Context before this
                        // holder was created.
                        itemViewHolder.departmentNameView.setTextColor(
                            context!!.getColor(R.color.black_90)
                        )
                        itemViewHolder.departmentNameView.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                    }
                }

                // A progress row spins only while the network is available; offline the bar is
                // hidden.
                progressViewType -> {
                    // The is-check skips binding when the holder is of another class, instead of
                    // throwing.
                    if (holder is ProgressViewHolder) {
                        if (AppUtils.isNetworkAvailable()) {
                            holder.progressBar.visibility = View.VISIBLE
                            holder.progressBar.isIndeterminate = true
                        } else {
                            CommonUtils.hideView(holder.progressBar)
                        }
                    }
                }
            }
        } else if (userSelectionFragment != null) {
            when (holder.itemViewType) {
                DepartmentViewHolder.TYPE_FILTER -> {
                    // The sfcore user-selection host binds through DepartmentFilterHolder, the
                    // class onCreateViewHolder creates for it.
                    filterItemHolder = holder as DepartmentFilterHolder
                    filterItemHolder.departmentName.text =
                        (items[position] as PeopleFilterItem).name
                    if ((items[position] as PeopleFilterItem).isSelected) {
                        filterItemHolder.selectedCheckImage.visibility = View.VISIBLE
                        filterItemHolder.selectedCheckImage.setImageResource(R.drawable.check)
                        filterItemHolder.selectedCheckImage.setColorFilter(
                            AppPreferences.brandColorInt,
                            PorterDuff.Mode.SRC_IN
                        )
                        filterItemHolder.departmentName.setTextColor(AppPreferences.brandColorInt)
                        filterItemHolder.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                    } else {
                        filterItemHolder.selectedCheckImage.visibility = View.GONE
                        // Here a null context leaves the text color unchanged, unlike the !! used
                        // by the people-tab branches.
                        context?.let {
                            filterItemHolder.departmentName.setTextColor(
                                it.getColor(R.color.black_90)
                            )
                        }
                        filterItemHolder.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                    }
                }

                progressViewType -> {
                    if (holder is ProgressViewHolder) {
                        if (AppUtils.isNetworkAvailable()) {
                            holder.progressBar.visibility = View.VISIBLE
                            holder.progressBar.isIndeterminate = true
                        } else {
                            holder.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        } else if (zeusPeopleTabFragment != null) {
            when (holder.itemViewType) {
                DepartmentViewHolder.TYPE_FILTER -> {
                    // The zeus people-tab host binds through FilterItemHolder, whose check view is
                    // named selectedCheck.
                    filterListViewHolder = holder as FilterItemHolder
                    filterListViewHolder.departmentName.text =
                        (items[position] as PeopleFilterItem).name
                    if ((items[position] as PeopleFilterItem).isSelected) {
                        // zeus hosts take the brand color from BrandColors instead of
                        // AppPreferences; this host also switches visibility through UiHelper.
                        UiHelper.showView(filterListViewHolder.selectedCheck)
                        filterListViewHolder.selectedCheck.setImageResource(R.drawable.check)
                        filterListViewHolder.selectedCheck.setColorFilter(
                            BrandColors.brandColor,
                            PorterDuff.Mode.SRC_IN
                        )
                        filterListViewHolder.departmentName.setTextColor(BrandColors.brandColor)
                        filterListViewHolder.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                    } else {
                        UiHelper.hideView(filterListViewHolder.selectedCheck)
                        filterListViewHolder.departmentName.setTextColor(
                            context!!.getColor(R.color.black_90)
                        )
                        filterListViewHolder.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                    }
                }

                progressViewType -> {
                    // The zeus hosts inflate app.holder.ProgressViewHolder, so the check is against
                    // that class, not the sfcore hosts' app.common.ProgressViewHolder.
                    if (holder is app.holder.ProgressViewHolder) {
                        if (AppUtils.isNetworkAvailable()) {
                            UiHelper.showView(holder.progressBar)
                            holder.progressBar.isIndeterminate = true
                        } else {
                            UiHelper.hideView(holder.progressBar)
                        }
                    }
                }
            }
        } else if (zeusUserSelectionFragment != null) {
            when (holder.itemViewType) {
                DepartmentViewHolder.TYPE_FILTER -> {
                    // The zeus user-selection host binds through DepartmentFilterViewHolder.
                    itemViewHolder1 = holder as DepartmentFilterViewHolder
                    itemViewHolder1.departmentName.text =
                        (items[position] as PeopleFilterItem).name
                    if ((items[position] as PeopleFilterItem).isSelected) {
                        itemViewHolder1.selectedCheckImage.visibility = View.VISIBLE
                        itemViewHolder1.selectedCheckImage.setImageResource(R.drawable.check)
                        itemViewHolder1.selectedCheckImage.setColorFilter(
                            BrandColors.brandColor,
                            PorterDuff.Mode.SRC_IN
                        )
                        itemViewHolder1.departmentName.setTextColor(BrandColors.brandColor)
                        itemViewHolder1.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Medium.ttf")
                    } else {
                        itemViewHolder1.selectedCheckImage.visibility = View.GONE
                        // As in the sfcore user-selection branch, a null context leaves the text
                        // color as it was.
                        context?.let {
                            itemViewHolder1.departmentName.setTextColor(
                                it.getColor(R.color.black_90)
                            )
                        }
                        itemViewHolder1.departmentName.typeface =
                            FontCache.getInstance(context).getTypeface("Roboto-Regular.ttf")
                    }
                }

                progressViewType -> {
                    // Only app.holder.ProgressViewHolder is bound here, the class that
                    // onCreateViewHolder makes for zeus hosts.
                    if (holder is app.holder.ProgressViewHolder) {
                        if (AppUtils.isNetworkAvailable()) {
                            holder.progressBar.visibility = View.VISIBLE
                            holder.progressBar.isIndeterminate = true
                        } else {
                            holder.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a holder for viewType under the active host and stores the parent's Context for later
     * binds. Each host has its own filter holder class (DepartmentViewHolder,
     * DepartmentFilterHolder, FilterItemHolder or DepartmentFilterViewHolder), and each receives
     * this adapter. sfcore hosts use the sf_ layouts and app.common.ProgressViewHolder, while zeus
     * hosts use the unprefixed layouts and app.holder.ProgressViewHolder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemViewHolder1: DepartmentViewHolder
        val zeusProgressHolder: app.holder.ProgressViewHolder
        val departmentFilterHolder: DepartmentFilterHolder
        val progressViewHolder: ProgressViewHolder
        val filterItemHolder: FilterItemHolder
        val departmentFilterViewHolder: DepartmentFilterViewHolder
        if (parentFragment != null) {
            // Set before inflating so that the color and font lookups in onBindViewHolder have a
            // Context.
            context = viewGroup.context
            if (viewType == DepartmentViewHolder.TYPE_FILTER) {
                // DepartmentViewHolder receives this adapter and passes it to the
                // ContentClickListener on its row.
                itemViewHolder1 = DepartmentViewHolder(
                    this,
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.sf_people_tab_filter_list_layout,
                        viewGroup,
                        false,
                        "from(parent.context).inf…st_layout, parent, false)"
                    )
                )
                return itemViewHolder1
            } else if (viewType == progressViewType) {
                progressViewHolder = ProgressViewHolder(
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.sf_item_progress_bar,
                        viewGroup,
                        false,
                        "from(parent.context).inf…gress_bar, parent, false)"
                    )
                )
                return progressViewHolder
            }
            // Any other view type, such as -1 from a failed getItemViewType, still gets a progress
            // holder, so this method never ends without returning a holder.
            return ProgressViewHolder(
                ViewUtils.inflateView(
                    viewGroup,
                    R.layout.sf_item_progress_bar,
                    viewGroup,
                    false,
                    "from(parent.context).inf…gress_bar, parent, false)"
                )
            )
        } else if (userSelectionFragment != null) {
            context = viewGroup.context
            if (viewType == DepartmentViewHolder.TYPE_FILTER) {
                // Uses the same sf_ filter layout as the people tab, but wrapped in
                // DepartmentFilterHolder, which onBindViewHolder expects for this host.
                departmentFilterHolder = DepartmentFilterHolder(
                    this,
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.sf_people_tab_filter_list_layout,
                        viewGroup,
                        false,
                        "from(parent.context)\n   …st_layout, parent, false)"
                    )
                )
                return departmentFilterHolder
            } else if (viewType == progressViewType) {
                progressViewHolder = ProgressViewHolder(
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.sf_item_progress_bar,
                        viewGroup,
                        false,
                        "from(parent.context).inf…, false\n                )"
                    )
                )
                return progressViewHolder
            }
            return ProgressViewHolder(
                ViewUtils.inflateView(
                    viewGroup,
                    R.layout.sf_item_progress_bar,
                    viewGroup,
                    false,
                    "from(parent.context).inf…, false\n                )"
                )
            )
        } else if (zeusPeopleTabFragment != null) {
            context = viewGroup.context
            if (viewType == DepartmentViewHolder.TYPE_FILTER) {
                // zeus people-tab rows use the unprefixed layout and FilterItemHolder.
                filterItemHolder = FilterItemHolder(
                    this,
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.people_tab_filter_list_layout,
                        viewGroup,
                        false,
                        "from(parent.context).inf…st_layout, parent, false)"
                    )
                )
                return filterItemHolder
            } else if (viewType == progressViewType) {
                // zeus hosts use app.holder.ProgressViewHolder with item_progress_bar, the class
                // their bind branches test for.
                zeusProgressHolder = app.holder.ProgressViewHolder(
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.item_progress_bar,
                        viewGroup,
                        false,
                        "from(parent.context).inf…gress_bar, parent, false)"
                    )
                )
                return zeusProgressHolder
            }
            return app.holder.ProgressViewHolder(
                ViewUtils.inflateView(
                    viewGroup,
                    R.layout.item_progress_bar,
                    viewGroup,
                    false,
                    "from(parent.context).inf…gress_bar, parent, false)"
                )
            )
        } else {
            // Reached for the zeus user-selection host, the only host not matched above; it builds
            // DepartmentFilterViewHolder rows.
            context = viewGroup.context
            if (viewType == DepartmentViewHolder.TYPE_FILTER) {
                departmentFilterViewHolder = DepartmentFilterViewHolder(
                    this,
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.people_tab_filter_list_layout,
                        viewGroup,
                        false,
                        "from(parent.context)\n   …st_layout, parent, false)"
                    )
                )
                return departmentFilterViewHolder
            } else if (viewType == progressViewType) {
                zeusProgressHolder = app.holder.ProgressViewHolder(
                    ViewUtils.inflateView(
                        viewGroup,
                        R.layout.item_progress_bar,
                        viewGroup,
                        false,
                        "from(parent.context).inf…, false\n                )"
                    )
                )
                return zeusProgressHolder
            }
            return app.holder.ProgressViewHolder(
                ViewUtils.inflateView(
                    viewGroup,
                    R.layout.item_progress_bar,
                    viewGroup,
                    false,
                    "from(parent.context).inf…, false\n                )"
                )
            )
        }
    }

    /**
     * Replaces the rows with filterList and lets RecyclerView animate the change. The diff is
     * taken before items is cleared, while items still holds the old rows that the callback
     * compares with filterList. The sfcore user-selection host passes 15 to MixedItemDiffCallback,
     * and every other host passes 26.
     */
    fun updateItems(filterList: List<Any>) {
        if (userSelectionFragment != null) {
            val diffResult = StringUtils.calculateDiff(
                MixedItemDiffCallback(
                    items,
                    filterList,
                    15
                )
            )
            // Cleared and refilled instead of reassigned, so a list shared with the people-tab
            // caller stays the same object and receives the new rows.
            items.clear()
            items.addAll(filterList)
            // Dispatched after the list is replaced, so RecyclerView reads the new rows when it
            // rebinds the changed positions.
            diffResult.dispatchUpdatesTo(this)
        } else {
            val diffResult = StringUtils.calculateDiff(
                MixedItemDiffCallback(
                    items,
                    filterList,
                    26
                )
            )
            items.clear()
            items.addAll(filterList)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /** The zeus user-selection screen whose drawer lists these filter values, when it is that screen. */
    val userSelectionHost: com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment?
        get() = zeusUserSelectionFragment
}
