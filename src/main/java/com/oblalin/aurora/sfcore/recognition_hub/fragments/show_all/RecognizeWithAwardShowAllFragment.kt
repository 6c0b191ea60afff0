/*
 * Shows a pull-to-refresh list of awards passed in the "award_list" argument that newInstance
 * sets, and opens the give-recognition screen for a tapped award. onCreate reads the list and also
 * posts it to the ViewModel's awardsData. onCreateView builds the RecyclerView and fills the
 * adapter from the same field, then attaches the error and result observers. Of the listener
 * callbacks, only onAwardClick acts, and the launched screen's result is not read.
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

class RecognizeWithAwardShowAllFragment:BaseFragment(), IManageAwardListener {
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
     * Null when there are no arguments or no "award_list" entry; onCreateView then substitutes an
     * empty list.
     */
    var awardList: ArrayList<TalteVan>? = null
    var adapter: RecognitionAwardAdapter? = null

    companion object {
        const val DEFAULT_CODE = 0

        /** The show-all list of awards to recognize with, passed as the "award_list" argument. */
        fun newInstance(awardList: ArrayList<TalteVan>): RecognizeWithAwardShowAllFragment =
            RecognizeWithAwardShowAllFragment().apply {
                // The key must match the one onCreate reads back; a mismatch leaves awardList null
                // and the screen empty.
                arguments = Bundle().apply { putParcelableArrayList("award_list", awardList) }
            }
    }
    /**
     * These callbacks are no-ops here, so only award taps have an effect in this list.
     */
    override fun giveRecognitionPeer() { }
    override fun clickOnNominateColleagueBtn(delegateItem: DelegateItem?) {}
    override fun openPersonalizeAwardFlow(delegateItem: DelegateItem?, dataPosition: Int) {}
    override fun onNominate(delegateItem: DelegateItem?, dataPosition: Int, type: String) {}
    override fun skipAward(delegateItem: DelegateItem?, dataPosition: Int, typeOfAward: String) {}
    override fun showAllAwardsList(completeList: Any?) {}
    override fun showAllColleaguesList(completeList: Any?) {}
    override fun showAllManageAward(items: ArrayList<*>, size: Int) {}
    override fun onClickOfMenuItem(delegateItem: DelegateItem?) {}
    override fun onTeamMateClick(item: PeopleItem) { }
    override fun onAwardClick(item: TalteVan) {
        val intent: Intent = Intent(
            activity,
            GiveRecognitionActivity::class.java
        )
        // The award itself goes under "award_detail"; the site, content and chatter group ids are
        // sent as empty strings.
        intent.putExtra("site_id", "")
        intent.putExtra("content_id", "")
        intent.putExtra("comingfrom", "recognition_hub")
        intent.putExtra("chatter_group_id", "")
        intent.putExtra("award_detail", item)
        intent.putExtra("isRecognitionHub", true)
        // The colleague show-all list sends "recognition_hub_teammate" under this key, with a
        // PeopleItem instead of an award.
        intent.putExtra("recognition_hub_type", "recognition_hub_award")
        // The launcher's callback ignores the result, so returning from the recognition screen
        // leaves this list unchanged.
        activityLauncher.launch(intent)

    }
    override fun onClickViewAward(index: String?) {}

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * AndroidX requires for registerForActivityResult.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            awardList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(
                        "award_list",
                        TalteVan::class.java
                    )
                } else {
                    it.getParcelableArrayList("award_list")
                }
            // postValue delivers the list later on the main thread; the adapter is filled from
            // awardList directly, not through awardsData.
            viewModel.awardsData.postValue(awardList)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PullRefreshBinding.inflate(inflater,container,false)
        binding!!.brandColor= BrandUtils.getBrandColor()
        binding!!.lifecycleOwner = this
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        // The colleague show-all list builds the same adapter with 2 in place of 3.
        adapter = RecognitionAwardAdapter(
            this,
            3
        )
        binding!!.recyclerView.adapter = adapter
        adapter?.setItems(awardList ?: ArrayList<TalteVan>())
        // A pull reloads nothing: the spinner is cleared as soon as the gesture starts.
        binding!!.refreshLayout.setOnRefreshListener { binding?.refreshLayout?.isRefreshing = false }
        // A non-null error shows its description in a short toast; the observer is bound to the
        // view lifecycle.
        viewModel.errorState.observe(viewLifecycleOwner){ error -> if (error!= null) Toast.makeText(activity,error.description,Toast.LENGTH_SHORT).show()
        }
        // An empty observer keeps resultEvent active while the view lives but reacts to nothing.
        viewModel.resultEvent.observe(viewLifecycleOwner){}

        return binding?.root!!
    }
}
