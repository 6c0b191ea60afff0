/*
 * Shows one recognition award's details (how often it runs, who can vote, who can win, description
 * and guidance) and starts the give-award handoff. The award and the two flow flags travel in the
 * arguments Bundle that newInstance builds: giveAwardFlow is read in onAttach, the rest in
 * onViewCreated, which fills the data binding and wires the click handlers. For a scheduled direct
 * award in the give flow it triggers a reload on the activity-scoped view model and tracks it
 * through badgeCount. A one-shot global layout listener then splits the info container's measured
 * height between the winners and voters rows.
 */
package com.oblalin.aurora.sfcore.recognition_hub.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import base.AppContext
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.y_2
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as ExpandCollapseTextViewLinksClickInterface
import app.databinding4.DelegateDetailBinding
import extensions.hide
import extensions.show
import app.imageload.PicassoImageGetter
import java.util.LinkedList
import dialogs.DateConverter
import com.oblalin.aurora.commons.model.recognition_hub.WhoCanWinItem
import app.image2.ViewUtils
import app.core.state.AppPreferences
import strings.StringUtils
import app.text.TextViewHelper
import app.recognition.hub2.RecognitionComposeViewModel

class RecognitionHubDetailsFragment : BaseFragment(), ExpandCollapseTextViewLinksClickInterface {
    var delegateItem: DelegateItem? = null
    private val viewModel: RecognitionComposeViewModel by lazy {
        // Scoped to the activity rather than this fragment, so the instance (and its reloadState)
        // is shared with any other fragment of the same activity; lazy, so it is only created when
        // the scheduled-award branch below touches it.
        ViewModelProvider(requireActivity(), viewModelFactory)[RecognitionComposeViewModel::class.java]
    }
    var awardListener: IGiveRecognitionHubAwardListener? = null
    var giveAwardFlow: Boolean = false
    var personalizeAwardFlow: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here rather than in onViewCreated because the listener cast below depends on it; a
        // missing key gives false.
        giveAwardFlow = arguments?.getBoolean("giveAwardFlow") ?: false
        if (giveAwardFlow) {
            // Unchecked cast: a host activity that does not implement the listener throws
            // ClassCastException, but only when giveAwardFlow is set.
            awardListener = context as IGiveRecognitionHubAwardListener
        }
    }

    lateinit var binding: DelegateDetailBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState : Bundle?
    ): View {
        binding = DelegateDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { onLayoutChange() }

    override fun onDestroyView() {
        // Removes the layout listener in case onLayoutChange never ran, so it cannot fire on a
        // view tree that outlives this binding.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The class-typed getParcelable exists only from API 33; older releases use the
            // untyped call, where the safe cast yields null for any other Parcelable.
            delegateItem = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("delegateItem", DelegateItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("delegateItem") as? DelegateItem
            }
            personalizeAwardFlow = it.getBoolean("personalizeAwardFlow", false)
        }
        binding.isExpanded = giveAwardFlow
        binding.delegateItem = delegateItem
        binding.position = AppPreferences.brandColorInt
        binding.avatarRequest = y_2(AppContext.context).a()
        binding.badgeCount = 4

        // Requires isNominateItem to be exactly false (null fails), the give-award flow, type
        // "DIRECT" and status "SCHEDULED"; all other awards skip the reload.
        if (delegateItem?.isNominateItem?.not() == true && giveAwardFlow && delegateItem?.award?.type == "DIRECT" && delegateItem?.status == "SCHEDULED"){
            // Bound to viewLifecycleOwner, so the observer goes away with the view; each
            // reloadState emission puts badgeCount back to 4.
            viewModel.reloadState.observe(viewLifecycleOwner) {
                binding.badgeCount = 4
            }
            // Scheduled direct awards are refreshed from the server when online
            if (ViewUtils.isNetworkAvailable()) {
                // Zeroed while the reload runs; the observer above restores 4 when the result
                // arrives.
                binding.badgeCount = 0
                viewModel.reload()
            }else {
                showNoInternetError()
            }
        }

        getString(R.string.common_see_more)
        val pig = PicassoImageGetter(1)
        val contentMap: HashMap<Int?, Any?> = HashMap<Int?, Any?>()
        val list: HashMap<Int?, ArrayList<Int?>> = HashMap<Int?, ArrayList<Int?>>()

        binding.txtFrequency.setText(
            StringUtils.getFrequencyLabel(delegateItem?.frequency)
        )

        var value = "";
            binding.infoWhoCanVote.hide()
            // Only the first entry can matter: every branch breaks except else, and else is
            // reached only by a one-entry list. For ["department", "department", "location"] the
            // size branch writes "3 " plus the lowercased department label and shows the info
            // icon; a single "location" entry just writes its label; a null or empty list leaves
            // the text empty.
            delegateItem?.whoCanVote?.let { whoCanVote ->
                for (vote in whoCanVote) {
                    when {
                        vote?.type?.equals("all", ignoreCase = true) == true -> {
                            value += getString(R.string.recognition_hub_all_employees)
                            break
                        }
                        // The nullable String equals extension returns false for a null type, so a
                        // null entry falls through to the size or else branch.
                        vote?.type.equals("delegateReportsDirect", ignoreCase = true) -> {
                            value += getString(R.string.recognition_hub_direct_report, vote?.label)
                            break
                        }
                        vote?.type.equals("delegateReportsAll", ignoreCase = true) -> {
                            value += getString(R.string.recognition_hub_direct_report_All, vote?.label)
                            break
                        }
                        (whoCanVote.size>1) -> {
                            binding.infoWhoCanVote.show()
                            if(vote?.type?.equals("department", ignoreCase = true) == true){
                                // The tag records which kind of count the text shows.
                                binding.infoWhoCanVote.tag  = "department"
                                value += "${whoCanVote.size} ${getString(R.string.peopleFilter_department).lowercase()}"
                                break
                            } else{
                                binding.infoWhoCanVote.tag  = "location"
                                value += "${whoCanVote.size} ${getString(R.string.peopleFilter_locations).lowercase()}"
                                break
                            }
                        }
                        else -> value+=vote?.label ?: ""
                    }
                }
            }
        binding.txtVoters.text = value

        var winnersText = "";
        binding.infoWhoCanWin.hide()
        // Same rules as the voters loop above, applied to the winners list and its info icon.
        delegateItem?.whoCanWin?.let { whoCanWin ->
            for (vote in whoCanWin) {
                when {
                    vote?.type?.equals("all", ignoreCase = true) == true -> {
                        winnersText += getString(R.string.recognition_hub_all_employees)
                        break
                    }
                    vote?.type.equals("delegateReportsDirect", ignoreCase = true) -> {
                        winnersText += getString(R.string.recognition_hub_direct_report, vote?.label)
                        break
                    }
                    vote?.type.equals("delegateReportsAll", ignoreCase = true) -> {
                        winnersText += getString(R.string.recognition_hub_direct_report_All, vote?.label)
                        break
                    }
                    (whoCanWin.size>1) -> {
                        binding.infoWhoCanWin.show()
                        if(vote?.type?.equals("department", ignoreCase = true) == true){
                            binding.infoWhoCanWin.tag  = "department"
                            winnersText += "${whoCanWin.size} ${getString(R.string.peopleFilter_department).lowercase()}"
                            break
                        }else{
                            binding.infoWhoCanWin.tag  = "location"
                            winnersText += "${whoCanWin.size} ${getString(R.string.peopleFilter_locations).lowercase()}"
                            break
                        }
                    }
                    else -> winnersText+=vote?.label ?: ""
                }
            }
        }

        binding.txtWinners.text = winnersText

        // The guidance is trimmed before display; the description is passed unchanged.
        TextViewHelper.setExpandableText(binding.txtRecognitionDesc, 4, delegateItem?.award?.description ?: "")
        TextViewHelper.setExpandableText(binding.textAwardGuidance, 4, (delegateItem?.award?.guidance ?: "").trim())

        binding.inHowOftenContainer.setOnClickListener {
            showBottomSheet(R.string.recognition_hub_how_often, R.string.recognition_hub_how_often_modal_description)
        }
        context?.let { context ->
            binding.infoWhoCanVote.setOnClickListener { showVotersBottomSheet(context,LinkedList(delegateItem?.whoCanVote.orEmpty()),"all", getString(R.string.myImageDescription_recognitionHubAwardVoters),getString(R.string.peopleFilter_department),getString(R.string.peopleFilter_locations),false) }
            binding.infoWhoCanWin.setOnClickListener { showVotersBottomSheet(context,LinkedList(delegateItem?.whoCanWin.orEmpty()),"all", getString(R.string.awards_winners_description_header),getString(R.string.peopleFilter_department),getString(R.string.peopleFilter_locations),false) }
        }


        // The Next button (the brand-tinted header text, shown in the give-award flow) and the identity info icon
        binding.headerText.setOnClickListener(app.recognition.hub.DetailsClickListener(this, 0))
        binding.secondIcon.setOnClickListener(app.recognition.hub.DetailsClickListener(this, 1))
        binding.who.setOnClickListener {
            showBottomSheet(R.string.who_can_winn, R.string.who_can_winn_modal_description)
        }
        val vto: ViewTreeObserver = binding.scrollView.viewTreeObserver
        // Measuring must wait for layout, so the row heights are set in onLayoutChange instead of
        // here.
        vto.addOnGlobalLayoutListener(layoutListener)
    }

    /** Explains a detail row (how often, who can win): its title over the matching description. */
    private fun showBottomSheet(titleRes: Int, descriptionRes: Int) {
        DateConverter.showMessageDialog(requireContext(), getString(descriptionRes), getString(titleRes))
    }

    /**
     * Lists the departments and locations the award's voters (or winners) come from, under
     * [header]; a [filterType] of "all" lists every entry, any other only the entries of that type.
     * Winner and voter lists are shown alike, [isWinnerList] only telling them apart.
     */
    private fun showVotersBottomSheet(
        context: Context,
        audience: LinkedList<WhoCanWinItem?>,
        filterType: String,
        header: String,
        departmentLabel: String,
        locationLabel: String,
        isWinnerList: Boolean
    ) {
        // Null entries are dropped first; the type filter is skipped entirely for "all".
        val entries = audience.filterNotNull()
            .filter { filterType.equals("all", ignoreCase = true) || it.type.equals(filterType, ignoreCase = true) }
        // Anything not typed "department" counts as a location. A label falls back to name, and
        // entries with neither are left out.
        val departments = entries.filter { it.type.equals("department", ignoreCase = true) }
            .mapNotNull { it.label ?: it.name }
        val locations = entries.filterNot { it.type.equals("department", ignoreCase = true) }
            .mapNotNull { it.label ?: it.name }
        val message = StringBuilder()
        // For a department "Sales" and a location "Paris" the message is the department label,
        // "Sales", a blank line, the location label, "Paris"; with no entries it is empty.
        if (departments.isNotEmpty()) message.append(departmentLabel).append('\n').append(departments.joinToString("\n"))
        if (locations.isNotEmpty()) {
            if (message.isNotEmpty()) message.append("\n\n")
            message.append(locationLabel).append('\n').append(locations.joinToString("\n"))
        }
        DateConverter.showMessageDialog(context, message.toString(), header)
    }

    private fun onLayoutChange() {
        // The listener can fire after the fragment is detached or its view is gone, when binding
        // would be stale.
        if (!isAdded || view == null) return
        // Removed first so the resize runs once; setting layout params triggers another layout
        // pass that would otherwise call this again.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Each row gets half the container height, rounded down by integer division: 601 px gives
        // 300 px each.
        var infoContainerHeight: Int = binding.infoContainer.getMeasuredHeight()
        var winnersLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            infoContainerHeight / 2
        )
        val votersLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            infoContainerHeight / 2
        )
        binding.winners.layoutParams = winnersLayout
        binding.voters.layoutParams = votersLayout
    }
    override fun clickedLink(link: String?, position: Int) {}

    companion object {
        /** The award details of [delegateItem], opened inside the give-award and/or personalize-award flow. */
        fun newInstance(delegateItem: DelegateItem?, giveAwardFlow: Boolean, personalizeAwardFlow: Boolean) =
            RecognitionHubDetailsFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onAttach and onViewCreated; the
                    // Bundle outlives the fragment and is handed back after it is recreated.
                    putParcelable("delegateItem", delegateItem)
                    putBoolean("giveAwardFlow", giveAwardFlow)
                    putBoolean("personalizeAwardFlow", personalizeAwardFlow)
                }
            }
    }
}
