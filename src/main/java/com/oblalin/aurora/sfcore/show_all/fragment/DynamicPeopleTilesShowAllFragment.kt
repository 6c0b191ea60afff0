/*
 * Shows a list of people passed in through the arguments, and opens a profile when one is tapped.
 * onCreateView binds a PeopleViewModel and sets up a GlobalSearchAdapter. It then copies the
 * "data" bundle's items and tile fields into the view model, and nothing in this file starts a
 * load. The view model's networkState drives the swipe spinner. onItemClick opens
 * DetailActivity_All as the signed-in user's own profile or as another person's, and then records
 * the click.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import app.core.state.AppPreferences
import retrofit2.a_2
import app.content2.PeopleViewModel

class DynamicPeopleTilesShowAllFragment : BaseFragment(), IRecyclerViewClickListener<Any?> {
    private val viewModel by viewModel<PeopleViewModel>()
    private lateinit var binding: SwipeListBinding
    private var adapter: GlobalSearchAdapter? = null
    /**
     * Holds the list read from the arguments. It is an empty list when "tile_items" is missing.
     */
    private var peopleItems: ArrayList<PeopleListItemEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwipeListBinding.inflate(
            inflater,
            container,
            false
        )
        binding.brandColor = AppPreferences.getBrandColorInt()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // This list runs with flag false, while the paged people list in
        // HireAndCelebrationFragment sets it true.
        binding.flag = false

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // This fragment is the adapter's click listener. The true and 5 are passed as given.
        adapter = GlobalSearchAdapter(this, true, 5)
        recyclerView.adapter = adapter

        viewModel.networkState.observe(viewLifecycleOwner) { loadingState ->
            binding.swipeRefresh.isRefreshing = loadingState == LoadingState.REFRESHING
        }

        binding.swipeRefresh.setColorSchemeColors(
            AppPreferences.getBrandColorInt(),
            AppPreferences.getBrandColorInt(),
            AppPreferences.getBrandColorInt()
        )

        // The arguments are read after the adapter exists. Items are set with value, which applies
        // immediately, so observers get them as soon as the view is started.
        arguments?.let {
            val params = it.getBundle("data")
            params?.run {
                peopleItems = getParcelableArrayList<PeopleListItemEntity>("tile_items") ?: ArrayList()
                viewModel.itemsLiveData.value = peopleItems
                viewModel.loadingLiveData.value = true
                // The tile id goes into filter and the tile subtype into department. Missing
                // values become empty strings.
                viewModel.filter = getString("tile_id", "") ?: ""
                viewModel.department = getString("tile_sub_type", "") ?: ""
                viewModel.hasTileData.value = true
                // pageIndex is fixed to 8 for this list.
                viewModel.pageIndex = 8
            }
            // The top-level siteId goes into query, which every click later passes along.
            viewModel.query = it.getString("siteId", "") ?: ""
        }



        return binding.root
    }

    override fun onItemClick(item: Any?) {
        // Every clicked item must be a PeopleListItemEntity.
        val clickedItem = item as PeopleListItemEntity
        val peopleId = clickedItem.peopleId.orEmpty()
        if (activity != null) {
            val intent = Intent(activity, DetailActivity_All::class.java)
            intent.putExtra("comingFrom", "contentFeed")

            // The id is compared with the signed-in user's id, ignoring case. Example: "AB12"
            // matches "ab12", which opens SelfProfile with no peopleId extra. Otherwise the intent
            // gets peopleId and OtherProfile.
            if(peopleId.equals(AppPreferences.getSfUserId(), true)){
                intent.putExtra("contentType", "SelfProfile")

            }else{
                intent.putExtra("peopleId",peopleId)

                // Sets the same comingFrom value again, then the profile type.
                intent.putExtra("comingFrom", "contentFeed")
                    .putExtra(
                        "contentType",
                        "OtherProfile"
                    )
            }


            startActivity(intent)

        }
        // This runs on every click, even when no activity is attached and no screen opened.
        a_2.O(clickedItem.peopleId.orEmpty(), "dynamic", "people", "custom_people", viewModel.query)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
