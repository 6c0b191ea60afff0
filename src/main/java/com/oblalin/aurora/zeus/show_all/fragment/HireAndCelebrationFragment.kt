/*
 * Shows a paged, pull-to-refresh list of people for one tab of the hires and celebrations screen,
 * and opens a person's profile when a row is tapped. newCelebrationFragment packs the tab type and
 * day window into the arguments. onCreateView copies them into the view model, then
 * setUpRecyclerView wires the adapter and paging listener, and loadPeople(false) starts the first
 * load. Taps come back through onItemClick, which builds the detail intent and logs the tap.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import app.content.ui2.ShowAllAdapter
import analytics.ListUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.SwipeRefreshBinding
import app.callbacks6.ContentScrollListener
import app.core.session.SessionUtils
import app.content.feed.PeopleViewModel

class HireAndCelebrationFragment :
    BaseFragment(), IRecyclerViewClickListener<PeopleListItemEntity> {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroy, and
     * binding throws if read at those times.
     */
    private var _binding: SwipeRefreshBinding? = null
    private val binding get() = _binding!!
    /**
     * Created on first access and scoped to this fragment through the inherited viewModelFactory,
     * so it outlives the fragment's view.
     */
    val viewModel: PeopleViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            PeopleViewModel::class.java
        )
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SwipeRefreshBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.isRefreshing = true
        binding.brandColor = SessionUtils.getBrandColor()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // requireArguments throws if the fragment was built without arguments, and getInt gives 0
        // for a missing key; both values are set before loadPeople is called below.
        requireArguments().let { args ->
            viewModel.statusCode = args.getInt("param1")
            viewModel.categoryId = args.getInt("celebration_days")
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer { })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { })

        // The adapter and paging listener are attached before the first load starts.
        this.setUpRecyclerView()
        viewModel.loadPeople(false)
        binding.swipeRefreshLayout.setColorSchemeColors(
                SessionUtils.getBrandColor(),
                SessionUtils.getBrandColor(),
                SessionUtils.getBrandColor()
        )

        return binding.root
    }

    /**
     * Assigned only in setUpRecyclerView; scrollListener reports it as null until then instead of
     * throwing.
     */
    private lateinit var paginationListener: ContentScrollListener

    /** The paging listener, or null before the list is set up. */
    val scrollListener: ContentScrollListener?
        get() = if (::paginationListener.isInitialized) paginationListener else null
    private lateinit var adapter: ShowAllAdapter

    private fun setUpRecyclerView() {
        adapter = ShowAllAdapter(this@HireAndCelebrationFragment)
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.layoutManager = linearLayoutManager
        binding.itemsRecyclerView.adapter = adapter
        paginationListener = ContentScrollListener(1, linearLayoutManager, this)
        binding.itemsRecyclerView.addOnScrollListener(paginationListener)
    }

    /**
     * The unchecked cast throws ClassCastException if the item is not a PeopleListItemEntity.
     */
    override fun <T> onItemClick(item: T) {
        val entity = item as PeopleListItemEntity
        val peopleID = entity.peopleId ?: ""

        activity?.let {
            val intent = Intent(activity, DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")
            // A tap on the signed-in user's own row opens SelfProfile with no peopleId extra,
            // while any other row passes the id and OtherProfile.
            if (peopleID == SessionUtils.getCurrentPeopleId()) {
                intent.putExtra("contentType", "SelfProfile")
            } else {
                intent.putExtra("peopleId", peopleID)
                intent.putExtra("comingFrom", "contentFeed")
                    .putExtra("contentType", "OtherProfile")
            }
            startActivity(intent)
        }
        // This runs after the let block, so the tap is logged even when no activity is attached
        // and no screen opens.
        ListUtils.logEvent(entity.peopleId?:"","fix","people","celebrations",viewModel.categoryName)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // One tab of the new hires and celebrations list: type selects the list (1 or 2) and
        // celebrationDays the window of days it covers.
        @JvmStatic
        fun newCelebrationFragment(type: Int, celebrationDays: Int): HireAndCelebrationFragment {
            // These keys must match the ones onCreateView reads back.
            val fragment = HireAndCelebrationFragment()
            fragment.arguments = Bundle().apply {
                putInt("param1", type)
                putInt("celebration_days", celebrationDays)
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }
}
