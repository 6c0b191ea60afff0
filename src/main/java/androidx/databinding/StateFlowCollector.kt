/*
 * Routes values from many coroutine flows to the screen or view model that collects them. Each
 * instance pairs a target object with a numeric id. The one method, emit, picks a branch by that
 * id, casts the target to the type that branch expects, and turns the emitted state into LiveData
 * writes, view visibility changes, WebView loads or fragment transactions. The id decides both the
 * target's type and the kinds of value that are expected, so an instance built with the wrong
 * pairing fails with a ClassCastException on its first emission. Ids from 0 to 23 have their own
 * branches, and every other id goes to the search branch at the end.
 */
package androidx.databinding

import analytics2.AnalyticsEvent
import analytics.AnalyticsManager
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.news_letter.NewsLetterData
import com.oblalin.aurora.commons.model.recognition.DorlaZaAndExpertiseConfigResponse
import com.oblalin.aurora.commons.model.recognition.PeopleAwardList
import com.oblalin.aurora.commons.model.site.Category
import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import com.oblalin.aurora.zeus.newsletter.screens.NewsLetterFragment
import app.album2.AlbumMediaViewModel
import app.data.drive.ApiResponse
import app.awareness.MediaUploadViewModel
import app.awareness.AwarenessCheckViewModel as ContentStateViewModel
import crash.CrashReporter
import darkmode.DarkModeHelper
import app.search3.SearchViewModel
import errorlog.ErrorLogger
import eventstate.EventError
import eventstate.EventLoading
import eventstate.EventState
import eventstate.EventSuccess
import feedstate.FeedStateViewModel
import groupfeed.GroupFeedViewModel
import webview.WebViewJsBridge as NewsLetterJsBridge
import webview.WebViewJsBridge as NewsLetterJsInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import networkstate.NetworkStateViewModel
import app.newsletter4.NewsletterResult
import pagedlist.PagedListViewModel
import app.core.state.AppPreferences
import recentsites.RecentSitesManager
import recognition.RecognitionConfigViewModel
import recognition.RecognitionScreen
import session.SessionPrefs
import model.content.ContentFeed as SiteResponse
import app.site.SiteViewModel as SiteRequestViewModel
import stateholder.StateHolderViewModel
import app.survey.state.SurveyViewModel
import theme.ThemeUtils
import uistate.UiEmpty
import uistate.UiError
import uistate.UiLoading
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.UiState
import uistate.UiSuccess
import app.image2.ViewUtils
import uiutils.WebViewUtils
import app.verifyemail.VerifyEmailViewModel
import app.organisation.OrganisationInfo
import app.imageload.SwitchingWebViewClient
import webhelper.WebHelper
import zeussession.ZeusSession
import zeusstate.ZeusStateViewModel
import java.net.URL
import java.util.Date

/**
 * Flow collector shared by many screens; [id] selects which handler processes the values
 * emitted for [instance].
 */
class StateFlowCollector(@JvmField val instance: Any?, @JvmField val id: Int) : FlowCollector<Any?> {
    /**
     * Dispatches on id alone. Branches that call launch return before their handler runs. Branches
     * that use withContext suspend the flow until their handler finishes. The rest act inline on
     * whatever dispatcher the flow is collected on.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // Branch 0 ignores the emitted value. It only tells the binder, reached through
                // the listener's weak reference, that the observed field changed, and the binder
                // then reads the listener's target itself.
                val listener = (instance as ObservableReference<*>).listener
                val binder = listener.get()
                if (binder == null) {
                    // When the binder has been collected, the listener is unregistered so that
                    // later emissions stop reaching it, and the safe call on the next line does
                    // nothing.
                    listener.unregister()
                }
                // Passes the listener's local field id and target with a change id of 0.
                binder?.handleFieldChange(listener.mLocalFieldId, listener.target, 0)
            }

            1 -> {
                // Deep link results: a Success with non-null data hides the progress bar and
                // forwards that response. A Success with null data leaves the progress bar showing
                // and forwards nothing.
                val activity = instance as DeepLinkHandlerActivity
                if (value is Resource.Success<*>) {
                    val data = value.data as BaseResponse<*>?
                    if (data != null) {
                        activity.hideProgressBar()
                        DeepLinkHandlerActivity.forwardDeeplinkResult(activity, data)
                    }
                } else if (value is Resource.Error<*>) {
                    // An Error hides the progress bar and forwards an empty BaseResponse, so the
                    // activity still receives a result to act on.
                    activity.hideProgressBar()
                    DeepLinkHandlerActivity.forwardDeeplinkResult(activity, BaseResponse<Any?>())
                } else if (!(value is Resource.NoData)) {
                    // Every other value except NoData, such as Loading, is treated like an Error:
                    // an empty response is forwarded. NoData is ignored.
                    activity.hideProgressBar()
                    DeepLinkHandlerActivity.forwardDeeplinkResult(activity, BaseResponse<Any?>())
                }
            }

            2 -> {
                // Filters errors before they reach the view model's state. Non-error values are
                // always published. An Error is published only in the two cases below, and any
                // other error is dropped.
                val viewModel = instance as NetworkStateViewModel
                if (value is Resource.Error<*>) {
                    if (value.throwable?.message == "Genric") {
                        val httpStatusCode = value.responseCode
                        if (httpStatusCode != null && httpStatusCode == "200".toInt()) {
                            viewModel.state.value = value
                            return
                        }
                    }
                    // Errors whose message is "ERROR_INTERNETCONNECTION" are also published.
                    if (value.throwable?.message == "ERROR_INTERNETCONNECTION") {
                        viewModel.state.value = value
                    }
                } else {
                    // Any value that is neither an Error nor a Resource fails this cast.
                    viewModel.state.value = value as Resource<*>
                }
            }

            3 -> {
                val viewModel = instance as ContentStateViewModel
                // Runs the handler in the view model's own scope on the main thread, so it can
                // touch main-thread state. Once that scope is cancelled, later emissions are
                // dropped.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleState(value as UiState)
                }
            }

            4 -> {
                val viewModel = instance as MediaUploadViewModel
                // Does the same as the branch above for the media upload view model, with values
                // that must be Resources.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleResource(value as Resource<*>)
                }
            }

            5 -> {
                // Maintenance check: only a success with a non-null response reaches the activity.
                // Loading and other values are ignored.
                if (value is UiSuccess<*>) {
                    val baseResponse = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    if (baseResponse != null) {
                        // The handler runs in the activity's lifecycle scope, so it is cancelled
                        // if the activity is destroyed first.
                        val activity = instance as MaintenanceModeActivity
                        activity.lifecycleScope.launch {
                            activity.handleMaintenanceResponse(baseResponse)
                        }
                    }
                } else if (value is UiError<*>) {
                    // An error is only printed and the screen is left as it is.
                    value.throwable?.printStackTrace()
                }
            }

            6 -> {
                // Site dashboard: loading shows the skeleton, success binds the site, and an error
                // swaps in the site request screen.
                val fragment = instance as SiteDashboardBaseFragment
                if (value is UiLoading) {
                    // The root view is held through viewRef. When it is gone, or it lacks the
                    // skeleton view, the update is skipped.
                    val rootView = fragment.viewRef?.get() as View?
                    rootView?.findViewById<View>(R.id.siteSkeleton)?.visibility = View.VISIBLE
                } else if (value is UiSuccess<*>) {
                    val baseResponse = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    if (baseResponse != null) {
                        // A success counts only when the result holds a non-null siteDetail.
                        // Otherwise nothing changes and the skeleton stays as it was.
                        val siteResponseData = baseResponse.result as SiteResponse?
                        val response = siteResponseData?.siteDetail
                        if (response != null) {
                            // The whole response is serialized into the fragment's arguments under
                            // "siteObjectOld". The site is then marked loaded and recorded as
                            // recent, and only after those steps are the details bound.
                            val json = Gson().toJson(baseResponse)
                            fragment.requireArguments().putString("siteObjectOld", json)
                            fragment.getSiteViewModel().isSiteLoaded = true
                            fragment.siteRequestViewModel.addRecentSite(response)
                            SiteDashboardBaseFragment.bindSiteDetails(fragment)
                        }
                    }
                } else if (value is UiError<*>) {
                    // On error, the dashboard in container_layout is replaced by a
                    // SiteRequestFragment tagged "SiteRequest". The transaction is committed right
                    // away.
                    val fragmentManager = fragment.parentFragmentManager
                    fragmentManager.beginTransaction().apply {
                        var siteRequestFragment: Fragment = SiteRequestFragment()
                        siteRequestFragment.arguments = null
                        // The dashboard's own argument bundle is reused, so its existing keys go
                        // along to the new fragment together with the keys added below.
                        val fragmentArgs = fragment.requireArguments()
                        // A safe cast: data that is not a BaseResponse becomes null and falls
                        // through to the non-404 path.
                        val baseResponse = value.data as? com.oblalin.aurora.sfcore.model.base.BaseResponse<*>
                        // String?.equals is null-safe, so a null response or message gives false
                        // here rather than an exception.
                        if (baseResponse?.message.equals("404")) {
                            // A "404" message is passed on as siteId "404". Any other error passes
                            // the serialized site result under "SiteRequest", when that result is
                            // present.
                            fragmentArgs.putString("siteId", "404")
                        } else {
                            val result = baseResponse?.result as? SiteResponse
                            if (result != null) {
                                fragmentArgs.putString("SiteRequest", Gson().toJson(result))
                                siteRequestFragment = SiteRequestFragment()
                                siteRequestFragment.arguments = fragmentArgs
                            }
                        }

                        siteRequestFragment.arguments = fragmentArgs
                        replace(R.id.container_layout, siteRequestFragment, "SiteRequest")
                        commit()
                    }
                }
            }

            7 -> {
                // Newsletter detail for the first newsletter screen: loading shows the top
                // progress bar, success configures the WebView and loads the snapshot, and an
                // error shows the empty state.
                val fragment = instance as com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment
                when (value) {
                    is UiLoading -> {
                        (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.VISIBLE
                    }

                    is UiSuccess<*> -> {
                        (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE

                        // Read before the WebView is configured. A null response still configures
                        // the WebView and registers the bridge, but loads no page.
                        val response = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?

                        fragment.webView.settings.javaScriptEnabled = true
                        // These settings are applied on every success, before any content is
                        // loaded, so they take effect for the page loaded below.
                        fragment.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                        fragment.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        fragment.webView.settings.javaScriptCanOpenWindowsAutomatically = true
                        fragment.webView.settings.domStorageEnabled = true
                        fragment.webView.settings.databaseEnabled = true

                        // ws and fragment.webView.settings refer to the same settings object, and
                        // later lines use both.
                        val ws: WebSettings = fragment.webView.settings

                        // Any exception thrown by the settings calls on API 29 and above is
                        // printed and swallowed, so the page still loads with the remaining
                        // settings.
                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                // On API 29 and above, this flag chooses which of two settings
                                // calls runs. The dark style is added only when it is supported.
                                if (com.google.firebase.crashlytics.internal.common.g_2.t) {
                                    androidx.core.view.p1_2.p(fragment.webView.settings)

                                    if (ThemeUtils.isDarkStyleSupported()) {
                                        DarkModeHelper.applyDarkStyle(fragment.webView.settings)
                                    }
                                } else {
                                    androidx.core.view.p1_2.z(fragment.webView.settings)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The user agent is built from the activity and this WebView before the
                        // authorization header is added.
                        fragment.webView.settings.userAgentString = WebViewUtils.getUserAgent(
                            fragment.activity,
                            fragment.webView
                        )
                        ws.loadsImagesAutomatically = true
                        ws.useWideViewPort = true
                        // Compatibility mode lets the page load some insecure subresources when
                        // the page itself is served over HTTPS.
                        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // Every request made by the WebView carries the session access token as a
                        // bearer Authorization header.
                        fragment.webView.addHttpHeader(
                            "Authorization", "Bearer " + SessionPrefs.getAccessToken()
                        )
                        // The header text and the page load need a newsletter result. A result
                        // with no snapshot HTML sets only the header text.
                        if (response != null) {
                            val newsLetter = response.result as NewsletterResult?
                            if (newsLetter != null) {
                                (fragment.findCachedViewById(R.id.textviewHeader) as CustomTextView_Semibold).text =
                                    newsLetter.subject
                                val snapshotHtml = newsLetter.snapshotHtml
                                if (snapshotHtml != null) {
                                    // Uses the base URL both as the page's base URL and as its
                                    // history URL at the end of the call.
                                    val baseUrl = SessionPrefs.getBaseUrl()
                                    val html = StringBuilder(snapshotHtml)
                                    var host = SessionPrefs.getBaseUrl()
                                    try {
                                        host = URL(host).authority
                                    } catch (e: Exception) {
                                        ErrorLogger.log(e)
                                    }
                                    // The page is the snapshot HTML followed by two scripts. The
                                    // first holds the stored "MobileContentJS", or nothing when
                                    // that is absent. The second calls the formatter with the
                                    // mention URL templates, a link callback and the host.
                                    val script = StringBuilder("<script type=\"text/javascript\">")
                                    // The formatter script is read from app preferences. If it was
                                    // never stored, the formatter call below runs with no
                                    // definition in the page.
                                    val mobileContentJs = AppPreferences.prefs.getString("MobileContentJS", "")
                                    // The navigation callback in the injected script calls the
                                    // "Android" bridge only when it is defined, and otherwise logs
                                    // to the console.
                                    fragment.webView.loadDataWithBaseURL(
                                        baseUrl,
                                        html.append(
                                            script.append(mobileContentJs ?: "")
                                                .append("</script><script type=\"text/javascript\">window.simpplrFormatNewsletter(document.body, {                mentionsUrlMap: {                    people: '/apex/ProfileAbout?profileId=:peopleId:',                    sites: '/apex/SiteDashboard?siteId=:siteId:',                    topics: '/topic/listing?topicId=:topicId:&term=:text:',                },                navigationCallback: function(json) {                     try {        console.log('clicked link and transformed to::::::', json);                        if (typeof Android != 'undefined') Android.internalLinkClickedNewsLetterCallBack(JSON.stringify(json))                    } catch (err) {                        console.log('The Android native context does not exist yet')                    }                },                baseUrl:'")
                                                .append(host).append("'});</script>").toString()
                                        ).toString(), "text/html", "utf-8", SessionPrefs.getBaseUrl()
                                    )
                                }
                            }
                        }
                        // Registers the bridge under the name "Android", the name the injected
                        // navigation callback calls.
                        val interfaceObj = NewsLetterJsInterface(fragment.requireActivity())
                        fragment.webView.addJavascriptInterface(interfaceObj, "Android")
                        // The WebView client is replaced on every success, here with a
                        // SwitchingWebViewClient built with 6.
                        fragment.webView.webViewClient = SwitchingWebViewClient(6)
                    }

                    is UiError<*> -> {
                        (fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.VISIBLE
                        (fragment.findCachedViewById(R.id.noresultstextview) as CustomTextView_Semibold).visibility = View.VISIBLE
                        (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                    }
                    else -> {}
                }
            }

            // Branch 8 collapses every state into two. A success is re-wrapped with its data and a
            // null second field. Anything else, Loading included, becomes an empty UiError.
            8 -> {
                if (value is UiSuccess<*>) {
                    (instance as StateHolderViewModel).state.setValue(UiSuccess(value.data, null))
                } else {
                    (instance as StateHolderViewModel).state.setValue(UiError<Any?>())
                }
            }

            9 -> {
                // Recognition screen: view calls run on the main thread through withContext, so
                // the flow waits until each call has returned.
                val screen = instance as RecognitionScreen
                when (value) {
                    is Resource.Loading -> withContext(Dispatchers.Main) {
                        screen.showLoading()
                    }
                    is Resource.Error<*> -> withContext(Dispatchers.Main) {
                        screen.showError()
                    }
                    is Resource.Success<*> -> withContext(Dispatchers.Main) {
                        screen.showContent()
                    }
                    else -> {}
                }
            }

            10 -> {
                // Config success: expertiseEnabled is true only when the flag is present and true.
                // For example, a null response or a null flag gives false.
                if (value is Resource.Success<*>) {
                    // Data that is not a config response fails this cast.
                    val data = value.data as DorlaZaAndExpertiseConfigResponse?
                    (instance as RecognitionConfigViewModel).expertiseEnabled.setValue(
                        data?.isExpertiseEnabled != null
                                && (data?.isExpertiseEnabled ?: false)
                    )
                    (instance as RecognitionConfigViewModel).companyValueMode.setValue(
                        if (data?.companyValueMode != null) data?.companyValueMode else ""
                    )
                } else if (value is Resource.Error<*>) {
                    (instance as RecognitionConfigViewModel).onConfigError()
                }
            }

            // Paged list: postValue is used so that writes are safe from any dispatcher. LiveData
            // keeps only the last posted value before the main thread runs, so a quick
            // Loading-then-Success pair may be observed only as false.
            11 -> {
                if (value is UiLoading) {
                    (instance as PagedListViewModel).loading.postValue(true)
                } else if (value is UiError<*>) {
                    (instance as PagedListViewModel).loading.postValue(false)
                    // An error without a throwable only clears the loading flag and reports
                    // nothing.
                    val throwable = value.throwable
                    if (throwable != null) {
                        (instance as PagedListViewModel).handleError(throwable, 0, false)
                    }
                } else if (value is UiSuccess<*>) {
                    (instance as PagedListViewModel).loading.postValue(false)
                    (instance as PagedListViewModel).items.postValue(value.data)
                }
            }

            // Autocomplete suggestions: success resizes the list to the number of items and then
            // replaces them. NoData empties the list with height 0. Loading and other values leave
            // the list unchanged.
            12 -> {
                val fragment = instance as AutoCompleteSearchFragment
                // the search view model's state (app.core.base records)
                when (value) {
                    is app.core.base.SuccessState -> {
                        // A success with null data leaves the previous suggestions in place. Data
                        // that is not an ArrayList fails the cast.
                        val data = value.data
                        if (data != null) {
                            fragment.updateListHeight((data as ArrayList<*>).size)
                            @Suppress("UNCHECKED_CAST")
                            fragment.mSearchViewAdapter.setItems(value.data as ArrayList<Any>)
                        }
                    }
                    is app.core.base.LoadingState -> {

                    }
                    is app.core.base.NoDataState -> {
                        // The height is set before the adapter is updated in both cases, so the
                        // list is sized for the new count when its items change.
                        fragment.updateListHeight(0)
                        fragment.mSearchViewAdapter.setItems(ArrayList<Any>())
                    }
                    else -> {}
                }
            }

            // Every emission, whatever its type, clears isLoading and is stored in sitesState
            // without being checked.
            13 -> {
                (instance as SiteRequestViewModel).isLoading = false
                (instance as SiteRequestViewModel).sitesState.value = value as Any
            }

            14 -> {
                // Site request screen: every emission first stops the pull-to-refresh indicator
                // and then updates the views for loading, success or error.
                val fragment = instance as SiteRequestFragment
                (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setRefreshing(false)
                (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setRefreshing(false)
                // Loading shows only the shimmer skeleton and hides the main layout, the empty
                // state and the top progress bar.
                if (value is UiLoading) {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).visibility = View.VISIBLE
                    (fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.GONE
                    (fragment.findCachedViewById(R.id.lmainlayout) as LinearLayout).visibility = View.GONE
                    (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                } else if (value is UiSuccess<*>) {
                    // Success counts only when the result has a non-null siteDetail. Otherwise no
                    // view is changed here.
                    val baseResponse = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    if (baseResponse != null) {
                        val siteResponseData = baseResponse.result as SiteResponse?
                        val response = siteResponseData?.siteDetail
                        if (response != null) {
                            val json = Gson().toJson(baseResponse)
                            // Builds a recent-site entry stamped with the current time from the
                            // site detail. Its category is copied into a new Category with the
                            // same name and id.
                            val latest = Latest().apply {
                                setDate(Date())
                                setName(response.getName())
                                setSiteId(response.getSiteId())
                                val members = response.getMembers()
                                // The member count adds the managers to the member count. For
                                // example, 3 managers and 40 members give 43.
                                setMemberCount(response.getManagerList().size + members)
                                setIsOwner(response.getIsOwner())
                                setIsFeatured(response.getIsFeatured())
                                setIsManager(response.getIsManager())
                                setIsMandatory(response.getIsMandatory())
                                setIsInMandatorySubscription(response.isInMandatorySubscription())
                                setIsContentManager(response.isContentManager())
                                setFollowerCount(response.getFollowerCount())
                                setCategoryId(response.getCategory().getId())
                                setCategory(Category().apply {
                                    setName(response.getCategory().getName())
                                    setCategoryId(response.getCategory().getId())
                                })
                                setImg(response.getImgTHUMB720BY480URL())
                                setChatterGroupId(response.getChatterGroupId())
                                setAccess(response.getAccess())
                                setFollower(response.isFollower())
                                setIsMember(response.getIsMember())
                            }
                            // The entry is added to the shared recent-sites list before the header
                            // is updated.
                            RecentSitesManager.getInstance().addSite(latest)
                            fragment.updateSiteHeader(response.getAccess(), response.getTitle())
                            // The site detail and its JSON are saved in GlobalScope, so the save
                            // is not cancelled when the fragment goes away.
                            GlobalScope.launch {
                                fragment.saveSiteDetail(response, json)
                            }
                        }
                    }
                } else if (value is UiError<*>) {
                    (fragment.findCachedViewById(R.id.lmainlayout) as LinearLayout).visibility = View.VISIBLE
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).visibility = View.GONE
                    // Error handling ends with handled set to Unit when a specific view was shown,
                    // or null when the generic error view at the end must be shown.
                    val baseResponse = value.data as com.oblalin.aurora.sfcore.model.base.BaseResponse<*>?
                    val throwable = value.throwable
                    val handled: Unit? = if (baseResponse != null) {
                        // Only a status of "error" together with a message equal to the 403 string
                        // takes the private-site path. Every other combination takes the path
                        // below.
                        val isError = baseResponse.status.equals("error")
                        val message = value.throwable?.message
                        if (!isError || !message.equals(fragment.resources.getString(R.string.error_403))) {
                            // A status of "error" with the 404 string as message tracks the 404
                            // event and shows the not-found texts. Everything else, including an
                            // error-status response with a null message, gets the error view built
                            // from the throwable.
                            if (baseResponse.status.equals("error")
                                && message.equals(fragment.resources.getString(R.string.error_404))
                            ) {
                                AnalyticsManager.getInstance().trackEvent(
                                    fragment.requireActivity(),
                                    AnalyticsEvent.Site_Detail_404.toString(),
                                    null
                                )
                                (fragment.findCachedViewById(R.id.textviewHeader) as CustomTextView_Semibold)
                                    .text = fragment.resources.getString(R.string.error_404)
                                (fragment.findCachedViewById(R.id.lmainlayout) as LinearLayout).visibility = View.GONE
                                (fragment.findCachedViewById(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.VISIBLE
                                (fragment.findCachedViewById(R.id.noresultstextview) as CustomTextView_Semibold)
                                    .text = fragment.resources.getString(R.string.error_404)
                                (fragment.findCachedViewById(R.id.noresultstextview) as CustomTextView_Semibold).visibility = View.GONE
                                (fragment.findCachedViewById(R.id.noresultstextviewText) as CustomTextView_Regular).visibility = View.VISIBLE
                                (fragment.findCachedViewById(R.id.noresultstextviewText) as CustomTextView_Regular)
                                    .text = fragment.resources.getString(R.string.error_content_detail_not_found)
                                // Unit marks the error as handled, so the generic fallback below
                                // does not run as well.
                                Unit
                            } else {
                                (fragment.findCachedViewById(R.id.lmainlayout) as LinearLayout).visibility = View.GONE
                                // "Genric" is passed as a fallback throwable when the error
                                // carries none.
                                fragment.showErrorView(
                                    throwable ?: Throwable("Genric"),
                                    0,
                                    fragment.binding.rLayoutNodataAvailable,
                                    fragment.binding.noresultstextview,
                                    fragment.binding.noresultstextviewText
                                )
                                Unit
                            }
                        } else {
                            // On the 403 path, a site result is still shown with its header set to
                            // "private". For example, a 403 response with a result binds that
                            // site, while one without a result falls through to the generic error
                            // view.
                            val result = baseResponse.result as SiteResponse?
                            if (result != null) {
                                fragment.updateSiteHeader("private", result.name)
                                fragment.bindSiteDetails(result)
                                Unit
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                    // Reached when the response is null, or when a 403 response has no result. The
                    // main layout is hidden and the generic error view is shown.
                    if (handled == null) {
                        (fragment.findCachedViewById(R.id.lmainlayout) as LinearLayout).visibility = View.GONE
                        fragment.showErrorView(
                            throwable ?: Throwable("Genric"),
                            0,
                            fragment.binding.rLayoutNodataAvailable,
                            fragment.binding.noresultstextview,
                            fragment.binding.noresultstextviewText
                        )
                    }
                }
            }

            15 -> {
                // Survey state: a success clears the error flag and loads the surveys. Anything
                // else, Loading included, sets the error flag.
                if (value is Resource.Success<*>) {
                    (instance as SurveyViewModel).isErrorState.setValue(false)
                    (instance as SurveyViewModel).loadSurveys()
                } else {
                    (instance as SurveyViewModel).isErrorState.setValue(true)
                }
            }

            16 -> {
                // Email verification: this branch drives the activity's progress dialog and hands
                // a successful result to the activity.
                val activity = instance as VerifyEmailActivity
                if (value is Resource.Loading) {
                    // The dialog is shown only for Loading with isLoading true and only when it is
                    // not already showing. Loading with false changes nothing.
                    if (value.isLoading) {
                        if (!activity.progressDialog.isShowing) {
                            activity.progressDialog.show()
                        }
                    }
                } else if (value is Resource.Success<*>) {
                    // A success with null data leaves the dialog showing.
                    val data = value.data as BaseResponse<*>?
                    if (data != null) {
                        val emailResponse = data.result as OrganisationInfo?
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            // The verify result is handled on the IO dispatcher within the
                            // activity's lifecycle scope. A null result is passed on as well.
                            activity.handleVerifyResult(emailResponse)
                        }
                    }
                } else if (value is Resource.Error<*>) {
                    // A "Genric" error with response code 200 only hides the dialog and returns,
                    // with no error shown.
                    if (value.throwable?.message == "Genric") {
                        val httpStatusCode = value.responseCode
                        if (httpStatusCode != null && httpStatusCode == "200".toInt()) {
                            activity.hideProgressDialog()
                            return
                        }
                    }
                    // Any error other than a lost connection only hides the dialog.
                    if (value.throwable?.message != "ERROR_INTERNETCONNECTION") {
                        activity.hideProgressDialog()
                        activity.hideProgressDialog()
                        activity.binding
                    } else {
                        // A lost connection hides the dialog and shows the network failure error
                        // with a fresh "ERROR_INTERNETCONNECTION" throwable.
                        activity.hideProgressDialog()
                        activity.showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
                    }
                }
            }

            17 -> {
                // Unlike branch 2, every value is published to uiState, and errors are never
                // dropped.
                val viewModel = instance as VerifyEmailViewModel
                if (value is Resource.Error<*>) {
                    if (value.throwable?.message == "Genric") {
                        val httpStatusCode = value.responseCode
                        // A "Genric" error with code 200 also stores its data as baseResponse,
                        // before uiState is set. All other errors set only uiState.
                        if (httpStatusCode != null && httpStatusCode == "200".toInt()) {
                            viewModel.baseResponse.value = value.data as BaseResponse<Any?>?
                            viewModel.uiState.value = value
                        } else {
                            viewModel.uiState.value = value
                        }
                    } else {
                        viewModel.uiState.value = value
                    }
                } else {
                    // Any value that is neither an Error nor a Resource fails this cast.
                    viewModel.uiState.value = value as Resource<*>
                }

            }

            18 -> {
                val viewModel = instance as GroupFeedViewModel
                // Passes the event to the group feed view model in its own scope on the main
                // thread. Once that scope is cancelled, later emissions are dropped.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleEvent(value as EventState)
                }
            }

            19 -> {
                val viewModel = instance as AlbumMediaViewModel
                // Passes Resources to the album media view model in the same way.
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.handleResource(value as Resource<*>)
                }
            }

            20 -> {
                // Every EventState, errors included, ends up in the view model's state, and a
                // value of any other type fails the cast.
                val viewModel = instance as ZeusStateViewModel
                if (value is EventError) {
                    if (value.data as com.oblalin.aurora.zeus.model.base.BaseResponse<*>? == null) {
                        com.oblalin.aurora.zeus.model.base.BaseResponse<Any>(
                            viewModel.getError(value.throwable ?: Throwable("Genric"))
                        )
                    }
                    viewModel.state.setValue(value)
                } else {
                    viewModel.state.setValue(value as EventState)
                }
            }
            21 -> {
                // Newsletter detail for the second newsletter screen, which goes through its
                // binding. Each binding!! access throws if the fragment's binding has been
                // cleared.
                val fragment = instance as NewsLetterFragment
                if (value is EventLoading) {
                    // Loading shows the top progress bar. Success hides it, configures the WebView
                    // and loads the snapshot. EventError shows the empty state.
                    ViewUtils.show(fragment.binding!!.progressBarTopDetail)
                } else if (value is EventSuccess) {
                    ViewUtils.hide(fragment.binding!!.progressBarTopDetail)

                    // A null result still configures the WebView and registers the bridge, but
                    // sets no subject and loads no page.
                    val data = value.data as NewsLetterData?
                    fragment.binding!!.webView.apply {
                        settings.javaScriptEnabled = true
                        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        settings.domStorageEnabled = true
                        settings.databaseEnabled = true
                        val ws: WebSettings = settings

                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                val themeMode = WebHelper.themeMode
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The user agent comes from WebHelper. The access token and URLs below
                        // come from ZeusSession rather than SessionPrefs.
                        settings.userAgentString = WebHelper.getUserAgent(fragment.activity, fragment.binding!!.webView)
                        ws.loadsImagesAutomatically = true
                        ws.useWideViewPort = true
                        ws.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        // Every request made by the WebView carries the session access token as a
                        // bearer Authorization header.
                        addHttpHeader("Authorization", "Bearer " + ZeusSession.getAccessToken())

                        if (data != null) {
                            // The subject is set through the binding rather than on a view looked
                            // up by id.
                            fragment.binding!!.subject = data.subject
                            data.snapshotHtml?.let { snapshotHtml ->
                                val baseUrl = ZeusSession.getBaseUrl()
                                val html = StringBuilder(snapshotHtml)
                                var host = ZeusSession.getBaseUrl()
                                try {
                                    // The host is taken from the instance URL while the base URL
                                    // stays the page base. If the instance URL is malformed, the
                                    // error is reported and host stays the full base URL.
                                    host = URL(ZeusSession.getInstanceUrl()).authority
                                } catch (e: Exception) {
                                    CrashReporter.report(e)
                                }
                                val script = StringBuilder("<script type=\"text/javascript\">")
                                val mobileContentJs = AppPreferences.prefs.getString("MobileContentJS", "")
                                // The page is built the same way as in branch 7, with shorter
                                // mention URL templates. The base URL is again used as the history
                                // URL.
                                fragment.binding!!.webView.loadDataWithBaseURL(
                                    baseUrl,
                                    html.append(
                                        script.append(mobileContentJs ?: "")
                                            .append("</script><script type=\"text/javascript\">window.simpplrFormatNewsletter(document.body, {                mentionsUrlMap: {                     people: '/people/:peopleId:',                     sites: '/site/:siteId:',                    topics: '/topic/:topicId:&term=:text:',                },                navigationCallback: function(json) {                     try {        console.log('clicked link and transformed to::::::', json);                        if (typeof Android != 'undefined') Android.internalLinkClickedNewsLetterCallBack(JSON.stringify(json))                    } catch (err) {                        console.log('The Android native context does not exist yet')                    }                },                baseUrl:'")
                                            .append(host).append("'});</script>").toString()
                                    ).toString(),
                                    "text/html",
                                    "UTF-8",
                                    ZeusSession.getBaseUrl()
                                )
                            }
                        }

                        // Bridge
                        val jsBridge = NewsLetterJsBridge(fragment.requireActivity())
                        // Registers the bridge under the name "Android", which the injected
                        // navigation callback calls. A plain WebViewClient is then installed.
                        fragment.binding!!.webView.addJavascriptInterface(jsBridge, "Android")
                        fragment.binding!!.webView.webViewClient = WebViewClient()
                    }
                } else if (value is EventError) {
                    // An error shows the empty-state layout and its text and hides the progress
                    // bar. The WebView is left as it was.
                    ViewUtils.show(fragment.binding!!.rLayoutNodataAvailable)
                    ViewUtils.show(fragment.binding!!.noresultstextview)
                    ViewUtils.hide(fragment.binding!!.progressBarTopDetail)
                }


            }
            22 -> {
                // Like branch 8, for EventState: a success is re-wrapped with a null second field,
                // and any other event becomes an empty EventError.
                if (value is EventSuccess) {
                    (instance as FeedStateViewModel).apply {
                        state.setValue(EventSuccess(value.data, null))
                    }
                } else {
                    (instance as FeedStateViewModel).apply {
                        state.setValue(EventError())
                    }
                }

            }
            23 -> {
                // Awards list: awardsLoading is set to true for Loading and to false for Error and
                // Success. Other values are ignored.
                val viewModel = instance as app.recognition3.RecognitionViewModel
                when (value) {
                    is Resource.Loading -> {
                        viewModel.awardsLoading.setValue(true)
                    }
                    is Resource.Error<*> -> {
                        viewModel.awardsLoading.setValue(false)
                        val throwable = value.throwable
                        if (throwable != null) {
                            // The error state is shown on the main thread, and the flow waits for
                            // it. An error without a throwable only clears the loading flag.
                            withContext(Dispatchers.Main) {
                                viewModel.showErrorState(throwable)
                            }
                        }
                    }
                    is Resource.Success<*> -> {
                        viewModel.awardsLoading.setValue(false)
                        // A null or empty response publishes null as the awards list.
                        val peopleAwardList = value.data as PeopleAwardList?
                        viewModel.peopleAwards.setValue(peopleAwardList?.results)
                    }
                    else -> {}
                }
            }
            else -> {
                // Search results, collected on the IO dispatcher: the file list fetch emits a
                // SuccessResult or an ErrorResult; the status holder gets it as a Resource, the list
                // only a success's items.
                val viewModel = instance as SearchViewModel
                if (value is SuccessResult<*>) {
                    // items is null when the response or its result is null. That null is posted
                    // to both the status holder and the results list.
                    val items = (value.data as ApiResponse?)?.result?.listOfItems
                    viewModel.status.postValue(Resource.Success(items))
                    viewModel.results.postValue(items)
                } else if (value is ErrorResult) {
                    // The Error is built with no data, only the message and throwable of the
                    // ErrorResult.
                    viewModel.status.postValue(Resource.Error(null, value.message, value.throwable))
                }
            }
        }
    }
}
