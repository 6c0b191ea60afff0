/*
 * Shows the recognition hub dashboard as a list and sends each tile action to another screen or to
 * the shared view model. The view model is scoped to the host activity, and observers set up in
 * onCreateView turn its state changes into toasts, alerts, empty-view messages and the refresh
 * spinner. Tile callbacks launch other activities through result launchers. Their results can show
 * a toast and reload the dashboard. Loading starts when the view is created, and again on
 * pull-to-refresh or when the view model reports a reload.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblalin.aurora.commons.model.ShowAllData
import com.oblalin.aurora.commons.model.common.BottomSheetListItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.AwardList
import com.oblalin.aurora.commons.model.recognition_hub.ActivityResponse
import com.oblalin.aurora.commons.model.recognition_hub.ColleaguesList
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubDashboardBaseModel
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.RecognitionShowAllActivity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment

import awards.DashboardAdapter
import app.databinding2.FileListBinding
import extensions.isValid
import network.NetworkUtils
import app.core.state.AppPreferences
import utils.AppUtils
import helpers.CoroutineTextHelper as RecognitionHubUtils
import app.recognition.hub2.RecognitionComposeViewModel

class RecognitionHubDashboardFragment : BaseFragment(),
    IManageAwardListener,
    IRecyclerViewClickListener<BottomSheetListItem> {

    /**
     * Built with requireActivity(), so it is shared with other fragments of the same activity and
     * must not be read before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[RecognitionComposeViewModel::class.java]
    }

    /**
     * Set only in onCreateView; showAwardToast and the progress helpers throw if called before the
     * view exists.
     */
    lateinit var binding: FileListBinding
    var adapter: DashboardAdapter? = null
    /**
     * Rows handed to the adapter; rebuilt in every onCreateView.
     */
    private val items = ArrayList<Any>()
    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is created; registering later, for example in a click handler, throws.
     */
    private val giveRecognitionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing or false "isDiscardClicked" extra shows nothing; only an explicit true
            // shows the "Award Saved!" toast.
            if (result.data != null) {
                (result.data ?: Intent()).getBooleanExtra("isDiscardClicked", false).apply {
                    if (this == true) {
                        showAwardToast(true, "Award Saved!")
                    }
                }
            }
        }

    }
    /**
     * Used for the show-all screens; the returned result is ignored.
     */
    private val showAllLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * Shared by bottom-sheet navigation, nomination and personalised-award flows, so all of them
     * come back through onDelegateResult.
     */
    private val bottomSheetActionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onDelegateResult)

    private val nominateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),::onNominationResult)

    /**
     * Every argument has a default, so callers pass only what they need, for example
     * showAwardToast(false, msg) for an error.
     */
    fun showAwardToast(isSuccessfullyNominated: Boolean = false,
                               message: String = "", isAwardedSuccesfully: Boolean = false, item: DelegateItem? = null) {
        context?.let {context ->
            val toast = binding.awardToast
            RecognitionHubUtils.showToast(isSuccessfullyNominated, context, toast.rootView, toast.tickImage, toast.tvToastMsg, message, isAwardedSuccesfully, item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FileListBinding.inflate(inflater, container, false)

        // Set before the rest of the binding so views bound to the brand colour get it on first
        // layout.
        binding.brandColor = AppPreferences.getBrandColorInt()

        binding.apply {
            viewModel = this@RecognitionHubDashboardFragment.viewModel
            lifecycleOwner = this@RecognitionHubDashboardFragment
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = DashboardAdapter(this@RecognitionHubDashboardFragment)
            recyclerView.adapter = adapter
            viewModel = this@RecognitionHubDashboardFragment.viewModel

            // The spinner is cleared first and the reload passes true, so an offline pull does
            // nothing instead of replacing the list with the no-internet view.
            refreshLayout.setOnRefreshListener {
                refreshLayout.isRefreshing = false
                fetchDashboardData(true)
                this@RecognitionHubDashboardFragment.viewModel.getAllAwardData()
            }
        }

        // On success the empty view shows the value's text and stops its loading state.
        viewModel.successState.observe(viewLifecycleOwner) {
            binding.emptyView.apply {
                this.msg = it.toString()
                this.setInternetImage()
            }
            binding.emptyView.isLoading = false
        }

        viewModel.delegateState.observe(viewLifecycleOwner) {
            // The toast item is whatever attachState holds at that moment, which may be null.
            showAwardToast(true, isAwardedSuccesfully = true, item = viewModel.attachState.value)
        }

        viewModel.dialogState.observe(viewLifecycleOwner) {
            // The pair's second component is the message; this toast is always shown as not
            // nominated.
            showAwardToast(false, it.second)
        }

        viewModel.reloadState.observe(viewLifecycleOwner) {
            fetchDashboardData(true)
            viewModel.getAllAwardData()
        }

        // These two observers are registered only when the preference is on when the view is
        // created; toggling it later has no effect until the view is rebuilt.
        if (AppPreferences.isNeeEnabled()) {
            viewModel.submitResult.observe(viewLifecycleOwner) {
                showAwardToast(it.success, it.msg, item = it.item)
            }

            viewModel.errorState.observe(viewLifecycleOwner) {
                showAwardToast(false, it.error)
            }
        }

        viewModel.resultEvent.observe(viewLifecycleOwner) {
            showToastMessageBook(it)
        }

        viewModel.alertState.observe(viewLifecycleOwner) {
            // The current failure, if any, is passed along with the alert.
            AppUtils.showAlertDialog(context, it, viewModel.failureState.value)
        }

        viewModel.failureState.observe(viewLifecycleOwner) {
            // While an alert value exists the alert dialog handles the error, so the empty view
            // and no-internet error are skipped to avoid showing both.
            if (viewModel.alertState.value == null) {
                binding.emptyView.isBackgroundWhite = AppPreferences.isBackgroundWhite()
                binding.emptyView.apply {
                    this.msg = it?.message.toString()
                    this.setInternetImage()
                }
                showNoInternetError()
            }
        }

        viewModel.progressState.observe(viewLifecycleOwner) {
            if (it) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }

        // Cleared first so that recreating the view does not add a second set of rows.
        items.clear()
        // Six RecognitionHubDashboardBaseModel entries, built with false and indices 0 to 5, go to
        // the adapter before any data is fetched.
        items.add(0, RecognitionHubDashboardBaseModel(false ,0))
        items.add(1, RecognitionHubDashboardBaseModel(false ,1))
        items.add(2, RecognitionHubDashboardBaseModel(false ,2))
        items.add(3, RecognitionHubDashboardBaseModel(false ,3))
        items.add(4, RecognitionHubDashboardBaseModel(false ,4))
        items.add(5, RecognitionHubDashboardBaseModel(false ,5))

        adapter?.updateData(items)
        // The first load passes false, so with no network failureState gets the internet error and
        // the error view appears.
        fetchDashboardData(false)
        return binding.root
    }

    override fun <T> onItemClick(item: T) {
        context?.let {
            if (item is BottomSheetListItem) {
                // Nothing is launched when no intent is built for the item.
                AppUtils.buildNavigationIntent(it, item)?.let { intent ->
                    bottomSheetActionLauncher.launch(intent)
                }
            }
        }
    }

    override fun onAwardClick(item: TalteVan) {
        val intent =
            Intent(requireContext(), GiveRecognitionActivity::class.java)
        // Site, content and chatter group ids are sent as empty strings; the award itself travels
        // in "award_detail".
        intent.putExtra("site_id", "")
        intent.putExtra("content_id", "")
        intent.putExtra("comingfrom", "recognition_hub")
        intent.putExtra("chatter_group_id", "")
        intent.putExtra("award_detail", item)
        intent.putExtra("isRecognitionHub", true)
        intent.putExtra("recognition_hub_type", "recognition_hub_award")
        giveRecognitionLauncher.launch(intent)
    }

    override fun onTeamMateClick(item: PeopleItem) {
        val intent = Intent(requireContext(), GiveRecognitionActivity::class.java)

        // The id extra is added only when valid; the full person still goes in
        // "colleagues_detail".
        if (item.peopleId.isValid())
        {
            intent.putExtra("peopleId", item.peopleId)
        }
        intent.putExtra("comingfrom", "recognition_hub")
        intent.putExtra("isRecognitionHub", true)
        intent.putExtra("colleagues_detail", item)
        intent.putExtra("recognition_hub_type", "recognition_hub_teammate")
        giveRecognitionLauncher.launch(intent)

    }

    override fun giveRecognitionPeer() {
        val intent = Intent(activity, GiveRecognitionActivity::class.java)
        intent.putExtra("isRecognitionHub", true)
        // Launched without a result, so returning from this screen shows no toast and does not
        // reload.
        activity?.startActivity(intent)
    }

    override fun onClickViewAward(peerAwardId: String?) {
        context?.let {
            startActivity(Intent(it, PeerTalteVanActivity::class.java).putExtra("peerAwardId", peerAwardId))
        }
    }

    override fun onClickOfMenuItem(item: DelegateItem?) {
        context?.let {
            RecognitionHubUtils.showDelegateMenu(item, this, it)
        }
    }

    override fun skipAward(item: DelegateItem?, position: Int, typeOfAward:String) {
        // Position and award type are not used; offline, the view model is not called and only the
        // error shows.
        if (NetworkUtils.isNetworkAvailable())
            viewModel.assignDelegate(item)
        else
            showNoInternetError()
    }

    override fun onNominate(item: DelegateItem?, position: Int, type: String) {
        activity?.let {
            // The boolean tells buildAwardIntent whether this is the personalised flow;
            // openPersonalizeAwardFlow passes true.
            AppUtils.buildAwardIntent(it, item, false)?.let {
                bottomSheetActionLauncher.launch(it)
            }
        }
    }

    override fun openPersonalizeAwardFlow(item: DelegateItem?, position: Int) {
        activity?.let {
            AppUtils.buildAwardIntent(it, item, true)?.let {
                bottomSheetActionLauncher.launch(it)
            }
        }
    }

    override fun clickOnNominateColleagueBtn(item: DelegateItem?) {
        // A null item does nothing, since the nomination screen needs it under "nominationItem".
        if (item != null)
        {
            context?.let {
                val intent = Intent(it, CollegueNominationActivity::class.java)
                intent.putExtra("nominationItem", item)
                nominateLauncher.launch(intent)
            }
        }
    }


    /** Dashboard loads show the pull-to-refresh spinner (cleared when the gesture starts a reload). */
    private fun showProgressBar() {
        binding.refreshLayout.isRefreshing = true
    }

    private fun hideProgressBar() {
        binding.refreshLayout.isRefreshing = false
    }

    private fun fetchDashboardData(isTriggeredByRefresh: Boolean) {
        // Online, the view model receives an empty string, the refresh flag and false.
        if (NetworkUtils.isNetworkAvailable()) {
            viewModel.sendRecognition("", isTriggeredByRefresh,
                false
            )
        } else if (!isTriggeredByRefresh) {
            // The error is posted rather than set, so it reaches the failureState observer on the
            // main thread.
            viewModel.failureState.postValue(Throwable("ERROR_INTERNETCONNECTION"))
        }
    }

    fun onDelegateResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.apply {
                // A missing "status" extra defaults to 3, so only an explicit 2 counts as success.
                val status = getIntExtra("status", 3)
                // From API 33 the typed getParcelableExtra is used; older releases fall back to
                // the deprecated call with a safe cast, which gives null on a type mismatch.
                val item = if (Build.VERSION.SDK_INT >= 33) {
                    getParcelableExtra("delegateItem", DelegateItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra("delegateItem") as? DelegateItem
                }
                // On status 2 the award toast is shown, then both the dashboard and the award data
                // reload.
                if (status == 2) {
                    showAwardToast(isAwardedSuccesfully = true, item = item)
                    fetchDashboardData(true)
                    viewModel.getAllAwardData()
                }
            }
        }
    }

    fun onNominationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.apply {
                val status = getIntExtra("status", 3)
                val item = if (Build.VERSION.SDK_INT >= 33) {
                    getParcelableExtra("nominationItem", DelegateItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelableExtra("nominationItem") as? DelegateItem
                }
                // Unlike the delegate result, this reloads only the dashboard, not the award data.
                if (status == 2)
                {
                    showAwardToast(isAwardedSuccesfully = true, item = item)
                    fetchDashboardData(true)
                }
            }
        }
    }

    override fun showAllAwardsList(any: Any?) {
        // An AwardList sends its results; ShowAllData only when its type is 120; an
        // ActivityResponse switches the parent's pager to page 1; anything else, or null, does
        // nothing.
        if (any is AwardList) {
            any.results?.let { showAllAwards(it) }
        }
        else if (any is ShowAllData<*> && any.type == 120)
        {
            any.items?.let { showAllAwards(it as ArrayList<TalteVan>) }
        }
        else if (any is ActivityResponse)
        {
            ((parentFragment as RecognitionHubFragment).binding).viewPager.setCurrentItem(1, true)
        }
    }

    override fun showAllColleaguesList(any: Any?) {
        // Same dispatch as for awards, but with no ActivityResponse case.
        if (any is ColleaguesList) {
            any.results?.let { showAllColleagues(it) }
        }
        else if (any is ShowAllData<*> && any.type == 120)
        {
            any.items?.let { showAllColleagues(it as ArrayList<PeopleItem>) }
        }
    }

    private fun showAllAwards(list: ArrayList<TalteVan>)
    {
        val intent = Intent(activity, RecognitionShowAllActivity::class.java)
        // Tile type 5 marks the award list for RecognitionShowAllActivity; colleagues use 8.
        intent.putExtra("tile_type", 5)
        intent.putParcelableArrayListExtra("recognizeWithAwardListBundle", list)
        showAllLauncher.launch(intent)

    }

    private fun showAllColleagues(list: ArrayList<PeopleItem>)
    {
        val intent = Intent(activity, RecognitionShowAllActivity::class.java)
        intent.putExtra("tile_type", 8)
        intent.putParcelableArrayListExtra("recognizeWithColleaguesListBundle", list)
        showAllLauncher.launch(intent)
    }

    override fun showAllManageAward(list: ArrayList<*>, type: Int) {
        activity?.let {
                val intent = Intent(it, RecognitionShowAllActivity::class.java)
                // Type 1 sends the delegate items directly under "awardListItem"; type 2 wraps
                // them in a Bundle under "nominationListBundle"; any other type sends tile type -1
                // with no list. filterIsInstance drops entries that are not DelegateItem, so a
                // mixed list of 3 with 2 DelegateItems sends 2.
                when (type) {
                    1 -> {
                        val delegateItems: ArrayList<DelegateItem> =
                            list.filterIsInstance<DelegateItem>().toCollection(ArrayList())
                        intent.putExtra("tile_type", 1)
                        intent.putParcelableArrayListExtra("awardListItem", delegateItems)
                    }
                    2 -> {
                        val bundle = Bundle()
                        val nominationItems: List<DelegateItem> =
                            list.filterIsInstance<DelegateItem>()
                        bundle.putParcelableArrayList(
                            "nominationColleagueItems",
                            ArrayList(nominationItems)
                        )
                        intent.putExtra("tile_type", 2)
                        intent.putExtra("nominationListBundle", bundle)
                    }
                    else -> intent.putExtra("tile_type", -1)
                }
                showAllLauncher.launch(intent)
        }
    }

    /** Toasts a hub action's result (null marks a finished load and shows nothing). */
    fun showToastMessageBook(result: app.recognition.hub2.HubResult?) {
        // The result status is passed as the nominated flag, so a false status shows the failure
        // form of the toast.
        if (result != null) showAwardToast(result.status, result.message)
    }
}
