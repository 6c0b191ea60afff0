/*
 * Shows a pull-to-refresh list of colleagues taken from the fragment arguments, and opens the
 * give-recognition screen for a tapped colleague. onCreate reads the list and posts it to the
 * ViewModel. onCreateView fills the adapter from the same field and hooks up the error toast. The
 * adapter calls back through the listener interface, and only the teammate tap acts here.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.session.BrandUtils
import app.databinding4.PullRefreshBinding
import app.recognition.hub2.RecognitionComposeViewModel
import awards.RecognitionAwardAdapter
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import validation.Validator

class RecognizeColleaguesShowAllFragment: BaseFragment(), IManageAwardListener {
    /**
     * Assigned in onCreateView and dereferenced with !! afterwards, so it must not be used before
     * the view exists.
     */
    var binding: PullRefreshBinding? =null
    /** This fragment's own ViewModel, as the other show-all lists have; the show-all screen hosts it directly. */
    private val viewModel: RecognitionComposeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[RecognitionComposeViewModel::class.java]
    }

    /**
     * Stays null when there are no arguments or no "colleagues_list" entry; onCreateView then
     * shows an empty list.
     */
    var colleaguesList: ArrayList<PeopleItem>? = null
    var adapter: RecognitionAwardAdapter? = null

    companion object {
        const val DEFAULT_CODE = 0
    }
    /**
     * These callbacks are no-ops here, so taps on anything but a teammate do nothing in this list.
     */
    override fun giveRecognitionPeer() { }
    override fun clickOnNominateColleagueBtn(delegateItem: DelegateItem?) {}
    override fun openPersonalizeAwardFlow(delegateItem: DelegateItem?, index: Int) {}
    override fun onNominate(delegateItem: DelegateItem?, index: Int, type: String) {}
    override fun skipAward(delegateItem: DelegateItem?, index: Int, typeOfAward: String) {}
    override fun showAllAwardsList(data: Any?) {}
    override fun showAllColleaguesList(data: Any?) {}
    override fun showAllManageAward(items: ArrayList<*>, mode: Int) {}
    override fun onClickOfMenuItem(delegateItem: DelegateItem?) {}
    override fun onAwardClick(item: TalteVan) {}
    override fun onTeamMateClick(item: PeopleItem) {
        val intent = Intent(requireContext(), GiveRecognitionActivity::class.java)
        // peopleId is added only when Validator accepts it, while the whole PeopleItem is always
        // sent under "colleagues_detail".
        if (Validator.isValid(item.peopleId)) {
            intent.putExtra("peopleId", item.peopleId)
        }
        intent.putExtra("comingfrom", "recognition_hub")
        intent.putExtra("isRecognitionHub", true)
        intent.putExtra("colleagues_detail", item)
        intent.putExtra("recognition_hub_type", "recognition_hub_teammate")
        // The launcher's callback ignores the result, so coming back from the recognition screen
        // leaves this list as it was.
        giveRecognitionActivityResultLauncher.launch(intent)

    }
    override fun onClickViewAward(index: String?) {}

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * AndroidX requires for registerForActivityResult.
     */
    private val giveRecognitionActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            colleaguesList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "colleagues_list",
                        PeopleItem::class.java
                    )
                } else {
                    it.getParcelableArrayList("colleagues_list")
                }
            // postValue delivers the list later on the main thread; the adapter is still filled
            // from colleaguesList, not from colleaguesData.
            viewModel.colleaguesData.postValue(colleaguesList)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PullRefreshBinding.inflate(inflater, container, false)
        binding!!.brandColor = BrandUtils.getBrandColor()
        binding!!.lifecycleOwner = this
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        // The award show-all list builds the same adapter with 3 in place of 2.
        adapter = RecognitionAwardAdapter(
            this,
            2
        )
        binding!!.recyclerView.adapter = adapter
        adapter?.setItems(colleaguesList ?: ArrayList<PeopleItem>())
        // A pull reloads nothing: the spinner is cleared as soon as the gesture starts.
        binding!!.refreshLayout.setOnRefreshListener { binding?.refreshLayout?.isRefreshing = false }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // the next onCreateView.
        viewModel.errorState.observe(viewLifecycleOwner){ error -> if (error!= null) Toast.makeText(activity,error.description,Toast.LENGTH_SHORT).show()
        }
        // An empty observer keeps resultEvent active while the view lives but reacts to nothing.
        viewModel.resultEvent.observe(viewLifecycleOwner){}

        return binding?.root!!

    }
}
