/*
 * Shows a paged list of upcoming events, either for one site or from all sources, with a shimmer
 * skeleton, pull-to-refresh and an empty-state layout. onCreateView binds the views, hands the
 * shared events list to the adapter and starts the first load when the events preference is on.
 * loadEvents builds the query from nextPageToken and siteId and sends it through the host
 * activity's API. The callback then stops the loading visuals, notifies the adapter and toggles
 * the empty layout. It never adds to events itself, so it only reports what the shared list
 * already holds.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import app.dates.EventDateViewModel as EventStandardViewModel
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.home2.ViewUtils
import util.AppUtils
import app.shape.ShapePathConverter
import app.attending.DispatchConsumer
import app.teltavan.handlers.SiteClickHandler
import app.fragment.callbacks.FragmentCallbacks
import app.events.list.EventsListScrollListener
import app.events.list.EventListAdapter
import eventmodel.EventItem
import app.net.AppPreferences
import app.api.QueryParams
import base.AppContext

class Events_Listing_Fragment : BaseFragment() {
    private var recyclerView: CustomRecyclerView? = null
    var noDataLayout: RelativeLayout? = null
    var refreshImage: ImageView? = null
    var noResultsText: TextView? = null
    private var noResultsTextView: TextView? = null
    var adapter: EventListAdapter? = null
    /**
     * The adapter gets this same list instance, so any change to it shows up in the adapter
     * without a copy.
     */
    val events = ArrayList<EventItem?>()
    /**
     * This token is sent unchanged with each request, and a load that is not a load-more resets it
     * to 0.
     */
    var nextPageToken: Int = 0
    private var siteId: String? = ""
    private var skeletonLayout: ShimmerFrameLayout? = null
    /**
     * False while a request is in flight and true once its response or failure arrives; it starts
     * as true.
     */
    var isLoading: Boolean = true
    var pullRefreshLayout: PullRefreshLayout? = null
    private var subscription: Disposable? = null
    private var viewModel: EventStandardViewModel? = null
    /**
     * Every view lookup goes through this weak reference via ViewUtils.getReferent and casts the
     * result to View.
     */
    private var rootView: WeakReference<View>? = null
    /**
     * This is set in onCreate and onCreateView and cleared in onDestroyView; the response callback
     * skips all UI work once it is null.
     */
    private var activity: FragmentActivity? = null

    companion object {
        const val initialPage: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = getActivity()
        // With a null parent, the layout_* attributes on the root of the inflated layout are not
        // applied.
        val view = inflater.inflate(R.layout.fragment_common_listing_categories, null)
        rootView = WeakReference(view)
        // siteId keeps its empty default unless the arguments carry a valid "siteId", so siteId!!
        // below cannot fail.
        if (arguments != null && AppUtils.isValidString(requireArguments().getString("siteId"))) {
            siteId = requireArguments().getString("siteId")
        }
        recyclerView = (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        skeletonLayout = (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        recyclerView!!.setHasFixedSize(true)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(AppContext.instance)
        recyclerView!!.setLayoutManager(layoutManager)

        recyclerView!!.setItemAnimator(DefaultItemAnimator())
        pullRefreshLayout = (ViewUtils.getReferent(rootView) as View)
            .findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
        adapter = EventListAdapter(
            this,
            viewModel!!,
            events,
            activity!!,
            siteId!!
        )
        recyclerView!!.setAdapter(adapter)
        noResultsText =
            (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.noresultstextviewText) as TextView
        noResultsTextView =
            (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.noresultstextview) as TextView
        noDataLayout = (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        refreshImage = (ViewUtils.getReferent(rootView) as View).findViewById<View>(R.id.imageViewRefresh) as ImageView
        // All empty-state views start hidden so that only the skeleton or the list is visible
        // until a response arrives.
        noDataLayout!!.visibility = View.GONE
        refreshImage!!.visibility = View.GONE
        noResultsText!!.visibility = View.GONE
        noDataLayout!!.visibility = View.GONE
        refreshImage!!.setOnClickListener(SiteClickHandler(this, 10))

        // When events are turned off, no request is sent and the empty layout is shown straight
        // away with the generic no-items text.
        if (AppPreferences.isEventOn()) {
            loadEvents(true, false)
        } else {
            noResultsTextView!!.text = resources.getString(R.string.common_no_list_item)
            refreshImage!!.visibility = View.GONE
            noResultsText!!.visibility = View.GONE
            noDataLayout!!.visibility = View.VISIBLE
        }
        pullRefreshLayout!!.setOnRefreshListener(FragmentCallbacks(this, 11))
        recyclerView!!.addOnScrollListener(EventsListScrollListener(this, 1))
        // This subscribes to a shared subject that outlives the view, so onDestroyView disposes of
        // it.
        subscription = ShapePathConverter.getInstance().subject
            .subscribe(DispatchConsumer(this, 9))

        // Together with the listener added two lines above, the recycler now has two
        // EventsListScrollListener instances.
        attachScrollListener()
        if (getActivity() is Home_BaseActivity) {
            (getActivity() as Home_BaseActivity).onFragmentViewCreated()
        }
        return view
    }

    override fun onDestroyView() {
        // Dispose Activity References
        activity = null
        // Destroys Pull Refresh Layout
        if (pullRefreshLayout != null) {
            pullRefreshLayout!!.removeAllViews()
            if (pullRefreshLayout != null) pullRefreshLayout!!.refreshListener = null
            pullRefreshLayout = null
        }

        // Destroys Adapter & other references
        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
            adapter = null
        }

        // Destroys Recycler View
        if (recyclerView != null) {
            recyclerView!!.recycledViewPool.clear()
            recyclerView!!.removeAllViews()
            // Detaching the adapter lets the recycler drop its bindings before the reference is
            // nulled.
            recyclerView!!.setAdapter(null)
            recyclerView = null
        }
        if (rootView != null) {
            (ViewUtils.getReferent(rootView) as View).removeCallbacks(null)
            rootView = null
        }
        if (noDataLayout != null) {
            noDataLayout!!.removeAllViews()
            noDataLayout = null
        }
        if (refreshImage != null) {
            refreshImage!!.clearColorFilter()
            refreshImage!!.setImageDrawable(null)
            refreshImage = null
        }
        AppPreferences.instance = null
        noResultsText = null
        noResultsTextView = null
        // subscription is assigned on every onCreateView, so it is set whenever a view was
        // created.
        subscription!!.dispose()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        refreshHomeActivity(false)
    }

    /**
     * The isAdded check avoids touching the skeleton when the fragment is no longer attached.
     */
    private fun hideSkeletonLoading() {
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.visibility = View.GONE
            skeletonLayout!!.stopShimmer()
        }
    }

    /**
     * A full load (isLoadMore false) restarts from token 0. With siteId "s1" the query asks for
     * future events of that site sorted by eventNewest, and with an empty siteId it asks for
     * future events with source "all".
     */
    fun loadEvents(isDisplaySkeletonLoading: Boolean, isLoadMore: Boolean) {
        if (isDisplaySkeletonLoading) {
            if (skeletonLayout != null && isAdded) {
                skeletonLayout!!.visibility = View.VISIBLE
                skeletonLayout!!.startShimmer()
            }
        }
        if (!isLoadMore) {
            nextPageToken = 0
        }
        // Marks the request as in flight until the callback sets the flag back.
        isLoading = false
        val queryParams = QueryParams()
        // The page size comes from the stored listing count.
        queryParams.size = AppPreferences.getListingCount()
        queryParams.nextPageToken = nextPageToken
        queryParams.type = "event"
        queryParams.filter = "future"
        if (AppUtils.isValidString(siteId)) {
            queryParams.sortBy = "eventNewest"
            queryParams.siteId = siteId
        } else {
            queryParams.source = "all"
        }

        (getActivity() as BaseActivity).restApi.getEventList((queryParams))
            .enqueue(eventListCallback(isLoadMore))
    }

    /**
     * The response body is not read here; the callback only drives the loading state, the adapter
     * notifications and the empty layout.
     */
    private fun <T> eventListCallback(isLoadMore: Boolean): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The flag is reset before the activity check, so a response that arrives after the
            // view was destroyed still ends the in-flight state.
            isLoading = true
            if (activity == null) {
                return
            }
            activity?.runOnUiThread(Runnable {
                try {
                    if (!isLoadMore) {
                        // Only a full reload stops the pull-to-refresh indicator; a load-more
                        // leaves it alone.
                        pullRefreshLayout!!.setRefreshing(false)

                    }
                    hideSkeletonLoading()
                    // The list is treated as empty when the fragment is detached or events holds
                    // nothing, and in either case the empty layout is shown.
                    if (isAdded && events.isNotEmpty()) {
                        if (isLoadMore) {
                            val oldEvents = events.size
                            adapter?.notifyItemInserted(oldEvents)
                        } else {
                            // A full reload may replace every row, so the whole data set is
                            // redrawn.
                            adapter?.notifyDataSetChanged()
                        }
                        noDataLayout!!.visibility = View.GONE
                    } else {
                        noDataLayout!!.visibility = View.VISIBLE
                    }
                } catch (e: Throwable) {
                    // Any exception thrown while updating the views is printed and swallowed, so
                    // the app keeps running.
                    e.printStackTrace()
                }
            })
        }

        // On failure only the flag and the skeleton are reset; the refresh indicator and the empty
        // layout keep their state.
        override fun onFailure(call: Call<T>, t: Throwable) {
            isLoading = true
            hideSkeletonLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Each call adds one more listener, so calling it again would make scroll events reach an
     * extra handler.
     */
    fun attachScrollListener() {
        recyclerView!!.addOnScrollListener(EventsListScrollListener(this, 0))
    }


}
