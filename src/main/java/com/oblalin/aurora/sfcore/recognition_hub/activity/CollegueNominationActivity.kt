/*
 * Runs the colleague-nomination flow for one DelegateItem taken from the launching intent: a
 * detail screen, then user selection, then the reason-for-nomination screen. Each step's fragment
 * is created once, added to the container and cached in a field; moving to a step hides every
 * fragment and then adds or shows that step's one. Back presses and the toolbar back button go
 * through handleBackNavigation, which walks the steps in reverse, and awardPostedDone ends the
 * activity with the result. The shared NominateColleagueViewModel carries the delegate and the
 * chosen person between steps.
 */
package com.oblalin.aurora.sfcore.recognition_hub.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.network2.EventBus
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubDetailsFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.recognition.hub2.NominateColleagueViewModel
import app.databinding4.BaseSurveyFragmentBinding
import app.recognition.AwardRecognitionViewModel
import app.files.model2.UiUtils

class CollegueNominationActivity : LeftPeopleDrawerActivity(), IGiveRecognitionHubAwardListener {
    lateinit var binding: BaseSurveyFragmentBinding
    private var detailsFragment: RecognitionHubDetailsFragment? = null
    private var userSelectionFragment: UserSelectionFragment? = null
    private var nominateColleagueFragment: NominateColleagueFragment? = null
    /**
     * Both view models come from the activity's ViewModelProvider with the inherited factory, so
     * fragments that request the same class from this activity's store get these instances.
     */
    private val viewModel: NominateColleagueViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NominateColleagueViewModel::class.java)
    }
    private val recognitionAwardViewModel: AwardRecognitionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AwardRecognitionViewModel::class.java)
    }
    /**
     * While this callback is enabled, a system back press runs handleBackNavigation instead of the
     * default behaviour.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackNavigation()
        }
    }

    /**
     * The suppression covers the pre-33 getParcelableExtra call below.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collegue_nomination)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        (EventBus.getInstance().subject.subscribe {
            // Every EventBus emission returns to the detail step, hiding whatever step is shown.
            openRecognitionDetailScreen()
        }.also { disposables.add(it) })

        // The people step's Next (navigateToDorlaZaFragment) goes on with the picked nominee
        recognitionAwardViewModel.navigationEvents.observe(this) { if (it == true) openCompanyValueScreenOrSkipThis(true, arrayListOf(),
            ArrayList((app.recognition2.CollegueNominationViewModelLazy(this, 0).invoke() as app.people8.PeopleViewModel).selectedPeopleIds.values)) }
        binding.toolbar.backButton.setOnClickListener {
            handleBackNavigation()
        }
        val delegateItem: DelegateItem? = intent?.let {
            // API 33 added the typed overload; older releases use the untyped call and a safe
            // cast, so a wrong type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("nominationItem", DelegateItem::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("nominationItem") as? DelegateItem
            }
        }

        if (delegateItem != null) {
            // Only the exact string ANONYMOUS marks it anonymous; any other value, or null, gives
            // false.
            delegateItem.isAnonymous = delegateItem.anonymity == "ANONYMOUS"
            viewModel.selectedDelegate = delegateItem
            openRecognitionDetailScreen()
        } else {
            // Without an item there is nothing to nominate for, so the screen reports an error and
            // closes.
            UiUtils.showToast(this, getString(R.string.error_something_went_wrong))
            finish()
        }
    }

    override fun closeScreen() {}

    override fun openCompanyValueScreenOrSkipThis(
            isSkipButton: Boolean,
            suggestedValue: ArrayList<CompanyValueItem>,
            selectedUserList: ArrayList<PeopleItem>,
    ) {
        // Only the first person becomes the nominee; an empty list throws
        // IndexOutOfBoundsException here. The suggested values and the skip flag are ignored.
        viewModel.selectedPerson = selectedUserList[0]
        openGiveRecognitionScreen(arrayListOf())
    }

    override fun openGiveRecognitionScreen(selectedItem: ArrayList<ExpertiseItem>) {
        // Hiding first leaves the nomination fragment as the only visible one, which
        // handleBackNavigation relies on to tell the step.
        clearFragments()
        setTitle(getString(R.string.navigation_recognition_hub_reason_for_nomination))
        if (nominateColleagueFragment == null) {
            nominateColleagueFragment = NominateColleagueFragment()
            replaceFragment(nominateColleagueFragment!!, NominateColleagueFragment::class.java.simpleName)
        } else {
            UiUtils.showFragment(this, nominateColleagueFragment!!)
        }
    }

    override fun onClickOfEditAward() {}

    override fun onClickOfBtnNextOfDetailScreen(isEditAward: Boolean) {
        openUserSelectionScreen()
    }

    override fun openExpertiseScreenOrSkipThis(selectedItem: ArrayList<CompanyValueItem>, isSkipButton: Boolean) {}

    fun openUserSelectionScreen() {
        clearFragments()
        setTitle(getString(R.string.recognition_recognize_users))
        if (userSelectionFragment == null) {
            // Built once with the delegate selected at that moment; a later change of
            // selectedDelegate does not reach this cached fragment.
            userSelectionFragment = utils.AppUtils.newUserSelectionFragment(true, viewModel.selectedDelegate)
            replaceFragment(userSelectionFragment!!, UserSelectionFragment::class.java.simpleName)
        } else {
            UiUtils.showFragment(this, userSelectionFragment!!)
        }
    }


    override fun openShareInFeedFlow() {}

    override fun setTitle(title: String) {
        binding.title = title
    }

    fun replaceFragment(fragment: BaseFragment, fragmentTag: String) {
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // add rather than replace keeps earlier step fragments alive so they can be shown again;
        // each is also pushed on the back stack under its tag.
        transaction.add(R.id.fragment_container, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

    fun clearFragments() {
        // Hides every fragment the manager holds, not only the step fragments.
        supportFragmentManager.fragments.forEach { UiUtils.hideFragment(this, it) }
    }

    /**
     * The caller receives the delegate item under nominationItem and the count under status, with
     * RESULT_OK.
     */
    override fun awardPostedDone(noOfPeopleNominated: Int, selectedItem: DelegateItem?, isVisibility: Boolean) {
        val data = Intent()
        data.putExtra("nominationItem", selectedItem)
        data.putExtra("status", noOfPeopleNominated)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun discardAwardPost() {}

    // Steps back through the nomination flow depending on the visible screen
    fun handleBackNavigation() {
        // Takes the first visible fragment; with none visible, or the detail screen visible, the
        // else branch finishes the activity.
        val currentFragment = supportFragmentManager.fragments.firstOrNull { it.isVisible } as BaseFragment?

        when (currentFragment) {
            is NominateColleagueFragment -> openUserSelectionScreen()
            is UserSelectionFragment -> openRecognitionDetailScreen()
            else -> finish()
        }
    }

    fun openRecognitionDetailScreen() {
        clearFragments()
        if (detailsFragment == null) {
            detailsFragment = RecognitionHubDetailsFragment.newInstance(viewModel.selectedDelegate, true, false)
            replaceFragment(detailsFragment!!, "recognition_award_detail")
        } else {
            UiUtils.showFragment(this, detailsFragment!!)
        }
        setTitle(getString(R.string.navigation_recognition_hub_nominate_colleague))
    }
}
