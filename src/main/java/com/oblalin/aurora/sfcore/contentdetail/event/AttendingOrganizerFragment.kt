/*
 * Shows a paged, pull-to-refresh list of people for one content item, choosing attending or
 * organizer data from the "isAttending" argument. onCreateView inflates the binding and gets a
 * PageListViewModel. onViewCreated reads the arguments, styles the toolbar, attaches a
 * PaginationScrollListener, observes the view model's items and error streams, builds the adapter
 * over viewModel.listOfItems and starts the first load. Every load goes through loadOrganizers,
 * which passes the content id, site id and flag to viewModel.loadData. The host
 * NavigationDrawerActivity has its drawer state updated on view creation and on resume, and
 * released on destroy.
 */
package com.oblalin.aurora.sfcore.contentdetail.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.attending.PaginationScrollListener
import app.attending.PeopleTabAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import app.databinding2.OrganizersListBinding
import app.awareness.PageListViewModel
import app.core.state.AppPreferences
import app.album.viewmodel.RepositoryViewModelFactory

class AttendingOrganizerFragment : BaseFragment() {

    /**
     * Set from the arguments in onViewCreated and passed unchanged to every loadData call.
     */
    private var isAttendingFlag: Boolean = false
    /**
     * Null until onViewCreated assigns it, yet both observers use it with !!. They only fire once
     * the view lifecycle is started, which comes after onViewCreated has set it.
     */
    var adapter: PeopleTabAdapter? = null

    lateinit var binding: OrganizersListBinding

    lateinit var viewModel: PageListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_organizers_list_fragment, container, false)
        // Lets the layout's bindings to LiveData in loadModel update while this fragment's
        // lifecycle is active.
        binding.lifecycleOwner = this
        getViewModel()

        binding.apply {
            loadModel = viewModel
        }
        return binding.root
    }

    /**
     * The view model is scoped to this fragment's own viewModelStore, so it and its loaded list
     * outlive a configuration change of the fragment.
     */
    private fun getViewModel() {
        viewModel = ViewModelProvider(
            viewModelStore,
            RepositoryViewModelFactory(
                "organizesrRepository", 0
            )
        )
            .get(PageListViewModel::class.java)
    }

    override fun onDestroy() {
        (activity as NavigationDrawerActivity?)?.releaseDrawerState()
        super.onDestroy()
    }

    override fun onResume() {
        (activity as NavigationDrawerActivity?)?.updateDrawerState()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment has no arguments. A missing key reads as
        // false, which selects the non-attending list.
        isAttendingFlag = requireArguments().getBoolean("isAttending")

        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(AppPreferences.brandColorInt)

        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader)
            .text = arguments?.getString("title")

        requireView().findViewById<RelativeLayout>(R.id.backbutton_action)
            .setOnClickListener {
                requireActivity().onBackPressed()
            }


        // The same layout manager goes to the scroll listener, so the listener reads positions
        // from the list it is scrolling.
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view)
            .layoutManager = linearLayoutManager

        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view)
            .addOnScrollListener(PaginationScrollListener(this, linearLayoutManager, 0))


        viewModel.apply {
            // Empty emissions are ignored, so the adapter keeps whatever it already shows.
            viewModel.items.observe(viewLifecycleOwner,
                { data ->
                    if (data.isNotEmpty()) {
                        adapter!!.updateList(data!!)
                    }
                })

            viewModel.error.observe(viewLifecycleOwner,
                { data ->
                    data?.let {
                        // After data has loaded once, a failed page goes to the adapter through
                        // repeatLastItem. A failure before that replaces the list with the
                        // empty-screen message.
                        if (viewModel.isDataLoaded) {
                            adapter!!.repeatLastItem()
                        } else
                            printUnknownNetworkErrorMessage(requireView())


                    }
                })
        }

        adapter = PeopleTabAdapter(this, context, viewModel.listOfItems)

        requireView().findViewById<CustomRecyclerView>(R.id.recycler_view)
            .adapter = this.adapter

        // First load: loadMore true, reset false. A pull-to-refresh repeats it with reset true.
        loadOrganizers(true, false)

        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout_organizers)
            .setOnRefreshListener {
                loadOrganizers(true, true);
            }

        (activity as NavigationDrawerActivity?)!!.updateDrawerState()

    }

    /**
     * Shown when the first page fails: the empty-screen layout with the generic network message.
     */
    fun printUnknownNetworkErrorMessage(view: View) {
        view.findViewById<View>(R.id.rLayoutNodataAvailable).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.noresultstextviewText).text =
            getString(R.string.something_went_wrong_try_again)
    }

    /**
     * Returns without loading when the fragment is detached (context is null). The "contentId" and
     * "siteid" arguments are dereferenced with !!, so a missing one throws.
     */
    fun loadOrganizers(loadMore: Boolean, reset: Boolean) {
        val context = context
        if (context == null)
            return

        val contentId = arguments?.getString("contentId")!!
        val isAttending = isAttendingFlag
        val siteId: String = requireArguments().getString("siteid")!!
        viewModel.loadData(context, isAttending, contentId, loadMore, reset, siteId)


    }

}
