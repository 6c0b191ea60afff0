/*
 * Shows a pending private-site membership request to a site admin and lets them approve or reject
 * it. onCreateView reads the site, person and request ids from the arguments, starts two flow
 * collectors and asks the view model to fetch data for the request id. The first collector stores
 * the returned site details, which sendMembershipAction later reads to choose the site type.
 * Button clicks post an approve or reject action through the view model, and the second collector
 * hides the spinner and leaves the screen on any emission.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.site_membership

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.analytics.AnalyticsTracker
import app.analytics.SiteScreen
import app.common.CommonUtils
import app.databinding2.NomineeBinding
import app.flow.SiteMembershipViewModel
import app.group2.Group2
import preferences.SharedPreferencesManager
import util.AppUtils
import app.util.UiHelper

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.BaseFragment

import java.util.LinkedHashMap
import java.util.WeakHashMap

import kotlinx.coroutines.launch

class SiteMembershipRequestActivity : BaseFragment(), View.OnClickListener {

	lateinit var binding: NomineeBinding


	var siteId: String? = null
	private var peopleId: String? = null
	private var privateSiteRequestId: String? = null
	var siteDetails: Group2? = null
	private val requestCache = LinkedHashMap<String, Any?>()
	/**
	 * Holds the action string most recently sent; "approve" only until a button click replaces it
	 * with "approveMembershipRequest" or "rejectMembershipRequest".
	 */
	var pendingAction: String = "approve"

	/**
	 * Lazy, so the view model is first resolved when the collectors start in onCreateView; it is
	 * scoped to this fragment.
	 */
	val viewModel: SiteMembershipViewModel by lazy {
		ViewModelProvider(this)[SiteMembershipViewModel::class.java]
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(
			inflater, R.layout.sf_private_site_requested_admin, container,false
		)
		binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
		binding.labelFour.text = getString(R.string.site_membership_request_title)
		// The binding exposes captionTitle as nullable, so this throws if the inflated layout
		// lacks that view.
		val titleLabel = binding.captionTitle!!
		titleLabel.text = getString(R.string.site_membership_request_from)

		// The same brand colour tints the progress, background and indeterminate states, so the
		// spinner matches the toolbar.
		val tintList = ColorStateList.valueOf(SharedPreferencesManager.getBrandColor())

		val progressBar = binding.progressBar
		progressBar.progressTintList = tintList
		progressBar.backgroundTintList = tintList
		progressBar.indeterminateTintList = tintList
		progressBar.isIndeterminate = true

		AppUtils.setGreyTintedBackground(requireContext(), binding.arrowImage, R.drawable.lock)

		AppUtils.tintDrawableBlackAlpha(R.drawable.user, requireContext())

		AnalyticsTracker.getInstance().trackEvent(activity, SiteScreen.PrivateSite_Approve_Reject.toString(), null)

		// requireArguments throws if no bundle was set, so create the fragment through
		// newInstance.
		siteId = requireArguments().getString("siteId")

		peopleId = requireArguments().getString("peopleId")

		requireArguments().getString("contentId")

		privateSiteRequestId = requireArguments().getString("privateSiteRequestId")

        // Both collectors are started before the fetch below, so they are already running when it
        // is issued.
        observeMembershipFlow()

        observeMembershipSecondaryFlow()

        // The !! throws if the bundle had no privateSiteRequestId.
        viewModel.fetchMembershipData(mapOf("privateSiteRequestId" to privateSiteRequestId!!))

        binding.rowTwo.setOnClickListener(this)
		binding.rowOne.setOnClickListener(this)
		binding.primaryButton.setOnClickListener(this)
		binding.secondaryButton.setOnClickListener(this)
		binding.headerLayout.setOnClickListener(this)

		return binding.root
	}

	private fun observeMembershipFlow() {
		lifecycleScope.launch {
			// Each emission replaces siteDetails, so a later click sends the site type from the
			// latest details.
			viewModel.siteDetails.collect { details ->
				siteDetails = details
				hideProgressBar()
			}
		}
	}

	private fun observeMembershipSecondaryFlow() {
		// Tied to the view lifecycle; any emission hides the spinner and navigates back, closing
		// this screen.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.membershipSecondaryData.collect {
				hideProgressBar()
				requireActivity().onBackPressed()
			}
		}
	}

	override fun onClick(v: View?) {
		if (v == binding.rowTwo) {
			requireContext().startActivity(Intent(requireContext(), SiteDetailBase_Activity::class.java)
				.putExtra("contentType", "SiteRequest")
				.putExtra("siteId", siteId)
				.putExtra("title", "")
				.putExtra("comingFromLink", true)
				.putExtra("landTo", "0"))
		} else if (v == binding.rowOne) {             // check self or not
			// When the requester is the signed-in person, their own profile opens and no peopleId
			// extra is passed.
			if (peopleId != null && peopleId == SharedPreferencesManager.getPeopleId()) {
				requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java)
					.putExtra("contentType", "SelfProfile"))
			} else {
				requireContext().startActivity(Intent(requireContext(), DetailActivity_All::class.java)
					.putExtra("peopleId",peopleId)
					.putExtra("contentType", "OtherProfile"))
			}
		} else if(v == binding.primaryButton){
			sendMembershipAction("approveMembershipRequest")
		}else if(v == binding.secondaryButton){
			sendMembershipAction("rejectMembershipRequest")
		}else if(v == binding.headerLayout){
			requireActivity().onBackPressed()
		}
	}

	private fun sendMembershipAction(action:String){
		// When offline nothing is posted and pendingAction keeps its old value; the error is shown
		// only if the host is a NetworkActivity.
		if (AppUtils.isNetworkAvailable()) {
			pendingAction = action
			val jsonData = WeakHashMap<String, String?>()
			val fieldData = WeakHashMap<String, String?>()

			jsonData["action"] = action
			jsonData["requestId"] = privateSiteRequestId
			jsonData["target"] = "SiteDataServer"

			fieldData["requestId"] = privateSiteRequestId
			// Public is tested first, so access text containing both words is sent as "Public". If
			// the details have not arrived or match neither word, siteType is left out.
			if (siteDetails?.access?.contains("Public") == true) {
				fieldData["siteType"] = "Public"
			} else if (siteDetails?.access?.contains("Private") == true) {
				fieldData["siteType"] = "Private"
			}
			// The action map is passed as is, while the field map is converted to JSON through
			// AppUtils.getJson.
			viewModel.postMembershipAction(jsonData, AppUtils.getJson(fieldData))
		} else {
			if (activity is NetworkActivity) {
				CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
			}
		}
	}

	override fun clearPendingRequests() {
		requestCache.clear()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearPendingRequests()
	  }

	fun hideProgressBar() {
		// The guard stops a late flow emission from touching the view after the fragment is
		// detached.
		if (activity != null && isAdded) {
			val progressBar = binding.progressBar
			UiHelper.hideView(progressBar)
		}
	}

	companion object {
		/**
		 * The bundle should carry privateSiteRequestId, because onCreateView dereferences it with
		 * !!.
		 */
		fun newInstance(bundle: Bundle) = SiteMembershipRequestActivity().apply { arguments = bundle }
	}
}
