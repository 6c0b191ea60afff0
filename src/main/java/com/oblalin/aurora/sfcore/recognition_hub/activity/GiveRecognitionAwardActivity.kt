/*
 * Runs a multi-step award flow inside one activity, where each step is a fragment added once to
 * fragment_container, kept in its own field and afterwards only hidden or shown again, so a step
 * revisited keeps what was entered. The fragments move the flow forward through the listener
 * callbacks, and each open method either shows its step or skips to the neighbouring one. Back
 * presses call the same methods with isFromBackPress true, so a step that is skipped going forward
 * is also skipped going back. The compose view model carries the shared state: the chosen award,
 * the ordered recipients, awardState, the message text and pendingRefresh.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.commons.recognition_hub.IRecognitionNominationListener
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment

import app.core.state.AppPreferences
import app.files.model2.UiUtils
import app.people8.PeopleViewModel
import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.LoadMoreViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import app.recognition2.GiveRecognitionViewModelLazy
import base.AppContext
import app.databinding4.ToolbarItemBinding as ActivityRecognitionHubTabLayoutBinding
import strings.StringUtils

import java.util.ArrayList

/**
 * Gives an award from the recognition hub. The award's details come first; Next leads to the
 * recipients, then company values and expertise (each skipped when the award or the app type
 * leaves it out), then the message. The caller gets RESULT_OK with "status" and "delegateItem".
 * The intent carries the award as "delegateItem" and, for the personalize flow,
 * "personalizeAwardFlow" true.
 */
class GiveRecognitionAwardActivity : LeftPeopleDrawerActivity(),
    IGiveRecognitionHubAwardListener,
    IRecognitionNominationListener {

    /**
     * Set in onCreate; setTitle writes through it, so no step method may run before onCreate.
     */
    private lateinit var binding: ActivityRecognitionHubTabLayoutBinding

    /**
     * Each step's fragment is created on its first visit and reused afterwards; null means not
     * created yet, or dropped by discardAwardPost.
     */
    private var detailsFragment: RecognitionHubDetailsFragment? = null
    private var userSelectionFragment: UserSelectionFragment? = null
    private var companyValueFragment: CompanyValueFragment? = null
    private var expertiseListFragment: ExpertiseListFragment? = null
    private var giveAwardFragment: RecognitionHubGiveAwardFragment? = null
    /**
     * Starts from the intent and is overwritten by the details step's Next.
     */
    private var personalizeAwardFlow = false

    /**
     * Built on first access; the index given to GiveRecognitionViewModelLazy picks the view model,
     * and nominationViewModel's pendingFirst and pendingSecond later decide whether the company
     * value and expertise steps appear.
     */
    val nominationViewModel by lazy { GiveRecognitionViewModelLazy(this, 0).invoke() as LoadMoreViewModel }
    private val selectedUsersViewModel by lazy { GiveRecognitionViewModelLazy(this, 1).invoke() as PeopleViewModel }
    val viewModel by lazy { GiveRecognitionViewModelLazy(this, 3).invoke() as RecognitionComposeViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecognitionHubTabLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.count = AppPreferences.getBrandColorInt()

        // From API 33 the typed overload is used; older versions use the untyped one with a safe
        // cast, so an extra of another type gives null instead of throwing.
        val delegateItem: DelegateItem? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("delegateItem", DelegateItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("delegateItem") as? DelegateItem
        }
        personalizeAwardFlow = intent.getBooleanExtra("personalizeAwardFlow", false)
        // Must be set before showAwardDetailScreen, which reads it for the title and the details
        // fragment's arguments.
        viewModel.selectedDelegate = delegateItem
        binding.toolbar.backBtn.setOnClickListener { onBackPressed() }
        // The recipients step's Next (navigateToDorlaZaFragment) goes on with the picked people
        (GiveRecognitionViewModelLazy(this, 2).invoke() as AwardRecognitionViewModel).navigationEvents.observe(this) {
            // Only a true value goes on, and never in back mode; the picked people are copied into
            // a new list before being handed over.
            if (it == true) openCompanyValueScreenOrSkipThis(false, ArrayList(), ArrayList(selectedUsersViewModel.selectedPeopleIds.values))
        }

        // The company value and expertise checks read this view model's values only when those
        // steps are reached, so they see whatever it holds at that time.
        nominationViewModel.loadMore()
        showAwardDetailScreen()
    }

    override fun setTitle(title: String) {
        binding.tbTitle = title
    }

    /** The award's details; the award name (a string resource name when one matches) is the title. */
    fun showAwardDetailScreen() {
        clearFragments()
        viewModel.selectedDelegate?.award?.awardName?.let {
            // getIdentifier returns 0 when no string resource has that name, so an award name with
            // no matching resource is shown as it is.
            val resId = resources.getIdentifier(it, "string", packageName)
            setTitle(if (resId != 0) getString(resId) else it)
        }
        val fragment = detailsFragment
        if (fragment == null) {
            val created = RecognitionHubDetailsFragment.newInstance(viewModel.selectedDelegate, true, personalizeAwardFlow)
            detailsFragment = created
            addFragment(created, RecognitionHubDetailsFragment::class.java.simpleName)
        } else {
            UiUtils.showFragment(this, fragment)
        }
    }

    override fun onClickOfBtnNextOfDetailScreen(isPersonalizeAwardFlow: Boolean) {
        // The next press moves on to the recipients; the flag records which flow started it.
        personalizeAwardFlow = isPersonalizeAwardFlow
        // Records that the recipients step was reached; onClickOfEditAward uses it to choose where
        // Edit goes.
        viewModel.pendingRefresh = true
        openUserSelectionScreen()
    }

    override fun openUserSelectionScreen() {
        clearFragments()
        setTitle(
            if (selectedUsersViewModel.filterMap.isNotEmpty()) {
                getString(R.string.recognition_selected_users, selectedUsersViewModel.filterMap.size.toString())
            } else {
                getString(R.string.recognition_recognize_users)
            }
        )
        val fragment = userSelectionFragment
        if (fragment == null) {
            val created = utils.AppUtils.newUserSelectionFragment(true, viewModel.selectedDelegate)
            userSelectionFragment = created
            addFragment(created, UserSelectionFragment::class.java.simpleName)
        } else {
            UiUtils.showFragment(this, fragment)
        }
    }

    override fun openCompanyValueScreenOrSkipThis(
        isFromBackPress: Boolean,
        suggestedValue: ArrayList<com.oblalin.aurora.commons.model.company_values.CompanyValueItem>,
        selectedUserList: ArrayList<com.oblalin.aurora.commons.model.people.PeopleItem>
    ) {
        // The recipients are kept in the compose model, ordered with the signed-in user first: the
        // message step shows them and the award request sends them as its winners (awardState).
        val ordered = viewModel.orderSelectedPeople(selectedUserList)
        // Clearing first makes selectedPeople mirror only the latest selection instead of adding
        // to earlier picks.
        viewModel.selectedPeople.clear()
        viewModel.selectedPeople.addAll(ordered)
        viewModel.awardState.value = ordered
        val flowType = AppContext.instance.appType
        val companyValuesEnabled = nominationViewModel.pendingFirst.value == "ATTACH"
        // The step is shown only for appType 1 or 2 with pendingFirst equal to "ATTACH"; otherwise
        // back mode returns to the recipients and forward mode goes on to expertise.
        if ((flowType == 1 || flowType == 2) && companyValuesEnabled) {
            setTitle(getString(R.string.recognition_nav_title_add_company_values))
            clearFragments()
            val awardId = viewModel.selectedDelegate?.award?.id ?: ""
            val fragment = companyValueFragment
            if (fragment == null) {
                val created = utils.AppUtils.newCompanyValueFragment(suggestedValue, awardId, Bundle())
                companyValueFragment = created
                addFragment(created, CompanyValueFragment::class.java.simpleName)
            } else {
                // A reused fragment is given the current award id and suggestions, since these can
                // differ from its first visit.
                fragment.updateTitle()
                fragment.updateAward(awardId, suggestedValue)
                UiUtils.showFragment(this, fragment)
            }
        } else if (isFromBackPress) {
            openUserSelectionScreen()
        } else {
            openExpertiseScreenOrSkipThis(ArrayList(), false)
        }
    }

    override fun openExpertiseScreenOrSkipThis(
        selectedItem: ArrayList<com.oblalin.aurora.commons.model.company_values.CompanyValueItem>,
        isFromBackPress: Boolean
    ) {
        val flowType = AppContext.instance.appType
        // Comparing with true makes a null value count as disabled.
        val expertiseEnabled = nominationViewModel.pendingSecond.value == true
        if ((flowType == 1 || flowType == 2) && expertiseEnabled) {
            setTitle(getString(R.string.recognition_nav_title_add_expertise))
            clearFragments()
            val fragment = expertiseListFragment
            if (fragment == null) {
                val created = ExpertiseListFragment.newExpertiseListFragment(arrayListOf())
                expertiseListFragment = created
                addFragment(created, ExpertiseListFragment::class.java.simpleName)
            } else {
                fragment.updateToolbarTitle()
                UiUtils.showFragment(this, fragment)
            }
        } else if (isFromBackPress) {
            // In back mode the company value step is re-entered, and it either shows itself or
            // goes on back to the recipients, so two skipped steps chain.
            openCompanyValueScreenOrSkipThis(true, ArrayList(), ArrayList(viewModel.selectedPeople))
        } else {
            openGiveRecognitionScreen(ArrayList())
        }
    }

    override fun openGiveRecognitionScreen(selectedItem: ArrayList<com.oblalin.aurora.commons.model.expertise.ExpertiseItem>) {
        clearFragments()
        setTitle(getString(R.string.recognition_postRecognition))
        val fragment = giveAwardFragment
        if (fragment == null) {
            val created = RecognitionHubGiveAwardFragment()
            created.arguments = Bundle()
            giveAwardFragment = created
            addFragment(created, RecognitionHubGiveAwardFragment::class.java.simpleName)
        } else {
            // A reused message fragment refreshes its award details before being shown again.
            fragment.updateAwardDetails()
            UiUtils.showFragment(this, fragment)
        }
    }

    override fun openShareInFeedFlow() {
    }

    /** Edit from the message screen goes back to the recipients once they were picked, else to the details. */
    override fun onClickOfEditAward() {
        // For example, after Next on the details screen, Edit opens the recipients; before that it
        // reopens the details.
        if (viewModel.pendingRefresh) {
            openUserSelectionScreen()
        } else {
            showAwardDetailScreen()
        }
    }

    /**
     * Status and award come from the message step and are passed on to the caller as they are.
     */
    override fun awardPostedDone(status: Int, delegateItem: DelegateItem?, isPersonalizedFlow: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra("delegateItem", delegateItem)
        returnIntent.putExtra("status", status)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /** A plain close reports status 2 with the award this screen was opened for. */
    override fun closeScreen() {
        val returnIntent = Intent()
        returnIntent.putExtra("delegateItem", viewModel.selectedDelegate)
        returnIntent.putExtra("status", 2)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * No result is set here before finishing.
     */
    override fun discardAwardPost() {
        detailsFragment = null
        userSelectionFragment = null
        companyValueFragment = null
        expertiseListFragment = null
        giveAwardFragment = null
        finish()
    }

    /** Every step's fragment stays attached once added; only the current one is shown. */
    fun clearFragments() {
        // Hides every fragment the manager holds, so after this at most the fragment shown next is
        // visible.
        for (fragment in supportFragmentManager.fragments) {
            UiUtils.hideFragment(this, fragment)
        }
    }

    fun addFragment(fragment: BaseFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment, tag)
        // Each step goes on the back stack, but onBackPressed never calls super, so back presses
        // here do not pop it.
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Back walks the flow in reverse from the visible step: message, expertise, company values,
     * recipients, details; from the details (or nothing visible) the screen closes. A typed
     * message is not dropped silently: the message screen asks first.
     */
    override fun onBackPressed() {
        // The first visible fragment names the current step; for example, with
        // ExpertiseListFragment visible, back re-enters the company value step in back mode.
        when (supportFragmentManager.fragments.firstOrNull { it.isVisible }) {
            is RecognitionHubGiveAwardFragment -> {
                // With no text the flow steps back to expertise, in back mode so skipped steps
                // stay skipped.
                if (StringUtils.hasText(viewModel.messageText)) {
                    giveAwardFragment?.showDiscardDialog()
                } else {
                    openExpertiseScreenOrSkipThis(ArrayList(), true)
                }
            }
            is ExpertiseListFragment -> openCompanyValueScreenOrSkipThis(true, ArrayList(), ArrayList(viewModel.selectedPeople))
            is CompanyValueFragment -> openUserSelectionScreen()
            is UserSelectionFragment -> showAwardDetailScreen()
            else -> finish()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /** Whether the user still has nominations left, as the nominations tab last reported. */
    var hasRemainingNomination = false

    /**
     * Only stored here; no step of the flow reads it.
     */
    override fun indicateRemainingNomination(hasRemaining: Boolean) {
        hasRemainingNomination = hasRemaining
    }
}
