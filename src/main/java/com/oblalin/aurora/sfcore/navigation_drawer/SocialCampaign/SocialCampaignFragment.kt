/*
 * Shows a paginated, pull-to-refresh list of social campaigns and updates their share state when a
 * share screen returns a result. onCreateView wires the recycler view, adapter, refresh listener
 * and paging scroll listener. It then creates the campaign view model and its observer, shows the
 * shimmer skeleton and requests the first page through loadCampaigns. The paging flags, list and
 * views are public fields, and each helper (adapter, listeners, observer, event consumers) is
 * constructed with this fragment. onActivityResult finds the returned campaign by id and marks the
 * reported networks as shared. onDestroyView disposes the event subscriptions and drops the view,
 * list and adapter references.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign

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
import app.activity.model.ActivityItem2
import app.analytics.AnalyticsTracker
import app.core.state.AppPreferences
import app.album.viewmodel.RepositoryViewModelFactory
import app.campaign2.CampaignAdapter
import app.campaign2.CampaignRefreshListener
import app.campaign2.CampaignUpdateConsumer
import app.pagination.PagingActionRunner
import app.recognition.hub.DispatchingCallback
import app.ui.DrawableUtils
import app.util.ErrorReporter
import app.viewmodel6.QuinaryViewModel
import androidx.lifecycle.a1_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import media.loader.AttachmentSwipeHandler
import media.loader.ContentCommitListener
import okio.v

class SocialCampaignFragment : BaseFragment() {
    /**
     * Each access below goes through get()!!, which throws if the referenced view has already been
     * collected.
     */
    var rootViewReference: WeakReference<View>? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    @JvmField var swipeRefreshLayout: PullRefreshLayout? = null
    @JvmField var noDataLayout: RelativeLayout? = null
    @JvmField var refreshImageView: ImageView? = null
    @JvmField var noResultsTitleView: TextView? = null
    @JvmField var noResultsTextView: TextView? = null
    @JvmField var campaignList: ArrayList<ActivityItem2?>? = null
    var recyclerView: CustomRecyclerView? = null
    @JvmField var campaignAdapter: CampaignAdapter? = null
    var transparentView: View? = null

    @JvmField var progressBar: ProgressBar? = null
    var skeletonLayout: ShimmerFrameLayout? = null

    var campaignSubscription: Disposable? = null
    var shareSubscription: Disposable? = null
    lateinit var scrollListener: PagingActionRunner

    /**
     * Starts true; loadCampaigns sets it to false when it issues a request.
     */
    @JvmField var isLoading = true
    /**
     * Sent as a quoted string in the request body, so 0 becomes "0".
     */
    var nextPageToken = 0
    @JvmField var hasMorePages = true
    @JvmField var isRefreshing = false
    val pageSize = 12

    lateinit var snackbarHelper: ErrorReporter
    /**
     * onActivityResult handles only results whose request code equals this value.
     */
    val shareRequestCode = 331

    lateinit var socialCampaignViewModel: QuinaryViewModel
    lateinit var campaignListObserver: a1_2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == shareRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // A null result intent throws here; the catch below prints the exception and
                // ignores the result.
                val postId = data!!.getStringExtra("key")
                // A result of -1 means no campaign matched, and the result is dropped.
                val position =findCampaignIndex(postId)
                if (position != -1) {
                    if (campaignList!![position] != null) {
                        if (campaignList!![position]!!.campaignId.equals(postId, ignoreCase = true)) {
                            // Only the value 200 in "isSharedSuccessful" continues; a missing
                            // extra reads as 0 and does nothing.
                            if (data.getIntExtra("isSharedSuccessful", 0) == 200) {
                                // When all three network flags are false, nothing new was shared,
                                // so only the "already shared" message is shown.
                                if (!data.getBooleanExtra("shared_to_facebook", false) && !data.getBooleanExtra("shared_to_twitter", false) && !data.getBooleanExtra("shared_to_linkedin", false)) {
                                    snackbarHelper.showMessage(activity, resources.getString(R.string.social_camapign_already_shared))
                                } else {
                                    // Each network flag is applied independently. For example,
                                    // facebook and linkedin both true give two notifyItemChanged
                                    // calls for the same position, followed by one success
                                    // snackbar.
                                    if (data.getBooleanExtra("shared_to_facebook", false)) {
                                        campaignList!![position]!!.networks!!.facebook.hasShared = true

                                        campaignAdapter!!.notifyItemChanged(position)
                                    }

                                    if (data.getBooleanExtra("shared_to_twitter", false)) {
                                        campaignList!![position]!!.networks!!.twitter.hasShared = true

                                        campaignAdapter!!.notifyItemChanged(position)
                                    }

                                    if (data.getBooleanExtra("shared_to_linkedin", false)) {
                                        campaignList!![position]!!.networks!!.linkedin.hasShared = true

                                        campaignAdapter!!.notifyItemChanged(position)
                                    }

                                    snackbarHelper.showMessage(R.string.social_camapign_shared_message, activity, false)
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // This also catches the NullPointerExceptions that the non-null assertions above
                // can raise, for example when networks is null.
                ex.printStackTrace()
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        DrawableUtils.drawableFlag = false

        // A new list is created for each view. The adapter below receives this same instance, and
        // onDestroyView clears and drops it.
        campaignList = ArrayList()

        snackbarHelper = ErrorReporter()

        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against a container.
        val rootView = inflater.inflate(R.layout.sf_fragment_common_listing_socialcampaign,  null)

        rootViewReference = WeakReference(rootView)
        skeletonLayout = rootViewReference!!.get()!!.findViewById<View>(R.id.skeletonLayout) as ShimmerFrameLayout
        recyclerView = rootViewReference!!.get()!!.findViewById<View>(R.id.recycler_view) as CustomRecyclerView
        recyclerView!!.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        recyclerView!!.layoutManager = layoutManager
        noResultsTitleView = rootViewReference!!.get()!!.findViewById<View>(R.id.noresultstextviewText) as TextView
        noResultsTextView = rootViewReference!!.get()!!.findViewById<View>(R.id.noresultstextview) as TextView
        transparentView = rootViewReference!!.get()!!.findViewById<View>(R.id.transparent_view)
        noDataLayout = rootViewReference!!.get()!!.findViewById<View>(R.id.rLayoutNodataAvailable) as RelativeLayout
        refreshImageView = rootViewReference!!.get()!!.findViewById<View>(R.id.imageViewRefresh) as ImageView

        noDataLayout!!.visibility = View.GONE
        // layoutManager and transparentView must already be set here, or the non-null assertions
        // throw.
        campaignAdapter = CampaignAdapter(this, campaignList!!, activity, viewLifecycleOwner, layoutManager!!, transparentView!!)
        recyclerView!!.adapter = campaignAdapter

        swipeRefreshLayout = rootViewReference!!.get()!!.findViewById<View>(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout

        swipeRefreshLayout!!.setOnRefreshListener(CampaignRefreshListener(this))
        scrollListener = PagingActionRunner(this, layoutManager!!, 6)
        recyclerView!!.addOnScrollListener(scrollListener)





        // The view model lives in the fragment's own store, so it survives view recreation. It is
        // observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again on the next onCreateView.
        socialCampaignViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("socialCampaignRepository", 0))
                .get(QuinaryViewModel::class.java) as QuinaryViewModel
        campaignListObserver = a1_2(this, 4)

        v.T(socialCampaignViewModel.liveData, DispatchingCallback(socialCampaignViewModel, 24)).observe(viewLifecycleOwner, campaignListObserver)



        // The skeleton is shown only while the fragment is added, just before the first request,
        // and hideShimmer reverses this.
        if (skeletonLayout != null) {
            if (isAdded) {
                skeletonLayout!!.setVisibility(View.VISIBLE)
                skeletonLayout!!.startShimmer()
            }
        }
        // This must follow the socialCampaignViewModel assignment, since loadCampaigns reads that
        // lateinit property.
        loadCampaigns()

        noResultsTextView!!.visibility = View.GONE
        noDataLayout!!.visibility = View.GONE

        progressBar = rootViewReference!!.get()!!.findViewById<View>(R.id.progress_bar_top_detail) as ProgressBar
        // Tinting the progress, background and indeterminate states all with the brand color gives
        // the bar one color in every mode.
        val color = ColorStateList.valueOf(AppPreferences.getBrandColorInt())
        progressBar!!.progressTintList = color
        progressBar!!.backgroundTintList = color
        progressBar!!.indeterminateTintList = color
        progressBar!!.isIndeterminate = true

        // These subscriptions are disposed in onDestroyView, so they last as long as this view
        // instance.
        campaignSubscription =  (AttachmentSwipeHandler.getInstance().subject as PublishSubject<Any>).subscribe(CampaignUpdateConsumer(this,0) )
        shareSubscription = (ContentCommitListener.getInstance().subject as PublishSubject<Any>).subscribe(CampaignUpdateConsumer(this,1))



        AnalyticsTracker.getInstance().trackEvent(activity, "event_menu_socialcapmaign", null)
        // The drawer refresh happens only when the host is a Home_BaseActivity.
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).refreshDrawer()
        }

        // The local rootView still holds the view strongly here, so get() cannot return null at
        // this point.
        return rootViewReference!!.get()
    }


    override fun onStart() {
        super.onStart()
    }


    override fun onResume() {
        // Every row is rebound on each resume before refreshHostActivity runs, so rows reflect
        // state changed while the fragment was paused.
        campaignAdapter!!.notifyDataSetChanged()
        refreshHostActivity(false)
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
    }


    override fun onDestroy() {
        // These subscriptions were already disposed in onDestroyView; calling dispose again on a
        // disposed RxJava Disposable has no effect.
        shareSubscription?.dispose()
        campaignSubscription?.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        shareSubscription?.dispose()
        campaignSubscription?.dispose()

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.removeAllViews()
            // Clearing the listener and fields stops the fragment, which can outlive its view,
            // from keeping the old view hierarchy reachable.
            swipeRefreshLayout!!.refreshListener = null
            swipeRefreshLayout = null
        }
        if (campaignList != null) {
            // After this, findCampaignIndex returns -1 until onCreateView builds a new list.
            campaignList!!.clear()
            campaignList = null

        }
        if (recyclerView != null) {
            // The recycler is detached from its pool, animator, layout manager and adapter before
            // its field is nulled, so no held view stays linked to it.
            recyclerView!!.recycledViewPool.clear()
            recyclerView!!.itemAnimator = null
            recyclerView!!.layoutManager = null
            recyclerView!!.removeAllViews()
            recyclerView!!.adapter = null
            recyclerView = null
        }
        if (campaignAdapter != null) {
            campaignAdapter!!.notifyDataSetChanged()
            campaignAdapter = null
        }


        if (noDataLayout != null) {
            noDataLayout!!.removeAllViews()
            noDataLayout = null
        }
        AppPreferences.instance = null
        noResultsTitleView = null
        noResultsTextView = null
        if (refreshImageView != null) {
            refreshImageView!!.clearColorFilter()
            refreshImageView!!.setImageDrawable(null)
            refreshImageView = null
        }
        if (rootViewReference != null) {
            rootViewReference!!.get()!!.removeCallbacks(null)
            rootViewReference = null
        }
        super.onDestroyView()
    }

    /**
     * Scans linearly and returns the first index whose campaignId equals postId exactly, so case
     * matters. Null entries and null ids are skipped, so a null postId never matches. It returns
     * -1 for a null or empty list, or when nothing matches. For ids ["a","b"], "b" gives 1 and "B"
     * gives -1.
     */
    fun findCampaignIndex(postId: String?): Int {
        var position = -1

        if (campaignList != null && campaignList!!.size > 0) {
            for (i in 0 until campaignList!!.size) {
                if (campaignList!![i]?.campaignId != null) {
                    if (campaignList!![i]?.campaignId == postId) {
                        position = i
                        break
                    }
                }
            }
        }
        return position
    }


    /**
     * Builds the JSON body by string concatenation. With pageSize 12 and token 0, it gives
     * {"size":12,"nextPageToken":"0","sortBy":"latest"}.
     */
    fun loadCampaigns() {
        isLoading = false
        val token = nextPageToken
        // An empty map; all paging data travels in the body.
        val params = WeakHashMap<String, String>()
        val s = "{\"size\":"+pageSize
        val nextPageTokenPart = ",\"nextPageToken\":\""+token
        val sortByPart = "\",\"sortBy\":\"latest\"}"
        val url =s+nextPageTokenPart+sortByPart
        // The view model's request holder is filled in and pushed to its input live data
        val request = socialCampaignViewModel.request
        request.params = params
        request.body = url
        // The same request object is reused and mutated on each call. postValue hands it to the
        // main thread, and several posts made before dispatch deliver only the last one.
        socialCampaignViewModel.liveData.postValue(request)
    }

    /**
     * Like the show step in onCreateView, this acts only when the skeleton exists and the fragment
     * is added.
     */
    fun hideShimmer() {
        if (skeletonLayout != null) {
            if (isAdded) {
                skeletonLayout!!.setVisibility(View.GONE)
                skeletonLayout!!.stopShimmer()
            }
        }
    }
}
