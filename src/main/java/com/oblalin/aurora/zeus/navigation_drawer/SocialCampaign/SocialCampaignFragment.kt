/*
 * Lists social campaigns in a paged RecyclerView and keeps each campaign's per-network shared
 * state current. onCreateView builds the views and adapter, registers the a1_2 observer on the
 * campaign view model for the view lifecycle, shows the shimmer skeleton and requests a page
 * through loadCampaigns. The page offset comes from isFirstLoad and nextPageToken. Share screens
 * report back through onActivityResult with request code 331, which finds the campaign by id and
 * marks the networks it was shared to. View references and two event subscriptions are created per
 * view and released in onDestroyView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.a1_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.viewmodel.RepositoryViewModelFactory
import app.api.model3.Campaign
import app.campaign2.CampaignAdapter
import campaign.CampaignEventListener
import app.campaign.SocialCampaignRefreshListener
import app.editor.ResultStateViewModel
import app.events2.MainThreadEventTarget
import app.events2.SubjectHolder
import app.files.paging.FilesListingScrollListener
import app.analytics4.AnalyticsLogger
import app.net.AppPreferences
import app.util2.FeedDialogHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import kotlinx.coroutines.b0_2

class SocialCampaignFragment : BaseFragment() {



    lateinit var socialCampaignViewModel: ResultStateViewModel
    var campaignAdapter: CampaignAdapter? = null
    lateinit var socialCampaignObserver : a1_2
    /**
     * A new list is created in each onCreateView and handed to the adapter, so the fragment and
     * the adapter share one list. onDestroyView clears it and sets it to null.
     */
    var campaigns: ArrayList<Campaign>? = null
    var scrollListener: FilesListingScrollListener? = null
    var viewRef : WeakReference<View>? = null
    var skeletonLayout: ShimmerFrameLayout? = null
    var recyclerView: CustomRecyclerView? = null
    var progressBar: ProgressBar? = null
    var swipeRefreshLayout: PullRefreshLayout? = null
    lateinit var messageHelper: FeedDialogHelper


    var isLoading: Boolean = true
    /**
     * Used as the offset by loadCampaigns once isFirstLoad is false. This class never advances it.
     */
    var nextPageToken: Int = 0
    var isFirstLoad = true
    var isPaginating: Boolean = false

    /** The list observer's names: refreshing is isLoading (ready for the next page), then paginating and firstLoad. */
    var refreshing: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var paginating: Boolean
        get() = isPaginating
        @JvmName("setPaginatingAlias") set(value) { isPaginating = value }
    var firstLoad: Boolean
        get() = isFirstLoad
        @JvmName("setFirstLoadAlias") set(value) { isFirstLoad = value }
    val pageSize = 12
    var noResultsTextLabel : TextView? = null
    var noResultsTextView : TextView? = null
    var refreshImage : ImageView? = null
    lateinit var transparentView : View
    var layoutManager: LinearLayoutManager? = null
    var noDataLayout: RelativeLayout? = null
    var shareEventSubscription : Disposable? = null

    /**
     * A share screen must be started with this request code for onActivityResult to act on its
     * result.
     */
    val shareRequestCode = 331
    var campaignEventSubscription : Disposable? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == shareRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                val key = data!!.getStringExtra("key")
                // Find the index of the campaign
                val index = indexOfCampaign(key)
                if (index != -1 && campaigns!![index] != null && campaigns!![index].campaignId.equals(key,ignoreCase = true)) {
                    // Only status 200 counts as a completed share. Any other status, including the
                    // default 0 when the extra is absent, changes nothing.
                    val status = data.getIntExtra("isSharedSuccessful", 0)
                    if (status == 200) {
                        // If no network flag is set, the dialog gets true and no row changes.
                        // Otherwise each flagged network is marked and the dialog gets false.
                        // Example: facebook and linkedin both true marks those two networks and
                        // notifies the same index twice.
                        if (!data.getBooleanExtra("shared_to_facebook", false) && !data.getBooleanExtra("shared_to_twitter", false) && !data.getBooleanExtra("shared_to_linkedin", false)) {
                            messageHelper.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, activity, true)
                        } else {
                            if (data.getBooleanExtra("shared_to_facebook", false)) {
                                // The !! chain throws when networks or the network entry is null.
                                // The catch below then swallows the exception, and the dialog is
                                // skipped.
                                campaigns!![index].networks!!.facebook!!.hasShared = true
                                campaignAdapter?.notifyItemChanged(index)
                            }
                            if (data.getBooleanExtra("shared_to_twitter", false)) {
                                campaigns!![index].networks!!.twitter!!.hasShared = true
                                campaignAdapter?.notifyItemChanged(index)
                            }
                            if (data.getBooleanExtra("shared_to_linkedin", false)) {
                                campaigns!![index].networks!!.linkedin!!.hasShared = true
                                campaignAdapter?.notifyItemChanged(index)
                            }
                            messageHelper.showSocialCampaignSharedDialog(R.string.social_camapign_shared_message, activity, false)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        b0_2.G = false
        campaigns = ArrayList()
        messageHelper = FeedDialogHelper()
        val view = inflater.inflate(R.layout.fragment_common_listing_socialcampaign, null)
        viewRef  = WeakReference(view)

        skeletonLayout = view.findViewById(R.id.skeletonLayout)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, 1, false)
        this.layoutManager = layoutManager
        recyclerView?.layoutManager = layoutManager
        noResultsTextLabel = view.findViewById(R.id.noresultstextviewText)
        noResultsTextView = view.findViewById(R.id.noresultstextview)
        transparentView  = view.findViewById(R.id.transparent_view)
        noDataLayout = view.findViewById(R.id.rLayoutNodataAvailable)
        refreshImage = view.findViewById(R.id.imageViewRefresh)
        noDataLayout?.setVisibility(View.GONE)
        // The adapter gets the same campaigns list, so list changes followed by notify calls here
        // reach the rows.
        campaignAdapter = CampaignAdapter(this,campaigns!!,activity,viewLifecycleOwner,this.layoutManager!!,transparentView)
        recyclerView?.adapter = campaignAdapter
        swipeRefreshLayout = view.findViewById(R.id.activity_main_swipe_refresh_layout)
        swipeRefreshLayout?.setOnRefreshListener(SocialCampaignRefreshListener(this))
        scrollListener = FilesListingScrollListener(9, layoutManager, this)
        recyclerView?.addOnScrollListener(scrollListener!!)

        val factory: RepositoryViewModelFactory = RepositoryViewModelFactory("socialCampaignRepository", 2);
        socialCampaignViewModel = ViewModelProvider(viewModelStore, factory).get(ResultStateViewModel::class.java)
        socialCampaignObserver = a1_2(this, 17)
        // Observed with viewLifecycleOwner, so the observer stops when this view is destroyed and
        // a re-created view registers its own.
        okio.v.T(socialCampaignViewModel.liveData, TaggedDispatcher(socialCampaignViewModel, 21)).observe(viewLifecycleOwner, socialCampaignObserver)

        // The skeleton shows only while the fragment is attached. hideSkeleton stops it under the
        // same isAdded check.
        if (skeletonLayout != null && isAdded) {
            skeletonLayout!!.setVisibility(View.VISIBLE)
            skeletonLayout!!.startShimmer()
        }

        // On a new fragment isFirstLoad is still true, so this request starts at offset 0.
        loadCampaigns()
        noResultsTextView?.setVisibility(View.GONE)
        noDataLayout?.setVisibility(View.GONE)
        progressBar = view.findViewById(R.id.progress_bar_top_detail)
        // The brand colour tints the progress, background and indeterminate drawables alike.
        val progressTint = ColorStateList.valueOf(AppPreferences.getBrandColor())
        progressBar?.progressTintList = progressTint
        progressBar?.backgroundTintList = progressTint
        progressBar?.indeterminateTintList = progressTint
        progressBar?.isIndeterminate = true

        // Both subscriptions start in onCreateView and are disposed in onDestroyView, so each
        // view instance holds exactly one pair of subscriptions.
        shareEventSubscription = MainThreadEventTarget.getInstance().subject.subscribe(CampaignEventListener(this,0));
        campaignEventSubscription = SubjectHolder.getInstance().searchSubject.subscribe(CampaignEventListener(this,1))
        AnalyticsLogger.getInstance().logDelayed(activity, "event_menu_socialcapmaign", null)
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).onFragmentViewCreated()
        }
        // The local view still holds the inflated root strongly, so get() returns it rather than
        // null.
        return viewRef?.get()
    }

    /**
     * Disposing again after onDestroyView is harmless, since RxJava's dispose does nothing on a
     * subscription that is already disposed.
     */
    override fun onDestroy() {
        if (campaignEventSubscription != null) {
            campaignEventSubscription?.dispose()
        }
        if (shareEventSubscription != null) {
            shareEventSubscription?.dispose()
        }
        super.onDestroy()
    }

    /**
     * Drops all view references and empties the shared list. This lets the detached RecyclerView,
     * adapter and rows be collected even if the fragment instance stays alive on the back stack.
     */
    override fun onDestroyView() {
        swipeRefreshLayout?.let { layout ->
            layout.removeAllViews()
            layout.refreshListener = null
        }
        swipeRefreshLayout = null

        campaigns?.let { list ->
            list.clear()
        }
        campaigns = null

        // Removing the adapter and the layout manager cuts the RecyclerView's links to the
        // adapter, which holds the list and transparentView.
        recyclerView?.let { rv ->
            rv.getRecycledViewPool().clear()
            rv.setItemAnimator(null)
            rv.setLayoutManager(null)
            rv.removeAllViews()
            rv.setAdapter(null)
        }
        recyclerView = null

        campaignAdapter?.let { adapter ->
            adapter.notifyDataSetChanged()
        }
        campaignAdapter = null

        noDataLayout?.let { layout ->
            layout.removeAllViews()
        }
        noDataLayout = null

        AppPreferences.instance = null
        noResultsTextLabel = null
        noResultsTextView = null

        refreshImage?.let { img ->
            img.clearColorFilter()
            img.setImageDrawable(null)
        }
        refreshImage = null

        viewRef?.let { ref ->
            val view = ref.get()
            view?.removeCallbacks(null)
        }
        viewRef = null

        campaignEventSubscription?.dispose()
        shareEventSubscription?.dispose()

        super.onDestroyView()
    }
    /**
     * Rebinding every row on return shows any hasShared flags that changed while the fragment was
     * paused.
     */
    override fun onResume() {
        campaignAdapter?.notifyDataSetChanged()
        refreshHomeActivity(false)
        super.onResume()
    }
    /**
     * Linear scan that returns the first index whose non-null campaignId equals key exactly. It
     * returns -1 for a null or empty list, a null key, or no match.
     */
    fun indexOfCampaign(key: String?): Int {
        if (campaigns != null && campaigns!!.size > 0) {
            for (index in 0 until campaigns!!.size) {
                if (campaigns!![index].campaignId != null && campaigns!![index].campaignId.equals(key)) {
                    return index
                }
            }
        }
        return -1
    }
    /**
     * Clearing isLoading marks the fragment as not ready for another page. The offset is 0 on the
     * first load and nextPageToken afterwards. Example: isFirstLoad false and nextPageToken 24
     * gives getCampaigns(12, "latest", 24).
     */
    fun loadCampaigns() {
        isLoading = false
        var i = 0
        if (!isFirstLoad) {
            i = nextPageToken
        }
        socialCampaignViewModel.getCampaigns(pageSize,"latest",i)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onPause() {
        super.onPause()
    }
    override fun onStart() {
        super.onStart()
    }
    /**
     * Both names hide the same skeleton.
     */
    fun hideShimmer() = hideSkeleton()

    fun hideSkeleton() {
        skeletonLayout?.let {
            if (isAdded) {
                it.setVisibility(View.GONE)
                it.stopShimmer()
            }
        }
    }


}
