/*
 * Shows a list of award delegate items passed in through fragment arguments and keeps it in step
 * with RecognitionComposeViewModel. onCreate reads the list and seeds the view model with it.
 * onCreateView fills the adapter, can scroll to a notification's row, and wires pull-to-refresh
 * and three LiveData observers that reload the rows or show the in-layout award toast. Row actions
 * arrive through the listener overrides. Every screen opened from here goes through one result
 * launcher, so handleDelegateResult handles all returned results.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import awards.RecognitionAwardAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.common.BottomSheetListItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding4.FeedBinding
import helpers.CoroutineTextHelper
import network.NetworkUtils
import theme.BrandColors
import utils.AppUtils
import app.recognition.hub2.RecognitionComposeViewModel

class ManageAwardListShowAllFragment : BaseFragment(),
    IManageAwardListener, IRecyclerViewClickListener<BottomSheetListItem> {
    private var param2: String? = null
    private var awardList: ArrayList<DelegateItem>? = null

    var binding: FeedBinding? = null
    var adapter: RecognitionAwardAdapter? = null
    /**
     * Created on first access: in onCreate when arguments exist, otherwise in onCreateView.
     * ViewModelProvider(this) scopes it to this fragment, so repeated reads return the same
     * instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RecognitionComposeViewModel::class.java]
    }

    /**
     * Registered in a property initializer because the Activity Result API allows registration
     * only before the fragment is created. onNominate, openPersonalizeAwardFlow and onItemClick
     * all launch through it.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleDelegateResult(result)
        }

    /** A status of 2 from the award screen shows the toast and refreshes the recognitions. */
    fun handleDelegateResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // A missing extra reads as 3, which, like any value other than 2, leads to no
                // action.
                val status = data.getIntExtra("status", 3)
                // Android 13 (API 33) added the class-typed getter; older versions use the untyped
                // call, where the safe cast turns a missing or foreign parcelable into null, which
                // the toast still accepts.
                val delegateItem : DelegateItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("delegateItem", DelegateItem::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("delegateItem") as? DelegateItem
                }
                if (status == 2){
                    showAwardToast(showClose = true, item = delegateItem)
                    viewModel.sendRecognition("", false, false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                awardList = it.getParcelableArrayList<DelegateItem>("award_list", DelegateItem::class.java)
            }else {
                awardList = it.getParcelableArrayList<DelegateItem>("award_list")
            }
            param2 = it.getString("param2")

            // Seeds the view model's success state with the argument list before any view exists.
            viewModel.successState.value = awardList
        }
    }


    override fun showAllAwardsList(`object`: Any?) {
    }

    override fun showAllColleaguesList(`object`: Any?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_manage_award_list_show_all,
            container,
            false
        )
        binding!!.count = BrandColors.getBrandColorInt()
        binding!!.lifecycleOwner = this

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        adapter = RecognitionAwardAdapter(this@ManageAwardListShowAllFragment, 0)
        binding!!.recyclerView.adapter = adapter
        // The first rows come from the argument list, or an empty list when no arguments were
        // given; the delegateListState observer below replaces them later.
        adapter?.setItems(awardList?: ArrayList<DelegateItem>())
        val notificationReceived = arguments
        notificationReceived?.let { notification ->
            adapter?.let { nnAdapter ->
                nnAdapter.items?.let { adapterItems ->
                    val sizeOfAwardList = adapterItems.size

                    // Scrolls only when opened from a notification with a real position.
                    // newInstance(list of 5, 3) stores true and 3, so row 3 is scrolled to.
                    // newInstance(list, -1) stores false, so nothing moves.
                    if (notification.getBoolean("comingFromNotification") && notification.getInt(
                            "NOTIFICATION_POSITION"
                        ) != -1 && sizeOfAwardList >= notification.getInt("NOTIFICATION_POSITION")
                    ) {
                        layoutManager.scrollToPosition(notification.getInt("NOTIFICATION_POSITION"))
                    }
                }
            }
        }
        // With a network, the spinner stays on until delegateListState emits and its observer
        // turns it off; without one, it is stopped here at once.
        binding!!.refreshLayout.setOnRefreshListener {
            if (NetworkUtils.isNetworkAvailable())
                viewModel.getDelegateList()
            else {
                showNoInternetError()
                binding!!.refreshLayout.isRefreshing = false
            }
        }
        // A null list clears the adapter instead of keeping stale rows. Either way,
        // notifyDataSetChanged runs before the spinner stops.
        viewModel.delegateListState.observe(viewLifecycleOwner){
            if (it != null) {
                adapter?.setItems(it)
            }else{
                adapter?.setItems(ArrayList<DelegateItem>())
            }
            adapter?.notifyDataSetChanged()
            binding!!.refreshLayout.isRefreshing = false
        }
        viewModel.resultEvent.observe(viewLifecycleOwner){
            if (it == null) return@observe
            // On success, a toast with no tick and no text is shown and the event's message goes
            // to sendRecognition. On failure, that message is shown with a close button and
            // nothing is sent.
            if (it.status) {
                showAwardToast()
                viewModel.sendRecognition(it.message, false, false)
            }
            else {
                showAwardToast(message = it.message, showClose = true)
            }
        }
        // Any non-null value counts as success and shows a tick with the updated text; null shows
        // the generic error.
        viewModel.delegateState.observe(viewLifecycleOwner) {
            if (it != null) {
                showAwardToast(true, getString(R.string.delegate_list_updated_successfully))
            } else {
                showAwardToast(false, getString(R.string.something_went_wrong))
            }

        }

        return binding!!.root
    }

    /**
     * Does nothing without a context; otherwise it dereferences the binding, so it may only run
     * while the view exists.
     */
    fun showAwardToast(
        showTick: Boolean = false, message: String = "",
        showClose: Boolean = false, item: DelegateItem? = null
    ){
        context?.let {
            CoroutineTextHelper.showToast(
                showTick, it, binding!!.awardToast.rootView,
                binding!!.awardToast.tickImage, binding!!.awardToast.tvToastMsg, message, showClose, item
            )
        }
    }

    override fun giveRecognitionPeer() {
    }

    /**
     * Without a network, assignDelegate is not called and only the no-internet error appears.
     */
    override fun skipAward(delegateItem: DelegateItem?, status: Int, typeOfAward: String) {
        if (NetworkUtils.isNetworkAvailable())
             viewModel.assignDelegate(delegateItem)
        else
            showNoInternetError()
    }

    override fun clickOnNominateColleagueBtn(delegateItem: DelegateItem?) {
        // No operation
    }

    /**
     * Builds the award intent with the flag false, while openPersonalizeAwardFlow passes true. A
     * detached fragment or a null intent launches nothing.
     */
    override fun onNominate(delegateItem: DelegateItem?, position: Int, type: String) {
        activity?.let { nnActivity ->
            val intent = AppUtils.buildAwardIntent(nnActivity, delegateItem, false)
            intent?.let {
                resultLauncher.launch(it)
            }
        }
    }

    override fun openPersonalizeAwardFlow(delegateItem: DelegateItem?, position: Int) {
        activity?.let { nnActivity ->
            val intent = AppUtils.buildAwardIntent(nnActivity, delegateItem, true)
            intent?.let {
                resultLauncher.launch(it)
            }
        }
    }

    /**
     * Hands this fragment, which also implements the bottom-sheet click listener served by
     * onItemClick, to the menu helper.
     */
    override fun onClickOfMenuItem(delegateItem: DelegateItem?) {
            context?.let {
                CoroutineTextHelper.showDelegateMenu(delegateItem, this, it)
            }
    }

    override fun showAllManageAward(items: ArrayList<*>, position: Int) {
        // No Operation
    }

    /**
     * Items of any other type are ignored. A built navigation intent goes through resultLauncher,
     * so its result also reaches handleDelegateResult.
     */
    override fun <T> onItemClick(item: T) {
        context?.let { nnContext ->
            if (item is BottomSheetListItem) {
                AppUtils.buildNavigationIntent(nnContext, item)?.let { resultLauncher.launch(it) }
            }
        }
    }

    override fun onTeamMateClick(item: PeopleItem) {
        // No Operation
    }

    override fun onAwardClick(item: TalteVan) {
        // No Operation
    }

    override fun onClickViewAward(awardId: String?) {
        // No Operation
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        const val DEFAULT_STATUS = 0

        /**
         * The show-all award list; a [position] of 0 or more (an opened notification's item) is
         * scrolled to once the list is shown.
         */
        fun newInstance(awardList: ArrayList<DelegateItem>, position: Int): ManageAwardListShowAllFragment =
            ManageAwardListShowAllFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("award_list", awardList)
                    putInt("NOTIFICATION_POSITION", position)
                    // Derived from the position, so -1 turns scrolling off and 0 scrolls to the
                    // first row.
                    putBoolean("comingFromNotification", position >= 0)
                }
            }
    }
}
