/*
 * Shows a people list supplied through fragment arguments and opens a profile screen on click.
 * onCreateView inflates the data-bound layout, attaches a ShowAllAdapter, registers a retry
 * observer, applies the brand color to the refresh spinner, and then copies the argument values
 * into PeopleViewModel. A click starts DetailActivity_All with self-profile or other-profile
 * extras, then logs the tile click with the view model's categoryName.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import app.content.ui2.ShowAllAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.utils.BaseFragment
import common.BaseUtils
import app.databinding2.PeopleListBinding
import app.databinding3.SwipeRefreshBinding
import app.content.feed.PeopleViewModel
import lists.ListUtils

class DynamicPeopleTilesShowAllFragment : BaseFragment(), IRecyclerViewClickListener<PeopleListItemEntity> {
    private var adapter: ShowAllAdapter? = null
    private var binding: SwipeRefreshBinding? = null
    private val viewModel: PeopleViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PeopleViewModel::class.java]
    }
    private var peopleItems : ArrayList<PeopleListItemEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hire_and_celebration, container, false)
        BaseUtils.getBrandColor()
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.also {
            it.viewModel = viewModel
        }
        // binding was assigned by the inflate call above, so the non-null assertion holds here.
        binding!!.isRefreshing = false

        binding?.itemsRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The "true, 1" arguments select this adapter's people-list mode, unlike the links screen,
        // which passes 0.
        adapter = ShowAllAdapter(this@DynamicPeopleTilesShowAllFragment, true, 1)
        binding?.itemsRecyclerView?.adapter = adapter

        // A retry clears searchText, which otherwise holds the tile_id from the arguments, so the
        // reload runs without it.
        viewModel.retryEvent.observe(viewLifecycleOwner) {
            viewModel.searchText = ""
            viewModel.loadData()
        }
        // The same brand color is passed three times, so every phase of the spinner animation uses
        // it.
        binding?.swipeRefreshLayout?.setColorSchemeColors(
            BaseUtils.getBrandColor(),
            BaseUtils.getBrandColor(),
            BaseUtils.getBrandColor()
        )
        arguments?.let {
            val bundle = it.getBundle("data")
            if (bundle != null) {
                // A missing list becomes an empty list, so peopleLiveData always receives a
                // non-null value.
                peopleItems = bundle.getParcelableArrayList<PeopleListItemEntity>("tile_items")?: ArrayList()
                viewModel.peopleLiveData.value = peopleItems
                viewModel.loadingLiveData.value = true
                // tile_id is stored as the search text and tile_sub_type as the sort key.
                viewModel.searchText = bundle.getString("tile_id","")?:""
                viewModel.sortKey = bundle.getString("tile_sub_type","")?:""
                viewModel.isNetworkError.value = true
                viewModel.statusCode = 8
            }
            // The top-level siteId argument is kept as categoryName, which is passed to
            // logTileItemClick on click.
            viewModel.categoryName = it.getString("siteId","")?:""
        }

        return binding!!.root
    }

    override fun <T> onItemClick(data: T) {
        val obj = data as PeopleListItemEntity
        // A null id becomes an empty string before it is compared with the current user's id.
        val peopleId = obj.peopleId ?:""
        activity?.let {
            val userDetailIntent = Intent(it, DetailActivity_All::class.java)
            userDetailIntent.putExtra("comingFrom", "contentFeed")
            // The user's own profile gets no peopleId extra; only other profiles carry one.
            if(peopleId == BaseUtils.getCurrentPeopleId()) {
                userDetailIntent.putExtra("contentType", "SelfProfile")
            } else {
                userDetailIntent.putExtra("peopleId", peopleId)
                // This puts "comingFrom" again with the same value already set above.
                userDetailIntent.putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile")
            }
            startActivity(userDetailIntent)
        }
        // Logged even when there is no activity and no screen opens.
        ListUtils.logTileItemClick(
            obj.peopleId.orEmpty(),
            "dynamic",
            "people",
            "custom_people",
            viewModel.categoryName
        )
    }

    companion object {
        const val defaultType = 0
    }
}
