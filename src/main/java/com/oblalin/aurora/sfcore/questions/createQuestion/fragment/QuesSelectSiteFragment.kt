/*
 * Lets the user pick a site that can receive content, paging and searching through results held in
 * a fragment-scoped view model. loadSites builds a SiteSearchRequest from the view model's search
 * term, page size and next-page token, clears the list and selection for a fresh load, then runs
 * fetchSites on an IO coroutine. Results come back through the sites, selectedSite and
 * refreshState LiveData observed in onCreateView. Debounced search text and the end-of-list scroll
 * listener both go through loadSites. onCreate casts the host to one of two callback interfaces,
 * depending on isRecognitionFlow.
 */
package com.oblalin.aurora.sfcore.questions.createQuestion.fragment

import app.album.viewmodel.RepositoryViewModelFactory
import app.sitesearch.SearchResultsAdapter as SelectSiteAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bus.BusEvent
import bus.RxBus
import surveys.SurveyBus
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.IFragmentToActivityCallback
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.model.question.SiteSearchRequest
import com.oblalin.aurora.commons.recognition_hub.callback.IFeedSelectionTypeCallback
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.SiteSearchBinding as SfFragmentQuesSelectSiteBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.AppSettings
import survey.SurveyAlertHelper
import app.files.model2.UiUtils
import app.image2.ViewUtils as ViewExt
import app.attachments.QuestionSearchViewModel as QuesSelectSiteViewModel
import app.questions.selectsite.SelectSiteCallback
import app.questions.selectsite.SelectSiteClickListener

class QuesSelectSiteFragment : BaseFragment(), IRecyclerViewClickListener<Any?> {

    /**
     * Set only outside the recognition flow, so onResume's title update is skipped in that flow.
     */
    var activityCallback: IFragmentToActivityCallback? = null
    var binding: SfFragmentQuesSelectSiteBinding? = null
    var scrollListener: RecyclerView.OnScrollListener? = null
    var adapter: SelectSiteAdapter? = null
    /**
     * Lazy, so the view model is first created when onCreate reads it. Because it is scoped to
     * this fragment, it keeps list, token and search term across view recreation.
     */
    val viewModel: QuesSelectSiteViewModel by lazy {
        ViewModelProvider(this, RepositoryViewModelFactory("search_site_view_model", 0))[QuesSelectSiteViewModel::class.java]
    }
    /**
     * Disposed in onDestroy, not onDestroyView, so its subscriptions outlive a destroyed view
     * while the fragment sits on the back stack.
     */
    val disposables = CompositeDisposable()
    var feedSelectionCallback: IFeedSelectionTypeCallback? = null

    /**
     * A search or reset drops the page token so the request starts from the first page. A
     * load-more keeps the token, list and selection, and fetchSites is told to append. For
     * example, scrolling to the end calls loadSites(isLoadMoreData = true), which reuses the
     * current token.
     */
    fun loadSites(
        isFromSearch: Boolean = false,
        isLoadMoreData: Boolean = false,
        resetViewModel: Boolean = false
    ) {
        if (isFromSearch || resetViewModel) {
            viewModel.nextPageToken = null
        }
        val request = SiteSearchRequest(
            "canSubmitContent",
            viewModel.pageSize,
            true,
            viewModel.searchTerm,
            nextPageToken = viewModel.nextPageToken,
        )
        // Hides the loader and clears the no-results flag before every request, including
        // load-more.
        viewModel.loaderVisibility.value = View.GONE
        viewModel.noResults.value = false
        if (!isLoadMoreData) {
            // Clears the view model's own list in place and posts it with first = false, so the
            // sites observer calls setSites and empties the adapter before new data arrives.
            val siteListToUpdate = viewModel.siteList
            siteListToUpdate.clear()
            viewModel.sites.value = Pair(
                isLoadMoreData, siteListToUpdate
            )
            viewModel.isLoadingMore.value = false
        }
        if (!isLoadMoreData)
            // A fresh load clears the selection, which through the selectedSite observer also
            // clears the adapter's highlight.
            viewModel.selectedSite.value = null
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared. It is
        // kept in searchJob on the view model.
        viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchSites(request, isLoadMoreData, isFromSearch)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Missing arguments default to "" and false.
            viewModel.siteId = getString("siteId", "")
            getString("sitename", "")
            viewModel.isRecognitionFlow = getBoolean("isRecognitionFlow", false)
        }

        // The cast throws if the host does not implement the interface this flow needs.
        if (viewModel.isRecognitionFlow){
            feedSelectionCallback = context as IFeedSelectionTypeCallback
        }else{
            activityCallback = context as IFragmentToActivityCallback
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new binding is created on each view creation, and the non-null assertions below depend
        // on this assignment.
        binding = SfFragmentQuesSelectSiteBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        UiUtils.loadDrawable(R.drawable.close_people, requireContext())
        binding!!.swipeRefreshLayout.setOnRefreshListener { }
        binding!!.btnNext.run {
            retrofit2.a_2.j(this)
            setOnClickListener(SelectSiteClickListener(this@QuesSelectSiteFragment, 0))
        }
        binding!!.rvSites.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        adapter = SelectSiteAdapter(this, viewModel.siteId)
        binding!!.rvSites.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(activity)
        binding!!.rvSites.layoutManager = linearLayoutManager
        // Requests the next page once the last row becomes visible
        val pagingListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // For example, with 20 rows a scroll that brings position 19 into view triggers
                // the next page.
                if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.itemCount - 1) {
                    loadSites(isLoadMoreData = true)
                }
            }
        }
        scrollListener = pagingListener
        binding!!.rvSites.addOnScrollListener(pagingListener)
        binding!!.cancelAction.run {
            ViewExt.hide(this)
        }
        // Every edit is pushed into the subject. The 150 ms debounce means only a pause in typing
        // starts a search, so quickly typing "abc" searches once for "abc". distinctUntilChanged
        // skips a repeat of the previous term.
        val inputSubject = PublishSubject.create<String>()
        binding!!.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                inputSubject.onNext(s.toString())
            }
        })
        disposables.add(inputSubject.debounce(150, TimeUnit.MILLISECONDS).distinctUntilChanged()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                viewModel.searchTerm = text
                // searchTerm is set first because loadSites copies it into the request.
                loadSites(isFromSearch = true)
            })
        binding!!.etSearch.setOnFocusChangeListener { _, hasFocus ->

        }
        binding!!.clearSearch.setOnClickListener { }
        binding!!.etSearch.setOnClickListener { }
        binding!!.cancelAction.setOnClickListener { }
        val searchInput: EditText = binding!!.etSearch
        searchInput.setOnEditorActionListener { _, _, _ ->
            searchInput.clearFocus()
            // Returning false lets the default editor action still run after focus is cleared.
            false
        }
        // A true value refreshes the pending-survey badge.
        viewModel.refreshState.observe(viewLifecycleOwner) { hasNewData: Boolean ->
            if (hasNewData) updateSurveyAlert()
        }
        // Pushes the choice into the adapter, passes it to SelectSiteCallback, and redraws every
        // row so the highlight moves. A null value clears it.
        viewModel.selectedSite.observe(viewLifecycleOwner) { selectedSite: SiteItem? ->
            adapter?.selectedSite = selectedSite
            SelectSiteCallback(this, 1).invoke(selectedSite)
            adapter?.notifyDataSetChanged()
        }
        // true in first means load-more, so rows are appended. false replaces the whole list.
        viewModel.sites.observe(viewLifecycleOwner) { pairResponse: Pair<Boolean, List<SiteItem?>?> ->
            if (pairResponse.first) adapter?.addSites(pairResponse.second) else adapter?.setSites(pairResponse.second)
        }
        // The initial load starts from the first page.
        loadSites(resetViewModel = true)
        disposables.add(RxBus.getInstance().subject.subscribe({
            // Any event on RxBus reloads from the first page.
            loadSites(resetViewModel = true)
        }, {
            it.printStackTrace()
        }))
        disposables.add(SurveyBus.getInstance().subject.subscribe({
            updateSurveyAlert()
        }, {
            it.printStackTrace()
        }))
        val busEvent = BusEvent()
        busEvent.enabled = true
        busEvent.handled = false
        // Posted on the same bus this fragment subscribed to just above.
        RxBus.getInstance().post(busEvent)
        val surveyAlertHelper = binding?.let { SurveyAlertHelper(it.surveyAlertInDetails, this) }
        surveyAlertHelper?.setup()
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Rows that are not a SiteItem are ignored. Setting the value triggers the selectedSite
     * observer.
     */
    override fun onItemClick(t: Any?) {
        if (t is SiteItem) viewModel.selectedSite.value = t
    }

    override fun onResume() {
        super.onResume()
        activityCallback?.setActivityTitle(getString(R.string.navigation_ask_in_site))
    }

    /**
     * A pending count above zero shows the badge, otherwise it is hidden. The safe calls make this
     * a no-op if the binding is null.
     */
    fun updateSurveyAlert() {
        AppSettings.getInstance()
        if (AppSettings.getPendingCount() > 0) {
            UiUtils.show(binding?.tvPendingSurveys)
            binding?.tvPendingSurveys?.setOnClickListener { }
        } else {
            binding?.tvPendingSurveys?.run {
                ViewExt.hide(this)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
