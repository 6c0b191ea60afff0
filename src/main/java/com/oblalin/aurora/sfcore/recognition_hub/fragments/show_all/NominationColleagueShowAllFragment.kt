/*
 * Shows nomination items passed in through the constructor, and lets a row's nominate button open
 * the colleague nomination screen. onCreateView fills the adapter, can scroll to a notification's
 * row, and wires pull-to-refresh. The refreshPending flag ties the spinner to the view model's
 * dialogState: a started refresh sets it, and the dialogState observer or a recreated view clears
 * it. Results from the nomination screen come back through the one result launcher to
 * handleDelegateResult, which refreshes recognitions on status 2. The binding exists only between
 * onCreateView and onDestroyView.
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
import awards.NominationsAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding4.PullRefreshBaseBinding
import helpers.CoroutineTextHelper
import network.NetworkUtils
import app.recognition.hub2.RecognitionComposeViewModel

class NominationColleagueShowAllFragment(
    private val items: ArrayList<DelegateItem>,
    private val position : Int,
    private val fromNotification : Boolean
) : BaseFragment(), IRecyclerViewClickListener<Any?>, IManageAwardListener {

    var binding: PullRefreshBaseBinding? = null
    var adapter: NominationsAdapter? = null
    /**
     * True while a delegate-list refresh started from this view is waiting for dialogState to
     * report that it has finished.
     */
    private var refreshPending = false
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[RecognitionComposeViewModel::class.java] }

    /**
     * Registered at construction, as the Activity Result API requires; clickOnNominateColleagueBtn
     * is the only place that launches it.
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
                // A missing extra reads as 3 and is ignored, like every status other than 2.
                val status = data.getIntExtra("status", 3)
                // Uses the same "nominationItem" key that clickOnNominateColleagueBtn puts into
                // the launch intent. API 33 and later use the typed getter; older versions cast,
                // which yields null for a missing or foreign value.
                val delegateItem : DelegateItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("nominationItem", DelegateItem::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("nominationItem") as? DelegateItem
                }
                if (status == 2){
                    // Shows a toast with no tick and empty text, plus a close button and the
                    // returned item.
                    context?.let {
                        CoroutineTextHelper.showToast(
                            false, it, binding!!.awardToast.rootView,
                            binding!!.awardToast.tickImage, binding!!.awardToast.tvToastMsg, "", true,delegateItem
                        )
                    }
                    viewModel.sendRecognition("", false, false)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_nomination_colleague_show_all,
            container,
            false
        )
        binding!!.lifecycleOwner = viewLifecycleOwner

        val layoutManager = LinearLayoutManager(context)
        binding!!.nominateColleaguesRecyclerView.layoutManager = layoutManager

        // The adapter field outlives the view; it is built only while it is still null and a
        // context is available.
        if (adapter == null) {
            context?.let {
                adapter =
                    NominationsAdapter(it, this@NominationColleagueShowAllFragment, true)
                binding!!.nominateColleaguesRecyclerView.adapter = adapter
            }
        }
        // Reloads the constructor list every time the view is created.
        adapter?.updateData(items)

        adapter?.let { nnAdapter ->
            nnAdapter.items?.let { adapterItems ->
                val sizeOfAwardList = adapterItems.size
                // fromNotification is position >= 0 (see newInstance). Position 2 with five items
                // scrolls to row 2, while -1 leaves the list at the top.
                if (fromNotification && position != -1 && sizeOfAwardList >= position) {
                    layoutManager.scrollToPosition(position)
                }
            }
        }

        // A refresh still pending when the view is created again is dropped, and the new spinner
        // is cleared.
        if (refreshPending) {
            binding!!.pullRefreshLayout.isRefreshing = false
            refreshPending = false
        }

        binding!!.pullRefreshLayout.setOnRefreshListener {
            if (NetworkUtils.isNetworkAvailable()) {
                refreshPending = true
                viewModel.getDelegateList()
            }
            else {
                showNoInternetError()
                binding!!.pullRefreshLayout.isRefreshing = false
            }
        }

        // When first is true and there is a network, the refresh stays pending; without a network,
        // the error shows and the spinner stops. When first is false, the refresh ends and the
        // spinner stops.
        viewModel.dialogState.observe(viewLifecycleOwner) {
            if (it.first) {
                if (NetworkUtils.isNetworkAvailable())
                    refreshPending = true
                else {
                    showNoInternetError()
                    binding!!.pullRefreshLayout.isRefreshing = false
                }
            } else {
                refreshPending = false
                binding!!.pullRefreshLayout.isRefreshing = false
            }
        }


        viewModel.resultEvent.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            // Success shows a tick toast without text and forwards the event message to
            // sendRecognition. Failure shows the message with a close button and sends nothing.
            if (event.status) {
                context?.let {
                    CoroutineTextHelper.showToast(
                        true, it, binding!!.awardToast.rootView,
                        binding!!.awardToast.tickImage, binding!!.awardToast.tvToastMsg,
                        "", false, null
                    )
                }
                viewModel.sendRecognition(event.message, false, false)
            } else {
                context?.let {
                    CoroutineTextHelper.showToast(
                        false, it, binding!!.awardToast.rootView,
                        binding!!.awardToast.tickImage,
                        binding!!.awardToast.tvToastMsg, event.message, true, null
                    )
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view can be released; every binding!! access in the observers and in
        // handleDelegateResult assumes a live view.
        binding = null
    }

    override fun onItemClick(item: Any?) {
        val delegateItem = item as DelegateItem
    }

    /**
     * A null item or a missing context launches nothing. The item is stored under
     * "nominationItem", the key handleDelegateResult also reads from the returned intent.
     */
    override fun clickOnNominateColleagueBtn(delegateItem: DelegateItem?) {
        delegateItem?.let {
            context?.let {
                val intent = Intent(it, CollegueNominationActivity::class.java)
                intent.putExtra("nominationItem",delegateItem)
                resultLauncher.launch(intent)
            }
        }
    }

    override fun onNominate(delegateItem: DelegateItem?, position: Int, type: String) {
    }

    override fun openPersonalizeAwardFlow(delegateItem: DelegateItem?, position: Int) {
    }

    override fun skipAward(delegateItem: DelegateItem?, status: Int, typeOfAward: String) {
    }

    override fun onClickOfMenuItem(delegateItem: DelegateItem?) {
    }

    override fun showAllManageAward(items: ArrayList<*>, type: Int) {
    }

    override fun giveRecognitionPeer() {
    }
    override fun showAllAwardsList(object_: Any?) {
    }

    override fun showAllColleaguesList(objects: Any?) {
    }

    override fun onTeamMateClick(item: PeopleItem) {
    }

    override fun onAwardClick(item: TalteVan) {
    }

    override fun onClickViewAward(awardId: String?) {
    }

    companion object {
        const val DEFAULT_STATUS = 0

        /**
         * The show-all nomination list; a [position] of 0 or more (an opened notification's item)
         * is scrolled to once the list is shown.
         */
        fun newInstance(items: ArrayList<DelegateItem>, position: Int): NominationColleagueShowAllFragment =
            NominationColleagueShowAllFragment(items, position, position >= 0)
    }
}
