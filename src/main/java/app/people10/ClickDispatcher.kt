/*
 * Maps one integer code to one of several click behaviours, so that different screens can share a
 * single View.OnClickListener class. Codes 0 to 12 each have their own branch, and any other code
 * runs the attachment branch. Each branch casts target and arg to the types it expects, then does
 * one of these: opens a profile or site screen, builds a profile sub-screen, updates the people
 * filter chips and view model, toggles a selection, or starts the attachment flow. List rows look
 * up their item by the holder's adapter position when the tap happens, not when the listener is
 * created.
 */
package app.people10

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2

import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite

import app.autocomplete.AutoCompleteItem
import app.awards.DepartmentFilterViewHolder
import app.awards.ProgressBindingHolder
import common.ListUtils
import app.content3.ApiResponse
import app.content3.ContentItem
import directreports.DirectReportViewHolder
import app.model.response4.FilterModel
import app.filters.adapters.FilterListAdapter
import members.MemberItem
import app.orgchart3.OrgChartUser
import app.orgchart3.OrganizationChild
import app.attending.PeopleTabAdapter
import app.net.AppPreferences
import app.response3.PeopleFilterItem
import app.sites.about.MemberListAdapter
import app.sites.about.PeopleRowViewHolder
import app.sites.about.PeopleViewHolder as SitePeopleViewHolder
import app.sitelist.CategoryAdapter
import app.sitelist.TeltaVanAdapter
import app.people6.PeopleAdapter as SitePeopleAdapter
import app.util.UiHelper
import util.AppUtils
import app.util2.ActivityAttachmentActions

import kotlin.jvm.internal.Ref

// Click listener shared by several screens; kind picks the action, target and arg are the objects it works on.
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
    val arg: Any
) : View.OnClickListener {

    /**
     * The caller must pass a target and arg of the types that the chosen kind's branch casts them
     * to; otherwise the cast throws when the view is tapped.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = target as PeopleAdapter
                val holder = arg as PeopleViewHolder
                // The tapped person's id is compared with the signed-in person's id from
                // AppPreferences, ignoring case. A match opens the user's own profile, so ids
                // "AB12" and "ab12" count as the same person.
                if ((adapter.peopleTabListing[holder.adapterPosition] as AutoCompleteItem?)?.id.equals(AppPreferences.getPeopleId(), true)) {
                    if (adapter.context != null) {
                        adapter.context!!.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType","SelfProfile"))
                    }
                } else {
                    // Another person's profile opens only when the id passes isValidString and the
                    // adapter has a context. This listing sends the same id as both peopleId and
                    // sfUserId.
                    if (AppUtils.isValidString((adapter.peopleTabListing[holder.adapterPosition] as AutoCompleteItem?)?.id) && adapter.context != null) {
                        adapter.context!!.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("peopleId",
                            (adapter.peopleTabListing[holder.adapterPosition] as AutoCompleteItem?)?.id).putExtra
                        ("sfUserId",(adapter.peopleTabListing[holder.adapterPosition] as AutoCompleteItem?)?.id).putExtra("contentType","OtherProfile"))
                    }
                }
            }
            1 -> {
                val f = target as OrgChartFragment
                val s = arg as String
                // The org chart dialog is dismissed before the profile for the id in arg is
                // opened.
                f.dialog.dismiss()
                f.openProfile(s)
            }
            2 -> {
                val adapter = target as PeopleTabAdapter
                val holder = arg as DirectReportViewHolder
                (adapter.source as ProfileDirectReportsFragment).openDetails((adapter.items[holder.adapterPosition] as OrganizationChild).user)
            }
            3 -> {
                val skills = target as List<String>
                val f = arg as ProfileFragmentNew
                // With an empty skill list the tap does nothing. Otherwise the expertise screen is
                // created from the profile's id and the full skill list.
                if (skills.isNotEmpty()) {
                    val newFragment = ProfileExpertiseFragment.newInstance(f.profileId, skills)
                    val ft = a_2(f.requireActivity().getSupportFragmentManager())
                    ft.d(R.id.container_layout, newFragment, null, 1)
                    ft.c("profilepublishedContent")
                    ft.g()
                }
            }
            4 -> {
                // target is a kotlin.jvm.internal.Ref.ObjectRef holder, so element is read at tap
                // time and gives whatever URL it holds then. A null or invalid URL means the tap
                // is ignored.
                val imageUrl = target as Ref.ObjectRef<*>
                val f = arg as ProfileFragmentNew
                if (AppUtils.isValidString(imageUrl.element as String?)) {
                    val intent = Intent(f.getActivity(), ProfileImageFullScreenActivity::class.java)
                    intent.putExtra("imageUrl", imageUrl.element as String?)
                    intent.putExtra("type", "cover")
                    f.startActivity(intent)
                }
            }
            5 -> {
                val f = target as ProfileFragmentNew
                val response = arg as ApiResponse
                // The published content screen receives the profile id, whether the profile is the
                // viewer's own, the next page token, and the current items serialized to a JSON
                // string with Gson.
                val newFragment_: Fragment = ProfilePublishedContent.newInstance(
                    f.profileId,
                    f.isSelf,
                    response.result.nextPageToken,
                    Gson().toJson(response.result.listOfItem as ArrayList<ContentItem?>)
                )
                val ft = a_2(f.requireActivity().getSupportFragmentManager())
                ft.d(R.id.container_layout, newFragment_, null, 1)
                ft.c("profilepublishedContent")
                ft.g()
            }
            6 -> {
                val data = target as OrgChartUser
                val f = arg as ProfileFragmentNew
                // The new screen is built from the org chart user's peopleId.
                val newFragment__ = ListUtils.getInstance(data.peopleId)
                val ft = a_2(f.requireActivity().getSupportFragmentManager())
                ft.d(R.id.container_layout, newFragment__, null, 1)
                ft.c("managerProfile")
                ft.g()
            }
            7 -> {
                val adapter = target as SitePeopleAdapter
                val holder = arg as SitePeopleViewHolder
                // Same self-or-other check as kind 0, but over the site member list. Here sfUserId
                // comes from the member's own sfUserId field instead of repeating peopleId.
                if ((adapter.peopleList[holder.adapterPosition] as MemberItem).peopleId.equals(AppPreferences.getPeopleId(), true)) {
                    adapter.context!!.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType","SelfProfile"))
                } else {
                    if (AppUtils.isValidString((adapter.peopleList[holder.adapterPosition] as MemberItem).peopleId)) {
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java).putExtra(
                                "peopleId",
                                (adapter.peopleList[holder.adapterPosition] as MemberItem).peopleId
                            ).putExtra
                                ("sfUserId",(adapter.peopleList[holder.adapterPosition] as MemberItem).sfUserId).putExtra("contentType","OtherProfile")
                        )
                    }
                }
            }
            8 -> {
                val adapter = target as MemberListAdapter
                val holder = arg as PeopleRowViewHolder
                // Same logic as kind 7, applied to rows of MemberListAdapter and its
                // peopleTabListing.
                if ((adapter.peopleTabListing[holder.adapterPosition] as MemberItem).peopleId.equals(AppPreferences.getPeopleId(), true)) {
                    adapter.context!!.startActivity(Intent(adapter.context, DetailActivity_All::class.java).putExtra("contentType","SelfProfile"))
                } else {
                    if (AppUtils.isValidString((adapter.peopleTabListing[holder.adapterPosition] as MemberItem).peopleId)) {
                        adapter.context!!.startActivity(
                            Intent(adapter.context, DetailActivity_All::class.java).putExtra(
                                "peopleId",
                                (adapter.peopleTabListing[holder.adapterPosition] as MemberItem).peopleId
                            ).putExtra
                                ("sfUserId",(adapter.peopleTabListing[holder.adapterPosition] as MemberItem).sfUserId).putExtra("contentType","OtherProfile")
                        )
                    }
                }
            }
            9 -> {
                val adapter = target as FilterListAdapter
                val holder = arg as DepartmentFilterViewHolder
                // userSelectionHost is the people screen whose view model, bindings and filter
                // chips this branch updates. Every step works on the chip at
                // horizontalFilterSelectedPosition.
                val f = adapter.userSelectionHost!!
                val selectedItem_ = adapter.items[holder.adapterPosition] as PeopleFilterItem
                // A pick counts as a real value only when its id is non-empty and differs,
                // ignoring case, from the segment attribute value. An empty id, or one equal to
                // that value, takes the reset branch instead.
                if (selectedItem_.id.length != 0 && !selectedItem_.id.equals(AppPreferences.getSegmentAttributeValue(), true)) {
                    // A value was picked: store it as the selection of the current filter
                    f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
                    val currentFilter = f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] as FilterModel
                    val newItem = PeopleFilterItem()
                    newItem.name = selectedItem_.name
                    newItem.id = selectedItem_.id
                    newItem.isSelected = true
                    // If the picked name equals the segment attribute value, the item is stored
                    // unselected even though its id was accepted. The rebuilt chip then also
                    // reports not selected.
                    if (selectedItem_.name.equals(AppPreferences.getSegmentAttributeValue(), true)) {
                        newItem.isSelected = false
                    }
                    // Picks are keyed by filter type, so choosing again for the same type replaces
                    // the earlier value instead of adding another.
                    f.peopleViewModel.selectedFilterValues[currentFilter.type] = newItem
                    // The chip is rebuilt with the picked name as its label and the picked id,
                    // keeping the current filter's action, target, title and type.
                    f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = FilterModel(
                        selectedItem_.name,
                        newItem.isSelected,
                        currentFilter.action,
                        currentFilter.target,
                        "",
                        selectedItem_.id,
                        currentFilter.title,
                        currentFilter.type
                    )
                    f.peopleFilterHorizontalAdapter.updateItems(f.peopleViewModel.listOfFilters)
                    UiHelper.showView(f.mBinding!!.clearButton)
                    f.parentActivity.refreshFilters()
                    f.resetPeopleSearch()
                    f.hideKeyboard(f.activity)
                    // Paging is reset to page 0 with firstLoad set, so the next load under the new
                    // filter starts from the first page.
                    f.peopleViewModel.currentPage = 0
                    f.firstLoad = true
                } else {
                    // Empty or segment value: reset the current filter
                    f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
                    val currentFilter = f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] as FilterModel
                    // Filters whose action is getFieldValues are reset in place: unselected and
                    // relabelled with their title. Other types are swapped for their stored
                    // default chip. An unknown type or a null default leaves the chip as it was.
                    if (currentFilter.action == "getFieldValues") {
                        currentFilter.selected = false
                        currentFilter.label = currentFilter.title
                        f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = currentFilter
                    } else when (currentFilter.type) {
                        // The screen keeps each default chip crosswise: department in categoryFilter,
                        // location in departmentFilter, category in locationFilter, segment in sortFilter.
                        "category" -> f.peopleViewModel.locationFilter?.let {
                            f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = it
                        }
                        "department" -> f.peopleViewModel.categoryFilter?.let {
                            f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = it
                        }
                        "location" -> f.peopleViewModel.departmentFilter?.let {
                            f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = it
                        }
                        "segment" -> f.peopleViewModel.sortFilter?.let {
                            f.peopleViewModel.listOfFilters[f.horizontalFilterSelectedPosition] = it
                        }
                    }
                    f.peopleFilterHorizontalAdapter.updateItems(f.peopleViewModel.listOfFilters)
                    // After the reset, a chip that is still selected means other filters remain
                    // applied, so only the people search is reset. When no chip is selected,
                    // resetAllFilters runs instead.
                    var filterApplied = false
                    for (filterModel in f.peopleViewModel.listOfFilters) {
                        if (filterModel.selected) {
                            filterApplied = true
                            break
                        }
                    }
                    if (filterApplied) {
                        f.resetPeopleSearch()
                    } else {
                        f.resetAllFilters()
                    }
                    // The type's stored pick is removed on both paths, keeping
                    // selectedFilterValues in step with the chips.
                    f.peopleViewModel.selectedFilterValues.remove(currentFilter.type)
                    f.parentActivity.refreshFilters()
                    f.hideKeyboard(f.activity)
                    f.peopleViewModel.currentPage = 0
                    f.firstLoad = true
                }
            }
            10 -> {
                val adapter = target as PeopleTabAdapter
                val holder = arg as ProgressBindingHolder
                // The items list is cast to ArrayList and indexed by the holder's current
                // position. That same position is passed to toggleItemSelection along with the
                // item.
                adapter.toggleItemSelection(
                    (adapter.items as ArrayList<*>)[holder.adapterPosition] as PeopleItem, holder.adapterPosition
                )
            }
            11 -> {
                val category = target as Category
                val adapter = arg as CategoryAdapter
                // The category click is forwarded through the adapter's OnClickListenerSite as a
                // bundle holding the category's name and id, listType 5, and the adapter's
                // screenName as site_source.
                val args = Bundle()
                args.putString("categoryName", category.name)
                args.putString("categoryId", category.categoryId)
                args.putInt("listType", 5)
                args.putString("site_source", adapter.screenName)
                (adapter.navigationOnClick as OnClickListenerSite).cateogryClick(args)
            }
            12 -> {
                val listing = target as TeltaVanAdapter
                val latest = arg as Latest
                // Opens the site detail screen as a SiteRequest, passing the site's id and name,
                // the listing's screenName as site_source, and landTo "0".
                listing.context.startActivity(
                    Intent(listing.context, SiteDetailBase_Activity::class.java).putExtra(
                        "contentType",
                        "SiteRequest"
                    ).putExtra("siteId", latest.id).putExtra("title", latest.name).putExtra
                        ("site_source",listing.screenName).putExtra("landTo","0")
                )
            }
            else -> {
                // Any kind not matched above runs this branch, including negative or unknown
                // codes. Attaching files starts before the balloon is dismissed.
                val h = target as ActivityAttachmentActions
                val balloon = arg as Balloon
                h.callBackDialogUtil.attachFiles()
                balloon.dismiss()
            }
        }
    }
}
