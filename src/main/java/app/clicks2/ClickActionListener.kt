/*
 * Sends a view click to one of many UI actions, chosen by the actionId given at construction. Each
 * branch casts primaryRef and secondaryRef to the types that action expects and then works only on
 * those objects. Most branches either forward to a callback or listener on the adapter, view
 * holder or fragment, or build an Intent to DetailActivity_All or another screen. A few branches
 * change shared state before reloading: view model filters, carousel position, a favorite flag or
 * the recent-search cache. Because the casts use `as`, an actionId paired with the wrong
 * references throws ClassCastException only when the view is tapped, not when the listener is
 * created.
 */
package app.clicks2

import app.album.adapter2.AlbumImageViewHolder
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.AppContext
import app.network.model.ListItem as Attendee
import app.attending.PeopleTabAdapter
import awards.RecognitionAwardAdapter
import app.bottomsheet.AlertsBottomSheet
import app.feed.viewholder.CarouselViewHolder
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.ActivityResponse
import com.oblalin.aurora.commons.model.recognition_hub.ColleaguesList
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment
import com.oblalin.aurora.zeus.content_detail.event.EventLocationFragment
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord
import com.oblalin.aurora.zeus.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.model.feed.UploadItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedTimelineAdapter
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import app.common.CommonUtils
import model.content.ContentFeed
import app.content3.ContentItem
import crash.CrashReporter
import app.database.queries2.CacheRepository
import app.database.queries2.DbTask
import app.databinding3.PreviewBinding
import app.events.list.EventListAdapter
import eventmodel.EventItem
import app.filter.FilterItem
import app.filters.adapters.FilterListAdapter
import app.filters.adapters.PeopleNotificationAdapter
import app.feed.adapter2.DepartmentFilterHolder
import app.feed.adapter2.FeedMediaViewHolder
import app.feed3.HomeFeedAdapter
import search.ui.SearchAdapter
import app.listing2.ContentAdapter
import logging.ExceptionLogger
import members.MemberItem
import app.content.callbacks.SyncServerOperations
import org.json.JSONObject
import app.content.ui.PeopleViewHolder as AttendeeViewHolder
import app.response3.PeopleFilterItem
import app.people.tab.PeopleViewHolder
import app.core.state.AppPreferences
import app.questions.list.QuestionSortAndFilterAdapter
import app.recognition.adapters.AwardsViewHolder
import app.recognition.adapters.ManageAwardGridViewHolder
import app.recognition.adapters.ManageAwardListViewHolder
import app.recognition.adapters.TeamMateViewHolder
import app.ui.holders.FeedTimelineAdapter as RelatedContentAdapter
import session.SessionManager
import app.sitelist.CategoryAdapter
import app.sitelist.TeltaVanAdapter
import app.content5.ItemViewHolder
import app.content.callbacks.ResourceCallback
import app.sync2.SyncManager
import app.analytics4.AnalyticsLogger
import app.util.ErrorReporter
import com.oblalin.aurora.zeus.model.feed.FeedFile
import app.files.model2.UiUtils
import app.files.model2.ViewUtils
import utils.AppUtils
import app.util2.FeedType2 as FeedType
import java.util.Date
import java.util.Objects
import java.util.WeakHashMap

/**
 * A single View.OnClickListener shared across many screens. The creator picks actionId and passes
 * the two objects that branch reads, so adapters, view holders, fragments and activities can reuse
 * it without a listener class per button.
 */
class ClickActionListener(
    // What both references hold depends on actionId.
    val actionId: Int, val primaryRef: Any?, val secondaryRef: Any?
) :
    View.OnClickListener {
    /**
     * No work is shared between branches; each reads only its own casts. Ids 0 to 28 each have a
     * branch, and the final else handles every other id as a people tab row tap, so a new action
     * needs its own id branch placed before else.
     */
    override fun onClick(view: View) {
        when (actionId) {
            //region QuestionSortAndFilterAdapter
            0 -> {
                // Resets the question list to the "all" filter: it clears every option's
                // selection, repaints the options, updates the view model and reloads the
                // questions.
                val adapter = primaryRef as QuestionSortAndFilterAdapter
                val fragment = secondaryRef as QuestionListFragment
                run {
                    // Clears isSelected on each item in order. An empty list skips the loop, and
                    // the reset and reload below still run.
                    var i = 0
                    val n = adapter.items.size
                    while (i < n) {
                        val item = adapter.items[i]
                        item.isSelected = false
                        i++
                    }
                }
                // Repaints from position 0 across itemCount rows, so no option still draws its old
                // selected state.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                // filterType and refreshStatus are set before loadQuestions so that the load reads
                // the reset values. clearList true drops the rows already shown.
                fragment.viewModel.filterType = "all"
                fragment.viewModel.refreshStatus.value = false
                fragment.loadQuestions(isRefresh = false, clearList = true)
            }
            //endregion
            //region FilterListAdapter
            1 -> {
                // Handles a tap on a value in the people filter drawer. It either applies the
                // tapped value to the active chip or returns that chip to its unfiltered state.
                val adapter = primaryRef as FilterListAdapter
                val viewHolder = secondaryRef as DepartmentFilterHolder
                val fragment = adapter.userSelectionFragment as UserSelectionFragment
                val viewModel = fragment.peopleViewModel
                // The chip whose values the drawer lists is the one the chip tap stored as selectedTitle.
                val filterSelectedPosition = viewModel.activeFilters.indexOf(viewModel.selectedTitle)
                // adapterPosition is read at tap time, so the record is the row the user actually
                // tapped.
                val record = adapter.items[viewHolder.adapterPosition] as PeopleFilterItem
                // A value is applied only when its id is non-empty and differs from
                // segmentAttributeValue, compared ignoring case. For example, with
                // segmentAttributeValue "X" and a tapped id "x", control goes to the reset branch.
                if (record.id.isNotEmpty() && !record.id.equals(AppPreferences.getInstance().segmentAttributeValue, ignoreCase = true)
                ) {
                    fragment.leftPeopleBinding.peopleLayout.searchFilter.text.clear()
                    val filterItem = viewModel.activeFilters[filterSelectedPosition]
                    // A new PeopleFilterItem carries the tapped name and id into selectedFilters,
                    // keyed by the chip's type, so one chip type holds at most one chosen value.
                    val peopleFilterItem = PeopleFilterItem()
                    peopleFilterItem.name = record.name
                    peopleFilterItem.id = record.id
                    peopleFilterItem.isSelected = true
                    // This check uses the name, not the id, so a value whose name matches
                    // segmentAttributeValue is stored with isSelected false even though its id
                    // passed the check above.
                    if (record.name.equals(AppPreferences.getInstance().segmentAttributeValue, ignoreCase = true)
                    ) peopleFilterItem.isSelected = false
                    viewModel.selectedFilters[filterItem.type] = peopleFilterItem
                    // The chip is replaced by a FilterItem labelled with the value name. It keeps
                    // the old chip's action, target, title and type, so the chip stays in its slot
                    // and keeps its kind while showing the chosen value.
                    viewModel.activeFilters[filterSelectedPosition] = FilterItem(
                        record.name,
                        peopleFilterItem.isSelected,
                        filterItem.action,
                        filterItem.target,
                        "",
                        record.id,
                        filterItem.title,
                        filterItem.type
                    )
                    // The chip strip is redrawn from activeFilters after the replacement, then the
                    // clear button is shown and the drawer is refreshed before the first page is
                    // reloaded.
                    fragment.peopleFilterHorizontalAdapter.updateItems(viewModel.activeFilters)
                    ViewUtils.showView(fragment.binding.clearButton)
                    (fragment.hostActivity as LeftPeopleDrawerActivity).refreshDrawer()
                    fragment.reloadFirstPage()
                    UiUtils.hideKeyboard(fragment.leftPeopleBinding.peopleLayout.searchFilter)
                    // Paging is reset to page 0 with isFirstLoad set, so the loads that follow
                    // start again from the first page of filtered results.
                    viewModel.currentPage = 0
                    fragment.isFirstLoad = true
                } else {
                    // Reset path: the search text is cleared and the active chip goes back to its
                    // unfiltered form, depending on its action or type.
                    fragment.leftPeopleBinding.peopleLayout.searchFilter.text.clear()
                    val filter = viewModel.activeFilters[filterSelectedPosition]
                    // A getFieldValues chip is reset in place: it is unselected and its label goes
                    // back to its title. Writing it back to the same slot keeps the list reference
                    // current.
                    if (filter.action == "getFieldValues") {
                        filter.selected = false
                        filter.label = filter.title
                        viewModel.activeFilters[filterSelectedPosition] = filter
                    } else if (filter.type == "department") {
                        // loadFilters keeps each default chip in the view model: department in
                        // selectedExpertise, location in selectedSkill, category in
                        // selectedLocation, segment in selectedDepartment.
                        // If the stored default is null the chip is left as it was, still in its
                        // current state.
                        viewModel.selectedExpertise?.let {
                            viewModel.activeFilters[filterSelectedPosition] = it
                        }
                    } else if (filter.type == "location") {
                        viewModel.selectedSkill?.let {
                            viewModel.activeFilters[filterSelectedPosition] = it
                        }
                    } else if (filter.type == "category") {
                        viewModel.selectedLocation?.let {
                            viewModel.activeFilters[filterSelectedPosition] = it
                        }
                    } else if (filter.type == "segment") {
                        viewModel.selectedDepartment?.let {
                            viewModel.activeFilters[filterSelectedPosition] = it
                        }
                    }
                    fragment.peopleFilterHorizontalAdapter.updateItems(viewModel.activeFilters)
                    // The scan stops at the first selected chip. For example, with chips
                    // [department unselected, location selected] the page is reloaded with the
                    // remaining filter. With no chip selected, clearAllFilters runs instead of a
                    // reload.
                    var isAllFilterRemoved = true
                    for (i in viewModel.activeFilters) {
                        if (i.selected) {
                            isAllFilterRemoved = false
                            break
                        }
                    }
                    if (isAllFilterRemoved) fragment.clearAllFilters()
                    else fragment.reloadFirstPage()
                    // The stored value for this chip type is removed after the reload or clear is
                    // started, so selectedFilters no longer lists the chip that was just reset.
                    viewModel.selectedFilters.remove(filter.type)
                    (fragment.hostActivity as LeftPeopleDrawerActivity).refreshDrawer()
                    UiUtils.hideKeyboard(fragment.leftPeopleBinding.peopleLayout.searchFilter)
                    viewModel.currentPage = 0
                    fragment.isFirstLoad = true
                }
            }
            //endregion
            //region PeopleTabAdapter
            2 -> {
                // Looks up the tapped person by the view holder's current position and passes both
                // the item and the position to toggleItemSelection.
                val adapter = primaryRef as PeopleTabAdapter
                val viewHolder = secondaryRef as FeedMediaViewHolder
                val item = adapter.items[viewHolder.adapterPosition] as PeopleItem
                adapter.toggleItemSelection(item, viewHolder.adapterPosition)
            }
            //endregion
            //region recognition adapter
            3 -> {
                // Cases 3 to 5 pass the bound object straight to the adapter's listener, one
                // listener method per case: view award by id, team mate, or award.
                val adapter = primaryRef as RecognitionAwardAdapter
                val item = secondaryRef as ActivityItem
                adapter.listener.onClickViewAward(item.id)
            }
            4 -> {
                val adapter = primaryRef as RecognitionAwardAdapter
                val awardList = secondaryRef as PeopleItem
                adapter.listener.onTeamMateClick(awardList)
            }
            5 -> {
                val adapter = primaryRef as RecognitionAwardAdapter
                val awardList = secondaryRef as TalteVan
                adapter.listener.onAwardClick(awardList)
            }
            //endregion recognition adapter
            //region AwardsViewHolder
            6 -> {
                // Cases 6 to 9 back the "show all" controls. Each wraps the whole list held by the
                // view holder in a response object, or passes it with a literal, and hands it to
                // the holder's callback.
                val viewHolder = primaryRef as AwardsViewHolder
                val awardList = secondaryRef as ArrayList<TalteVan>
                viewHolder.awardCallback.showAllAwardsList(
                    AwardList(awardList)
                )
            }
            //endregion
            //region ManageAwardGridViewHolder
            7 -> {
                val viewHolder = primaryRef as ManageAwardGridViewHolder
                val awardList = secondaryRef as ArrayList<ActivityItem>
                viewHolder.manageAwardListener.showAllManageAward(
                    awardList,
                    2
                )
            }
            //endregion
            //region ManageAwardListViewHolder
            8 -> {
                val viewHolder = primaryRef as ManageAwardListViewHolder
                val awardList = secondaryRef as ArrayList<ActivityItem>
                viewHolder.manageAwardListener.showAllAwardsList(
                    ActivityResponse(awardList)
                )
            }
            //endregion
            //region TeamMateViewHolder
            9 -> {
                val viewHolder = primaryRef as TeamMateViewHolder
                val awardList = secondaryRef as ArrayList<PeopleItem>
                viewHolder.teamMateCallback.showAllColleaguesList(
                    ColleaguesList(awardList)
                )
            }
            //endregion
            //region Search Adapter
            10 -> {
                // The cast to IRecyclerViewClickListener<ListOfApp> checks only the interface at
                // runtime, because generic type arguments are erased. The app item is then passed
                // as the clicked element.
                val adapter = primaryRef as SearchAdapter
                val listOfApp = secondaryRef as ListOfApp
                (adapter.listener as com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener<ListOfApp>).onItemClick(listOfApp)
            }
            //endregion
            //region CategoryAdapter
            11 -> {
                // Builds the arguments for a category listing (category name and id, listType, and
                // the adapter's screenName as site_source) and hands the bundle to the navigation
                // handler's cateogryClick.
                val category = primaryRef as Category
                val adapter = secondaryRef as CategoryAdapter
                val categoryBundle = Bundle()
                categoryBundle.putString("categoryName", category.name)
                categoryBundle.putString("categoryId", category.categoryId)
                categoryBundle.putInt("listType", 5)
                categoryBundle.putString("site_source", adapter.screenName)
                (adapter.navigationOnClick as OnClickListenerSite).cateogryClick(categoryBundle)
            }
            14 -> {
                // Starts the attach-files flow through the adapter's dialog callback, then
                // dismisses the balloon that offered the option.
                val adapter = primaryRef as app.util.AdapterHolder
                val attachProgress = secondaryRef as Balloon
                adapter.callBackDialogUtil.attachFiles()
                attachProgress.dismiss()
            }
            //endregion
            //region TeltaVanAdapter
            12 -> {
                // Opens the site detail screen for a site request. It passes the site id and name,
                // the source screen and a landTo of "0".
                val adapter = primaryRef as TeltaVanAdapter
                val site = secondaryRef as Latest
                adapter.context.startActivity(
                    Intent(
                        adapter.context,
                        SiteDetailBase_Activity::class.java
                    ).putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", site.siteId)
                        .putExtra("title", site.name)
                        .putExtra("site_source", adapter.screenName)
                        .putExtra("landTo", "0")
                )
            }
            //endregion
            //region SiteRequestFragment
            13 -> {
                // Requests membership of a private site. Offline, only a network error is shown,
                // and only when the context is a NetworkActivity; the buttons stay as they were.
                val fragment = primaryRef as SiteRequestFragment
                val siteRequested = secondaryRef as ContentFeed
                if (UiUtils.isNetworkAvailable()) {
                    (fragment.findCachedViewById(R.id.membershipRequested) as CustomTextView_Regular).visibility =
                        View.VISIBLE
                    (fragment.findCachedViewById(R.id.btnRequest) as CustomTextView_Semibold).visibility =
                        View.GONE
                    val propertiesObject = AnalyticsEvent.siteActions
                    val siteName = siteRequested.name
                    val properties = JSONObject()
                    // If putting a property fails, the exception is printed and logged, and
                    // tracking still goes ahead below with whatever properties were already added.
                    try {
                        properties.put("action", "request_membership")
                        properties.put("site_name", siteName)
                        properties.put("action_source", "private_site")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ExceptionLogger.logException(e)
                    }
                    // The analytics event and the confirmation alert both happen before the
                    // network call is queued, so neither waits for the membership response.
                    AnalyticsTracker.track(propertiesObject, properties)
                    ErrorReporter().show(
                        fragment.requireContext(),
                        R.string.site_membership_request_alert_title,
                        R.string.site_membership_request_alert_description
                    )
                    // The site id goes in the membership request path; the callback gets the same
                    // id to publish the outcome as the other membership requests do.
                    val syncManager = SyncManager.getInstance()
                    val siteId = siteRequested.siteId
                    syncManager.api.requestMembership(siteId)
                        .enqueue(ResourceCallback(SyncServerOperations.getInstance(), siteId, 1) as retrofit2.Callback<app.sites.model.MembershipRequestResponse>)
                } else {
                    if (fragment.requireContext() is NetworkActivity) CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        fragment.requireContext() as NetworkActivity
                    )
                }
            }
            //endregion
            //region AlertsBottomSheet
            15 -> {
                val alertsBottomSheet = primaryRef as AlertsBottomSheet
                val pulseSurveyActivity = secondaryRef as PulseSurveyActivity
                // The bottom sheet is dismissed before exitSurvey runs, so the sheet is not left
                // on top of the activity as it leaves the survey.
                alertsBottomSheet.dismiss()
                pulseSurveyActivity.exitSurvey()
            }
            //endregion
            //region AlbumImageViewHolder
            16 -> {
                // Retries a failed album media upload. With no network, only showNetworkError is
                // called, with the row position.
                val upload = primaryRef as UploadItem
                val viewHolder = secondaryRef as AlbumImageViewHolder
                if (AppUtils.isNetworkAvailable()) {
                    // isSecondApiFailed picks the retry path. When it is set, an AttachedFile is
                    // rebuilt from the upload's stored ids, title and media kind and sent to
                    // retryImageForAddSiteServerApi. Otherwise retryImage gets only the uniqueId.
                    if (upload.isSecondApiFailed) {
                        val attachmentResultModel = AttachedFile()
                        attachmentResultModel.id = upload.contentDocumentId
                        attachmentResultModel.uniqueId = upload.uniqueId
                        attachmentResultModel.title = upload.title
                        // isImage is the inverse of isVideo, so a video upload is sent as a
                        // non-image attachment.
                        attachmentResultModel.isImage = !upload.isVideo
                        // isRetryForSecondApi is cleared before the retry call is made.
                        upload.isRetryForSecondApi = false
                        attachmentResultModel.albumMediaListPosition = viewHolder.adapterPosition
                        // callback!! throws NullPointerException if the view holder has no
                        // callback set when the retry is tapped.
                        viewHolder.callback!!.retryImageForAddSiteServerApi(
                            attachmentResultModel,
                            viewHolder.adapterPosition,
                            false
                        )
                    } else viewHolder.callback!!.retryImage(upload.uniqueId)
                } else {
                    viewHolder.callback!!.showNetworkError(viewHolder.adapterPosition)
                }
            }
            //endregion
            //region LanleTecActivity
            17 -> {
                val activity = primaryRef as LanleTecActivity
                val previewLayoutBinding = secondaryRef as PreviewBinding
                // Asks the view model to load the album again, then hides the content layout and
                // shows the title view in its place.
                activity.viewModel.loadAlbum()
                previewLayoutBinding.contentLayout.visibility = View.GONE
                previewLayoutBinding.titleView.visibility = View.VISIBLE
            }
            //endregion
            //region PeopleTabAdapter
            18 -> {
                // Opens a profile from an attendee or organizer row: the self profile for the
                // signed-in person, another person's profile otherwise.
                val adapter = primaryRef as PeopleTabAdapter
                val viewHolder = secondaryRef as AttendeeViewHolder
                // The row is cast to a nullable type, so a null entry at that position does
                // nothing.
                val item = adapter.items[viewHolder.adapterPosition] as Attendee?
                if (item != null) {
                    val fragment = adapter.source as AttendingOrganizerFragment
                    val peopleId = item.peopleId
                    val sfUserId = item.sfUserId
                    // Own id, compared ignoring case, leads to SelfProfile. Any other non-empty id
                    // opens OtherProfile with peopleId and sfUserId. A null or empty id opens
                    // nothing, and so does a fragment with no activity.
                    if (peopleId.equals(SessionManager.getPeopleId(), ignoreCase = true)) {
                        val activity = fragment.activity
                        if (activity != null) activity.startActivity(
                            Intent(
                                fragment.activity,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "SelfProfile")
                        )
                    } else if (peopleId != null && peopleId.length > 0) {
                        val activity = fragment.activity
                        if (activity != null) activity.startActivity(
                            Intent(
                                fragment.activity,
                                DetailActivity_All::class.java
                            )
                                .putExtra("peopleId", peopleId)
                                .putExtra("sfUserId", sfUserId)
                                .putExtra("contentType", "OtherProfile")
                        )
                    }
                }
            }
            //endregion
            //region EventLocationFragment
            19 -> {
                // Opens the event's mapUrl with ACTION_VIEW, so any installed app that handles
                // that URI can show the location.
                val eventDetails = primaryRef as ContentDetailRecord
                val locationFragment = secondaryRef as EventLocationFragment
                locationFragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(eventDetails.mapUrl)
                    )
                )
            }
            //endregion
            //region RelatedContentAdapter
            20 -> {
                // Opens the detail screen for a related content item, chosen by its type string,
                // ignoring case. "blog_post" and "BlogPost" both lead to BlogDetail, which carries
                // no siteId or showApprovreject. A type outside these four opens nothing.
                val item = primaryRef as ContentItem
                val adapter = secondaryRef as RelatedContentAdapter
                // Only ArrayIndexOutOfBoundsException is caught, printed and reported; any other
                // exception from building or starting the intent propagates to the click dispatch.
                try {
                    if (item.type.equals("Event", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.contentId)
                            .putExtra("siteId", item.site.id)
                            .putExtra("screenName", "related_content")
                    )
                    else if (item.type.equals("Album", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("siteId", item.site.id)
                            .putExtra("mediaId", "")
                            .putExtra("contentId", item.contentId)
                            .putExtra("screenName", "related_content")
                    )
                    else if (item.type.equals("Page", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("siteId", item.site.id)
                            .putExtra("contentId", item.contentId)
                            .putExtra("screenName", "related_content")
                    ) else if (item.type.equals("blog_post", ignoreCase = true) || item.type.equals("BlogPost", ignoreCase = true)
                    ) adapter.context.startActivity(
                        Intent(adapter.context, DetailActivity_All::class.java)
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.contentId)
                            .putExtra("screenName", "related_content")
                    )
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    ex.printStackTrace()
                    CrashReporter.report(ex)
                }
            }
            //endregion
            //region ContentAdapter
            21 -> {
                // Opens a member's profile. A member whose peopleId matches the session id,
                // ignoring case, gets SelfProfile; otherwise a valid peopleId opens OtherProfile.
                // The adapter context is asserted non-null in both cases.
                val member = primaryRef as MemberItem
                val adapter = secondaryRef as ContentAdapter
                if (member.peopleId.equals(SessionManager.getPeopleId(), ignoreCase = true)
                ) adapter.context!!.startActivity(
                    Intent(
                        adapter.context,
                        DetailActivity_All::class.java
                    ).putExtra("contentType", "SelfProfile")
                )
                else if (AppUtils.isValidString(member.peopleId)) adapter.context!!.startActivity(
                    Intent(
                        adapter.context,
                        DetailActivity_All::class.java
                    )
                        .putExtra("peopleId", member.peopleId)
                        .putExtra("sfUserId", member.sfUserId)
                        .putExtra("contentType", "OtherProfile")
                )
            }
            //endregion
            //region HomeFeedAdapter
            22 -> {
                // Same type-to-screen mapping as the related content branch. Here screenName
                // depends on whether the adapter has a valid siteId, so one adapter serves both
                // site and home dashboards.
                val item = primaryRef as ContentItem
                val adapter = secondaryRef as HomeFeedAdapter
                try {
                    val screenName =
                        if (AppUtils.isValidString(adapter.siteId)) "site_dashbaord" else "home_dashbaord"
                    if (item.type.equals("Event", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.contentId)
                            .putExtra("siteId", item.site.id)
                            .putExtra(
                                "screenName",
                                screenName
                            )
                    )
                    else if (item.type.equals("Album", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("mediaId", "")
                            .putExtra("siteId", item.site.id)
                            .putExtra("contentId", item.contentId)
                            .putExtra(
                                "screenName",
                                screenName
                            )
                    )
                    else if (item.type.equals("Page", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("siteId", item.site.id)
                            .putExtra("contentId", item.contentId)
                            .putExtra(
                                "screenName",
                                screenName
                            )
                    )
                    else if (item.type.equals("blog_post", ignoreCase = true) || item.type.equals("BlogPost", ignoreCase = true)
                    ) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.contentId)
                            .putExtra("screenName", screenName)
                    )
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    ex.printStackTrace()
                    CrashReporter.report(ex)
                }
            }
            //endregion
            //region Related feed item
            28 -> {
                // A combined feed post opens its detail screen using item.id as contentId. The
                // content referral is logged before navigation, for every type, including types
                // that open nothing.
                val item = primaryRef as FeedPost
                val adapter = secondaryRef as FeedTimelineAdapter
                try {
                    // screenName and source get the same value: "site_feed" when the feed origin
                    // is SITE, otherwise "home_feed".
                    val screenName =
                        if (adapter.feedOrigin == FeedType.SITE) "site_feed" else "home_feed"
                    val source =
                        if (adapter.feedOrigin == FeedType.SITE) "site_feed" else "home_feed"
                    AnalyticsLogger.logContentReferral(
                        item.id,
                        item.type,
                        source,
                        "combined_timeline_content"
                    )
                    if (item.type.equals("Event", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "EventDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.id)
                            .putExtra("siteId", item.site.id)
                            .putExtra("screenName", screenName)
                    )
                    else if (item.type.equals("Album", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "AlbumDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("mediaId", "")
                            .putExtra("contentId", item.id)
                            .putExtra(
                                "siteId",
                                item.site.id
                            )
                            .putExtra("screenName", screenName)
                    )
                    else if (item.type.equals("Page", ignoreCase = true)) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "PageDetail")
                            .putExtra("showApprovreject", false)
                            .putExtra("title", item.title)
                            .putExtra("siteId", item.site.id)
                            .putExtra("contentId", item.id)
                            .putExtra("screenName", screenName)
                    )
                    else if (item.type.equals("blog_post", ignoreCase = true) || item.type.equals("BlogPost", ignoreCase = true)
                    ) adapter.context.startActivity(
                        Intent(
                            adapter.context,
                            DetailActivity_All::class.java
                        )
                            .putExtra("contentType", "BlogDetail")
                            .putExtra("title", item.title)
                            .putExtra("contentId", item.id)
                            .putExtra("screenName", screenName)
                    )
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    ex.printStackTrace()
                    CrashReporter.report(ex)
                }
            }
            27 -> {
                // Event list row. A null item does nothing; otherwise the type-to-screen mapping
                // matches the home feed branch, with screenName chosen from the adapter's siteId.
                val item = primaryRef as EventItem?
                val adapter = secondaryRef as EventListAdapter
                if (item != null) {
                    try {
                        val screenName =
                            if (AppUtils.isValidString(adapter.siteId)) "site_dashbaord" else "home_dashbaord"
                        if (item.type.equals("Event", ignoreCase = true)) adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "EventDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", item.title)
                                .putExtra("contentId", item.contentId)
                                .putExtra("siteId", item.site.id)
                                .putExtra("screenName", screenName)
                        )
                        else if (item.type.equals("Album", ignoreCase = true)) adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "AlbumDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", item.title)
                                .putExtra("mediaId", "")
                                .putExtra(
                                    "siteId",
                                    item.site.id
                                )
                                .putExtra("contentId", item.contentId)
                                .putExtra(
                                    "screenName",
                                    screenName
                                )
                        )
                        else if (item.type.equals("Page", ignoreCase = true)) adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "PageDetail")
                                .putExtra("showApprovreject", false)
                                .putExtra("title", item.title)
                                .putExtra("siteId", item.site.id)
                                .putExtra("contentId", item.contentId)
                                .putExtra("screenName", screenName)
                        )
                        else if (item.type.equals("blog_post", ignoreCase = true) || item.type.equals("BlogPost", ignoreCase = true)
                        ) adapter.context.startActivity(
                            Intent(
                                adapter.context,
                                DetailActivity_All::class.java
                            )
                                .putExtra("contentType", "BlogDetail")
                                .putExtra("title", item.title)
                                .putExtra("contentId", item.contentId)
                                .putExtra("screenName", screenName)
                        )
                    } catch (ex: ArrayIndexOutOfBoundsException) {
                        ex.printStackTrace()
                        CrashReporter.report(ex)
                    }
                }
            }
            //endregion
            //region Carousel View Holder Click Event
            23 -> {
                // Steps the carousel back by one item. For example, first visible 3 scrolls to 2
                // and both arrows stay; first visible 1 scrolls to 0 and hides the left arrow.
                // First visible 0 gives -1 and does nothing, and so does an empty list, where the
                // manager reports NO_POSITION.
                val homeFeedAdapter = primaryRef as HomeFeedAdapter
                val carouselViewHolder = secondaryRef as CarouselViewHolder
                val recyclerLayoutManager =
                    Objects.requireNonNull(carouselViewHolder.carouselRecycler.layoutManager) as LinearLayoutManager
                // The stored position is refreshed from the layout first, so a swipe made since
                // the last arrow tap is taken into account.
                homeFeedAdapter.firstVisiblePosition = recyclerLayoutManager.findFirstVisibleItemPosition()
                val previousPosition: Int = homeFeedAdapter.firstVisiblePosition - 1
                if (previousPosition >= 0) {
                    homeFeedAdapter.firstVisiblePosition = previousPosition
                    carouselViewHolder.carouselRecycler.scrollToPosition(previousPosition)
                    val arrowRight = carouselViewHolder.arrowRight
                    if (homeFeedAdapter.firstVisiblePosition == 0) {
                        carouselViewHolder.arrowLeft.visibility = View.INVISIBLE
                        // Move accessibility focus to the remaining arrow once the first page is reached
                        arrowRight.requestFocus()
                        arrowRight.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    // After any step back there is a later item to move to, so the right arrow is
                    // shown even if it was hidden at the end of the list.
                    arrowRight.visibility = View.VISIBLE
                }
            }
            //endregion
            24 -> {
                // Toggles a site's favorite state from its icon. The view tag holds the current
                // state as "enabled" or "disabled".
                val holder = primaryRef as ItemViewHolder
                val site = secondaryRef as com.oblalin.aurora.commons.database.zeus.tables.Latest
                if (AppUtils.isNetworkAvailable()) {
                    val params = WeakHashMap<String, String>()
                    val b = holder.binding
                    // Kotlin's toString on a null tag returns "null", so an untagged icon counts
                    // as not favorited and the tap favorites it.
                    if (b.iconView.tag.toString().equals("enabled", ignoreCase = true)) {
                        b.iconView.tag = "disabled"
                        params["action"] = "unfavorite"
                        site.isFavorited = false
                        // The server call gets the action in params, the new flag and the site id.
                        // site.isFavorited is changed locally before the call, without waiting for
                        // the result.
                        SyncServerOperations.getInstance().favoriteSite(params, false, site.siteId)
                    } else {
                        b.iconView.tag = "enabled"
                        params["action"] = "favorite"
                        site.isFavorited = true
                        SyncServerOperations.getInstance().favoriteSite(params, true, site.siteId)
                    }
                    AppUtils.tintGray1Icon(
                        R.drawable.favourites_profile_unselected,
                        AppContext.context
                    )
                    // The tag and background are taken again from site.isFavorited, which was just
                    // set, so the icon's look and its tag always agree after the tap.
                    if (site.isFavorited) {
                        b.iconView.tag = "enabled"
                        b.iconView.setBackgroundResource(R.drawable.favourite_colour_28)
                    } else {
                        b.iconView.tag = "disabled"
                        b.iconView.setBackgroundResource(R.drawable.favourites_profile_unselected)
                    }
                } else {
                    val context = holder.context
                    // Offline, the error is shown only when the holder's context is a zeus
                    // NetworkActivity; otherwise the tap does nothing.
                    if (context is com.oblalin.aurora.zeus.NetworkActivity) CommonUtils.showZeusNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        context
                    )
                }
            }
            25 -> {
                // Opens the file owner's profile as OtherProfile with only the owner id; no
                // sfUserId is passed.
                val detailTabFragment = primaryRef as FileDetailDetailTabFragment
                val fileDetails = secondaryRef as FileDetails
                detailTabFragment.requireActivity().startActivity(
                    Intent(
                        detailTabFragment.requireActivity(),
                        DetailActivity_All::class.java
                    )
                        .putExtra("peopleId", fileDetails.owner.id)
                        .putExtra("contentType", "OtherProfile")
                )
            }
            26 -> {
                val detailTabFragment = primaryRef as FileDetailDetailTabFragment
                val editDetailFragment = secondaryRef as FileDetailEditDetailFragment
                // shouldRefresh is set on the detail tab before the edit fragment's transaction is
                // built, so the flag is already true by the time the user returns from editing.
                detailTabFragment.shouldRefresh = true
                val fm = detailTabFragment.requireActivity().supportFragmentManager
                val ft = androidx.fragment.app.a_2(fm)
                ft.d(
                    R.id.container_layout,
                    editDetailFragment,
                    null,
                    1
                )
                ft.c(FileDetailEditDetailFragment::class.java.name)
                ft.h()
            }
            //region PeopleViewHolder
            else -> {
                // Any id not matched above lands here: a tap on a row in the people tab list.
                val adapter = primaryRef as PeopleNotificationAdapter
                val viewHolder = secondaryRef as PeopleViewHolder
                val fragment = adapter.host as PeopleTabFragment
                // The keyboard is hidden before the position check, so it closes even when the
                // tapped row no longer has a position.
                AppUtils.hideKeyboard(fragment.editTextFilterSearch)
                // A row being removed or rebound reports NO_POSITION, and indexing the listing
                // with it would fail, so such taps only close the keyboard.
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    val item = adapter.peopleTabListing[viewHolder.adapterPosition] as PeopleTabModel
                    val peopleId = item.peopleId
                    // Own id, compared ignoring case, opens SelfProfile; any other non-empty id
                    // opens OtherProfile with the row's sfUserId. mContext is asserted non-null.
                    if (peopleId.equals(SessionManager.getPeopleId(), ignoreCase = true))
                        fragment.mContext!!.startActivity(
                            Intent(
                                fragment.mContext,
                                DetailActivity_All::class.java
                            ).putExtra("contentType", "SelfProfile")
                        )
                    else if (peopleId.length > 0)
                        fragment.mContext!!.startActivity(
                            Intent(
                                fragment.mContext,
                                DetailActivity_All::class.java
                            )
                                .putExtra("peopleId", peopleId)
                                .putExtra("sfUserId", item.sfUserId)
                                .putExtra("contentType", "OtherProfile")
                        )
                    // While a search is pending, the tapped person is stored in the cache with the
                    // current date. Then a trimmed query of two characters or fewer refreshes the
                    // filters and logs "TapRecent" with an empty query. For example, "  ab " trims
                    // to "ab", length 2, so it is TapRecent, while "abc" is logged untrimmed as
                    // "TapAutocompleteResult".
                    if (fragment.isSearchPending) {
                        // The date is set before execute, so the cached row carries the time of
                        // this tap.
                        item.date = Date()
                        DbTask(
                            CacheRepository.getInstance(),
                            2,
                            0
                        )
                            .execute(item)
                        if (fragment.getSearchEditTextPeopleTab()
                                .text.toString()
                                .trim().length <= 2
                        ) {
                            fragment.refreshFilters()
                            AnalyticsLogger.logPeopleSearch(
                                "",
                                "TapRecent"
                            )
                        } else {
                            AnalyticsLogger.logPeopleSearch(
                                fragment.getSearchEditTextPeopleTab()
                                    .text.toString(),
                                "TapAutocompleteResult"
                            )
                        }
                    }
                }
            }
            //endregion
        }
    }
}
