/*
 * Shows people search results in a list that supports pull-to-refresh and paging. onCreateView
 * inflates the layout and wires the adapter and layout manager. It observes the view model so
 * results and errors both stop the refresh spinner, stores the "search_string" argument as
 * pendingQuery and runs the first search. searchPeople builds a JSON request from that term with a
 * page size of 16, adds the page token on paging calls, marks the view model as loading and
 * launches collection on the IO dispatcher. onItemClick opens the detail screen as either the
 * user's own profile or another person's profile.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.people

import app.album.viewmodel.RepositoryViewModelFactory
import app.util.AppUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchListItem
import com.oblalin.aurora.sfcore.globalsearchfiles.people.model.PeopleSearchResultItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import androidx.lifecycle.viewModelScope
import app.documents.DocumentViewModel
import app.viewmodel.collectFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import maps.MapUtils
import app.core.state.AppPreferences
import app.databinding2.RecyclerRefreshSearchBindingBase
import app.pagination.PagingActionRunner
import app.content.section.GlobalSearchAdapter

class GlobalSearchPeopleFragment : BaseFragment(), IRecyclerViewClickListener<PeopleSearchListItem?>  {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    lateinit var mBinding: RecyclerRefreshSearchBindingBase
    lateinit var mAdapter: GlobalSearchAdapter
    /**
     * Created lazily on first access and scoped to this fragment, so the same instance outlives
     * each view built in onCreateView.
     */
    val viewModel: DocumentViewModel by lazy { ViewModelProvider(this, RepositoryViewModelFactory("global_file_view_model", 0))[DocumentViewModel::class.java] }
    lateinit var scrollListener: PagingActionRunner
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.global_search_people_fragment, container, false)

        mAdapter = GlobalSearchAdapter(this, 1, 0)
        mBinding.recyclerList.adapter = mAdapter

        layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerList.layoutManager = layoutManager

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each result
        // ends any refresh and replaces the adapter data.
        viewModel.results.observe(viewLifecycleOwner) { result ->
            mBinding.refreshLayout.isRefreshing = false
            mAdapter.setData(result)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            mBinding.refreshLayout.isRefreshing = false
        }

        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing "search_string" key still searches, with an empty term.
        try {
            (requireArguments().getString("search_string") ?: "").also {
                viewModel.pendingQuery = it
            }
            // The first load and a pull-to-refresh both pass true.
            searchPeople(isNotPagination = true)
        } catch (e: IllegalStateException) {
            // No arguments were supplied, so no initial search is made
        }

        mBinding.refreshLayout.setOnRefreshListener {
            searchPeople(true)
        }

        scrollListener = PagingActionRunner(this, this.layoutManager, 4)
        mBinding.recyclerList.addOnScrollListener(scrollListener)

        return mBinding.root
    }

    override fun onItemClick(t: PeopleSearchListItem?) {
        val peopleSearchListItem = t as PeopleSearchListItem
        // A match with the stored people id opens the own-profile screen without passing any ids.
        if (peopleSearchListItem.peopleId == AppPreferences.getPeopleId()) {
            startActivity(Intent(activity, DetailActivity_All::class.java)
                    .putExtra("contentType", "SelfProfile"))
        } else if (AppUtils.isValidText(peopleSearchListItem.peopleId)) {
            startActivity(Intent(activity, DetailActivity_All::class.java)
                    .putExtra("peopleId", peopleSearchListItem.peopleId)
                    .putExtra("sfUserId", peopleSearchListItem.sfUserId)
                    .putExtra("contentType", "OtherProfile"))
        }
    }

    fun searchPeople(isNotPagination: Boolean) {
        // The people search collector fills this view model: a refresh replaces the rows, a page
        // request sends the next page token the last page left in query.
        val request = MapUtils.createWeakMap("term", viewModel.pendingQuery, "size", 16)
        // The first load and a refresh never send a token; a paging call with query "abc" sends
        // term, size 16 and nextPageToken "abc".
        if (!isNotPagination && viewModel.query.isNotEmpty()) {
            request["nextPageToken"] = viewModel.query
        }
        val requestJson: String = AppUtils.mapToJsonString(request)
        // Set on the calling thread before the coroutine starts, so the flag is raised before any
        // collection runs.
        viewModel.isLoading = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.collectFlow(requestJson, isNotPagination)
        }
    }
}
