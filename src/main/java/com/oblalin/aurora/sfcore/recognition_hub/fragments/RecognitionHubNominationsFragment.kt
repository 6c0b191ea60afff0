/*
 * Shows the nominees of one delegated award as a paged, pull-to-refresh list and reports remaining
 * nominations to the host activity. It shares the activity-scoped GiveAwardViewModel with its
 * sibling tab. onCreateView reads the DelegateItem argument into selectedDelegate and keeps its id
 * as the nomination instance id. It then wires the list, the skip and next buttons and the paging
 * listener, subscribes to the view model's LiveData, and triggers the first fetch. Nominee lists,
 * single-item changes, loading and visibility all come back through those observers. The host
 * context is cast to both listener interfaces in onAttach.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import app.adapter.view.MultiViewAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ListScreenBinding2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.commons.recognition_hub.IRecognitionNominationListener
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.pagination.PagingActionRunner
import app.recognition.hub.NominationClickListener
import app.core.state.AppPreferences
import app.recognition.hub2.RecognitionComposeViewModel as GiveAwardViewModel

class RecognitionHubNominationsFragment : BaseFragment(), IRecyclerViewClickListener<PeopleItem>,
    ExpandCollapseTextViewLinksClickInterface {

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for
     * GiveAwardViewModel gets this same instance and its selected delegate.
     */
    val viewModel: GiveAwardViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[GiveAwardViewModel::class.java]
    }
    lateinit var binding: ListScreenBinding2
    private lateinit var nomineesAdapter: MultiViewAdapter
    /**
     * Set from selectedDelegate's id. It is used both to fetch nominees and as an extra when
     * opening a nominee's voters.
     */
    private var nominationInstanceId: String? = null
    private var scrollListener: PagingActionRunner? = null
    var isLoadingMore: Boolean = false
    var awardListener: IGiveRecognitionHubAwardListener? = null
    var nominationListener: IRecognitionNominationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        awardListener = context as IGiveRecognitionHubAwardListener?
        nominationListener = context as IRecognitionNominationListener?

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            ListScreenBinding2.inflate(inflater, container, false)
        binding.presenter = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.count = AppPreferences.getBrandColorInt()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // The adapter gets both this fragment, for item clicks, and the view model.
        nomineesAdapter = MultiViewAdapter(this, viewModel)
        binding.recyclerView.adapter = nomineesAdapter
        binding.refreshLayout.setColorSchemeColors(AppPreferences.getBrandColorInt())
        // The DelegateItem comes from the "delegateItem" argument that the parent tab fragment
        // puts in the bundle. It is null when there are no arguments or when the stored value is
        // not a DelegateItem.
        viewModel.selectedDelegate =
            arguments?.let {
                // API 33 and later use the typed getParcelable. Older versions use the untyped
                // call with a safe cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable("delegateItem", DelegateItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("delegateItem") as? DelegateItem
                }
            }
        nominationInstanceId = viewModel.selectedDelegate?.id
        binding.subtitleText.text =
            if (viewModel.selectedDelegate?.frequency.equals("MONTHLY", ignoreCase = true))
                getString(R.string.recognition_hub_skip_month_award)
            else
                getString(R.string.recognition_hub_skip_month_award)


        context?.let { context ->
            binding.loading = false
            // The flag is compared with true, so a missing delegateItem or a null flag falls to
            // the common_next label.
            binding.titleText.text =
                if (viewModel.delegateItem?.isFromViewStatus == true) context.getString(R.string.recognition_hub_award_now)
                else context.getString(R.string.common_next)
        }

        // Skip asks for confirmation before the delegate's award is skipped; next goes on to user
        // selection (no nominees) or the company value step with the selected nominees.
        binding.subtitleText.setOnClickListener(NominationClickListener(this, 0))
        binding.titleText.setOnClickListener(NominationClickListener(this, 1))

        // The paging runner is stored as PagingActionRunner and added to the RecyclerView, so
        // it is expected to be that type; the cast below throws if it is not.
        scrollListener = PagingActionRunner(this, binding.recyclerView.layoutManager)

        binding.recyclerView.addOnScrollListener(scrollListener as PagingActionRunner)
        binding.refreshLayout.setOnRefreshListener {
            // A swipe refresh asks for a killed-state renewal and does not set the view model's
            // loading flag.
            refreshNominations(isKilledStateRenewal = true, showLoader = false)
        }

        // Each emitted list replaces the adapter's whole list.
        viewModel.nominees.observe(
            viewLifecycleOwner,
            Observer { nomineesAdapter.setList(it) }
        )

        viewModel.hasRemainingNomination.observe(viewLifecycleOwner) {
            nominationListener?.indicateRemainingNomination(it)
        }

        // Only the row at the adapter index of the changed nominee is redrawn, not the whole list.
        viewModel.updatedNominee.observe(viewLifecycleOwner) {
            val itemPosition = nomineesAdapter.getItemIndex(it)
            nomineesAdapter.notifyItemChanged(itemPosition)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            //it should always be gone incase of loader inside adapter/list
            if (isLoading) {
                // The no-data layout is hidden only when loading starts. When loading ends it is
                // left as it was.
                binding.rLayoutNodataAvailable.visibility = View.GONE
            }
            binding.loading = isLoading
        }

        // The list and its refresh container always share the same visibility value.
        viewModel.contentVisibility.observe(viewLifecycleOwner) { visible ->
            binding.recyclerView.visibility = visible
            binding.refreshLayout.visibility = visible
        }
        // The first fetch runs only after all the observers above are registered. It uses the
        // default non-renewal mode with the loader off.
        refreshNominations(showLoader = false)
        return binding.root
    }

    companion object {
        const val NOMINATIONS_DEFAULT = 0
    }

    /**
     * Opens the voters screen for the tapped nominee, passing the nominee and the current
     * nomination instance id as extras.
     */
    override fun onItemClick(item: PeopleItem) {
        startActivity(
            Intent(activity, NominationVotersActivity::class.java).putExtra(
                "nomineeItem",
                item
            ).putExtra("nominationInstanceId", nominationInstanceId)
        )
    }

    /**
     * Link taps from the expandable text are ignored on this screen.
     */
    override fun clickedLink(url: String?, position: Int) {
    }

    fun refreshNominations(
        isKilledStateRenewal: Boolean = false,
        showLoader: Boolean = true
    ) {
        // The loading flag is set before the fetch starts, so the isLoading observer hides the
        // no-data layout when showLoader is true. A null instance id falls back to an empty
        // string.
        viewModel.isLoading.value = showLoader
        viewModel.fetchNominations(nominationInstanceId ?: "", isKilledStateRenewal)
    }

}
