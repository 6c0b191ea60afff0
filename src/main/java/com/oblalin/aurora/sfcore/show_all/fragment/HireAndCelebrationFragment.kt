/*
 * Shows one paged tab of people, chosen by the "page" argument, and opens a profile when a person
 * is tapped. onCreateView stores the page in the PeopleViewModel's pageIndex and forwards loading
 * and RecyclerView states to a PagingActionRunner that watches scrolling. It then starts the first
 * load. The binding is nullable, set in onCreateView and released in onDestroy. Click handling
 * builds the same self-or-other profile intent as the dynamic people list.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.section.GlobalSearchAdapter
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.SwipeListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pagination.PagingActionRunner
import app.core.state.AppPreferences
import retrofit2.a_2
import app.content2.PeopleViewModel

class HireAndCelebrationFragment : BaseFragment(), IRecyclerViewClickListener<Any?> {

    val viewModel by viewModel<PeopleViewModel>()
    /**
     * Every access uses !!, so it may only be touched between onCreateView and onDestroy.
     */
    private var binding: SwipeListBinding? = null
    private var adapter: GlobalSearchAdapter? = null
    /**
     * The observers use ?. on this field. LiveData delivers values only once the view has started,
     * and by then the field is assigned below.
     */
    var scrollListener: PagingActionRunner? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwipeListBinding.inflate(
            inflater,
            container,
            false
        )
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.flag = true
        binding!!.brandColor = AppPreferences.getBrandColorInt()

        binding!!.model=viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // requireArguments throws when the fragment has no arguments, and a missing key gives page
        // 0. newInstance supplies both.
        viewModel.pageIndex = requireArguments().getInt(ARG_PARAM1)

        viewModel.networkState.observe(viewLifecycleOwner) { loadingState ->
            scrollListener?.notifyLoadingState(loadingState)
            binding!!.swipeRefresh.isRefreshing = loadingState == LoadingState.REFRESHING
        }
        // RecyclerView state updates go only to the scroll listener, which uses them together with
        // the loading states.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { recyclerViewState ->
            scrollListener?.notifyRecyclerViewState(recyclerViewState)
        }

        // Built with the adapter's default layout options, unlike the tile lists that pass their
        // own.
        adapter = GlobalSearchAdapter(this)


        val recyclerView = binding!!.recyclerView
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The runner gets the layout manager, this fragment and 21.
        scrollListener = PagingActionRunner(layoutManager, this, 21)
        recyclerView.addOnScrollListener(scrollListener!!)

        // Starts an unforced load on every view creation, after the observers are in place to
        // receive the result.
        viewModel.loadPeople(false)
        binding!!.swipeRefresh.setColorSchemeColors(
            AppPreferences.getBrandColorInt(),
            AppPreferences.getBrandColorInt(),
            AppPreferences.getBrandColorInt()
        )
        return binding!!.root
    }

    override fun onDestroy() {
        // The binding is released in onDestroy, not onDestroyView, so it stays set while the view
        // is gone but the fragment lives.
        binding = null
        super.onDestroy()
    }


    override fun onItemClick(item: Any?) {
        val clickedItem = item as PeopleListItemEntity
        val peopleId = clickedItem.peopleId.orEmpty()
        if (activity != null) {
            val intent = Intent(activity, DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")

            // Matching ignores case. A match opens SelfProfile, and any other id opens
            // OtherProfile with the peopleId extra.
            if(peopleId.equals(AppPreferences.getSfUserId(), true)){
                intent.putExtra("contentType", "SelfProfile")

            }else{
                intent.putExtra("peopleId",peopleId)

                intent.putExtra("comingFrom", "contentFeed")
                    .putExtra(
                        "contentType",
                        "OtherProfile"
                    )
            }


            startActivity(intent)

        }
        // This runs on every click, with the fixed labels shown and the view model's query.
        a_2.O(clickedItem.peopleId.orEmpty(), "fix", "people", "celebrations", viewModel.query)
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private const val ARG_PARAM1 = "param1"

        /** A tab of the new-hire and celebration list; [page] picks which of the two it shows. */
        fun newInstance(page: Int): HireAndCelebrationFragment = HireAndCelebrationFragment().apply {
            // The page is stored under ARG_PARAM1, the key onCreateView reads with
            // requireArguments.
            arguments = Bundle().apply { putInt(ARG_PARAM1, page) }
        }
    }
}
