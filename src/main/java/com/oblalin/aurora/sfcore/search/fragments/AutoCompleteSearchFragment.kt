/*
 * Runs the search screen shown inside a NavigationDrawerActivity host, whose search field, cancel
 * button and clear button it takes over. onCreateView wires everything up. Keystrokes from the
 * host's field go through a debounced PublishSubject to SearchSubscriber, and
 * viewModel.searchResults is observed into the rvSearch list. Coroutines load the recent and
 * popular sections into the view model, and a second list (recyclerView) shows SearchAdapter
 * items. Taps from both adapters come back to onItemClick, which records and tracks the search and
 * then opens a detail screen chosen by the result's type. onAttach must run before onCreateView
 * because mActivity is read with !! there; subscriptions made per view are released in
 * onDestroyView.
 */
package com.oblalin.aurora.sfcore.search.fragments

import app.filters.adapters.PeopleSearchAdapter
import alerts.AlertHandler
import analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.listeners.SearchResultsHandler as AutoCompleteCallback
import app.search.listeners.SearchClickListener as AutoCompleteClickListener
import autocomplete.AutoCompleteCollector
import app.search.listeners.SearchScrollKeyboardListener as AutoCompleteScrollListener
import app.awareness.PredicateAdapter
import app.callbacks.ViewModelInitializer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.commons.model.search.ISearchBaseModel
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ScrollChangeHandler
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import common.KeyboardObserver
import common.ToastHelper
import common.ViewUtils
import common.ViewVisibility
import app.videodetail.ConsumerAdapter
import coroutines.CoroutineLauncher
import app.models.CountHolder
import app.databinding2.SearchBinding2 as SfFragmentAutoCompleteSearchBinding
import app.network2.EventBus
import app.question3.AppEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import links.LinkOpener
import logging.CrashReporter
import menu.MenuHoverEvent
import app.core.ads.MenuHoverHandler
import network.NetworkUtils
import observers.GlobalLayoutHandler
import app.ui.listeners.FunctionObserver as ObserverAdapter
import org.json.JSONObject
import owners.LifecycleScopes
import search.ui.SearchAdapter
import app.core.state.AppPreferences
import scope.ViewModelScopes
import app.attending.PaginationScrollListener
import search.model.TypedValue2
import searchmodel.RecentSearchSaver
import searchmodel.SearchExtrasLoader
import searchmodel.SearchSectionsLoader
import app.search2.SearchViewModel
import app.net.SearchSubscriber
import app.pagination.SearchEditorActionListener
import app.pagination.SearchTextWatcher
import screens.ScreenName
import tracking.TrackingHelper

/**
 * Both result adapters receive this fragment as their click listener, so every tapped result
 * arrives in onItemClick with its model as Any?.
 */
class AutoCompleteSearchFragment : BaseFragment(), IRecyclerViewClickListener<Any?> {

    /**
     * Assigned only in onCreateView. Reading it earlier, for example through updateListHeight,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SfFragmentAutoCompleteSearchBinding
    /**
     * Set from the attaching context in onAttach and set to null in onDestroy and onDetach. While
     * it is null, openSearchDetail and hideKeyboard do nothing.
     */
    @JvmField
    var mActivity: NavigationDrawerActivity? = null
    @JvmField
    var mSearchEditText: AppCompatEditText? = null
    @JvmField
    var mClearSearchButton: ImageButton? = null
    lateinit var mSearchViewAdapter: PeopleSearchAdapter
    /**
     * Holds the debounced search subscription and is disposed in both onDestroyView and onDestroy.
     */
    @JvmField
    var mDisposable: Disposable? = null
    lateinit var mPullRefreshLayout: PullRefreshLayout
    @JvmField
    var mLinkOpener: LinkOpener? = null
    @JvmField
    var mResultsAdapter: SearchAdapter? = null
    @JvmField
    var mPendingCount = 0
    @JvmField
    var mLastSearchLength = 0
    /**
     * Read only by updateListHeight. While it is false, rvSearch always wraps its content.
     */
    @JvmField
    var mIsListExpandable = false
    /**
     * How long, in milliseconds, the search text must stay unchanged before it is passed
     * downstream.
     */
    @JvmField
    val mDebounceMillis: Long = 300
    /**
     * Collects per-view subscriptions such as the MenuHoverHandler one; they are cleared in
     * onDestroyView.
     */
    @JvmField
    val mDisposables = CompositeDisposable()
    /**
     * Not evaluated until viewModel is first read; the getter below casts its value to
     * SearchViewModel on each read.
     */
    @JvmField
    val mViewModelLazy = lazy(ViewModelInitializer(this, 15))
    /**
     * Kept in a field because removing a global layout listener needs the same instance that was
     * added.
     */
    @JvmField
    val mGlobalLayoutListener = GlobalLayoutHandler(this, 2)

    val viewModel: SearchViewModel
        get() = mViewModelLazy.value as SearchViewModel


    /**
     * Caps rvSearch at four rows only when expansion is on, more than four items are given, and
     * searchResults holds at least one entry. For a row of h dp, the height becomes dpToPx(4h) +
     * dpToPx(4); with h = 60, that is 244 dp in pixels.
     */
    fun updateListHeight(itemCount: Int) {
        if (mIsListExpandable && itemCount > 4 && (viewModel.searchResults.value?.size ?: 0) > 0) {
            val params = mBinding.rvSearch.layoutParams
            val height = ViewUtils.pxToDp(resources.getDimension(R.dimen.dp_60).toInt())
            params.height = ViewUtils.dpToPx(
                height * 4
            ) + ViewUtils.dpToPx(4)
            mBinding.rvSearch.layoutParams = params

        } else {
            // Any other case, including a null results list, returns the list to WRAP_CONTENT.
            val params = mBinding.rvSearch.layoutParams
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            mBinding.rvSearch.layoutParams = params
        }
    }

    fun showAlert() {
        ViewVisibility.update(mBinding.tvAlert)
    }

    /**
     * A stored alert count above zero shows tvAlert and makes it clickable; zero or less hands
     * tvAlert to showAlert instead.
     */
    fun updateRecentSearchesState() {
        if (AppPreferences.getInstance().getAlertCount() > 0) {
            ViewUtils.setVisible(mBinding.tvAlert)
            mBinding.tvAlert.setOnClickListener(AutoCompleteClickListener(this, 2))
        } else {
            showAlert()
        }
    }

    /**
     * Opens the search detail screen for the given search text.
     */
    fun openSearchDetail(text: String?) {
        // Without an attached host the tap is ignored, since the intent needs mActivity as its
        // context.
        if (mActivity != null) {
            startActivity(
                Intent(
                    mActivity,
                    SearchDetailBase_Activity::class.java
                ).putExtra(
                    "contentType",
                    "SeachDetail"
                )
                    .putExtra("searchString", text)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host of any other type makes this cast throw ClassCastException.
        mActivity = context as NavigationDrawerActivity
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.sf_fragment_auto_complete_search,
            viewGroup,
            false
        )
        // The cancel button and search field belong to the host's layout, not this fragment's
        // binding, so they are looked up through mActivity.
        val textView: TextView? = mActivity?.findViewById<TextView>(R.id.cancelBtn)
        mSearchEditText = mActivity?.searchEditText
        textView?.setOnClickListener(AutoCompleteClickListener(this, 1))
        val recyclerView = mBinding.rvSearch

        val compactMode = ViewUtils.compactMode
        recyclerView.setClipToPadding(false)
        recyclerView.setPadding(0, 0, 0, 0)
        mBinding.rvSearch.setHasFixedSize(false)
        // rvSearch shows PeopleSearchAdapter rows, while the popular items go to the separate
        // recyclerView further down.
        mSearchViewAdapter = PeopleSearchAdapter(this)
        val recyclerView1 = mBinding.rvSearch
        recyclerView1.adapter = mSearchViewAdapter
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        mBinding.rvSearch.layoutManager = layoutManager
        // The cast cannot fail, because the layout manager was created as a LinearLayoutManager
        // just above.
        mBinding.rvSearch.addOnScrollListener(
            PaginationScrollListener(
                this,
                layoutManager as LinearLayoutManager,
                1
            )
        )
        mBinding.scrollView.setOnScrollChangeListener(
            ScrollChangeHandler(
                this,
                2
            )
        )
        mBinding.rvSearch.setOnTouchListener(
            com.google.android.material.search.d_2(
                this,
                6
            )
        )
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view does not receive results twice.
        viewModel.searchResults.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                19,
                AutoCompleteCallback(
                    this,
                    0
                )
            )
        )
        // Tied to the view's lifecycle scope, so the collector is cancelled along with the view.
        CoroutineLauncher.launch(
            LifecycleScopes.lifecycleScope(viewLifecycleOwner), null, null, AutoCompleteCollector(
                this,
                null
            ), 3
        )
        val recentText = getString(R.string.common_recent)
        val popularSearches = getString(R.string.common_popular_searches)
        // The section titles are stored on the view model before the two loaders below are
        // launched.
        viewModel.recentTitle = recentText
        viewModel.popularTitle = popularSearches
        // Both loaders run on Dispatchers.IO in the view model's scope, so they outlive a
        // recreated view. The sections loader runs again on pull to refresh.
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(viewModel), Dispatchers.IO,
            null, SearchSectionsLoader(viewModel, null), 2
        )
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(viewModel), Dispatchers.IO,
            null, SearchExtrasLoader(viewModel, null), 2
        )
        // The clear button, like the cancel button, comes from the host's layout.
        mClearSearchButton = mActivity?.findViewById<ImageButton>(R.id.clearsearch)

        // The text watcher pushes the field's text into this subject. Debounce passes on a value
        // only after 300 ms with no newer one, so typing "abc" quickly emits just "abc".
        // distinctUntilChanged then drops a value equal to the one before it, such as "abc" again
        // after an edit and an undo.
        val _subject = PublishSubject.create<String>()

        mSearchEditText?.addTextChangedListener(SearchTextWatcher(5, this, _subject))

        // SearchSubscriber keeps this subscription in mDisposable when it subscribes, and it is
        // disposed when the view is destroyed.
        _subject
            .debounce(
                mDebounceMillis,
                TimeUnit.MILLISECONDS
            )
            .filter { AppEventHandler.emptyHandlerD(it) as Boolean }
            .distinctUntilChanged()
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SearchSubscriber(this, 5)
            )

        mClearSearchButton?.setOnClickListener(AutoCompleteClickListener(this, 0))

        // let gives the action listener the non-null field it is attached to.
        mSearchEditText?.let {
            it.setOnEditorActionListener(
                SearchEditorActionListener(
                    it,
                    this,
                    4
                )
            )
        }

        mPullRefreshLayout =
            mBinding.pullToRefreshSearch
        // The pull-to-refresh layout starts out disabled.
        mBinding.pullToRefreshSearch.setEnabled(false)
        // A refresh reloads the recent and popular sections, as on view creation.
        mPullRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the reload to finish.
            mPullRefreshLayout.isRefreshing = false
            CoroutineLauncher.launch(
                ViewModelScopes.viewModelScope(viewModel), Dispatchers.IO,
                null, SearchSectionsLoader(viewModel, null), 2
            )
        }

        mLinkOpener = LinkOpener(2)
        // Worked example for maxResults: a 400 dp wide screen with a 100 dp item and a 10 dp gap
        // gives 400 / (100 + 10), which is 3 when the values are whole numbers.
        val dimension =
            resources.getDimensionPixelSize(R.dimen.dp_106)

        // Number of items that fit across the screen width
        viewModel.maxResults =
            resources.getConfiguration().screenWidthDp / (ViewUtils.pxToDp(dimension) + ViewUtils
                .pxToDp(resources.getDimensionPixelSize(R.dimen.dp_10)))

        // The fragment is the results' click listener (onItemClick).
        val popularClickCallback = this
        mResultsAdapter = SearchAdapter(
            popularClickCallback,
            1
        )
        // The popular-items adapter goes on recyclerView, a different list from rvSearch.
        mBinding.recyclerView.adapter = mResultsAdapter

        // Layout listeners are added on every view creation; onDestroyView removes
        // mGlobalLayoutListener from rvSearch, where it is added here.
        mBinding.rootLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(androidx.appcompat.view.menu.f(this, 6))
        // This is the listener removed in onDestroyView; the rootLayout listener added above is
        // not kept anywhere.
        mBinding.rvSearch.getViewTreeObserver()
            .addOnGlobalLayoutListener(mGlobalLayoutListener)
        // The !! relies on onAttach having set mActivity, which holds because onCreateView runs
        // after onAttach.
        app.util.KeyboardVisibilityListener.register(
            mActivity!!, AutoCompleteScrollListener(
                this
            )
        )

        // The second consumer handles errors, so an error on the subject does not throw from
        // subscribe. The subscription lives until mDisposables is cleared in onDestroyView.
        val disposable = MenuHoverHandler.getInstance().subject.subscribe(
            ConsumerAdapter(11, AutoCompleteCallback(this, 1)),
            ConsumerAdapter(12) { AppEventHandler.emptyHandlerE(it) }
        )
        mDisposables.add(disposable)

        // A view holds a single scroll-change listener, so this call replaces the
        // ScrollChangeHandler set on scrollView earlier.
        mBinding.scrollView.setOnScrollChangeListener(AutoCompleteScrollListener(this))

        // Emitted after the subscription above is in place, so that subscription can receive this
        // flag set (selected, not enabled).
        val event = app.core.ads.FlagSet()
        event.isSelected = true
        event.isEnabled = false
        MenuHoverHandler.getInstance().emit(event)

        TrackingHelper.getInstance().trackScreen(activity, ScreenName.Search.toString(), null)

        // The offline alert needs a NetworkActivity host; any other host gets no alert.
        if (!NetworkUtils.isConnected() && activity is NetworkActivity) {
            AlertHandler.show(
                "ERROR_INTERNETCONNECTION",
                activity as NetworkActivity
            )
        }

        return mBinding.root
    }

    /**
     * Hides the keyboard only when a view in the host has focus, using that view's window token
     * with flags 0 (INITIAL_VALUE).
     */
    fun hideKeyboard() {
        mActivity?.let {
            val inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (it.currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(it.currentFocus?.windowToken, INITIAL_VALUE)
            }
        }
    }

    /**
     * Resets the host's search flag the same way onDetach does, and disposes the search
     * subscription again in case the view was not destroyed first.
     */
    override fun onDestroy() {
        super.onDestroy()
        mActivity?.isSearchActive = false
        mActivity = null
        mDisposable?.dispose()
    }

    /**
     * The listener must come off rvSearch here, because each onCreateView adds it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.rvSearch.viewTreeObserver
            .removeOnGlobalLayoutListener(mGlobalLayoutListener)
        // Clearing keeps mDisposables usable for the next view; it is created once per fragment,
        // not per view.
        mDisposables.clear()
        // Ends this view's debounced search. The next onCreateView makes a new subject and a new
        // subscription.
        mDisposable?.dispose()
    }

    /**
     * Once detached, openSearchDetail and hideKeyboard become no-ops, because both check mActivity
     * first.
     */
    override fun onDetach() {
        super.onDetach()
        mActivity?.isSearchActive = false
        mActivity = null
    }

    /**
     * Hiding the fragment hides the host field's cursor and empties the field; showing it restores
     * the cursor.
     */
    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        if (z) {
            val editText = mActivity?.searchEditText
            editText?.isCursorVisible = false
            if (editText != null) {
                editText.setText("")
            }
        } else {
            mActivity?.searchEditText?.isCursorVisible = true
        }
    }

    /**
     * A null model makes the first cast throw, so callers must pass a non-null ISearchBaseModel.
     * Type 3 is handled as a popular item, and every other type as a Recent_search.
     */
    override fun onItemClick(iModel: Any?) {
        hideKeyboard()
        if ((iModel as ISearchBaseModel).getTypeOfModel() == 3) {
            val popularItem = iModel as TypedValue2
            viewModel.saveRecentSearch(popularItem.value)


            // Sends a CountHolder with count 2 on the event bus before the detail screen opens.
            val countHolder = CountHolder()
            countHolder.count = 2
            EventBus.getInstance()!!.emit(countHolder)

            TrackingHelper.getInstance().trackSearch(popularItem.value, "popularsearch")
            AppPreferences.getInstance()
            openSearchDetail(popularItem.value)
        } else {
            val recentSearch = iModel as Recent_search
            // The record is stamped with the tap time, and its key is name followed by type, so
            // name "Ann" and type "people" give "Annpeople".
            recentSearch.date = Date()
            recentSearch.searchKey = recentSearch.name + recentSearch.type
            if (recentSearch.isAutoComplete) {
                TrackingHelper.getInstance().trackSearch(recentSearch.name, "autosearch")
            } else {
                TrackingHelper.getInstance().trackSearch(recentSearch.name, "recentsearch")
            }
            // The source string is chosen the same way as the tracking label above and is passed
            // on as the screen name or site source.
            val searchSource = if (recentSearch.isAutoComplete) {
                "search_autocomplete"
            } else {
                "search_recent"
            }

            // Firing the Analytics event
            val eventData = JSONObject()
            // If put throws, the exception is logged and reported, and the event is still tracked
            // with whatever fields were stored.
            try {
                eventData.put("keyword", recentSearch.name)
                eventData.put("source", searchSource)
            } catch (exe: Exception) {
                exe.printStackTrace()
                CrashReporter.logException(exe)
            }
            AnalyticsTracker.track(AnalyticsEvent.search, eventData)
            // GlobalScope is not tied to this fragment, so saving the record keeps running after
            // the fragment goes away.
            CoroutineLauncher.launch(GlobalScope, null, null, RecentSearchSaver(viewModel, recentSearch, null), 3)
            // Both sides are lowercased with Locale.ROOT, so matching ignores case. For example,
            // "BlogPost" and "BLOGPOST" both become "blogpost" and open the blog detail screen.
            val lowerCaseType = recentSearch.type.lowercase(Locale.ROOT)
            if (lowerCaseType == "person".lowercase(Locale.ROOT) ||
                lowerCaseType == "people".lowercase(Locale.ROOT)
            ) {
                // A missing peopleId becomes an empty string rather than null.
                var peopleId = ""
                val recentPeopleId = recentSearch.peopleId
                if (recentPeopleId != null) {
                    peopleId = recentPeopleId
                }
                val profileIntent = Intent(getActivity(), DetailActivity_All::class.java)
                profileIntent.putExtra("comingFrom", "contentFeed")
                // A case-insensitive match with the stored peopleId opens SelfProfile without an
                // id; any other id is sent along with OtherProfile.
                if (peopleId.equals(AppPreferences.getPeopleId(), ignoreCase = true)) {
                    profileIntent.putExtra("contentType", "SelfProfile")
                } else {
                    profileIntent.putExtra("peopleId", peopleId)
                    profileIntent.putExtra("contentType", "OtherProfile")
                }
                startActivity(profileIntent)
            } else if (lowerCaseType == "site".lowercase(Locale.ROOT)) {
                // Only siteId and the source carry data; the other site extras are empty strings.
                val siteId = recentSearch.siteId
                startActivity(
                    Intent(getActivity(), SiteDetailBase_Activity::class.java).putExtra(
                        "contentType",
                        "SiteRequest"
                    ).putExtra(
                        "categoryId",
                        ""
                    ).putExtra("categoryName", "").putExtra("siteId", siteId).putExtra(
                        "title", ""
                    ).putExtra("isAccessRequested", "").putExtra(
                        "isFeatured", ""
                    ).putExtra("site_source", searchSource)
                )
            } else if (lowerCaseType == "Page".lowercase(Locale.ROOT)) {
                openDetailActivity(recentSearch, searchSource, "PageDetail")
            } else if (lowerCaseType == "event".lowercase(Locale.ROOT)) {
                openDetailActivity(recentSearch, searchSource, "EventDetail")
            } else if (lowerCaseType == "Album".lowercase(Locale.ROOT)) {
                openDetailActivity(recentSearch, searchSource, "AlbumDetail")
            } else if (lowerCaseType == "native_video".lowercase(Locale.ROOT)) {
                // Videos open as FileDetail, with the original type as context and contentId as
                // fileid.
                startActivity(
                    Intent(getActivity(), DetailActivity_All::class.java).putExtra(
                        "contentType",
                        "FileDetail"
                    ).putExtra("context", recentSearch.type).putExtra("fileid", recentSearch.contentId).putExtra(
                        "screenName", searchSource
                    )
                )
            } else if (lowerCaseType == "BlogPost".lowercase(Locale.ROOT) ||
                lowerCaseType == "blog_post".lowercase(Locale.ROOT)
            ) {
                openDetailActivity(recentSearch, searchSource, "BlogDetail")
            } else if (lowerCaseType == "link".lowercase(Locale.ROOT)) {
                // The link's URL is read from img. A null or blank result means the tap opens
                // nothing and tracks nothing.
                val fixURLPrefix = ViewUtils.fixUrlPrefix(recentSearch.img)
                if (!fixURLPrefix.isNullOrBlank()) {
                    try {
                        val context: Context? = getContext()
                        if (context != null) {
                            // The click is tracked only if opening returns without throwing; any
                            // exception skips tracking and shows a toast instead.
                            if (mLinkOpener != null) {
                                mLinkOpener?.open(context, fixURLPrefix)
                            }
                        }

                        //When link from search is clicked then this event is fired
                        TrackingHelper.getInstance().trackClick("link", searchSource)
                    } catch (exc: Exception) {
                        ToastHelper.getInstance()
                            .showToast(getActivity(), getString(R.string.link_unable_to_open))
                    }
                }
            } else if (lowerCaseType == "Question".lowercase(Locale.ROOT)) {
                val siteId = recentSearch.siteId
                val contentId = recentSearch.contentId
                val questionActivity = getActivity()
                // Nothing opens when the fragment has no activity.
                if (questionActivity != null) {
                    val questionIntent = Intent(questionActivity, QuestionDetailActivity::class.java)
                    questionIntent.putExtra("siteId", siteId)
                    questionIntent.putExtra("questionId", contentId)
                    questionIntent.putExtra("coming_form", "autoCompleteSearch")
                    questionIntent.putExtra("ignore_toast", false)
                    questionIntent.putExtra("questionItem", null as Parcelable?)
                    startActivity(questionIntent)
                }
            } else {
                // Any type not matched above falls back to a search for the item's name.
                openSearchDetail(recentSearch.name)
            }
        }
    }

    /**
     * Makes the host field's cursor visible when the view first appears, the same as being
     * unhidden.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        onHiddenChanged(false)
    }

    companion object {
        /**
         * Passed as the flags argument when hiding the keyboard.
         */
        const val INITIAL_VALUE: Int = 0

        /**
         * Cancels the view model's current search job, if any. Only the four exception types below
         * are caught; each is printed or ignored instead of reaching the caller.
         */
        @JvmStatic
        fun cancelSearchJob(fragment: AutoCompleteSearchFragment) {
            try {
                val searchJob: Job? = fragment.viewModel.searchJob
                searchJob?.cancel(null)
            } catch (e: UninitializedPropertyAccessException) {
                // no search has started yet: there is nothing to cancel
            } catch (e: CancellationException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e2: IllegalStateException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Sends the common detail extras. moduleName becomes screenName, and callers pass the search
     * source there.
     */
    fun openDetailActivity(
        recentSearch: Recent_search,
        moduleName: String,
        contentType: String?
    ) {
        val detailIntent = Intent(getActivity(), DetailActivity_All::class.java)
        detailIntent.putExtra("contentType", contentType)
            .putExtra("showApprovreject", false)
            .putExtra(
                "title", recentSearch.name
            ).putExtra("contentId", recentSearch.contentId)
            .putExtra("screenName", moduleName)
        // Album details also get an empty mediaId extra.
        if (contentType == "AlbumDetail") {
            detailIntent.putExtra("mediaId", "")
        }
        startActivity(detailIntent)
    }
}
