/*
 * Sends LiveData updates to one of many screens. Each instance is bound to one owner object and an
 * integer kind, and onChanged casts both the owner and the emitted value by that kind before
 * passing them to a matching handler. The list handlers do nothing when the list is empty;
 * otherwise they attach a new scroll listener to the owner's RecyclerView and remove the one kept
 * in scrollListener. The response handlers unwrap a network response, update the owner's list,
 * paging token and refresh or progress views, and pass connection or timeout errors to the hosting
 * network activity. The search handler rebuilds the whole tab set of a search result pager.
 */
package app.files.listeners

import android.content.Context
import json.JsonUtils

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.emoji2.text.r_2
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.EnterpriseSearch
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.enterprise_search.EnterpriseSearchFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.question.GlobalSearchQuestionFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.model.ContentDetails.File.Language
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileLanguages
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.orgchart.OrgChartFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections
import app.network8.ExceptionResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.common.CommonUtils
import config.SearchConfig
import favouritepeople.scroll.FavouritePeopleScrollListener
import contentmodel.ContentListing
import com.oblalin.aurora.application.App
import scroll.RecyclerScrollListener as VideoFavouriteScrollListener
import features.FeatureFlags
import filedetail.LanguageCollector
import favourites.listeners.FavoriteFileScrollListener as FileListScrollListener
import app.api.response3.ApiResponse
import app.api.response3.BoxItem
import app.network6.ErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import app.orgchart3.OrgChart
import app.user.UserNodeRef as LevelItem
import app.favourites.scroll.FavouritePeopleScrollListener as PeopleListScrollListener
import prefs.SessionPrefs
import orgchart2.OrgChartRequest
import retrofit2.Response
import storage.Prefs
import app.image2.ViewUtils as DisplayUtils
import util.AppUtils
import util.Helpers
import app.util.NavigationTab

/**
 * Each instance serves one owner, and kind must match that owner's concrete type. onChanged casts
 * with `as` and does not check first, so a mismatched owner or value throws ClassCastException on
 * the first emission.
 */
class LiveDataObserver(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : Observer<Any?> {

    /** The scroll listener the last non-empty list attached; the next one replaces it. */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Before adding the new listener, this removes the one stored by the previous call from the
     * given view. Repeated non-empty emissions therefore swap listeners rather than stacking one
     * more per emission. A listener added to a different RecyclerView instance earlier is not
     * removed from that view.
     */
    private fun replaceScrollListener(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener) {
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    /**
     * Routing by kind: 0–3, 8, 9 and 13 are list emissions that only touch scroll listeners. 4 is
     * a tab index, 5 a search summary, 10 an award and 11 a language list. 6, 7, 12, 14 and every
     * other value are wrapped network responses. Several handler names are overloaded for owners
     * from two packages, and Kotlin picks the overload from the static type of the cast, so the
     * cast alone decides which fragment class is driven.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> favoriteFileCursorChanged(owner as FavoriteFileFragment, value as List<*>)
            1 -> searchFileCursorChanged(owner as SearchFileFragment, value as List<*>)
            2 -> favouritePeopleCursorChanged(owner as FavouritePeopleFragment, value as List<*>)
            3 -> videoFavouritesCursorChanged(owner as VideoFavouriteFragment, value as List<*>)
            // The value must be a non-null Int; a null emission fails on this cast.
            4 -> navigationPositionChanged(owner as Home_BaseActivity, value as Int)
            // This cast is nullable. A null summary is accepted, and the handler then builds the
            // tabs from an empty TopResponse.
            5 -> handleTopResponse(owner as SearchDetailFragment, value as TopResponse?)
            6 -> handleOrgChartUserId(
                owner as com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment,
                value as ResponseWrapper
            )
            7 -> handleProfileContentObservable(
                owner as com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent,
                value as ResponseWrapper?
            )
            8 -> favoriteFileCursorChanged(
                owner as com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment,
                value as List<*>
            )
            9 -> favouritePeopleCursorChanged(
                owner as com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment,
                value as List<*>
            )
            10 -> replyfragmentSettingAward(owner as ReplyFragment, value as TalteVan)
            11 -> setLanguage(owner as FileDetailDetailTabFragment, value as List<VideoFileLanguages>)
            12 -> handleAllFilesResponse(owner as AllFiles_Fragment, value as ResponseHolder<*>)
            13 -> searchFileCursorChanged(
                owner as com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment,
                value as List<*>
            )
            // Every kind not listed above, including negative numbers, falls through to the
            // profile-content handler. An unexpected kind is therefore not ignored; it reaches
            // that handler and its casts.
            14 -> handleOrgChartUserId3(owner as OrgChartFragment, value as ResponseHolder<*>)
            else -> handleProfileContentObservable(owner as ProfilePublishedContent, value as ResponseHolder<*>?)
        }
    }

    /**
     * An empty list leaves the current listener attached. A non-empty one installs a fresh
     * VideoFavouriteScrollListener built with 0 as its second argument.
     */
    private fun videoFavouritesCursorChanged(fragment: VideoFavouriteFragment, cursor: List<*>) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, VideoFavouriteScrollListener(fragment, 0))
        }
    }

    /**
     * The tab is saved to SessionPrefs before openSection runs, so the stored selection already
     * holds the new position while the section opens.
     */
    private fun navigationPositionChanged(activity: Home_BaseActivity, position: Int) {
        SessionPrefs.saveSelectedTab(position)
        activity.openSection(position)
    }

    /**
     * Adds the emitted languages to the fragment and never clears anything first. On API 24 and
     * above, the work is handed to LanguageCollector through forEach. Below that, the loop builds
     * each Language from id and videoLanguage and appends it to fragment.languageList, so emitting
     * the same list twice leaves every language listed twice.
     */
    private fun setLanguage(
        fragment: FileDetailDetailTabFragment,
        languages: List<VideoFileLanguages>
    ) {
        // Keeps the forEach call with a LanguageCollector off devices below API 24, which take the
        // plain loop instead.
        if (Build.VERSION.SDK_INT >= 24) {
            languages.forEach(LanguageCollector(fragment))
        } else {
            for (videoLanguage in languages) {
                val language = Language(videoLanguage.id, videoLanguage.videoLanguage)
                fragment.languageList.add(language)
            }
        }
    }

    /**
     * The post's whole metadata is replaced by a new Metadata that holds only the award, so any
     * other metadata the post carried is dropped. bindRecognition runs after the assignment, so it
     * reads the new award.
     */
    private fun replyfragmentSettingAward(
        fragment: ReplyFragment,
        detail: TalteVan
    ) {
        val metadata = Metadata()
        metadata.award = detail
        fragment.feedPost.metadata = metadata
        fragment.bindRecognition()
    }

    /**
     * This overload is for the zeus favourite-file fragment and installs FileListScrollListener.
     * The overload below serves the sfcore fragment with FavoriteFileScrollListener. Both pass 0
     * and both skip empty lists.
     */
    private fun favoriteFileCursorChanged(
        fragment: com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment,
        cursor: List<*>
    ) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, FileListScrollListener(fragment, 0))
        }
    }

    private fun favoriteFileCursorChanged(
        fragment: FavoriteFileFragment,
        cursor: List<*>
    ) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, FavoriteFileScrollListener(fragment, 0))
        }
    }

    /**
     * This zeus search-file overload builds its listener with s_2 and passes 18 as the second
     * argument, where the other list handlers pass 0.
     */
    private fun searchFileCursorChanged(
        fragment: com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment,
        cursor: List<*>
    ) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, 
                s_2(
                    fragment,
                    18
                )
            )
        }
    }

    private fun searchFileCursorChanged(fragment: SearchFileFragment, cursor: List<*>) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, SearchFileScrollListener(fragment, 0))
        }
    }

    private fun favouritePeopleCursorChanged(
        fragment: com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment,
        cursor: List<*>
    ) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerView, 
                PeopleListScrollListener(
                    fragment,
                    0
                )
            )
        }
    }

    /**
     * Unlike the other list handlers, this one attaches to binding.recyclerList rather than
     * binding.recyclerView.
     */
    private fun favouritePeopleCursorChanged(
        fragment: FavouritePeopleFragment,
        cursor: List<*>
    ) {
        if (cursor.isNotEmpty()) {
            replaceScrollListener(fragment.binding.recyclerList, FavouritePeopleScrollListener(fragment, 0))
        }
    }

    /**
     * Rebuilds the search pager from scratch on each emission. It stores the summary, raises has*
     * flags from sectionCounts, clears the adapter, then appends tabs in a fixed order: Top,
     * Sites, People, Content, Questions, Apps, Links, Files, Videos, CRM, Box, Dropbox, Google
     * Drive, OneDrive, SharePoint, Confluence, Feed, and then one tab per enterprise provider.
     * Top, Files, Confluence and Feed are always added. The flags are only ever set to true here,
     * so a flag raised by an earlier emission stays on for later ones.
     */
    private fun handleTopResponse(fragment: SearchDetailFragment, response: TopResponse?) {
        if (response != null) {
            fragment.topResponse = response
            if (response.sectionCounts != null) {
                // This reads back through fragment.topResponse, which was assigned response just
                // above, so it is the same counts object that was null-checked.
                val sectionCounts = fragment.topResponse.sectionCounts!!
                // Null counts count as 0. For example, content null or 0 leaves hasContent as it
                // was.
                if ((sectionCounts.content ?: 0) > 0) {
                    fragment.hasContent = true
                }
                if ((sectionCounts.site ?: 0) > 0) {
                    fragment.hasSites = true
                    // siteCount drives the tab title below. Exactly 1 picks common_site; any other
                    // count, such as 3, picks common_sites.
                    fragment.siteCount = sectionCounts.site
                }
                if ((sectionCounts.links ?: 0) > 0) {
                    fragment.hasLinks = true
                }
                if ((sectionCounts.Question ?: 0) > 0) {
                    val questionsEnabled = SessionPrefs.isQuestionsEnabled()
                    // The Questions tab needs all three: a non-zero question count, the app variant
                    // equal to 1, and the questions preference on.
                    if (App.instance.appType == 1 && questionsEnabled) {
                        fragment.hasQuestions = true
                    }
                }
                if ((sectionCounts.user ?: 0) > 0) {
                    fragment.hasPeople = true
                }
                // hasSectionCounts is raised only when counts exist. The Content tab needs it
                // together with hasContent.
                fragment.hasSectionCounts = true
            }
        } else {
            // A null summary becomes an empty TopResponse, so the Top tab still receives a
            // non-null parcelable.
            fragment.topResponse = TopResponse()
        }
        // Pull-to-refresh is enabled while the pager is rebuilt and disabled again once the tabs
        // are in place.
        val refreshLayout = fragment.pullRefreshLayout
        if (refreshLayout != null) {
            refreshLayout.isEnabled = true
        }
        val pagerAdapter = fragment.viewPagerAdapter
        if (pagerAdapter != null) {
            // Clearing first makes each emission a full rebuild instead of appending a second set
            // of tabs. Every later addFragment call uses viewPagerAdapter without a null check, so
            // the method needs the adapter to be set.
            pagerAdapter.clearFragments()
            fragment.viewPagerAdapter.notifyDataSetChanged()
        }

        // The search term comes from a static on SearchDetailFragment, not from this instance.
        // Every tab built here uses whatever that class-level field holds at the moment of the
        // call.
        val searchString = SearchDetailFragment.searchString
        val hasLinks = fragment.hasLinks
        val topFragment = GlobalSearchTopFragment()
        val topArgs = Bundle()
        topArgs.putParcelable("top_result", fragment.topResponse)
        topArgs.putString("search_string", searchString)
        // has_links passes fragment.hasLinks, which may still be true from an earlier emission.
        topArgs.putBoolean("has_links", hasLinks)
        topFragment.arguments = topArgs
        fragment.viewPagerAdapter.addFragment(topFragment, fragment.getString(R.string.common_top))

        if (fragment.hasSites) {
            val title = fragment.getString(
                if (fragment.siteCount == 1) R.string.common_site else R.string.common_sites
            )
            val siteFragment = TeltaVanFragment()
            val siteArgs = Bundle()
            siteArgs.putString("site_source", "search_global")
            siteArgs.putInt("listType", 7)
            siteFragment.arguments = siteArgs
            fragment.viewPagerAdapter.addFragment(siteFragment, title)
        }
        if (fragment.hasPeople) {
            val peopleSearch = SearchDetailFragment.searchString
            val peopleFragment = GlobalSearchPeopleFragment()
            val peopleArgs = Bundle()
            peopleArgs.putString("search_string", peopleSearch)
            peopleFragment.arguments = peopleArgs
            fragment.viewPagerAdapter.addFragment(peopleFragment, fragment.getString(R.string.common_people))
        }
        if (fragment.hasSectionCounts && fragment.hasContent) {
            fragment.viewPagerAdapter.addFragment(
                SearchContentFragment(SearchDetailFragment.searchString),
                fragment.getString(R.string.common_content)
            )
        }
        if (fragment.hasQuestions) {
            val questionSearch = SearchDetailFragment.searchString
            val questionFragment = GlobalSearchQuestionFragment()
            val questionArgs = Bundle()
            questionArgs.putString("search_string", questionSearch)
            questionFragment.arguments = questionArgs
            fragment.viewPagerAdapter.addFragment(questionFragment, fragment.getString(R.string.navigation_questions))
        }
        // The Apps tab depends on the launcpadEnable feature preference rather than on any result
        // count. It appears even when the search found nothing.
        if (Prefs.featurePrefs.getBoolean("launcpadEnable", false)) {
            val appsSearch = SearchDetailFragment.searchString
            val appsFragment = AppsFragment()
            val appsArgs = Bundle()
            appsArgs.putString("data", appsSearch)
            appsFragment.arguments = appsArgs
            fragment.viewPagerAdapter.addFragment(appsFragment, fragment.getString(R.string.navigation_apps))
        }
        if (fragment.hasLinks) {
            val linksSearch = SearchDetailFragment.searchString
            val linksFragment = LinksFragment()
            val linksArgs = Bundle()
            linksArgs.putString("data", linksSearch)
            linksFragment.arguments = linksArgs
            fragment.viewPagerAdapter.addFragment(linksFragment, fragment.getString(R.string.navigation_links))
        }
        // The Files tab is always added and gets no arguments, unlike the other search tabs.
        fragment.viewPagerAdapter.addFragment(SearchFileFragment(), fragment.getString(R.string.common_files))
        if (FeatureFlags.getInstance().isVideoEnabled()) {
            val videoSearch = SearchDetailFragment.searchString
            val videoFragment = GlobalSearchVideoFragment()
            val videoArgs = Bundle()
            videoArgs.putString("searchString", videoSearch)
            videoFragment.arguments = videoArgs
            fragment.viewPagerAdapter.addFragment(videoFragment, fragment.getString(R.string.common_videos))
        }
        // Each connected account adds one GlobalSearchFilesCommonFragment through addFilesTab.
        // Only the searchType string and the title tell these tabs apart.
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("iscrmenabled", false)) {
            addFilesTab(fragment, "CrmFile", fragment.getString(R.string.globalsearch_crm))
        }
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("connectedBoxAccount", false)) {
            addFilesTab(fragment, "BoxFile", fragment.getString(R.string.globalsearch_box))
        }
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("connectedDropBoxAccount", false)) {
            addFilesTab(fragment, "DropboxFile", fragment.getString(R.string.globalsearch_dropbox))
        }
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("connectedgoogleDriveAccount", false)) {
            addFilesTab(fragment, "GoogleDriveFile", fragment.getString(R.string.globalsearch_gdrive))
        }
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("connectedoneDriveAccount", false)) {
            addFilesTab(fragment, "OneDriveFile", fragment.getString(R.string.globalsearch_onedrive))
        }
        if ((FeatureFlags.getInstance().prefs as SharedPreferences).getBoolean("connectedsharePointAccount", false)) {
            val sharePointTitle = fragment.getString(R.string.globalsearch_sharepoint)
            // The full-search flag is read from a separate preferences file named
            // NextPageTokenPopular. When it is on, the title joins both names as "SharePoint/
            // OneDrive" using the two string resources.
            val title = if (App.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("sharePointFullSearchEnabled", false)
            ) {
                fragment.getString(R.string.globalsearch_sharepoint) + "/ " +
                    fragment.getString(R.string.globalsearch_onedrive)
            } else {
                sharePointTitle
            }
            addFilesTab(fragment, "SharePointFile", title)
        }

        // The Confluence tab is always added. Its title is the stored Confluence name when that
        // has text, and the knowledge-base string otherwise.
        var confluenceTitle = fragment.getString(R.string.globalsearch_confluence_knowledge_base)
        SessionPrefs.getInstance()
        if (Helpers.hasText(SessionPrefs.getConfluenceName())) {
            SessionPrefs.getInstance()
            confluenceTitle = SessionPrefs.getConfluenceName()!!
        }
        // The term is nested one level: the fragment's arguments hold a Bundle under "bundle", and
        // that Bundle holds "searchString".
        val confluenceSearch = Bundle()
        confluenceSearch.putString("searchString", SearchDetailFragment.searchString)
        val confluenceFragment = GlobalSearchConfluenceFilesFragment()
        val confluenceArgs = Bundle()
        confluenceArgs.putBundle("bundle", confluenceSearch)
        confluenceFragment.arguments = confluenceArgs
        fragment.viewPagerAdapter.addFragment(confluenceFragment, confluenceTitle)

        // The Feed tab is always added, with the static search term as the fifth argument to
        // newInstance.
        fragment.viewPagerAdapter.addFragment(
            FeedFragment.newInstance("", "me", NavigationTab.SEARCH, "", SearchDetailFragment.searchString, ""),
            fragment.getString(R.string.screen_title_feed)
        )

        // Enterprise tabs are read only when the isEnterpriseSearch preference is on. A null or
        // empty search list adds nothing.
        if (Prefs.searchPrefs.getBoolean("isEnterpriseSearch", false)) {
            val searches = SearchConfig.getEnterpriseSearches()
            if (searches != null) {
                try {
                    if (searches.size > 0) {
                        for (search in searches as ArrayList<EnterpriseSearch?>) {
                            // only providers whose URL template stays a valid web URL once the term is filled in
                            if (search != null && search.url != null &&
                                (search.url!!.contains("q={{term}}") || search.url!!.contains("{{term}}")) &&
                                Patterns.WEB_URL.matcher(
                                    search.url!!.replace(
                                        "{{term}}",
                                        URLEncoder.encode("searchStrings", Charsets.UTF_8.displayName())
                                    )
                                ).matches() &&
                                search.provider != null
                            ) {
                                // Every provider that passes the URL check gets its own
                                // EnterpriseSearchFragment with empty arguments, titled by
                                // provider. Two searches with the same provider therefore give two
                                // tabs with the same title.
                                val enterpriseFragment = EnterpriseSearchFragment()
                                enterpriseFragment.arguments = Bundle()
                                fragment.viewPagerAdapter.addFragment(enterpriseFragment, search.provider)
                            }
                        }
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }

        // Once all tabs exist, the refresh spinner is stopped and pull-to-refresh is disabled
        // again.
        val finishedRefreshLayout = fragment.pullRefreshLayout
        if (finishedRefreshLayout != null) {
            finishedRefreshLayout.isEnabled = false
            fragment.pullRefreshLayout.isRefreshing = false
        }
        (fragment.rootView.get() as View).findViewById<View>(R.id.tabsFrame).visibility = View.VISIBLE
        fragment.tabLayout.visibility = View.VISIBLE
        fragment.viewPager.visibility = View.VISIBLE
        (fragment.rootView.get() as View).findViewById<View>(R.id.rLayoutNodataAvailable).visibility = View.GONE
        (fragment.rootView.get() as View).findViewById<View>(R.id.rLayoutComplete).visibility = View.VISIBLE
        fragment.viewPagerAdapter.fragments[0] as BaseFragment
        fragment.progressBar.visibility = View.GONE
        // One last notify after all the addFragment calls, so the pager takes in the complete tab
        // list at once.
        fragment.viewPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Appends one GlobalSearchFilesCommonFragment under the given title. searchType names the
     * source, and search_string carries the static search term read at call time.
     */
    private fun addFilesTab(fragment: SearchDetailFragment, searchType: String, title: String) {
        val searchString = SearchDetailFragment.searchString
        val filesFragment = GlobalSearchFilesCommonFragment()
        val filesArgs = Bundle()
        filesArgs.putString("searchType", searchType)
        filesArgs.putString("search_string", searchString)
        filesFragment.arguments = filesArgs
        fragment.viewPagerAdapter.addFragment(filesFragment, title)
    }

    /**
     * Handles one page of published content. On refresh the list is cleared; otherwise a trailing
     * null loading row is removed. Items from a successful, non-error listing are then appended.
     * When nextPageToken is above 0, a new null row is added and the token is stored; otherwise
     * the token becomes -1. Connection and timeout errors are sent to the NetworkActivity host.
     */
    private fun handleProfileContentObservable(
        fragment: ProfilePublishedContent,
        value: ResponseHolder<*>?
    ) {
        // Progress is hidden and isPageLoading is cleared before the isAdded check, so a detached
        // fragment still leaves the loading state.
        AppUtils.hideView(fragment.binding.progressContainer)
        fragment.isPageLoading = false
        // A detached fragment returns here, and the refresh-layout reset at the end does not run.
        if (!fragment.isAdded) {
            return
        }
        if (value != null) {
            val response = value.response
            if (response is StatusDataResponse) {
                // The holder's data is cast unchecked to a Retrofit Response. Its generic type is
                // not verified at runtime.
                val contentResponse = response.responseData as Response<ContentListing?>
                if (fragment.activity != null && fragment.isAdded) {
                    // items may be null. In that case the clear and trim step is skipped, and the
                    // later addAll and add calls do nothing through the safe call.
                    val items = fragment.publishedContent as ArrayList<Any?>?
                    if (items != null) {
                        if (fragment.isRefresh) {
                            items.clear()
                            fragment.isRefresh = false
                        } else if (items.size > 0 && CommonUtils.elementFromEnd(items, 1) == null) {
                            // drop the trailing loading placeholder
                            androidx.fragment.app.r_2.B(items, 1)
                            // This is notified at the removed row's old index, which equals the
                            // new size. For example, 11 rows become 10, giving
                            // notifyItemRemoved(10).
                            fragment.adapter?.notifyItemRemoved(items.size)
                        }
                    }
                    // An unsuccessful HTTP reply, or one with an error body, skips both the append
                    // and notifyDataSetChanged. Only the removal notified above reaches the
                    // adapter.
                    if (contentResponse.isSuccessful && contentResponse.errorBody() == null) {
                        val listing = JsonUtils.asReply((contentResponse as Response<*>).body(), ContentListing::class.java)
                        if (listing != null && !listing.status.equals("error", ignoreCase = true)) {
                            val result = listing.result
                            if (result != null && result.listOfItem != null) {
                                items?.addAll(result.listOfItem)
                                val nextPage: Int
                                // Example: a page of 20 items with nextPageToken 2 leaves 20 new
                                // rows plus one null row, and the token is 2. With nextPageToken 0
                                // there is no null row, and the token is -1.
                                if (result.nextPageToken > 0) {
                                    items?.add(null)
                                    nextPage = result.nextPageToken
                                } else {
                                    nextPage = -1
                                }
                                fragment.nextPageToken = nextPage
                            }
                        }
                        // This runs even when the listing is null or says error. A list cleared by
                        // a refresh is then shown empty rather than stale.
                        fragment.adapter?.notifyDataSetChanged()
                    }
                }
            } else if (response is ErrorResponse && fragment.context is NetworkActivity) {
                val error = response.error
                if (error.message.equals("ERROR_INTERNETCONNECTION", ignoreCase = true) ||
                    error.message.equals("ERROR_TIMEOUT", ignoreCase = true)
                ) {
                    (fragment.context as NetworkActivity).showNetworkFailError(error)
                }
            }
        }
        // Reached for a null value and for every response type, as long as the fragment is
        // attached.
        AppUtils.hideView(fragment.binding.progressContainer)
        fragment.binding.refreshLayout.isEnabled = true
        fragment.binding.refreshLayout.isRefreshing = false
    }

    /**
     * Handles the sfcore profile fragment and differs from the overload above in several ways.
     * shouldRefresh is not reset in this method, so while it stays true every emission clears the
     * list before appending. No null loading row is appended. A non-positive blogNextPageTokenInt
     * becomes 0 rather than -1. notifyDataSetChanged runs even after a failed HTTP reply.
     */
    private fun handleProfileContentObservable(
        content: com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent,
        value: ResponseWrapper?
    ) {
        // Only the pending flag is cleared before the isAdded check. A detached fragment returns
        // with progressBarTopDetail still shown.
        content.isLoadingPending = false
        if (!content.isAdded) {
            return
        }
        if (value != null) {
            val response = value.response
            if (response is SuccessResponse) {
                val contentResponse = response.responseData as Response<model.content.ContentListResponse?>
                if (content.activity != null && content.isAdded) {
                    val items = content.contentList
                    if (items != null) {
                        if (content.shouldRefresh) {
                            items.clear()
                        } else if (items.size > 0 && CommonUtils.elementFromEnd(items, 1) == null) {
                            // drop the trailing loading placeholder
                            androidx.fragment.app.r_2.B(items, 1)
                            content.adapter?.notifyItemRemoved(items.size)
                        }
                    }
                    if (contentResponse.isSuccessful && contentResponse.errorBody() == null) {
                        val listing = JsonUtils.asReply((contentResponse as Response<*>).body(), model.content.ContentListResponse::class.java)
                        if (listing != null && !listing.status.equals("error", ignoreCase = true)) {
                            val result = listing.result
                            if (result != null && result.listOfItem != null) {
                                // The token is set before the items are appended. For example,
                                // blogNextPageTokenInt 3 stays 3, while 0 or -5 become 0.
                                content.nextPageToken = if (listing.result.blogNextPageTokenInt > 0) {
                                    listing.result.blogNextPageTokenInt
                                } else {
                                    0
                                }
                                (content.contentList as ArrayList<Any?>?)?.addAll(listing.result.listOfItem)
                            }
                        }
                    }
                    // This notify sits outside the success check, so the adapter is refreshed
                    // after a failed reply too, showing any clear or trim made above.
                    content.adapter?.notifyDataSetChanged()
                }
            } else if (response is ExceptionResponse &&
                content.context is com.oblalin.aurora.sfcore.NetworkActivity
            ) {
                val error = response.error
                if (error.message.equals("ERROR_INTERNETCONNECTION", ignoreCase = true) ||
                    error.message.equals("ERROR_TIMEOUT", ignoreCase = true)
                ) {
                    (content.context as com.oblalin.aurora.sfcore.NetworkActivity).showNetworkFailError(error)
                }
            }
        }
        // binding!! throws if the binding has already been cleared by the time the reply arrives.
        AppUtils.hideView(content.binding!!.progressBarTopDetail)
        content.binding!!.refreshLayout.isEnabled = true
        content.binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * Merges one org chart reply into the fragment's tree. If the user is unseen,
     * buildOrgChartNodes adds their level. If the reply has a parent missing from
     * organizationChartHashMap, a parent level is inserted at position 0 and the view scrolls.
     * With no parent person, a request that asked for the parent instead calls f(false) on the
     * user's stored node and redraws row 0.
     */
    private fun handleOrgChartUserId(
        fragment: com.oblalin.aurora.sfcore.navigation_drawer.orgchart.OrgChartFragment,
        value: ResponseWrapper
    ) {
        fragment.recyclerView.visibility = View.VISIBLE
        val response = value.response
        if (response is SuccessResponse) {
            // headers carries the request parameters, read below for orgChartKey. This cast fails
            // if headers is not a Map.
            val requestParams = response.headers as Map<*, *>
            val orgChart = response.responseData as app.orgchart3.OrgChart
            val peopleId = orgChart.result?.userNode?.person?.user?.peopleId
            // A user already in the map is not rebuilt, so a repeat reply for the same person can
            // only add the parent level. A null peopleId skips the build.
            if (fragment.organizationChartHashMap[peopleId] == null && peopleId != null) {
                fragment.buildOrgChartNodes(peopleId, orgChart, false)
            }
            if (orgChart.result?.parent?.person != null) {
                val parentPeopleId = orgChart.result?.parent?.person?.user?.peopleId
                if (fragment.organizationChartHashMap[parentPeopleId] == null && peopleId != null) {
                    // build the parent level: the user's level plus the parent's siblings
                    val node = r_2(1)
                    node.c()?.addAll(orgChart.result.userNode.siblings)
                    node.c()?.add(orgChart.result.userNode.person)
                    // Collections.sort needs the person type to be Comparable. The index computed
                    // below is the parent's position after this sort.
                    Collections.sort(node.c())
                    val parentId = orgChart.result.parent.person.user.peopleId
                    node.d()?.addAll(orgChart.result.parent.siblings)
                    node.d()?.add(orgChart.result.parent.person)
                    Collections.sort(node.d())
                    if (orgChart.result?.grandParent?.person == null) {
                        node.f(false)
                    } else {
                        node.g(orgChart.result?.grandParent?.person?.user?.peopleId)
                        node.f(true)
                    }
                    // The index is -1 both when d() is null and when the parent is not found in
                    // it.
                    val index = node.d()?.indexOf(orgChart.result.parent.person) ?: -1
                    fragment.removeSkeletonNodes()
                    val level = app.user.UserNodeRef(node, index)
                    // flattenedNodes and nodeLists both gain a new head together, matching the
                    // single row announced by notifyItemInserted(0).
                    fragment.flattenedNodes.add(0, level)
                    fragment.nodeLists.add(0, node.d())
                    // The user's stored node receives g(parentId), and the new level is stored
                    // under parentId. A later reply whose parent is this same person then skips
                    // building the level again.
                    fragment.organizationChartHashMap[peopleId]?.userNode?.g(parentId)
                    fragment.organizationChartHashMap[parentId] = level
                    fragment.recyclerView.adapter?.notifyItemInserted(0)
                    val shouldCenter = fragment.hasParent
                    // Centering happens at most once. Clearing hasParent (set when the chart opened with a manager) makes later
                    // loads scroll to the top instead.
                    if (shouldCenter) {
                        if ((if (fragment.treeState != null) retrofit2.a_2.C0 else -1) >= 0) {
                            if (shouldCenter) {
                                fragment.hasParent = false
                                val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager
                                // Example: a measured height of 1600 px and dpToPx(200) of 400
                                // give 1600/2 − 400/2 = 600, so row 1 is placed 600 px from the
                                // top.
                                layoutManager.scrollToPositionWithOffset(
                                    1,
                                    fragment.recyclerView.measuredHeight / 2 - Helpers.dpToPx(200.0f) / 2
                                )
                            }
                        } else {
                            fragment.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        fragment.recyclerView.scrollToPosition(0)
                    }
                }
            } else if (requestParams["orgChartKey"] != null &&
                requestParams["orgChartKey"] is OrgChartRequest
            ) {
                val request = requestParams["orgChartKey"] as OrgChartRequest
                if (request.includeParent) {
                    val node = fragment.organizationChartHashMap[peopleId]?.userNode
                    node?.f(false)
                    fragment.recyclerView?.adapter?.notifyItemChanged(0)
                }
            }
        } else if (response is ExceptionResponse) {
            if (response.error != null &&
                fragment.activity is com.oblalin.aurora.sfcore.NetworkActivity
            ) {
                (fragment.activity as com.oblalin.aurora.sfcore.NetworkActivity)
                    .showNetworkFailError(response.error)
            }
        }
    }

    /**
     * Applies one page of files. It hides progress, stops refreshing and drops a trailing
     * "loadmore" row. New items are appended to fileList and, when no intranet search is pending,
     * also to cachedFiles. Then the paging state advances: with intranetSearchPending the numeric
     * nextPageToken acts as an offset, and otherwise the reply's string token goes to searchQuery.
     */
    private fun handleAllFilesResponse(
        fragment: AllFiles_Fragment,
        value: ResponseHolder<*>
    ) {
        fragment.progressBar?.visibility = View.GONE
        val refreshLayout = fragment.pullRefreshLayout
        if (refreshLayout != null) {
            refreshLayout.isEnabled = true
            fragment.pullRefreshLayout.isRefreshing = false
        }
        val response = value.response
        if (response is StatusDataResponse) {
            // A null ApiResponse falls to the no-results branch on a first load. The check below
            // also needs fileList's last element to be a BoxItem, or its cast throws.
            val responseData = response.responseData as ApiResponse?
            if (fragment.fileList.size > 0 &&
                (CommonUtils.elementAtOffset(fragment.fileList as ArrayList<*>, -1) as BoxItem).postType
                    .equals("loadmore", ignoreCase = true)
            ) {
                // drop the trailing "load more" row
                androidx.fragment.app.r_2.z(fragment.fileList, -1)
                // After the removal, size equals the old last index. For example, 31 rows: index
                // 30 is removed and notifyItemRemoved(30) follows.
                fragment.fileAdapter.notifyItemRemoved(fragment.fileList.size)
            }
            if (responseData != null && responseData.result != null &&
                !responseData.status.equals("error", ignoreCase = true)
            ) {
                if (responseData.result.listOfItems != null && responseData.result.listOfItems.size > 0) {
                    fragment.updateEmptyState()
                    fragment.fileList.addAll(responseData.result.listOfItems)
                    if (fragment.fileType.equals("gdrive", ignoreCase = true)) {
                        val gdriveCache = fragment.gdriveCache
                        // gdriveCache is filled only while it is empty, so it keeps the first
                        // gdrive page it receives.
                        if (gdriveCache != null && gdriveCache.isEmpty()) {
                            gdriveCache.addAll(responseData.result.listOfItems)
                        }
                    }
                    // cachedFiles collects only the pages that arrive while no intranet search is
                    // pending.
                    if (!fragment.intranetSearchPending) {
                        fragment.cachedFiles.addAll(responseData.result.listOfItems)
                    }
                    // The list views are switched only when no load is flagged. isLoading is
                    // cleared afterwards, so a page that arrives during a load keeps the current
                    // visibility but resets the flag.
                    if (!fragment.isLoading) {
                        fragment.updateEmptyState()
                        fragment.recyclerView.visibility = View.VISIBLE
                        fragment.noDataLayout.visibility = View.GONE
                    }
                    fragment.fileAdapter.notifyDataSetChanged()
                    fragment.isLoading = false
                } else if (!fragment.isLoading && fragment.isFirstLoad) {
                    fragment.noResultsTextView.visibility = View.VISIBLE
                    fragment.recentSearchLayout.visibility = View.GONE
                }
                if (fragment.intranetSearchPending) {
                    fragment.intranetSearchPending = false
                    if (responseData.result.totalRecords > 0) {
                        // Offset paging example: token "20", 15 new items and 100 total give "35".
                        // Token "100" with 100 total gives "0". When totalRecords is 0, the token
                        // is left alone. parseInt throws if the token is not numeric.
                        if (Integer.parseInt(fragment.nextPageToken) >= responseData.result.totalRecords) {
                            fragment.nextPageToken = "0"
                        } else {
                            val offset = Integer.parseInt(fragment.nextPageToken)
                            fragment.nextPageToken = "" + (responseData.result.listOfItems.size + offset)
                        }
                    }
                } else if (responseData.result.nextPageToken_string != null) {
                    fragment.searchQuery = responseData.result.nextPageToken_string
                } else {
                    fragment.searchQuery = ""
                }
            } else if (!fragment.isLoading && fragment.isFirstLoad) {
                fragment.noResultsTextView.visibility = View.VISIBLE
                fragment.recentSearchLayout.visibility = View.GONE
            }
        } else if (fragment.isFirstLoad && response is ErrorResponse) {
            fragment.showError(
                response.error,
                fragment.fileList.size,
                fragment.noResultsTextView,
                fragment.errorLayout,
                fragment.errorMessageView
            )
        }
    }

    /**
     * Performs the same merge as the sfcore org chart handler, with several differences. The reply
     * body is parsed through JsonUtils, and the user's peopleId is read without null checks. g
     * always receives the grandparent id, followed by f(true), whether or not a grandparent
     * exists. resetSelection runs where the other handler removes skeleton nodes. A null parent id
     * is stored under the empty-string key.
     */
    private fun handleOrgChartUserId3(
        fragment: OrgChartFragment,
        value: ResponseHolder<*>
    ) {
        fragment.recyclerView.visibility = View.VISIBLE
        val response = value.response
        if (response is StatusDataResponse) {
            val requestParams = response.headers as Map<*, *>
            val orgChart = json.JsonUtils.asReply(response.responseData, OrgChart::class.java) as OrgChart // the service's untyped reply
            // This requires result, userNode, person and user all to be non-null. A reply missing
            // any of them throws here, before any tree change.
            val peopleId = orgChart.result.userNode.person.user.peopleId
            if (fragment.organizationChartHashMap[peopleId] == null) {
                fragment.addUserNode(peopleId, orgChart, false)
            }
            if (orgChart.result?.parent?.person != null) {
                val parentPeopleId = orgChart.result?.parent?.person?.user?.peopleId
                // Only a parent not yet keyed in organizationChartHashMap gets a new level. A
                // repeated reply for a known parent leaves the tree and scroll position unchanged.
                if (fragment.organizationChartHashMap[parentPeopleId] == null) {
                    // build the parent level: the user's level plus the parent's siblings
                    val node = r_2(2)
                    node.c()?.addAll(orgChart.result.userNode.siblings)
                    node.c()?.add(orgChart.result.userNode.person)
                    Collections.sort(node.c())
                    val parentId = orgChart.result.parent?.person?.user?.peopleId
                    node.d().addAll(orgChart.result.parent?.siblings ?: emptyList())
                    val parent = orgChart.result.parent
                    if (parent != null) {
                        val parentPerson = parent.person
                        if (parentPerson != null) {
                            node.d().add(parentPerson)
                        }
                    }
                    // Sorting puts the parent among its siblings before its index is read, so the
                    // index refers to the sorted order.
                    node.d().sort()
                    node.g(orgChart.result?.grandParent?.person?.user?.peopleId)
                    node.f(true)
                    val levelPeople = node.d()
                    val index = if (levelPeople != null) {
                        levelPeople.indexOf(orgChart.result.parent?.person)
                    } else {
                        -1
                    }
                    fragment.resetSelection()
                    val level = LevelItem(node, index)
                    // levelItems may be null and is then skipped, while levelLists always gains
                    // the new head. The two lists stay the same length only when levelItems
                    // exists.
                    fragment.levelItems?.add(0, level)
                    fragment.levelLists.add(0, node.d())
                    fragment.organizationChartHashMap[peopleId]?.userNode?.g(parentId)
                    fragment.organizationChartHashMap[parentId ?: ""] = level
                    // A single row is announced at position 0 for the new parent level. The user's
                    // existing row moves down by one.
                    fragment.recyclerView.adapter?.notifyItemInserted(0)
                    val shouldCenter = fragment.shouldCenterOnLoad
                    if (shouldCenter) {
                        if ((if (fragment.focusedPerson != null) retrofit2.a_2.w0 else -1) >= 0) {
                            if (shouldCenter) {
                                fragment.shouldCenterOnLoad = false
                                val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager
                                // Uses DisplayUtils.dpToPx for the same centring offset as the
                                // other handler. For example, a 1200 px height and a 400 px
                                // conversion give an offset of 400.
                                layoutManager.scrollToPositionWithOffset(
                                    1,
                                    fragment.recyclerView.measuredHeight / 2 - DisplayUtils.dpToPx(200.0f) / 2
                                )
                            }
                        } else {
                            fragment.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        fragment.recyclerView.scrollToPosition(0)
                    }
                }
            } else if (requestParams["orgChartKey"] != null && requestParams["orgChartKey"] is OrgChartRequest) {
                val request = requestParams["orgChartKey"] as OrgChartRequest
                if (request.includeParent) {
                    val node = fragment.organizationChartHashMap[peopleId]?.userNode
                    node?.f(false)
                    fragment.recyclerView?.adapter?.notifyItemChanged(0)
                }
            }
        } else if (response is ErrorResponse) {
            // Only errors whose host is the zeus NetworkActivity are shown. A null error, or any
            // other response type, is ignored.
            if (response.error != null && fragment.activity is NetworkActivity) {
                (fragment.activity as NetworkActivity).showNetworkFailError(response.error)
            }
        }
    }
}
