/*
 * Shows a pending request to join a private site and lets the user approve or deny it; it is built
 * as a fragment despite its class name. onCreateView inflates and brand-tints the layout, logs the
 * analytics event, and reads the site, person and request ids from the required arguments. It then
 * starts two coroutines that collect site and approval state, and asks the view model for the
 * request when its id is present. A single onClick handles every tappable view: the rows open site
 * or profile details, the two buttons go through submitAction, and the content area navigates
 * back. hideProgress lets outside code hide the spinner, but only while the fragment is attached.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.analytics4.AnalyticsLogger
import app.analytics4.SiteEvent
import app.databinding3.EventDetailBaseBinding
import errors.ErrorReporter
import extensions.hide
import utils.AppUtils
import app.net.AppPreferences as SharedPreferencesManager
import app.files.paging.FragmentViewModelProvider

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.utils.BaseFragment

import approval.ApproveRejectViewModel
import approval.collectApproveStateCoroutine
import approval.collectSiteStateCoroutine
import kotlinx.coroutines.launch

import coroutines.CoroutineLauncher

import binding.BindingAdapters

class SiteMembershipRequestActivity : BaseFragment(), View.OnClickListener {

    lateinit var binding: EventDetailBaseBinding
    var siteId: String? = null
    private var peopleId: String? = null
    private var privateSiteRequestId: String? = null
    /**
     * Created on first access, normally the getSiteRequest call in onCreateView; the cast throws
     * ClassCastException if the provider yields another type.
     */
    val viewModel: ApproveRejectViewModel by lazy { FragmentViewModelProvider(this, 4).invoke() as ApproveRejectViewModel }
    /**
     * Holds the verb of the latest submission; it reads approve until a button is pressed, and
     * submitAction overwrites it before each post.
     */
    var action = "approve"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = EventDetailBaseBinding.inflate(inflater, container, false)
        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())

        val color = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())
        binding.progressBar.progressTintList = color
        binding.progressBar.backgroundTintList = color
        binding.progressBar.indeterminateTintList = color
        binding.progressBar.isIndeterminate = true

        AppUtils.setTintedIcon(requireContext(), binding.coverImage, R.drawable.lock)
        AppUtils.setBlackIconDimmed(R.drawable.user,requireContext())

        AnalyticsLogger.getInstance().logDelayed(activity, SiteEvent.PrivateSite_Approve_Reject.toString(), null)
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key just leaves the field null.
        siteId = requireArguments().getString("siteId")
        peopleId = requireArguments().getString("peopleId")
        requireArguments().getString("contentId")
        privateSiteRequestId = requireArguments().getString("privateSiteRequestId")


        // Launched as two coroutines so the site-state and approval-state collectors run
        // independently.
        BindingAdapters.lifecycleScope(this).launch { collectSiteStateCoroutine(this@SiteMembershipRequestActivity) }
        BindingAdapters.lifecycleScope(this).launch { collectApproveStateCoroutine(this@SiteMembershipRequestActivity) }
        privateSiteRequestId?.let {
            viewModel.getSiteRequest(it)
        }

        // Inside binding.run, this is the binding, so the fragment is named explicitly as the
        // shared listener.
        binding.run {
            thirdRowLayout.setOnClickListener(this@SiteMembershipRequestActivity)
            fourthRowLayout.setOnClickListener(this@SiteMembershipRequestActivity)
            actionButton.setOnClickListener(this@SiteMembershipRequestActivity)
            secondaryButton.setOnClickListener(this@SiteMembershipRequestActivity)
            contentLayout.setOnClickListener(this@SiteMembershipRequestActivity)
        }

        return binding.root
    }

    /**
     * Views are compared by reference, so only the exact bound views match; any other view falls
     * through with no effect.
     */
    override fun onClick(v: View?) {
        if(v == binding.thirdRowLayout){
            requireContext().startActivity(Intent(requireContext(), SiteDetailBase_Activity::class.java)
                .putExtra("contentType", "SiteRequest")
                .putExtra("siteId", siteId)
                .putExtra("title", "")
                .putExtra("comingFromLink",true)
                .putExtra("landTo", "0"))
        }
        else if(v == binding.fourthRowLayout){
            // Example: a peopleId equal to the stored id opens SelfProfile with no id extra; a
            // null or different id opens OtherProfile carrying that id, null included.
            if (peopleId != null && peopleId.equals(SharedPreferencesManager.getPeopleId()))  {
                requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java).putExtra("contentType", "SelfProfile"))
            }else {
                requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java).putExtra("peopleId", peopleId).putExtra("contentType", "OtherProfile"))
            }
        }
        else if(v == binding.actionButton){
            submitAction("approve")
        }
        else if(v == binding.secondaryButton){
            submitAction("deny")
        }
        else if(v == binding.contentLayout){
            requireActivity().onBackPressed()
        }
    }

    private fun submitAction(action: String) {
        // When offline, the error is shown only if the host is a NetworkActivity; otherwise the
        // tap does nothing and action keeps its old value.
        if (AppUtils.isNetworkConnected()) {
            this.action = action
            // siteId!! throws NullPointerException when the siteId argument was missing;
            // privateSiteRequestId can go into the payload as null.
            viewModel.postApproval(siteRequestId = siteId!!, payLoad = mapOf(
                "action" to this@SiteMembershipRequestActivity.action,
                "request_id" to privateSiteRequestId))
        } else if (activity is NetworkActivity) ErrorReporter.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
    }

    companion object {

        const val defaultRequestCount = 0
        /**
         * Checks that the fragment still has an activity and is added before touching the
         * binding's progress bar.
         */
        fun hideProgress(it: SiteMembershipRequestActivity) {
            if (it.activity != null && it.isAdded) {
                it.binding.progressBar.hide()
            }
        }
    }


}
