/*
 * Runs a nomination flow for one delegated award inside a single fragment container, moving
 * between a delegate-award screen, a user-selection screen, a company-value screen, an expertise
 * screen and a give-award screen. The DelegateItem from the launching intent is stored on the
 * compose view model, and later screens and titles read it from there. Each screen fragment is
 * added with a back-stack entry the first time it is needed; after that it is only hidden and
 * shown again, so its state survives moving back and forth. Fragment callbacks and the back
 * handler pick the next screen from the app type and view-model flags. The flow ends by finishing
 * with a result intent that carries the delegate item and a status.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.commons.recognition_hub.IRecognitionNominationListener
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.delegateNomination.DelegateNominatedAwardFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

import app.recognition.AwardRecognitionViewModel

import java.util.ArrayList

import app.recognition.hub2.LoadMoreViewModel
import app.recognition.hub2.RecognitionComposeViewModel

import navigation.NavigationUtils

import utils.AppUtils

import app.people8.PeopleViewModel

import app.image3.DrawableUtils

import app.attending.ListDiffUtils

import eventbus.NetworkEventBus

import app.core.state.AppPreferences

import stringresources.AvatarStackHelper

import base.AppContext

import strings.StringUtils

import app.databinding4.ToolbarItemBinding as ActivityRecognitionHubTabLayoutBinding

import app.recognition2.NominationDetailsViewModelLazy

/**
 * Acts as the listener for its own fragments, so every forward step of the flow comes back here as
 * a callback and is routed from here.
 */
class NominationDetailsActivity : LeftPeopleDrawerActivity(),
    IRecyclerViewClickListener<Survey>,
    IGiveRecognitionHubAwardListener,
    IRecognitionNominationListener {

    /**
     * Holds the toolbar title and brand colour bindings; every title change in this class goes
     * through tbTitle on it.
     */
    private lateinit var binding: ActivityRecognitionHubTabLayoutBinding

    /**
     * Each cached fragment stays null until its screen is first shown, and the non-null test
     * decides between adding it and re-showing it.
     */
    private var delegateNominatedAwardFragment: DelegateNominatedAwardFragment? = null
    private var expertiseListFragment: ExpertiseListFragment? = null
    private var companyValueFragment: CompanyValueFragment? = null
    private var userSelectionFragment: UserSelectionFragment? = null
    private var giveAwardFragment: RecognitionHubGiveAwardFragment? = null
    /**
     * Kept so that pressing back from the expertise screen can rebuild the company-value screen
     * with the same suggestions it was first given.
     */
    private var suggestedCompanyValues = ArrayList<CompanyValueItem>()

    // From the factory the activity is injected with, as the award screen's (no Koin definitions for them)
    val viewModel by lazy { NominationDetailsViewModelLazy(this, 2).invoke() as RecognitionComposeViewModel }
    /**
     * Each lazy resolves on first access, after the activity exists, and the cast throws
     * ClassCastException if the factory returns a different type.
     */
    val nominationViewModel by lazy { NominationDetailsViewModelLazy(this, 0).invoke() as LoadMoreViewModel }
    private val userSelectionViewModel by lazy { NominationDetailsViewModelLazy(this, 3).invoke() as AwardRecognitionViewModel }
    private val selectedUsersViewModel by lazy { NominationDetailsViewModelLazy(this, 1).invoke() as PeopleViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecognitionHubTabLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The subscription is added to compositeDisposable, which the base activity owns, so it is
        // not left running outside that container.
        NetworkEventBus.instance().events.subscribe {

        }.also { compositeDisposable.add(it) }
        // Setting the lifecycle owner lets LiveData-backed expressions in the layout update on
        // their own.
        binding.lifecycleOwner = this
        binding.count=AppPreferences.getBrandColorInt()

        // Tied to this lifecycle, the callback is only active while the activity is at least
        // started, and it sends system back presses to onBackPressed below.
        this.onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )

        val screenIntent: Intent = intent
        val delegateItem: DelegateItem?

        if(Build.VERSION.SDK_INT >= 33){
            // From API 33 the typed overload is used; older devices use the deprecated untyped
            // call with a safe cast, so an extra of another type gives null instead of throwing.
            delegateItem = (screenIntent.getParcelableExtra("delegateItem", DelegateItem::class.java))
        }else{
            @Suppress("DEPRECATION")
            delegateItem= screenIntent.getParcelableExtra<Parcelable>("delegateItem") as? DelegateItem
        }
        // Stored before any screen is shown because every fragment and title reads the delegate
        // from the view model. A null delegate leaves the title unchanged and makes the award id
        // fall back to an empty string.
        viewModel.selectedDelegate = delegateItem
        delegateItem?.award?.awardName?.let { awardName ->
            binding.tbTitle = AvatarStackHelper.getStringByName(this, awardName)
        }
        binding.toolbar.backBtn.setOnClickListener {
            finish()
        }

        // Loading starts before the first screen; its pendingFirst and pendingSecond values later
        // decide whether the company-value and expertise steps appear.
        nominationViewModel.loadMore()

        // The flow always opens on the delegate-award screen.
        showDelegateAwardScreen()
    }

    override fun onClickOfBtnNextOfDetailScreen(isShareInFeed: Boolean) {
    }

    override fun openShareInFeedFlow() {
    }

    override fun onItemClick(item: Survey) {
    }

    /**
     * Drops every cached fragment before finishing. No result is set, so the caller gets Android's
     * default RESULT_CANCELED.
     */
    override fun discardAwardPost() {
        expertiseListFragment = null
        companyValueFragment = null
        userSelectionFragment = null
        giveAwardFragment = null
        delegateNominatedAwardFragment = null
        finish()
    }

    /**
     * Editing returns to user selection when pendingRefresh is set, and to the delegate-award
     * screen otherwise.
     */
    override fun onClickOfEditAward() {
        if (viewModel.pendingRefresh) {
            openUserSelectionScreen()
        } else {
            showDelegateAwardScreen()
        }
    }

    /**
     * Uses the same extra keys as closeScreen, so the caller reads one format whichever way the
     * flow ends.
     */
    override fun awardPostedDone(status: Int, delegateItem: DelegateItem?, isGiveAward: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra("delegateItem", delegateItem)
        returnIntent.putExtra("status", status)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Reports status 2 with the delegate currently held by the view model.
     */
    override fun closeScreen() {
        val returnIntent = Intent()
        returnIntent.putExtra("delegateItem", viewModel.selectedDelegate)
        returnIntent.putExtra("status", 2)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun openGiveRecognitionScreen(selectedItem: ArrayList<ExpertiseItem>) {
        // postValue delivers the expertise list on the main thread later, not at once;
        // showGiveRecognitionScreen does not wait for it.
        viewModel.siteEvent.postValue(selectedItem)
        showGiveRecognitionScreen()
    }

    /**
     * Chooses the step after company values. For example, appType 1 with pendingSecond true shows
     * the expertise screen. Another app type with isBackPressedCase true opens the company-value
     * screen through NavigationUtils with an empty list. Any other case goes forward to the
     * give-award screen.
     */
    override fun openExpertiseScreenOrSkipThis(
        selectedItem: ArrayList<CompanyValueItem>,
        isBackPressedCase: Boolean
    ) {
        // Set synchronously with value so that the back handler and the skip path can read the
        // chosen values back at once.
        viewModel.topicEvent.value = selectedItem
        val isExpertiseEnabled = nominationViewModel.pendingSecond.value == true
        val flowType = AppContext.instance.appType
        if ((flowType == 1 || flowType == 2) && isExpertiseEnabled) {
            setTitle(getString(R.string.recognition_nav_title_add_expertise))
            clearFragments()

            if (expertiseListFragment == null) {
                // Built from the current siteEvent list, so expertise picked earlier appears again
                // as selected.
                expertiseListFragment = ListDiffUtils.newExpertiseListFragment(
                    viewModel.siteEvent.value as ArrayList<Any>?
                )
                DrawableUtils.addFragmentToContainer(
                    this,
                    expertiseListFragment!!,
                    R.id.fragment_container,
                    "ExpertiseListFragment"
                )
            } else {
                // A reused fragment only needs its toolbar title refreshed, because it still holds
                // its earlier state.
                expertiseListFragment!!.updateToolbarTitle()
                DrawableUtils.showFragment(
                    this,
                    expertiseListFragment!!
                )
            }
        } else if (isBackPressedCase) {
            NavigationUtils.openCompanyValueScreen(
                activity = this,
                shouldPassCompanyValue = true,
                value = ArrayList()
            )
        } else {
            showGiveRecognitionScreen()
        }
    }

    /**
     * Chooses the step after user selection. For example, appType 2 with pendingFirst equal to
     * "ATTACH" shows company values. Otherwise, a back press goes to user selection or the
     * delegate-award screen depending on pendingRefresh, and a forward move goes on to the
     * expertise decision.
     */
    override fun openCompanyValueScreenOrSkipThis(
        isBackPressFlow: Boolean,
        suggestedValue: ArrayList<CompanyValueItem>,
        selectedUserList: ArrayList<PeopleItem>
    ) {
        // The selected users are stored in the order returned by orderSelectedPeople; the back
        // handler passes this list back in when leaving the expertise screen.
        viewModel.awardState.value = viewModel.orderSelectedPeople(selectedUserList)
        suggestedCompanyValues = suggestedValue
        val isAttachType = nominationViewModel.pendingFirst.value == "ATTACH"
        val flowType = AppContext.instance.appType

        if ((flowType == 1 || flowType == 2) && isAttachType) {
            setTitle(getString(R.string.recognition_nav_title_add_company_values))
            clearFragments()

            if (companyValueFragment == null) {
                companyValueFragment = AppUtils.newCompanyValueFragment(
                    suggestedValues = suggestedValue,
                    selectedAwardId = viewModel.selectedDelegate?.award?.id ?: "",
                    bundle = Bundle().apply {
                        // The fragment receives the delegate's scheduleTalteVan under the
                        // "delegateItem" key, and the award id falls back to an empty string when
                        // there is no delegate.
                        this.putParcelable(
                            "delegateItem",
                            viewModel.selectedDelegate?.scheduleTalteVan
                        )
                    }
                )
                DrawableUtils.addFragmentToContainer(
                    this,
                    companyValueFragment!!,
                    R.id.fragment_container,
                    "CompanyValueListFragment"
                )
            } else {
                companyValueFragment!!.updateTitle()
                // A reused fragment is given the current award id and suggestions, since these can
                // differ from the ones it was created with.
                companyValueFragment!!.updateAward(
                    viewModel.selectedDelegate?.award?.id ?: "",
                    suggestedValue
                )
                DrawableUtils.showFragment(
                    this,
                    companyValueFragment!!
                )
            }
        } else if (isBackPressFlow) {
            if (viewModel.pendingRefresh) {
                openUserSelectionScreen()
            } else {
                showDelegateAwardScreen()
            }
        } else {
            // The forward skip passes the values already stored in topicEvent, not the new
            // suggestions, into the expertise decision.
            openExpertiseScreenOrSkipThis(
                viewModel.topicEvent.value ?: arrayListOf(),
                false
            )
        }
    }

    /**
     * Hides every fragment the manager holds so that the one shown or added next is the visible
     * one that onBackPressed finds first.
     */
    fun clearFragments() {
        for (it in supportFragmentManager.fragments)
            DrawableUtils.hideFragment(this, it)
    }

    /**
     * The post-recognition title is set on both paths. A reused fragment also refreshes its award
     * details before it is shown.
     */
    fun showGiveRecognitionScreen() {
        clearFragments()
        if (giveAwardFragment == null) {
            giveAwardFragment = RecognitionHubGiveAwardFragment()

            giveAwardFragment!!.arguments = Bundle()
            addFragment(
                giveAwardFragment!!,
                RecognitionHubGiveAwardFragment::class.java.simpleName
            )
            setTitle(getString(R.string.recognition_postRecognition))
        } else {
            setTitle(getString(R.string.recognition_postRecognition))
            giveAwardFragment?.updateAwardDetails()
            DrawableUtils.showFragment(
                this,
                giveAwardFragment!!
            )
        }
    }

    fun showDelegateAwardScreen() {
        clearFragments()
        viewModel.selectedDelegate?.award?.awardName?.let {
            // getIdentifier returns 0 when no string resource has the award name, and getString(0)
            // then throws Resources.NotFoundException, a RuntimeException. In that case the raw
            // name is shown, so an awardName like "team_player" without a resource becomes the
            // title as written.
            try {
                binding.tbTitle =
                    getString(resources.getIdentifier(it, "string", packageName))

            } catch (e: RuntimeException) {
                binding.tbTitle = it
            }
        }
        if (delegateNominatedAwardFragment == null) {
            delegateNominatedAwardFragment = DelegateNominatedAwardFragment()

            delegateNominatedAwardFragment!!.arguments = Bundle()
            addFragment(
                delegateNominatedAwardFragment!!,
                DelegateNominatedAwardFragment::class.java.simpleName
            )
        } else {
            DrawableUtils.showFragment(
                this,
                delegateNominatedAwardFragment!!
            )
        }
    }

    /**
     * Every added screen gets a back-stack entry under its tag. commitAllowingStateLoss does not
     * throw when called after the state is saved.
     */
    fun addFragment(
        fragment: BaseFragment,
        tag: String
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    override fun setTitle(title: String) {
        binding.tbTitle = title
    }

    /**
     * Steps back according to the visible fragment. The delegate-award screen finishes, user
     * selection returns to the delegate-award screen, expertise returns to company values, and
     * company values return to user selection or the delegate-award screen. When no fragment is
     * visible, the activity finishes.
     */
    override fun onBackPressed() {
        val visibleFragment = supportFragmentManager.fragments
            .firstOrNull { it.isVisible }
            ?.let { it as BaseFragment }
        if (visibleFragment is DelegateNominatedAwardFragment) {
            finish()
        } else if (visibleFragment is UserSelectionFragment) {
            showDelegateAwardScreen()
        } else if (visibleFragment is RecognitionHubGiveAwardFragment) {
            // A message that has been typed but not posted opens the discard dialog instead of
            // navigating away.
            if (StringUtils.hasText(viewModel.messageText)) {
                giveAwardFragment?.showDiscardDialog()
            } else {
                val recognitionType = AppContext.instance.appType
                if (recognitionType == 1 || recognitionType == 2) {
                    // For app types 1 and 2, the back path goes through the expertise decision
                    // with the back flag set, so it lands on the expertise screen when it is
                    // enabled and on the company-value screen when it is not.
                    openExpertiseScreenOrSkipThis(
                        viewModel.topicEvent.value ?: arrayListOf(),
                        true
                    )
                } else if (viewModel.pendingRefresh) {
                    openUserSelectionScreen()
                } else {
                    showDelegateAwardScreen()
                }

            }
        } else if (visibleFragment is ExpertiseListFragment) {
            openCompanyValueScreenOrSkipThis(
                true,
                suggestedCompanyValues,
                viewModel.awardState.value ?: arrayListOf()
            )
        } else if (visibleFragment is CompanyValueFragment) {
            if (viewModel.pendingRefresh) {
                openUserSelectionScreen()
            } else {
                showDelegateAwardScreen()
            }
        } else {
            finish()
        }
    }

    /**
     * Enabled from construction, so this callback handles back presses for the whole life of the
     * activity.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * While submitting is true, the title shows the count of filterMap entries; with 3 entries,
     * for example, recognition_selected_users is formatted with "3". Otherwise the title is
     * recognition_recognize_users.
     */
    override fun openUserSelectionScreen() {
        clearFragments()
        setTitle(
            if (userSelectionViewModel.submitting.value == true) {
                getString(
                    R.string.recognition_selected_users,
                    selectedUsersViewModel.filterMap.size.toString()
                )
            } else {
                getString(R.string.recognition_recognize_users)
            }
        )
        if (userSelectionFragment == null) {
            // Created once with the selected delegate. Later visits re-show the same fragment, so
            // its selections are kept.
            userSelectionFragment = AppUtils.newUserSelectionFragment(
                true,
                viewModel.selectedDelegate
            )
            addFragment(
                userSelectionFragment!!,
                UserSelectionFragment::class.java.simpleName
            )
        } else {
            DrawableUtils.showFragment(
                this,
                userSelectionFragment!!
            )
        }
    }

    companion object {
        const val DEFAULT_STATUS=0
    }

    /** Whether the user still has nominations left, as the nominations tab last reported. */
    var hasRemainingNomination = false

    override fun indicateRemainingNomination(hasRemaining: Boolean) {
        hasRemainingNomination = hasRemaining
    }
}
