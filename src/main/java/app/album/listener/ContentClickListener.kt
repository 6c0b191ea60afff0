/*
 * Handles clicks for many screens through one View.OnClickListener, choosing a branch by the
 * integer kind given at construction. target and owner are untyped, and each branch casts them to
 * the pair it expects, so a listener built with a kind that doesn't match its objects throws
 * ClassCastException on the first tap. Most branches do one of four things: open
 * DetailActivity_All with contentType extras, push a fragment onto R.id.container_layout, toggle a
 * favourite whose state is kept in a view tag, or rebuild the filter state held by a fragment
 * before reloading its list. Six kinds hand off to private helpers in this class, and any kind not
 * listed falls through to forwarding a dialog click.
 */
package app.album.listener

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.navigation_drawer.adapter.NavigateListner
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.event.EventLocationFragment
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedGroupedAdapter
import com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.OnShowAllClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import app.album.adapter2.AlbumImageViewHolder
import app.analytics.AnalyticsTracker
import app.attending.DispatchConsumer
import app.attending.PeopleTabAdapter
import app.attending.PeopleViewHolder
import app.attending.TranslationConsumer
import app.common.CommonUtils
import confluence.ConfluenceViewHolder
import model.content.ContentItem
import app.network.model.ListItem
import app.contentfilter.FilterViewHolder
import base.AppContext
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import app.databinding2.MediaViewBinding
import app.profile.ui.PeopleViewHolder as DirectReportRowHolder
import app.event.Event
import app.filter.FilterItem
import app.response3.PeopleFilterItem
import app.feed3.CarouselViewHolder
import app.feed3.HomeFeedAdapter
import app.util3.CoroutineLauncher
import logging.CrashLogger
import app.navigation.NavigationFooterView
import app.network.model.ListItem as OrganizerItem
import app.orgchart4.OrganizationChild
import app.orgchart4.OrganizationUser
import app.people6.PeopleAdapter
import app.people6.PeopleAdapter2
import app.people6.PeopleItemHolder
import app.people6.PeopleItemHolderAlt
import app.filters.adapters.DepartmentViewHolder
import app.filters.adapters.FilterListAdapter
import app.filters.adapters.PeopleNotificationAdapter
import app.filters.adapters.PeopleViewHolder as PeopleResultViewHolder
import app.ralvonix.PeopleItem2 as PersonItem
import app.core.state.AppPreferences
import app.album.listener2.RecognitionFeedAdapter
import site.SiteDetail
import app.gallery.ContentAdapter
import app.home.ContextViewHolder
import app.sync2.SyncManager
import app.ui.holders.FeedTimelineAdapter
import app.translate.TranslationRepository
import app.language.TranslatedStringList
import util.AppUtils
import app.util.NavigationTab
import favorite.video.FavoriteVideoFile
import app.questiondetail.ContentAdapter as VideoAdapter

/** Shared click listener; [kind] selects which of the app's click handlers runs for [target] and [owner]. */
class ContentClickListener(val kind: Int, val target: Any?, val owner: Any?) : View.OnClickListener {
    /**
     * Each branch begins by casting target to t and owner to o. It does nothing outside the
     * objects those two casts reach and the app-wide singletons it calls.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 15 are the same navigation-footer tap: the footer's name is passed to
            // the drawer adapter's listener. They differ only in which NavigateListner interface
            // the listener is cast to.
            0 -> { val t = target as NavigationDrawerAdapter; val o = owner as NavigationFooterView; (t.navigateListener as NavigateListner).itemClicked(o.name) }
            15 -> { val t = target as NavigationDrawerAdapter; val o = owner as NavigationFooterView; (t.navigateListener as com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner).itemClicked(o.name) }
            // isOpenSiteFlow is set before the item reaches the adapter's callback, so the
            // callback already sees the flag when it handles the tap.
            1 -> { val t = target as FeedType; val o = owner as RecognitionFeedAdapter; t.isOpenSiteFlow = true; (o.callback as IRecyclerViewClickListener<FeedType>).onItemClick(t) }
            // The balloon is dismissed before the option is forwarded, so the popup is gone by the
            // time the attachment callback acts.
            2 -> { val t = target as Balloon; val o = owner as IAttachmentDialogCallback; t.dismiss(); o.onClickOfAttachmentOptionItem(14) }
            // With no network, the holder's callback shows an error for this row and nothing is
            // retried. With a network, an upload whose second call failed is resent through the
            // add-to-site path, and any other upload is retried from the start by its uniqueId.
            3 -> { val t = target as FileUploadState; val o = owner as AlbumImageViewHolder; if (AppUtils.isNetworkAvailable()) {
                // When the second call failed, an AttachedFile is rebuilt from the upload state so
                // the add-to-site request can be sent again (its file id is the document id it sends). The retryForSecondApi flag is cleared
                // before the retry starts. isImage is the inverse of isVideo, so any non-video
                // upload is retried as an image.
                if (t.isSecondApiFailed) { val a = AttachedFile(); a.fileId = t.contentDocumentId; a.uniqueId = t.uniqueId; a.title = t.title; a.isImage = !t.isVideo; t.isRetryForSecondApi = false; a.albumMediaListPosition = o.adapterPosition; o.callback!!.retryImageForAddSiteServerApi(a, o.adapterPosition, false) }
                else { o.callback!!.retryImage(t.uniqueId) } } else o.callback!!.showNetworkError(o.adapterPosition) }
            // Asks the view model to reload albums, then hides the bottom layout and shows the
            // action text in its place.
            4 -> { val t = target as LanleTecActivity; val o = owner as MediaViewBinding; t.viewModel.loadAlbums(); o.bottomLayout.visibility = View.GONE; o.actionText.visibility = View.VISIBLE }
            // The adapter's source must be a fragment and the item at the holder's position an
            // OrganizerItem or (second variant) an AlbumListItem, or the casts throw.
            5 -> { val t = target as PeopleTabAdapter; val o = owner as PeopleViewHolder; val fragment = t.source as androidx.fragment.app.Fragment; val row = t.items[o.adapterPosition]
                // The second variant's event screen lists AlbumListItem people; their profiles open on that variant's detail screen.
                val zeus = row is app.cache.AlbumListItem; val detail = if (zeus) com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java else DetailActivity_All::class.java
                // sfUserId is taken only from OrganizerItem rows, so AlbumListItem rows send a
                // null sfUserId.
                val peopleId = if (zeus) (row as app.cache.AlbumListItem).peopleId else (row as OrganizerItem).peopleId; val sfUserId = (row as? OrganizerItem)?.sfUserId
                // A row that is the signed-in user opens the self-profile screen with no id.
                // Another user opens only with a non-empty peopleId, so a null or empty id does
                // nothing.
                if (peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) { fragment.activity?.startActivity(Intent(fragment.activity, detail).putExtra("contentType", "SelfProfile")) }
                else if (peopleId != null && peopleId.isNotEmpty()) { fragment.activity?.startActivity(Intent(fragment.activity, detail).putExtra("peopleId", peopleId).putExtra("sfUserId", sfUserId).putExtra("contentType", "OtherProfile")) } }
            // The top progress bar is shown before the request goes out. The fragment finds it
            // through findViewCached.
            6 -> { val t = target as EventDetailFragment; val o = owner as Context; val progressBar = t.findViewCached(R.id.progress_bar_top_detail) as ProgressBar; progressBar.visibility = View.VISIBLE
                // The request map carries exactly two keys, "target" and "source", and
                // TranslationConsumer receives the same map.
                val map = HashMap<String, String>()
                // Target and source languages swap with isTranslated, so one tap translates the
                // content and the next tap restores it. The !! makes a null language throw here,
                // before any request goes out.
                // The fragment's isLoaded is the translated flag (TranslationConsumer flips it) and
                // userLanguage the reader's language; title and body texts are kept by language in
                // sessionCache and pendingRequests.
                map["target"] = (if (t.isLoaded) t.contentLanguage else t.userLanguage)!!
                // Worked example: if the content is in "fr", the reader uses "en" and isLoaded is
                // false, the result is target "en" and source "fr". After the flag flips, the next
                // tap sends target "fr" and source "en".
                map["source"] = (if (t.isLoaded) t.userLanguage else t.contentLanguage)!!
                // Each TranslatedStringList pairs a field name with the fragment's
                // language-to-text map for that field.
                val fields = ArrayList<TranslatedStringList>()
                fields.add(TranslatedStringList("pageTitle", t.sessionCache as HashMap<String, String>))
                fields.add(TranslatedStringList("pageBody", t.pendingRequests as HashMap<String, String>))
                // Lazily create the shared repository instance
                if (TranslationRepository.instance == null) { synchronized(TranslationRepository::class.java) { if (TranslationRepository.instance == null) TranslationRepository.instance = TranslationRepository() } }
                // The translation runs on the io scheduler and delivers to the main thread.
                // TranslationConsumer handles a result using the fragment, the request map and the
                // context, and DispatchConsumer handles an error. A null from translate leaves
                // disposable null.
                val disposable = TranslationRepository.instance!!.translate(map, fields)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(TranslationConsumer(t, map, o), DispatchConsumer(t, 0))
                // The subscription is added to the fragment's disposables, so clearing them ends
                // the request. The !! throws if translate returned null.
                t.disposables.add(disposable!!) }
            // The map URL goes to the system as an ACTION_VIEW intent, so whichever installed app
            // handles that URI opens it.
            7 -> { val t = target as ContentDetail; val o = owner as EventLocationFragment; o.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(t.mapUrl))) }
            // Related-content tap: Event, Album and Page open DetailActivity_All with
            // showApprovreject false, and blog_post or BlogPost opens it without that extra. Types
            // are matched ignoring case, and any other type does nothing. Only
            // ArrayIndexOutOfBoundsException is caught and logged.
            8 -> { val t = target as ContentItem; val o = owner as FeedTimelineAdapter; try {
                if (t.type.equals("Event", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", "related_content"))
                else if (t.type.equals("Album", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("mediaId", "").putExtra("contentId", t.contentId).putExtra("screenName", "related_content"))
                else if (t.type.equals("Page", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", "related_content"))
                else if (t.type.equals("blog_post", ignoreCase = true) || t.type.equals("BlogPost", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail").putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", "related_content"))
            } catch (e: ArrayIndexOutOfBoundsException) { e.printStackTrace(); CrashLogger.logException(e); } }
            // The tapped person is compared with the signed-in user ignoring case. A match opens
            // SelfProfile. Otherwise the profile opens only when AppUtils.isValidText accepts the
            // peopleId. The adapter's host must be a Context.
            9 -> { val t = target as PersonItem; val o = owner as ContentAdapter; if (t.peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) (o.host as Context).startActivity(Intent(o.host as Context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
                else if (AppUtils.isValidText(t.peopleId)) (o.host as Context).startActivity(Intent(o.host as Context, DetailActivity_All::class.java).putExtra("peopleId", t.peopleId).putExtra("sfUserId", t.sfUserId).putExtra("contentType", "OtherProfile")) }
            // The view's tag holds the current favourite state. "enabled" becomes "disabled" and
            // sends false, while any other tag, null included, becomes "enabled" and sends true.
            // The tag is only touched when online, so it stays as it was if the network is down.
            10 -> { val t = target as VideoAdapter; val o = owner as FavoriteVideoFile; if (AppUtils.isNetworkAvailable()) { var flag: Boolean; if (v.tag == "enabled") { v.tag = "disabled"; flag = false } else { v.tag = "enabled"; flag = true }
                // CoroutineLauncher receives the adapter's callback as a FavouriteListener along
                // with the video id and the new state.
                CoroutineLauncher.toggleFavoriteVideo(t.callback as FavouriteListener, o.videoId, o.context ?: "", flag)
            } else { val context = t.host as Context?; if (context is NetworkActivity) CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context) } }
            // The Confluence item's url is opened with ACTION_VIEW through the holder's context.
            11 -> { val t = target as ConfluenceItem; val o = owner as ConfluenceViewHolder; val browserIntent = Intent(Intent.ACTION_VIEW); browserIntent.data = Uri.parse(t.url); o.context.startActivity(browserIntent) }
            // Same type-to-screen routing as kind 8, but screenName depends on whether the adapter
            // has a site.
            12 -> { val t = target as ContentItem; val o = owner as HomeFeedAdapter; try {
                // A valid siteId marks the tap as coming from a site dashboard, and anything else
                // counts as the home dashboard.
                val screenName = if (AppUtils.isValidText(o.siteId)) "site_dashbaord" else "home_dashbaord"
                if (t.type.equals("Event", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", screenName))
                else if (t.type.equals("Album", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("mediaId", "").putExtra("contentId", t.contentId).putExtra("screenName", screenName))
                else if (t.type.equals("Page", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", screenName))
                else if (t.type.equals("blog_post", ignoreCase = true) || t.type.equals("BlogPost", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail").putExtra("title", t.title).putExtra("contentId", t.contentId).putExtra("screenName", screenName))
            } catch (e: ArrayIndexOutOfBoundsException) { e.printStackTrace(); CrashLogger.logException(e); } }
            // Left-arrow tap on the carousel. The layout manager must be a LinearLayoutManager,
            // and the !! throws if none is set.
            13 -> { val t = target as HomeFeedAdapter; val o = owner as CarouselViewHolder; val layoutManager = o.carouselRecyclerView.layoutManager!!
                // The adapter's firstVisiblePosition is refreshed from the list before stepping
                // back. When the list is empty it reads -1, previous becomes -2, and nothing
                // scrolls.
                t.firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(); val previous = t.firstVisiblePosition - 1
                // Example: with item 3 first visible, the list scrolls to 2. With item 1 first
                // visible, it scrolls to 0, the left arrow is hidden and focus moves to the right
                // arrow. The right arrow is shown after every step back.
                if (previous >= 0) { t.firstVisiblePosition = previous; o.carouselRecyclerView.scrollToPosition(previous); val fv = t.firstVisiblePosition; val view = o.arrowRight; if (fv == 0) { o.arrowLeft.visibility = View.INVISIBLE; view.requestFocus(); view.sendAccessibilityEvent(8); }; view.visibility = View.VISIBLE } }
            // The site's favourite state is read from the thumbnail's tag. params holds the siteId
            // and, below, the action to send.
            14 -> { val t = target as SiteDetail; val o = owner as ContextViewHolder; if (AppUtils.isNetworkAvailable()) { val params = WeakHashMap<String, String>(); params["siteId"] = t.siteId
                // The tag, the site's isFavorited flag and the action all flip together before
                // SyncManager is called. Example: a tag of "enabled" sends "removefavorite" and
                // false.
                if (o.binding.thumbnail.tag.toString().equals("enabled", ignoreCase = true)) { o.binding.thumbnail.tag = "disabled"; params["action"] = "removefavorite"; t.isFavorited = false; SyncManager.getInstance().updateFavouriteSite(params, false, t.siteId) }
                else { o.binding.thumbnail.tag = "enabled"; params["action"] = "addfavorite"; t.isFavorited = true; SyncManager.getInstance().updateFavouriteSite(params, true, t.siteId) }
                AppUtils.tintDrawableSystemGrey1(R.drawable.favourites_profile_unselected, AppContext.context)
                // The background is picked from isFavorited, and the tag is set again to match it,
                // so the tag and the drawable agree after each tap.
                if (t.isFavorited) { o.binding.thumbnail.tag = "enabled"; o.binding.thumbnail.setBackgroundResource(R.drawable.favourite_colour_28) }
                else { o.binding.thumbnail.tag = "disabled"; o.binding.thumbnail.setBackgroundResource(R.drawable.favourites_profile_unselected) }
            } else { val context = o.context; if (context is NetworkActivity) CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context) } }
            // Value tap in the people filter drawer. The adapter's parent must be
            // PeopleTabFragment, and the row at the holder's position must be a PeopleFilterItem.
            16 -> { val t = target as FilterListAdapter; val o = owner as DepartmentViewHolder; val filterItem = t.parentFragment as PeopleTabFragment; val tab = t.items[o.adapterPosition] as PeopleFilterItem; o.adapterPosition
                // Chips are only updated while the horizontal clear button exists. Paging is reset
                // further down either way.
                val clearButton: TextView? = filterItem.clearButtonHorizontal
                // The chip whose values the drawer lists is the selectedFilter the chip tap stored.
                val selectedFilterPosition = filterItem.selectedFilters.indexOf(filterItem.selectedFilter)
                if (clearButton != null) {
                    // filterMap holds the chosen value per filter type, and horizontalFilters is
                    // the chip list shown across the top. Both belong to the fragment and are
                    // changed in place.
                    val filterMap = filterItem.filterValueMap; val horizontalFilters = filterItem.selectedFilters
                    // return@run leaves only this block, so the paging reset after it runs on both
                    // paths.
                    run {
                        // A value with a non-empty id that isn't the clear-filter value applies a
                        // selection. An empty id or the clear value falls through to resetting the
                        // chip.
                        if (tab.id.isNotEmpty()) {
                            val tabId = tab.id
                            AppPreferences.getInstance()
                            if (!tabId.equals(AppPreferences.getClearFilterValue(), ignoreCase = true)) {
                                filterItem.filterSearchEditText.text.clear()
                                // The chip is cast to FilterItem so its action, target, title and
                                // type can be copied into the replacement.
                                val filterItemC = horizontalFilters[selectedFilterPosition] as FilterItem
                                val selectedTab = PeopleFilterItem(); selectedTab.name = tab.name; selectedTab.id = tab.id; selectedTab.isSelected = true
                                AppPreferences.getInstance()
                                // A value whose name equals the clear-filter value is stored
                                // unselected, so its chip is drawn as not chosen.
                                if (tab.name.equals(AppPreferences.getClearFilterValue(), ignoreCase = true)) selectedTab.isSelected = false
                                filterMap[filterItemC.type] = selectedTab
                                val position = selectedFilterPosition
                                // The chip is replaced by a new FilterItem labelled with the
                                // chosen value's name and carrying its id. The action, target,
                                // title and type are kept from the old chip.
                                horizontalFilters[position] = FilterItem(tab.name, selectedTab.isSelected, filterItemC.action, filterItemC.target, "", tab.id, filterItemC.title, filterItemC.type)
                                filterItem.peopleFilterHorizontalAdapter.notifyDataSetChanged()
                                // The clear button is shown once any value has been applied.
                                filterItem.clearButtonHorizontal.visibility = View.VISIBLE
                                (filterItem.context as? NavigationDrawerActivity)?.refreshDrawer()
                                AppUtils.hideKeyboard(filterItem.filterSearchEditText)
                                return@run
                            }
                        }
                        // Reset path: the search text is cleared, as on the apply path, before the
                        // chip is restored.
                        filterItem.filterSearchEditText.text.clear()
                        val filterItemC = horizontalFilters[selectedFilterPosition] as FilterItem
                        // Chips whose values are fetched from the server keep their object but
                        // become unselected, and their label goes back to the title. Other chips
                        // are swapped for the fragment's stored default for their type, and a null
                        // default leaves the chip as it was.
                        if (filterItemC.action.equals("getFieldValues")) { filterItemC.selected = false; filterItemC.label = filterItemC.title; horizontalFilters[selectedFilterPosition] = filterItemC }
                        else when (filterItemC.type) {
                            "category" -> filterItem.categoryFilter?.let { horizontalFilters[selectedFilterPosition] = it }
                            "department" -> filterItem.departmentFilter?.let { horizontalFilters[selectedFilterPosition] = it }
                            "location" -> filterItem.locationFilter?.let { horizontalFilters[selectedFilterPosition] = it }
                            "segment" -> filterItem.segmentFilter?.let { horizontalFilters[selectedFilterPosition] = it }
                        }
                        filterItem.peopleFilterHorizontalAdapter.notifyDataSetChanged()
                        // When no chip is still selected, the whole filter set is cleared, not
                        // just this chip.
                        var anySelected = false
                        for (item in filterItem.selectedFilters) { if (item.selected) { anySelected = true; break } }
                        if (!anySelected) filterItem.clearAllFilters()
                        // The type is removed from the value map only after the all-cleared case
                        // has run.
                        filterMap.remove(filterItemC.type)
                        (filterItem.context as? NavigationDrawerActivity)?.refreshDrawer()
                        AppUtils.hideKeyboard(filterItem.filterSearchEditText)
                    }
                }
                // The cursor, offsets and first-page flag are reset so the people list reloads
                // from the start with the new filters. scheduleLoad is passed whether the search
                // was cleared.
                filterItem.pageCursor = ""; filterItem.listOffset = 0; filterItem.pageOffset = 0; filterItem.firstPage = true; filterItem.resetListAndLoad(); filterItem.scheduleLoad(filterItem.searchCleared) }
            // The keyboard is hidden before the position check, so it closes even when the tap is
            // ignored.
            17 -> { val t = target as PeopleNotificationAdapter; val o = owner as PeopleResultViewHolder; AppUtils.hideKeyboard((t.host as PeopleTabFragment).filterSearchEditText)
                // RecyclerView reports -1 for a holder that no longer has a position, and such
                // taps open nothing.
                if (o.adapterPosition != -1) { val x = t.host as PeopleTabFragment; val model = t.items[o.adapterPosition] as PeopleTabModel; val peopleId = model.peopleId; val sfUserId = model.sfUserId
                    if (peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) { x.context!!.startActivity(Intent(x.context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile")) }
                    else if (peopleId.isNotEmpty()) { x.context!!.startActivity(Intent(x.context, DetailActivity_All::class.java).putExtra("peopleId", peopleId).putExtra("sfUserId", sfUserId).putExtra("contentType", "OtherProfile")) }
                    // Only while the search field is cleared is the tapped person stamped with the
                    // current time and passed to DatabaseTask with the shared DatabaseCache.
                    if (x.searchCleared) { model.recordDate = Date(); val cache = DatabaseCache.getInstance(); DatabaseTask(cache, 2, 0).execute(model)
                        // Example: a query of "ab" (2 characters after trimming) reloads filters
                        // and logs TapRecent with an empty query. "abc" logs TapAutocompleteResult
                        // with the untrimmed text.
                        if (x.searchEditTextPeopleTab.text.toString().trim().length <= 2) { x.loadFilters(); AnalyticsTracker.getInstance(); AnalyticsTracker.getInstance(); AnalyticsTracker.trackSearchEvent("", "TapRecent") }
                        else { AnalyticsTracker.getInstance(); val query = x.searchEditTextPeopleTab.text.toString(); AnalyticsTracker.getInstance(); AnalyticsTracker.trackSearchEvent(query, "TapAutocompleteResult") } }
                } }
            18 -> { openContentDetail() }
            // The org chart dialog is dismissed first, then the profile named by the owner string
            // opens.
            19 -> { val t = target as OrgChartFragment; val o = owner as String; t.dialog.dismiss(); t.openProfile(o) }
            // Direct-report tap: the row must be an OrganizationChild, and the adapter's source
            // must be ProfileDirectReportsFragment. Its user's ids pick between the self and other
            // profile screens, as in kind 5.
            20 -> { val t = target as PeopleTabAdapter; val o = owner as DirectReportRowHolder; val pf = t.source as ProfileDirectReportsFragment; val user = (t.items[o.adapterPosition] as OrganizationChild).user
                val peopleId = user.peopleId; val sfUserId = user.sfUserId
                if (peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) { pf.requireActivity().startActivity(Intent(pf.activity, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile")) }
                else if (peopleId != null && peopleId.isNotEmpty()) { pf.requireActivity().startActivity(Intent(pf.activity, DetailActivity_All::class.java).putExtra("peopleId", peopleId).putExtra("sfUserId", sfUserId).putExtra("contentType", "OtherProfile")) } }
            // The ObjectRef's element is the string that must be valid text for the cover to open,
            // but the image URL is built from the fragment's coverImageId.
            21 -> { val t = target as Ref.ObjectRef<*>; val o = owner as ProfileFragmentNew; if (AppUtils.isValidText(t.element as String?)) {
                val rootView = o.rootViewRef?.get()
                val progressCenter = rootView?.findViewById<ProgressBar>(R.id.progressBarCenter)
                // A missing root view or progress bar counts as not loading, so the viewer still
                // opens. It is blocked only while the centre spinner is visible.
                val isProgressVisible = rootView != null && progressCenter != null && progressCenter.visibility == View.VISIBLE
                if (!isProgressVisible) { val imageViewer = Intent(o.activity, ProfileImageFullScreenActivity::class.java)
                    imageViewer.putExtra("imageUrl", AppUtils.buildThumbnailUrl(o.coverImageId))
                    imageViewer.putExtra("type", "cover")
                    o.startActivity(imageViewer) }
            } }
            // An empty expertise list does nothing. Otherwise the expertise fragment is added over
            // the profile, under the same back-stack name used for published content.
            22 -> { val t = target as List<Nothing>; val o = owner as ProfileFragmentNew; if (t.isNotEmpty()) { val expertisePage = ProfileExpertiseFragment.newInstance(o.sfUserId, t); val transaction = o.requireActivity().supportFragmentManager.beginTransaction(); transaction.add(R.id.container_layout, expertisePage).addToBackStack("profilepublishedContent").commit() } }
            23 -> { openPublishedContent() }
            24 -> { openManagerProfile() }
            25 -> { openMemberProfile() }
            26 -> { openSuggestedProfile() }
            // The adapter's listener must implement OnShowAllClickListener, and it receives the
            // tapped ListOfItems.
            27 -> { val t = target as ContentAdapter; val o = owner as ListOfItems; (t.listener as OnShowAllClickListener).onShowAllClick(o) }
            28 -> { applySiteFilter() }
            else -> {
                (target as DialogInterface.OnClickListener).onClick(owner as DialogInterface, 0)
                // Any kind without its own branch expects a DialogInterface.OnClickListener as
                // target and a DialogInterface as owner, and the click is forwarded with which set
                // to 0.
                return
            }
        }
    }

    /**
     * Applies a site-dashboard content filter in four steps: it updates the matching chips, moves
     * the chosen option to the front of the list, sets the static contentType and the request
     * params from the filter type and current tab, and then reloads. The shared params map is
     * changed in place.
     */
    private fun applySiteFilter() {
        val t = target as PeopleTabAdapter
        val o = owner as FilterViewHolder
        val list = when (t.kind) { 5 -> t.items as ArrayList<ContentFilter?>; else -> t.items as ArrayList<ContentFilter?> }
        // A null entry at the holder's position makes the whole tap do nothing.
        val filterItem = list[o.adapterPosition]
        if (filterItem != null) {
            val siteDashboardContentFragment = t.source as SiteDashboardContentFragment
            val position = o.adapterPosition
            val iterator = siteDashboardContentFragment.selectedFilters.iterator()
            val map = siteDashboardContentFragment.filterParams
            while (iterator.hasNext()) {
                val value = iterator.next()
                // Only chips whose tabType matches the chosen option's filterType change. A chip
                // can be selected even if it isn't shown.
                if (value != null && value.tabType == filterItem.filterType) {
                    // Options other than "All types", "All categories", "Anytime" and "All Author"
                    // mark the chip selected and title it with the label, and a null label becomes
                    // empty.
                    if (filterItem.tabType != "All types" && filterItem.tabType != "All categories" && filterItem.tabType != "Anytime" && filterItem.tabType != "All Author") {
                        value.selected = true; value.title = filterItem.label ?: ""
                    } else {
                        value.selected = false
                        if (filterItem.tabType == "All types" && map.containsKey("contentSubType")) map.remove("contentSubType")
                        // Any "all" or "Anytime" option drops filter=future and category=all,
                        // whatever the filter type, so switching to an "all" option never keeps
                        // those defaults.
                        if (map.containsKey("filter") && map["filter"] == "future") map.remove("filter")
                        if (map.containsKey("category") && map["category"] == "all") map.remove("category")
                        if (map.containsKey("authoredBy") && filterItem.tabType == "All Author") map.remove("authoredBy")
                        if (map.containsKey("publishStartDateSpan") && filterItem.tabType == "Anytime") map.remove("publishStartDateSpan")
                    }
                }
            }
            // The chip list is pushed to the list view model after the loop, so it shows the
            // updated selection.
            siteDashboardContentFragment.mBinding.listViewModel?.setItems(siteDashboardContentFragment.selectedFilters as ArrayList<Any?>)
            // Every option is deselected, then the chosen one is moved from its position to index
            // 0 and marked selected. It is removed before being inserted, so the position still
            // points at it.
            for (content in siteDashboardContentFragment.filterItems) { if (content != null) content.selected = false }
            siteDashboardContentFragment.filterItems.removeAt(position)
            filterItem.selected = true
            siteDashboardContentFragment.filterItems.add(0, filterItem)
            siteDashboardContentFragment.filterAdapter?.addFilterItemToTop(null, siteDashboardContentFragment.filterItems)

            // Example: choosing "All categories" while the map holds only category=all removes
            // that key above, leaves the map empty, and sets contentType to "Pages". With other
            // params left, it sets "Page type" and puts category=all back.
            when (filterItem.filterType) {
                "Page category" -> { if (filterItem.tabType == "All categories" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Pages" }
                else if (filterItem.tabType == "All categories" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Page type"; map["category"] = "all" }
                else { SiteDashboardContentFragment.contentType = "Page type"; map["category"] = filterItem.id }; siteDashboardContentFragment.pendingFilter = filterItem }
                "Page type" -> { if (filterItem.tabType == "All types" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Pages" }
                else if (filterItem.tabType == "All types" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Page type"; if (map.containsKey("contentSubType")) map.remove("contentSubType") }
                else { SiteDashboardContentFragment.contentType = "Page type"; map["contentSubType"] = filterItem.tabType } }
                "Author" -> { when (siteDashboardContentFragment.currentTabName) {
                        "Pages" -> { if (filterItem.tabType == "All Author" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Pages" }
                        else if (filterItem.tabType == "All Author" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Page type"; if (map.containsKey("authoredBy")) map.remove("authoredBy") }
                        else { SiteDashboardContentFragment.contentType = "Page type"; map["authoredBy"] = filterItem.id } }
                        "Events" -> { if (filterItem.tabType == "All Author" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Events" }
                        else if (filterItem.tabType == "All Author" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Event date"; if (map.containsKey("authoredBy")) map.remove("authoredBy") }
                        else { SiteDashboardContentFragment.contentType = "Event date"; map["authoredBy"] = filterItem.id } }
                        "Albums" -> { if (filterItem.tabType == "All Author") { SiteDashboardContentFragment.contentType = "Albums"; if (map.containsKey("authoredBy")) map.remove("authoredBy") }
                        else { SiteDashboardContentFragment.contentType = "Albums"; map["authoredBy"] = filterItem.id } }
                    }; siteDashboardContentFragment.selectedFilter = filterItem }
                "Event date" -> { if (filterItem.tabType == "Future" && map.containsKey("filter") && map["filter"] == "past") map.remove("filter")
                    // For "Future", filter=past is dropped first, so a map that held only that key
                    // becomes empty and resets to "Events". Another tab such as "Past" is sent as
                    // filter=past.
                    if (filterItem.tabType == "Future" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Events" }
                    else if (filterItem.tabType == "Future" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Event date"; if (map.containsKey("filter")) map.remove("filter") }
                    else { SiteDashboardContentFragment.contentType = "Event date"; map["filter"] = filterItem.tabType?.lowercase() } }
                "Published" -> { when (siteDashboardContentFragment.currentTabName) {
                        "Pages" -> { if (filterItem.tabType == "Anytime" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Pages" }
                        else if (filterItem.tabType == "Anytime" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Page type"; if (map.containsKey("publishStartDateSpan")) map.remove("publishStartDateSpan") }
                        else { SiteDashboardContentFragment.contentType = "Page type"; map["publishStartDateSpan"] = filterItem.tabType?.replace(" ", "_")?.lowercase() } }
                        "Events" -> { val past = map.containsValue("past"); val authored = map.containsKey("authoredBy"); if (filterItem.tabType == "Anytime" && !past && !authored) { SiteDashboardContentFragment.contentType = "Events" }
                        else if (filterItem.tabType == "Anytime" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Event date"; if (map.containsKey("publishStartDateSpan")) map.remove("publishStartDateSpan") }
                        else { SiteDashboardContentFragment.contentType = "Event date"; map["publishStartDateSpan"] = filterItem.tabType?.replace(" ", "_")?.lowercase() } }
                        "Albums" -> { if (filterItem.tabType == "Anytime" && map.isEmpty()) { SiteDashboardContentFragment.contentType = "Albums" }
                        else if (filterItem.tabType == "Anytime" && map.isNotEmpty()) { SiteDashboardContentFragment.contentType = "Albums" }
                        else { SiteDashboardContentFragment.contentType = "Albums"; map["publishStartDateSpan"] = filterItem.tabType?.replace(" ", "_")?.lowercase() } }
                    } }
            }
            // The drawer is refreshed before the reload, which is sent with the params built
            // above.
            siteDashboardContentFragment.navigationDrawerActivity.refreshDrawer()
            siteDashboardContentFragment.loadContent(true, filters = map)
        }
    }

    /**
     * Suggested-people tap. The !! throws if the entry at the holder's position is null.
     */
    private fun openSuggestedProfile() {
        val t = target as PeopleAdapter2
        val o = owner as PeopleItemHolderAlt
        val people = t.peopleTabListing[o.adapterPosition]!!
        // The signed-in user opens SelfProfile. Another user opens OtherProfile only when the
        // peopleId passes isValidText, and otherwise nothing opens.
        if (people.peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) t.context!!.startActivity(Intent(t.context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        else if (AppUtils.isValidText(t.peopleTabListing[o.adapterPosition]!!.peopleId)) t.context!!.startActivity(Intent(t.context, DetailActivity_All::class.java).putExtra("peopleId", t.peopleTabListing[o.adapterPosition]!!.peopleId).putExtra("sfUserId", t.peopleTabListing[o.adapterPosition]!!.sfUserId).putExtra("contentType", "OtherProfile"))
    }

    /**
     * Member-list tap. The entry must be a PersonItem, and the routing matches
     * openSuggestedProfile.
     */
    private fun openMemberProfile() {
        val t = target as PeopleAdapter
        val o = owner as PeopleItemHolder
        val people = (t.peopleList[o.adapterPosition] as PersonItem)
        if (people.peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) t.context!!.startActivity(Intent(t.context, DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
        else if (AppUtils.isValidText((t.peopleList[o.adapterPosition] as PersonItem).peopleId)) t.context!!.startActivity(Intent(t.context, DetailActivity_All::class.java).putExtra("peopleId", (t.peopleList[o.adapterPosition] as PersonItem).peopleId).putExtra("sfUserId", (t.peopleList[o.adapterPosition] as PersonItem).sfUserId).putExtra("contentType", "OtherProfile"))
    }

    /**
     * The manager's profile is added on top of the current one rather than replacing it, so Back
     * returns to the previous profile. The !! throws if getInstance returns null.
     */
    private fun openManagerProfile() {
        val t = target as OrganizationUser
        val o = owner as ProfileFragmentNew
        val user = ProfileFragmentNew.getInstance(t.peopleId)
        o.requireActivity().supportFragmentManager.beginTransaction().add(R.id.container_layout, user!!).addToBackStack("managerProfile").commit()
    }

    /**
     * Opens the full published-content list for the profile, seeded with the page already loaded
     * and its next-page token so it can continue from there.
     */
    private fun openPublishedContent() {
        val t = target as ProfileFragmentNew
        val o = owner as model.content.ContentListResponse
        val peopleId = t.profileId
        val nextPageToken = o.result.blogNextPageTokenInt
        // The list is cast to ArrayList so it can go into the bundle as a Serializable.
        val listOfItem = o.result.listOfItem as ArrayList<ContentItem?>
        val isSelf = t.isSelf
        val eventDetail = ProfilePublishedContent()
        val bundle = Bundle()
        bundle.putString("profile_id", peopleId)
        bundle.putBoolean("is_self_profile", isSelf)
        bundle.putInt("next_page_token", nextPageToken)
        bundle.putSerializable("data", listOfItem)
        eventDetail.arguments = bundle
        val transaction = t.requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, eventDetail).addToBackStack("profilepublishedContent").commit()
    }

    /**
     * Timeline content tap. A null event does nothing, and Event, Album, Page and blog types open
     * DetailActivity_All as in kind 8.
     */
    private fun openContentDetail() {
        val t = target as Event?
        val o = owner as FeedGroupedAdapter
        if (t != null) {
            try {
                // Feeds opened from the site tab are reported as "site_feed", and every other
                // source as "home_feed".
                val screenName = if (o.feedComingFrom == NavigationTab.SITE) "site_feed" else "home_feed"
                AnalyticsTracker.getInstance()
                // The click is tracked before the type check, so types that open no screen are
                // still logged.
                AnalyticsTracker.trackContentClick(t.id, t.type, screenName, "combined_timeline_content")
                if (t.type.equals("Event", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "EventDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.id).putExtra("screenName", screenName))
                else if (t.type.equals("Album", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "AlbumDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("mediaId", "").putExtra("contentId", t.id).putExtra("screenName", screenName))
                else if (t.type.equals("Page", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "PageDetail").putExtra("showApprovreject", false).putExtra("title", t.title).putExtra("contentId", t.id).putExtra("screenName", screenName))
                else if (t.type.equals("blog_post", ignoreCase = true) || t.type.equals("BlogPost", ignoreCase = true)) o.context.startActivity(Intent(o.context, DetailActivity_All::class.java).putExtra("contentType", "BlogDetail").putExtra("title", t.title).putExtra("contentId", t.id).putExtra("screenName", screenName))
            } catch (e: ArrayIndexOutOfBoundsException) { e.printStackTrace(); CrashLogger.logException(e) }
        }
    }
}
