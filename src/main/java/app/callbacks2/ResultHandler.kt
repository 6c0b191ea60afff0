/*
 * Routes the result of an RxJava stream to one of six handlers, picked by caseId, each of which
 * casts owner and extra to the types its case expects. Case 0 toggles a page detail screen between
 * two language versions of its title and HTML body. Cases 1 and 2 mark a pending attachment as
 * uploading and hand the file to an upload call. Case 3 and the default case fill a sites view
 * model's capped section lists and LiveData from a loaded payload, or report an error. Case 4
 * hands a toolbar to the navigation drawer activity. If caseId is paired with the wrong owner or
 * extra types, the casts throw ClassCastException.
 */
package app.callbacks2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import app.analytics.AnalyticsTracker
import app.core.state.AppPreferences
import app.listing4.SiteListViewModel
import app.listing4.SiteListLoadResult
import app.listing4.SiteListParams
import app.listing4.SortComparator
import app.model.SiteCollections
import app.util.AppUtils

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest as TableLatest
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.commons.model.zeus.Category as ZeusCategory
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment


import io.reactivex.functions.Consumer

import java.io.File

import site.model.SitesHomeData

import app.home.sites.SiteListViewModel as SitesHomeViewModel


// caseId selects which callback this instance stands for; owner and extra are its captured values
class ResultHandler(val caseId: Int, val owner: Any?, val extra: Any?) : Consumer<Any?> {
    /**
     * Runs on each emission and does all its work synchronously; the LiveData `.value` setters
     * used below must run on the main thread.
     */
    override fun accept(result: Any?) {
        when (caseId) {
            // Expects an ArrayList whose element 0 is the title and element 1 is the HTML body,
            // and a map holding a "target" key; a missing key fails at `!!`.
            0 -> {
                val frag = owner as PageDetailFragment
                val arr = result as ArrayList<*>
                val targetLang = extra as Map<String, String>
                if (arr.size > 0) {
                    // Each text is cached under the target key. The text shown is read back by a
                    // key chosen from the flag before it flips: pendingUrl while hasPendingSync is
                    // true, otherwise userLanguage.
                    frag.pendingParams[targetLang["target"]!!] = arr[0] as String
                    (frag.findCachedViewById(R.id.titleName) as CustomTextView_Semibold).text = frag.pendingParams[if (frag.hasPendingSync) frag.pendingUrl else frag.userLanguage]
                }
                // The body is wrapped by AppUtils.buildContentHtml and loaded with the preferences
                // base URL, so relative links resolve against that URL.
                if (arr.size > 1) {
                    frag.extraParams[targetLang["target"]!!] = arr[1] as String
                    (frag.findCachedViewById(R.id.webView) as AdvancedWebView).loadDataWithBaseURL(
                        AppPreferences.getBaseUrl(),
                        AppUtils.buildContentHtml(frag.extraParams[if (frag.hasPendingSync) frag.pendingUrl else frag.userLanguage], AppPreferences.getBaseUrl()),
                        "text/html", "utf-8", AppPreferences.getBaseUrl()
                    )
                }
                // The flag flips on every call, even when the list is empty, so each emission
                // switches the screen to the other state. For example, if the flag starts false,
                // the title comes from userLanguage, the flag becomes true, and the labels below
                // switch to the translated state.
                frag.hasPendingSync = !frag.hasPendingSync
                // After the flip the key choice is reversed: a true flag names userLanguage, and a
                // false flag names pendingUrl.
                val langName = languages.LanguageUtils.getLanguageName(frag.context, if (frag.hasPendingSync) frag.userLanguage else frag.pendingUrl)
                // While the flag is true, the label reads "translated into" and the button reads
                // view_original, and imageGoogle is shown. While it is false, the label reads
                // "published in" with a translate button, and the image is hidden.
                val resId = if (frag.hasPendingSync) R.string.translated_into_language else R.string.published_in_language
                (frag.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).text = frag.context?.getString(resId, langName) ?: ""
                (frag.findCachedViewById(R.id.textTranslateButton) as CustomTextView_Regular).setText(if (frag.hasPendingSync) R.string.view_original else R.string.translate)
                (frag.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).movementMethod = LinkMovementMethod.getInstance()
                (frag.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).highlightColor = AppPreferences.getBrandColorInt()
                (frag.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).invalidate()
                (frag.findCachedViewById(R.id.imageGoogle) as SimpplrImageView).visibility = if (frag.hasPendingSync) View.VISIBLE else View.GONE
                (frag.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                // Calls setOptOut(true) only when the flag is now true; nothing here calls it with
                // false.
                if (frag.hasPendingSync)
                    AnalyticsTracker.getInstance().setOptOut(true)
            }
            // Expects owner to be a ReplyFragment and extra to be the AttachedFile being sent.
            1 -> {
                val fragment = owner as ReplyFragment
                val uFile = extra as AttachedFile
                // The image compression task (t_2) emits the compressed file's path.
                val file = result as? File ?: File(result as String)
                // Finds the first media item whose uniqueId matches, ignoring case, marks it as
                // started at progress 0, and refreshes the adapter so the row shows progress. If
                // no item matches, nothing is marked, but the upload below still runs.
                for (i in 0 until fragment.mediaItems.size)
                    if ((fragment.mediaItems[i] as FileUploadState).uniqueId.equals(uFile.uniqueId, true)) {
                        val fileUploadModel = fragment.mediaItems[i] as FileUploadState
                        fileUploadModel.isUploadingStarted = true
                        fileUploadModel.progress = 0f
                        fragment.mediaItems[i] = fileUploadModel
                        fragment.attachmentCounter.notifyDataSetChanged()
                        break
                    }
                // If result is neither a File nor a String, the cast above throws before this
                // upload starts.
                fragment.eventPresenter.uploadAttachment(file, uFile)
            }
            // Works like case 1, but with a WritePostActivity, its attachmentAdapter, and
            // uploadViewModel.
            2 -> {
                val fragment = owner as WritePostActivity
                val uFile = extra as AttachedFile
                // The image compression task (t_2) emits the compressed file's path.
                val file = result as? File ?: File(result as String)
                for (i in 0 until fragment.mediaItems.size)
                    if ((fragment.mediaItems[i] as FileUploadState).uniqueId.equals(uFile.uniqueId, true)) {
                        val fileUploadModel = fragment.mediaItems[i] as FileUploadState
                        fileUploadModel.isUploadingStarted = true
                        fileUploadModel.progress = 0f
                        fragment.mediaItems[i] = fileUploadModel
                        fragment.attachmentAdapter.notifyDataSetChanged()
                        break
                    }
                fragment.uploadViewModel.uploadAttachment(file, uFile)
            }
            3 -> {
                // Expects owner to be the listing4 SiteListViewModel and extra to be a Context
                // used for section titles. A result of any other type changes nothing except
                // isLoading.
                val vm = owner as SiteListViewModel
                val context = extra as Context
                if (result is SitesHomeData) {
                    vm.updateVisibility(false, true)
                    val data = result

                    // Each section below is refreshed only when its list is non-empty. An empty or
                    // missing section keeps its earlier list and LiveData.
                    vm.progressVisibility.value = View.GONE
                    vm.updateVisibility(false, true)
                    if (data.featuredSites != null
                        && data.featuredSites?.result != null
                        && data.featuredSites?.result?.listOfItems != null
                        && data.featuredSites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.featuredTitleLiveData.value = context.getString(R.string.featured_sites)
                        vm.favoritesList.clear()
                        // Featured caps at 16 entries. More than 16 items gives the first 15 plus
                        // a "showMore" marker; for example, 20 items give 15 + 1 = 16. Exactly 16
                        // items are all added with no marker.
                        if (data.featuredSites?.result?.listOfItems!!.size > 16) {
                            vm.favoritesList.addAll(data.featuredSites?.result?.listOfItems!!.subList(0, 15))
                            val latest = Latest()
                            latest.itemType = "showMore"
                            vm.favoritesList.add(latest)
                        } else
                            (data.featuredSites?.result?.listOfItems as? ArrayList<Latest>)?.let { vm.favoritesList.addAll(it) }
                        vm.featuredLiveData.value = SiteListLoadResult(SiteListParams(mapOf("filter" to "featured")), vm.favoritesList)
                    }

                    if (data.mySites != null
                        && data.mySites?.result != null
                        && data.mySites?.result?.listOfItems != null
                        && data.mySites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.activeTitleLiveData.value = context.getString(R.string.my_sites)
                        vm.activeList.clear()
                        // My sites and popular cap at 8: 9 or more items give the first 7 plus
                        // "showMore", and exactly 8 items are added as they are. Here the cast is
                        // a hard `as`, so a list that is not an ArrayList throws.
                        if (data.mySites?.result?.listOfItems!!.size > 8) {
                            vm.activeList.addAll(data.mySites?.result?.listOfItems!!.subList(0, 7))
                            val latest = Latest()
                            latest.itemType = "showMore"
                            vm.activeList.add(latest)
                        } else
                            vm.activeList.addAll(data.mySites?.result?.listOfItems as ArrayList<Latest>)
                        vm.activeLiveData.value = SiteListLoadResult(SiteListParams(mapOf("filter" to "active")), vm.activeList)
                    }

                    if (data.popularSites != null
                        && data.popularSites?.result != null
                        && data.popularSites?.result?.listOfItems != null
                        && data.popularSites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.popularTitleLiveData.value = context.getString(R.string.popular_sites)
                        vm.alphabeticalList.clear()
                        // Popular sites fill alphabeticalList and are posted under the "popular"
                        // filter.
                        if (data.popularSites?.result?.listOfItems!!.size > 8) {
                            vm.alphabeticalList.addAll(data.popularSites?.result?.listOfItems!!.subList(0, 7))
                            val latest = Latest()
                            latest.itemType = "showMore"
                            vm.alphabeticalList.add(latest)
                        } else
                            vm.alphabeticalList.addAll(data.popularSites?.result?.listOfItems as ArrayList<Latest>)
                        vm.popularLiveData.value = SiteListLoadResult(SiteListParams(mapOf("filter" to "popular")), vm.alphabeticalList)
                    }
                    if (data.siteCategories != null
                        && data.siteCategories?.result != null
                        && data.siteCategories?.result?.category != null
                        && data.siteCategories?.result?.category?.size!! > 0
                    ) {
                        vm.categoriesTitleLiveData.value = context.getString(R.string.site_categories)
                        vm.offlineList.clear()
                        // Sorts the payload's category list in place, before it is cut, so the
                        // kept entries are the first ones after sorting.
                        data.siteCategories?.result?.category?.sortWith(SortComparator(0))
                        // More than 5 categories keep only the first 4, with no marker; for
                        // example, 6 give 4, and exactly 5 give all 5.
                        if (data.siteCategories?.result?.category!!.size > 5)
                            vm.offlineList.addAll(data.siteCategories?.result?.category!!.subList(0, 4))
                        else
                            vm.offlineList.addAll(data.siteCategories?.result?.category as ArrayList<Category>)
                        // Posts the whole siteCategories object, not the cut offlineList.
                        vm.feedLiveData.value = data.siteCategories
                    }
                } else if (result is Throwable) {
                    // Counts categories with siteCount above zero from offlineList, which only a
                    // successful load fills, so the count comes from the last good payload and is
                    // 0 before any success.
                    var count = 0
                    for (c in vm.offlineList)
                        if ((c as Category).siteCount.toInt() > 0)
                            count++
                    vm.showError(context, result, count)
                    vm.isLoading = false
                    vm.progressVisibility.value = View.GONE
                    vm.updateVisibility(false, true)
                }
                // Reset after either branch, so a result that is neither data nor Throwable also
                // ends loading.
                vm.isLoading = false
            }
            // Acts only when result is true. False or null leaves the toolbar alone, as does a
            // host that is not a NavigationDrawerActivity.
            4 -> {
                val searchFragment = owner as SearchFragment
                val toolbar = extra as Toolbar
                val loaded = result as Boolean?

                if (loaded == true) {
                    // toolbarEnabled is set to false before setupToolbar receives this fragment's
                    // toolbar.
                    if (searchFragment.activity is NavigationDrawerActivity) {
                        (searchFragment.activity as NavigationDrawerActivity).toolbarEnabled = false
                        (searchFragment.activity as NavigationDrawerActivity).setupToolbar(toolbar)
                    }
                }

            }
            else -> {
                // Same flow as case 3, for the home sites view model with SiteCollections and
                // TableLatest items, plus a recently visited section. Here the LiveData receive
                // the payload's section objects, not the cut lists.
                val vm = owner as SitesHomeViewModel
                val context = extra as Context
                if (result is SiteCollections) {
                    vm.updateVisibility(false, true)
                    val data = result

                    vm.loadingLiveData.value = false
                    vm.updateVisibility(false, true)

                    // The recently visited list is replaced in full, with no cap, whenever it is
                    // non-empty.
                    if (data.recentlyVisitedSites != null
                        && data.recentlyVisitedSites?.result != null
                        && data.recentlyVisitedSites?.result?.listOfItems != null
                        && data.recentlyVisitedSites?.result?.listOfItems?.size!! > 0) {
                        vm.recentlyVisitedList.clear()
                        vm.recentlyVisitedList.addAll(data.recentlyVisitedSites?.result?.listOfItems!!)
                        vm.recentlyVisitedLiveData.value = vm.recentlyVisitedList
                        // The top list is filled only when there are more than 2 items. With 1 or
                        // 2 items it is cleared and the empty list is posted. In the filled case
                        // the payload's own list is posted rather than recentlyVisitedTopList.
                        if (data.recentlyVisitedSites?.result?.listOfItems?.size!! > 2) {
                            vm.recentlyVisitedTopList.clear()
                            vm.recentlyVisitedTopList.addAll(data.recentlyVisitedSites?.result?.listOfItems!!)
                            vm.recentlyVisitedTopLiveData.value = data.recentlyVisitedSites?.result?.listOfItems
                        } else {
                            vm.recentlyVisitedTopList.clear()
                            vm.recentlyVisitedTopLiveData.value = vm.recentlyVisitedTopList
                        }
                    }

                    if (data.featuredSites != null
                        && data.featuredSites?.result != null
                        && data.featuredSites?.result?.listOfItems != null
                        && data.featuredSites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.featuredTitleLiveData.value = context.getString(R.string.featured_sites)
                        vm.featuredList.clear()
                        // Uses the same caps as case 3, with the marker held in `tag`: 17 featured
                        // items give 15 + "showMore", and 9 my-sites or popular items give 7 +
                        // "showMore".
                        if (data.featuredSites?.result?.listOfItems!!.size > 16) {
                            vm.featuredList.addAll(data.featuredSites?.result?.listOfItems!!.subList(0, 15))
                            val latest = TableLatest()
                            latest.tag = "showMore"
                            vm.featuredList.add(latest)
                        } else
                            (data.featuredSites?.result?.listOfItems as? ArrayList<TableLatest>)?.let { vm.featuredList.addAll(it) }
                        vm.featuredLiveData.value = data.featuredSites
                    }

                    if (data.mySites != null
                        && data.mySites?.result != null
                        && data.mySites?.result?.listOfItems != null
                        && data.mySites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.mySitesTitleLiveData.value = context.getString(R.string.my_sites)
                        vm.mySitesList.clear()
                        if (data.mySites?.result?.listOfItems!!.size > 8) {
                            vm.mySitesList.addAll(data.mySites?.result?.listOfItems!!.subList(0, 7))
                            val latest = TableLatest()
                            latest.tag = "showMore"
                            vm.mySitesList.add(latest)
                        } else
                            vm.mySitesList.addAll(data.mySites?.result?.listOfItems as ArrayList<TableLatest>)
                        vm.mySitesLiveData.value = data.mySites
                    }

                    if (data.popularSites != null
                        && data.popularSites?.result != null
                        && data.popularSites?.result?.listOfItems != null
                        && data.popularSites?.result?.listOfItems?.size!! > 0
                    ) {
                        vm.popularTitleLiveData.value = context.getString(R.string.popular_sites)
                        vm.popularList.clear()
                        if (data.popularSites?.result?.listOfItems!!.size > 8) {
                            vm.popularList.addAll(data.popularSites?.result?.listOfItems!!.subList(0, 7))
                            val latest = TableLatest()
                            latest.tag = "showMore"
                            vm.popularList.add(latest)
                        } else
                            vm.popularList.addAll(data.popularSites?.result?.listOfItems as ArrayList<TableLatest>)
                        vm.popularLiveData.value = data.popularSites
                    }
                    if (data.siteCategories != null
                        && data.siteCategories?.result != null
                        && data.siteCategories?.result?.category != null
                        && data.siteCategories?.result?.category?.size!! > 0
                    ) {
                        vm.categoriesTitleLiveData.value = context.getString(R.string.site_categories)
                        vm.categoriesList.clear()
                        // Unlike case 3, categories are not sorted before being cut to 4.
                        if (data.siteCategories?.result?.category!!.size > 5)
                            vm.categoriesList.addAll(data.siteCategories?.result?.category!!.subList(0, 4))
                        else
                            vm.categoriesList.addAll(data.siteCategories?.result?.category as ArrayList<ZeusCategory>)
                        vm.categoriesLiveData.value = data.siteCategories
                    }
                } else if (result is Throwable) {
                    // categoriesList is typed here, so no cast is needed. As in case 3, the count
                    // comes from the last successful load.
                    var count = 0
                    for (c in vm.categoriesList)
                        if (c.siteCount.toInt() > 0)
                            count++
                    vm.showErrorMessage(context, result, count)
                    vm.isRequestInFlight = false
                    vm.loadingLiveData.value = false
                    vm.updateVisibility(false, true)
                }
                // Cleared after every result, matching isLoading in case 3.
                vm.isRequestInFlight = false

            }
        }
    }
}
