/*
 * Shows the access-request screen for a site: its header, its name, and either a
 * request-membership button or a note that access was already requested. onCreateView inflates the
 * data-bound layout and gets a SiteViewModel. onViewCreated either shows a not-found state or
 * binds the site from a ContentFeed JSON passed in the arguments, falling back to asking the view
 * model to fetch it. Each ContentFeed emitted by the view model's siteRequestDetail flow goes
 * through bindSiteDetails, and pull-to-refresh and SiteRequestCollector events on the EventBus
 * both trigger that fetch again. The EventBus subscription is held from onViewCreated until
 * onDestroyView disposes it.
 */
package com.oblalin.aurora.sfcore.siterequest.views

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import analytics.AnalyticsTracker
import app.analytics.SiteScreen

import app.clicks2.ClickActionListener

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.AspectRatioImageView
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

import common.CommonUtils

import databinding.SfFragmentSiteRequestBinding

import events.EventBus

import extensions.isNotNullOrEmpty

import app.album.viewmodel.RepositoryViewModelFactory

import io.reactivex.disposables.Disposable

import json.JsonParser

import kotlinx.coroutines.launch

import app.teltavan.handlers.SiteClickHandler

import model.content.ContentFeed

import org.json.JSONObject

import site.SiteRequestCollector

import theme.getBrandColorInt

import analytics2.AnalyticsEvent
import eventtracking.EventTracker

import utils.AppUtils

import app.site.SiteViewModel

class SiteRequestFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: SfFragmentSiteRequestBinding
    lateinit var siteRequestViewModel: SiteViewModel

    /**
     * Background for the request button; it is created in onViewCreated on every path, so
     * bindSiteDetails can style it without hitting an uninitialised lateinit.
     */
    private lateinit var d_btnFollow: GradientDrawable
    /**
     * Built with toString(), so a missing "siteId" argument becomes the text "null" instead of
     * failing.
     */
    lateinit var siteid: String
    /**
     * Nullable because the not-found path returns before subscribing; onDestroyView then has
     * nothing to dispose.
     */
    var subscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.sf_fragment_site_request, container, false
        )
        // Scoping the provider to this fragment keeps one SiteViewModel across view recreation, so
        // a new view collects the same siteRequestDetail flow.
        siteRequestViewModel = ViewModelProvider(
            this, RepositoryViewModelFactory(
                "siteRequestRepository", 0
            )
        ).get(SiteViewModel::class.java)
        // Without a lifecycle owner, live data bound in the layout would not push updates to the
        // views.
        binding.run {
            siteDetailViewModel= siteRequestViewModel
            lifecycleOwner = this@SiteRequestFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        d_btnFollow = GradientDrawable()
        d_btnFollow.gradientType = GradientDrawable.LINEAR_GRADIENT
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(getBrandColorInt())
        requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
            .setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(SiteClickHandler(this, 1))
        // The refresh only requests new data; the result reaches the screen through the
        // siteRequestDetail collection set up below.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(){
            siteRequestViewModel.fetchSiteRequestDetail(requireArguments())
        };

        siteid = requireArguments().getString("siteId").toString()
        val chatterGroupId =
            requireArguments().getString("chatterGroupId")
        // The not-found state is chosen only when there is no chatterGroupId. For example, a
        // siteId containing the error_404 text with no chatterGroupId shows the error header and
        // not-found message, and skips fetching, flow collection and the EventBus subscription.
        if (chatterGroupId == null) {
            if (siteid.contains(resources.getString(R.string.error_404))) {
                if (siteid.contains(resources.getString(R.string.error_404))) {
                    requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text =
                        resources.getString(R.string.error_404)
                    requireView().findViewById<LinearLayout>(R.id.lmainlayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomTextView_Semibold>(R.id.noresultstextview).text =
                        resources.getString(R.string.error_404)
                    requireView().findViewById<CustomTextView_Semibold>(R.id.noresultstextview).visibility =
                        View.GONE
                    requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout).visibility =
                        View.GONE
                    requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                        View.VISIBLE
                    requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).text =
                        resources.getString(R.string.error_content_detail_not_found)
                }
                // Called before the early return so the base fragment still gets onViewCreated on
                // this path.
                super.onViewCreated(view, savedInstanceState)
                return
            }
        }
        requireView().findViewById<LinearLayout>(R.id.lmainlayout).visibility = View.VISIBLE
        d_btnFollow = GradientDrawable()
        d_btnFollow.gradientType = GradientDrawable.LINEAR_GRADIENT
        AppUtils.setBgToSiteImage(R.drawable.site_icon_without_border, requireContext())
        // Collecting inside the view's lifecycleScope ties the flow to the fragment's view, so collection stops when
        // the view is destroyed; every emitted ContentFeed rebinds the whole screen.
        viewLifecycleOwner.lifecycleScope.launch {
            siteRequestViewModel.siteRequestDetail.collect { bindSiteDetails(it) }
        }
        AppUtils.tintDrawableBlack90(R.drawable.lock, requireContext())
        AppUtils.tintDrawableBlack90(R.drawable.mandatory, requireContext())
        requireView().findViewById<AspectRatioImageView>(R.id.imageViewUserSiteAbtImage).setImageResource(
            R.drawable.site_icon_without_border
        )
            requireView().findViewById<LinearLayout>(R.id.lmainlayout).visibility =
                View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                View.GONE
        // A "SiteRequest" JSON argument is parsed and bound at once with no fetch; the !! throws
        // if the parser returns null for that text.
        if (isNotNullOrEmpty(arguments?.getString("SiteRequest"))) {
            val jsonParser = JsonParser()
            val outputList = jsonParser.parse(
                ContentFeed::class.java,
                arguments?.getString("SiteRequest")
            )
            bindSiteDetails(outputList!!)
        } else {
            siteRequestViewModel.fetchSiteRequestDetail(requireArguments())
        }

        // Listens on the shared subject for the whole view lifetime; only SiteRequestCollector
        // events cause a re-fetch, and every other event type is ignored.
        subscription = EventBus.getInstance()!!.subject
            .subscribe { event: Any? ->
                if (event is SiteRequestCollector) {
                    siteRequestViewModel.fetchSiteRequestDetail(requireArguments())
                }
            }
        // Reached only on the normal path; the not-found branch makes its own call and returns.
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Uses requireView, so it is only valid between onViewCreated and onDestroyView.
     */
    fun getSwipeRefreshLayout(): PullRefreshLayout =
        requireView().findViewById(R.id.activity_main_swipe_refresh_layout)

    // Ends any loading shown on the screen: the pull-to-refresh spinner and the skeleton.
    fun disableLoadingStatus() {
        getSwipeRefreshLayout().isRefreshing = false
        CommonUtils.hideView(requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout))
    }

    /**
     * Can run many times, once for the argument JSON and once per flow emission. Each call hides
     * the skeleton and error layouts, shows the main layout and reports the screen to analytics
     * again.
     */
    fun bindSiteDetails(result: ContentFeed) {
        val skeletonLayout = requireView().findViewById<CustomShimmerFrameLayout>(R.id.skeletonLayout)
        CommonUtils.hideView(skeletonLayout)
        val errorLayout = requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable)
        CommonUtils.hideView(errorLayout)
        val parentLayout = requireView().findViewById<LinearLayout>(R.id.lmainlayout)
        parentLayout.visibility = View.VISIBLE
        AnalyticsTracker.getInstance()
            .trackScreen(requireActivity(), SiteScreen.PrivateSite_Request.toString(), null)
        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text =
            result.name
        // Both the note and the button are reset before the branch, so rebinding with a changed
        // isAccessRequested leaves exactly one of them visible.
        requireView().findViewById<CustomTextView_Regular>(R.id.membershipRequested)
            .setVisibility(View.GONE)
        requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest).setVisibility(View.VISIBLE)
        // With isAccessRequested true, only the "membership requested" note shows; with false, the
        // button is labelled, enabled and given white text on a brand-coloured fill.
        if (result.isAccessRequested) {
            requireView().findViewById<CustomTextView_Regular>(R.id.membershipRequested)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest)
                .setText(resources.getString(R.string.site_user_role_request_membership))
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest).isEnabled = true
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest)
                .setTextColor(resources.getColor(R.color.stickwhite))
            // The stroke is 1 density-scaled unit in systemgrey5 and the corners use a 4dp radius,
            // on the drawable shared across rebinds.
            d_btnFollow.setStroke(
                AppUtils.densityScaleInt(1f),
                resources.getColor(R.color.systemgrey5)
            )
            d_btnFollow.cornerRadius = AppUtils.densityScaleDp(4f).toFloat()
            d_btnFollow.setColor(getBrandColorInt())
            d_btnFollow.shape =
                GradientDrawable.RECTANGLE
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest)
                .background = d_btnFollow
        }
        if (result.isFeatured) {
            requireView().findViewById<ImageView>(R.id.imageViewFeatured).setVisibility(View.GONE)
        } else {
            requireView().findViewById<ImageView>(R.id.imageViewFeatured).setVisibility(View.GONE)
        }
        requireView().findViewById<AspectRatioImageView>(R.id.imageViewUserSiteAbtImage).setImageResource(
            R.drawable.site_icon_without_border
        )
        requireView().findViewById<CustomTextView_Semibold>(R.id.textViewSiteName).text =
            result.name
        // The click listener is attached only while access has not been requested; otherwise the
        // button is hidden.
        if (!result.isAccessRequested) {
            requireView().findViewById<CustomTextView_Semibold>(R.id.btnRequest)
                .setOnClickListener(ClickActionListener(13, this, result))
        }
    }

    /** Shows the site's [title] in the header and reports the site view with its [access] type. */
    fun updateSiteHeader(access: String?, title: String?) {
        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text = title
        // A null access type is passed on as an empty string, so trackSiteView's lowercase call
        // never sees null.
        trackSiteView(this, access ?: "", title)
    }

    override fun onDestroyView() {
        // Disposing before super stops EventBus callbacks that would call requireArguments on a
        // torn-down view. Clearing the field lets a recreated view subscribe again.
        subscription?.dispose()
        subscription = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Builds the site-view event parameters. The type is lowercased, and the name and source
         * are put as given. With Android's org.json, a null value leaves its key out.
         */
        fun trackSiteView(instance: SiteRequestFragment, siteType: String, siteName: String?) {
            val params = JSONObject()
            // requireArguments throws when the fragment has no arguments. The catch logs that
            // failure and keeps whatever keys were already put.
            try {
                params.put("site_type", siteType.lowercase())
                params.put("site_name", siteName)
                params.put(
                    "site_source",
                    instance.requireArguments().getString("site_source")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.logException(e)
            }
            // Sent even when building the parameters failed, so the event may carry only site_type
            // and site_name.
            EventTracker.track(AnalyticsEvent.siteView, params)
        }
    }

    /**
     * Keeps the loaded site's response (as JSON) in the arguments under siteObjectOld, as the site
     * dashboard does with its own load, so a rebuilt screen can reuse it; [siteDetail] is the site it
     * describes (already added to the recent sites by the caller).
     */
    fun saveSiteDetail(siteDetail: Any?, json: String) {
        // Nothing is stored when siteDetail is null or the fragment has no arguments. Otherwise
        // the JSON replaces any earlier "siteObjectOld" value.
        if (siteDetail != null) arguments?.putString("siteObjectOld", json)
    }
}
