/*
 * Binds one row of a filter list and, when the row is tapped, applies its ContentFilter to the
 * site dashboard content screen. A tap on the row layout or on the name text calls applyFilter.
 * That method reads the tapped ContentFilter from the adapter's items and updates selection flags
 * on the fragment's currentFilterList and filterOptions, moving the chosen option to the top. It
 * then edits a map of query keys (contentSubType, filter, category, authoredBy,
 * publishStartDateSpan) and sets the static SiteDashboardContentFragment.currentFilterType. It
 * ends by asking the activity to update filter state and calling loadContent with that map.
 */
package app.content

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attending.PeopleTabAdapter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import app.net.AppPreferences
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

/**
 * Holds the name and check views of one filter row; the adapter is kept so that a tap can reach
 * both the row list and the fragment behind it.
 */
class FilterViewHolder(val adapter: PeopleTabAdapter, itemView:View):RecyclerView.ViewHolder(itemView) {
    val nameText:TextView
    val checkImage:ImageView
    init {
        // Both the parent layout and the name text call applyFilter, so a tap anywhere on the row
        // applies the filter.
        itemView.findViewById<LinearLayout>(R.id.parentLayoutFilter).setOnClickListener {
            applyFilter()
        }
        checkImage=itemView.findViewById(R.id.selectedCheckImageView)
        // The check mark takes the brand color from AppPreferences; SRC_ATOP keeps the icon's
        // shape and replaces its color.
        checkImage.setColorFilter(AppPreferences.getBrandColor(),PorterDuff.Mode.SRC_ATOP)
        nameText=itemView.findViewById(R.id.departmentNameTextView)
        nameText.setOnClickListener { applyFilter() }
    }


    /**
     * Marks the tapped filter selected, reorders the options, rewrites the query map for the
     * current tab and reloads content. It does nothing when the holder has no adapter position or
     * the tapped item is null.
     */
    fun applyFilter() {
        // every adapter kind keeps its rows in the same list
        var items= when (adapter.kind) {
            5 -> adapter.items as ArrayList<ContentFilter?>
            else -> adapter.items as ArrayList<ContentFilter?>
        }
        val position = adapterPosition
        // NO_POSITION occurs while a row is being removed or is not yet laid out, and indexing
        // items with it would throw.
        if (position == RecyclerView.NO_POSITION) return
        val currentFilter = items[position]
        if (currentFilter != null) {
            // This cast throws ClassCastException if the adapter's source is of any other type.
            val fragment: SiteDashboardContentFragment = adapter.source as SiteDashboardContentFragment
            val filters: HashMap<String, String?> = fragment.activeFilters
            // Only entries whose tabType equals the tapped filter's filterType are changed; they
            // act as the header chip for that filter group.
            for (element in fragment.currentFilterList) {
                if (element?.tabType ==
                    currentFilter.filterType) {
                    // These four labels are the "all" option of each group; choosing one clears
                    // the header chip's selection and drops the query keys that belong to it.
                    if(currentFilter.tabType=="All types" || currentFilter.tabType=="All categories" || currentFilter.tabType=="Anytime" || currentFilter.tabType == "All Author") {
                        element?.selected =  false

                        if (currentFilter.tabType == "All types" && filters.containsKey("contentSubType")){
                            filters.remove("contentSubType")

                        }

                        // A "future" value under filter and an "all" value under category are
                        // removed whichever of the four "all" options was chosen.
                        if (filters.containsKey("filter") && filters["filter"] == "future") {
                            filters.remove("filter")
                        }

                        if (filters.containsKey("category") && filters["category"] == "all") {
                            filters.remove("category")
                        }

                        if (filters.containsKey("authoredBy") && currentFilter.tabType=="All Author") {
                            filters.remove("authoredBy")
                        }

                       if (filters.containsKey("publishStartDateSpan") && currentFilter.tabType=="Anytime") {
                            filters.remove("publishStartDateSpan")
                        }
                    } else{
                        // A specific option marks the header selected and shows the option's label
                        // as its title, or an empty title when the label is null.
                        element?.selected =  true
                       element?.title =  currentFilter.label?:""
                    }
                }
            }
            val binding = fragment.mBinding
            // Sends the updated header chips to the content adapter before the option list is
            // reordered.
            binding.contentAdapter?.updateItems(fragment.currentFilterList)
            // Clears the selection on every option so that only the tapped one ends up selected.
            for (element in fragment.filterOptions) {
                if(element ==null) continue
                element.selected = false
            }

            // Removes by the holder's position in filterOptions. For example, tapping index 3
            // moves that filter to index 0, and the items formerly at 0 to 2 shift to 1 to 3.
            fragment.filterOptions.removeAt(position)
            currentFilter.selected = true
            fragment.filterOptions.add(0,currentFilter)

            // Passes the reordered list to the filter adapter, with null as its first argument.
            fragment.filterAdapter?.addFilterItemToTop(null, fragment.filterOptions)
            // In general each branch sets currentFilterType to the plain tab name when the map is
            // empty and to a filter type otherwise, then sets or removes the group's query key.
            when (currentFilter.filterType) {
                "Published" -> {

                    val currentTabType: String = fragment.currentTabType
                    when (currentTabType) {
                        "Events" -> {
                            // containsValue looks at every key, so a "past" value stored under any
                            // key counts here.
                            val isFliterContainsPast = filters.containsValue("past")
                            // For example, Anytime with an empty map gives "Events", while Anytime
                            // with {"category": "x"} gives "eventFilter" and removes
                            // publishStartDateSpan.
                            if (currentFilter.tabType=="Anytime" && !isFliterContainsPast && !filters.containsKey("authoredBy")) {
                                SiteDashboardContentFragment.currentFilterType = "Events"
                            } else if (currentFilter.tabType=="Anytime" && !filters.isEmpty()) {
                                SiteDashboardContentFragment.currentFilterType = "eventFilter"
                                if (filters.containsKey("publishStartDateSpan")) filters.remove("publishStartDateSpan")
                           } else {
                                SiteDashboardContentFragment.currentFilterType = "eventFilter"
                                // The key's value is the tabType with spaces replaced by
                                // underscores and lowercased, so "Last Month" becomes
                                // "last_month"; a null tabType stores null.
                                filters["publishStartDateSpan"] =
                                    currentFilter.tabType?.replace(" ", "_")?.lowercase()
                            }
                        }
                        "Pages" -> {
                            // Unlike the Events branch, this check uses only an empty map and does
                            // not look at past or authoredBy values.
                            if (currentFilter.tabType =="Anytime"&& filters.isEmpty()) {
                                SiteDashboardContentFragment.currentFilterType = "Pages"
                            } else if (currentFilter.tabType=="Anytime" && !filters.isEmpty()) {
                                SiteDashboardContentFragment.currentFilterType = "pageFilter"
                                if (filters.containsKey("publishStartDateSpan")) filters.remove("publishStartDateSpan")
                            } else {
                                SiteDashboardContentFragment.currentFilterType = "pageFilter"
                                filters["publishStartDateSpan"] =
                                    currentFilter.tabType?.replace(" ", "_")?.lowercase()
                            }
                        }
                        "Albums" -> {
                            if (currentFilter.tabType == "Anytime" && filters.isEmpty()) {
                                SiteDashboardContentFragment.currentFilterType = "Albums"
                            } else if (currentFilter.tabType == "Anytime" && !filters.isEmpty()) {
                                SiteDashboardContentFragment.currentFilterType = "albumFilter"
                            } else {
                                SiteDashboardContentFragment.currentFilterType = "albumFilter"
                                filters["publishStartDateSpan"] =
                                    currentFilter.tabType?.replace(" ", "_")?.lowercase()
                            }
                        }
                    }
                }
                "Author" -> {
                    val currentTabType: String = fragment.currentTabType
                    when (currentTabType) {
                        "Events" -> if (currentFilter.tabType == "All Author" && filters.isEmpty()){
                            SiteDashboardContentFragment.currentFilterType = "Events"

                        } else if (currentFilter.tabType == "All Author" && !filters.isEmpty()){
                            SiteDashboardContentFragment.currentFilterType = "eventFilter"
                            if(filters.containsKey("authoredBy")) filters.remove("authoredBy")
                        }
                        else {
                            SiteDashboardContentFragment.currentFilterType = "eventFilter"
                            // The author filter stores the option's id, not its label.
                            filters["authoredBy"] = currentFilter.id
                        }
                        "Pages" -> if (currentFilter.tabType == "All Author" && filters.isEmpty()){
                            SiteDashboardContentFragment.currentFilterType = "Pages"

                        } else if (currentFilter.tabType == "All Author" && !filters.isEmpty()){
                            SiteDashboardContentFragment.currentFilterType = "pageFilter"
                            if(filters.containsKey("authoredBy")) filters.remove("authoredBy")
                        }
                        else {
                                SiteDashboardContentFragment.currentFilterType = "pageFilter"
                                filters["authoredBy"] = currentFilter.id
                            }
                        "Albums" -> {
                            // For Albums, All Author always yields "Albums", whether or not other
                            // keys remain in the map.
                            if (currentFilter.tabType == "All Author") {
                                SiteDashboardContentFragment.currentFilterType = "Albums"
                                if (filters.containsKey("authoredBy")) filters.remove("authoredBy")
                            } else {
                                SiteDashboardContentFragment.currentFilterType = "albumFilter"
                                filters["authoredBy"] = currentFilter.id
                            }
                        }
                    }
                    // Stores the author option on the fragment as selectedFilterTab, for every tab
                    // type.
                    fragment.selectedFilterTab = currentFilter
                }
                "Event date" -> {
                    // Choosing Future drops a stored "past" value first, so the emptiness check
                    // below can see an empty map.
                    if (currentFilter.tabType == "Future" && filters.containsKey("filter") && filters["filter"] == "past") filters.remove(
                        "filter"
                    )

                    if (currentFilter.tabType == "Future" && filters.isEmpty()) {
                        SiteDashboardContentFragment.currentFilterType = "Events"
                    } else if (currentFilter.tabType == "Future" && !filters.isEmpty()) {
                        SiteDashboardContentFragment.currentFilterType = "eventFilter"
                        if (filters.containsKey("filter")) filters.remove("filter")
                    } else {

                        SiteDashboardContentFragment.currentFilterType = "eventFilter"
                        // Any option other than Future stores its lowercased tabType under filter.
                        // For example, "Past" becomes "past", which the Events branch of Published
                        // later detects through containsValue.
                        filters["filter"] = currentFilter.tabType?.lowercase()
                    }
                }
                "Page category" -> {
                    if (currentFilter.tabType == "All categories" && filters.isEmpty()) SiteDashboardContentFragment.currentFilterType =
                        "Pages" else if (currentFilter.tabType == "All categories" && !filters.isEmpty()) {
                        SiteDashboardContentFragment.currentFilterType = "pageFilter"
                        if (filters.containsKey("category")) filters.remove("category")
                    } else {
                        SiteDashboardContentFragment.currentFilterType = "pageFilter"
                        // The category filter stores the option's id.
                        filters["category"] = currentFilter.id
                    }
                    // The category option is kept on the fragment as pendingFilterTab.
                    fragment.pendingFilterTab = currentFilter
                }
                "Page type" -> {
                    if (currentFilter.tabType == "All types" && filters.isEmpty()) SiteDashboardContentFragment.currentFilterType =
                        "Pages" else if (currentFilter.tabType == "All types" && !filters.isEmpty()) {
                        SiteDashboardContentFragment.currentFilterType = "pageFilter"
                        if (filters.containsKey("contentSubType")) filters.remove("contentSubType")
                    } else {
                        SiteDashboardContentFragment.currentFilterType = "pageFilter"
                        // Page type stores the tabType unchanged under contentSubType, without the
                        // underscore and lowercase conversion used for date spans.
                        filters["contentSubType"] = currentFilter.tabType
                    }
                }

            }
            // When navigationDrawerActivity is null, this call is skipped and only the reload
            // below runs.
            fragment.navigationDrawerActivity?.updateFilterState()
            // Reloads content, passing true and the map as edited by the steps above.
            fragment.loadContent(true, filters = filters)
        }
    }
}
