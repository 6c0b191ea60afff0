/*
 * Runs a step-by-step recognition wizard inside one fragment container. The steps are: choose
 * people, choose an award, optionally choose company values and expertise, then compose and post.
 * onCreate copies intent extras into the activity-scoped AwardRecognitionViewModel and picks the
 * entry step. LiveData on that model then drives the toolbar title, the share picker, the error
 * dialog and the post result. Each step method removes or hides the other fragments, adds its
 * cached fragment the first time, and re-shows the same instance afterwards. Whether the company
 * value and expertise steps appear depends on appType and on the pendingFirst and pendingSecond
 * values of LoadMoreViewModel, whose loadMore is started in onCreate.
 */
package com.oblalin.aurora.sfcore.recognition.ui.give_recognition

import utils.AppUtils
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider

import app.recognition.AwardRecognitionViewModel
import app.recognition.hub2.LoadMoreViewModel
import app.attachments.AttachmentViewModel
import base.AppContext
import app.core.state.AppPreferences
import app.people8.PeopleViewModel
import app.util.UiHelper
import navigation.openCompanyValueScreen
import extensions.addFragment
import extensions.popBackStackToTag
import extensions.removeFragment
import extensions.showFragment
import viewutils.hideView
import viewutils.showView

import analytics2.AnalyticsEvent

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener
import com.oblalin.aurora.commons.recognition_hub.callback.IFeedSelectionTypeCallback
import com.oblalin.aurora.commons.recognition_hub.fragment.FeedTypeSelectionFragment
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment

import model.content.ContentListResponse

import json.JsonParser
import strings.StringUtils

/**
 * The fragments call back through the two listener interfaces when a step finishes, and each
 * callback decides which step comes next.
 */
class GiveRecognitionActivity : LeftPeopleDrawerActivity(), ICompanyValueAndExpertiseFragmentListener, IFeedSelectionTypeCallback {

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Tag under which the company value step is added, set in
         * openCompanyValueScreenOrSkipThis.
         */
        const val COMPANY_VALUE_FRAGMENT = "CompanyValueListFragment"
        /**
         * Tag shared by the feed type picker and the site picker, so one popBackStackToTag in
         * onClickOnDone unwinds whichever of them is on top.
         */
        const val SELECT_FRAGMENT = "recognition_share_feed_type"
        /**
         * Popped in onClickOnDone after SELECT_FRAGMENT; no fragment in this class is added under
         * this tag.
         */
        const val SITE_SEARCH_FRAGMENT = "recognition_site_search"
    }

    /**
     * One cached instance per step, created the first time its step is shown and re-shown on later
     * visits; onDestroy resets four of these to null.
     */
    var createRecognitionFragment: CreateRecognitionFragment? = null
    var userSelectionFragment: UserSelectionFragment? = null
    var selectAwardFragment: SelectAwardFragment? = null
    var expertiseListFragment: ExpertiseListFragment? = null
    var companyValueFragment: CompanyValueFragment? = null

    /**
     * Each of these is created on first access and scoped to this activity through
     * viewModelFactory, so it survives configuration changes with the activity.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AwardRecognitionViewModel::class.java] }
    val giveRecognitionViewModel by lazy { ViewModelProvider(this, viewModelFactory)[LoadMoreViewModel::class.java] }
    val selectedUsersModel by lazy { ViewModelProvider(this, viewModelFactory)[PeopleViewModel::class.java] }
    val dorlaZaModel by lazy { ViewModelProvider(this, viewModelFactory)[AttachmentViewModel::class.java] }
    /**
     * Same ViewModelProvider key as dorlaZaModel, so both properties resolve to the one
     * AttachmentViewModel instance for this activity.
     */
    val expertiseSelectionModel by lazy { ViewModelProvider(this, viewModelFactory)[AttachmentViewModel::class.java] }

    /**
     * In the teammate hub flow the colleague is already chosen in onCreate, so this goes straight
     * to the award step. With onlyAddSelectedPeople true (coming back from the award step), every
     * non-picker fragment is removed first so the picker is visible alone. With false, other
     * fragments stay attached.
     */
    fun showUserSelectionScreen(onlyAddSelectedPeople: Boolean) {
        if (intent.getStringExtra("recognition_hub_type") == "recognition_hub_teammate") {
            showSelectAwardScreen()
        } else {
            if (onlyAddSelectedPeople) {
                supportFragmentManager.fragments.forEach {
                    if (it !is UserSelectionFragment) {
                        supportFragmentManager.commit { remove(it) }
                    }

                }
            }
            if (userSelectionFragment == null) {
                userSelectionFragment = utils.AppUtils.newUserSelectionFragment(false, null)
                addFragment(userSelectionFragment!!, R.id.fragment_container, UserSelectionFragment::class.java.simpleName)
            } else {
                // On a later visit the same picker instance is shown again, which keeps the
                // selection already made in it.
                caseModel(userSelectionFragment)
            }
        }
    }

    /**
     * In the award flow the award arrives with the intent, so the award step is skipped and
     * company values open with the award's suggested values, or an empty list when no TalteVan is
     * held.
     */
    fun showSelectAwardScreen() {
        if (isAwardFlow()) {
            openCompanyValueScreen(false, (viewModel.talteVan.value as TalteVan?)?.suggestedDorlaZa
                    ?: arrayListOf())

        } else {
            // Every other fragment is removed one commit at a time before the award step is added
            // or re-shown.
            supportFragmentManager.fragments.forEach {
                if (it !is SelectAwardFragment) {
                    supportFragmentManager.commit { remove(it) }
                }
            }
            if (selectAwardFragment == null) {
                selectAwardFragment = SelectAwardFragment()
                addFragment(selectAwardFragment!!, containerId = R.id.fragment_container, title = SelectAwardFragment::class.java.simpleName)
            } else {
                // The title depends on submitting2, which comes from the isRecognitionHub extra.
                if (viewModel.submitting2) {
                    viewModel.setSnackbarMessage(getString(R.string.recognition_select_award))
                } else viewModel.setSnackbarMessage(getString(R.string.recognition_recognition_award))
                caseModel(selectAwardFragment)
            }
        }
    }

    /**
     * An open drawer consumes back first. Otherwise the two overlay pickers are popped, and then
     * the visible step decides the previous step.
     */
    override fun onBackPressed() {
        if (!parentBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            var doNothing = false
            val topFragment = supportFragmentManager.fragments.last()
            // The feed type and site pickers sit on top of the compose step, so popping them
            // returns to it, and the title is reset to match.
            if (topFragment is FeedTypeSelectionFragment) {
                supportFragmentManager.popBackStack()
                setTitle(getString(R.string.recognition_postRecognition))
                doNothing = true
            } else if (topFragment is QuesSelectSiteFragment) {
                supportFragmentManager.popBackStack()
                setTitle(getString(R.string.recognition_hub_post_in_feed))
                doNothing = true
            }
            if (doNothing) return
            // The first visible fragment picks the branch. Its title is applied first, and some
            // branches then override it.
            val fragment = supportFragmentManager.fragments.firstOrNull { it.isVisible }?.let { it as BaseFragment }
            viewModel.setSnackbarMessage(getFragmentTitle(fragment))
            // For the picker, submitting true means back only resets the flag and keeps the
            // screen, while false closes the activity. When submitting is still null, neither
            // branch matches and the final else calls finish.
            if (fragment is UserSelectionFragment && viewModel.submitting.value == true) {
                viewModel.setSnackbarMessage(getString(R.string.recognition_recognize_users))
                viewModel.submitting.postValue(false)
            } else if (fragment is UserSelectionFragment && viewModel.submitting.value == false) {
                finish()
            } else if (fragment is CreateRecognitionFragment) {
                // When errorMessage2 holds text and no attachment items are held, back returns to
                // expertise (appType 1 or 2) or to company values. Otherwise the compose fragment
                // handles closing itself.
                if (!StringUtils.isNullOrEmpty(viewModel.errorMessage2.value) && expertiseSelectionModel.fileItems.isNullOrEmpty()) {
                    supportFragmentManager.fragments.forEach {
                        if (AppContext.instance.appType == 1 || AppContext.instance.appType == 2) openExpertiseScreenOrSkipThis(viewModel.finishEvents.value ?: arrayListOf(), true)
                        else openCompanyValueScreen(true, (viewModel.talteVan.value as TalteVan?)?.suggestedDorlaZa
                                ?: arrayListOf())
                    }
                } else {
                    createRecognitionFragment?.onCloseRecognitionClick()
                }
            } else if (fragment is SelectAwardFragment) {
                // Entries from a profile or a teammate hub have no people step to return to, so
                // back closes the activity. Other entries return to the people picker with the
                // other fragments removed.
                when {
                    intent.getBooleanExtra("isFromProfile", false)  -> {
                        finish()
                    }
                    intent.getStringExtra("recognition_hub_type") == "recognition_hub_teammate" -> {
                        viewModel.setSnackbarMessage(getString(R.string.recognition_select_award))
                        finish()
                    }
                    else -> {
                        showUserSelectionScreen(true)
                    }
                }
            } else if (fragment is CompanyValueFragment) {
                // handleBackPress returns true when the fragment used the press itself. Otherwise
                // the award flow returns to people, because the award step was skipped on the way
                // in, and the other flows return to the award step.
                if (!fragment.handleBackPress()) {
                    if (isAwardFlow()) {
                        viewModel.setSnackbarMessage(getString(R.string.recognition_recognize_users))
                        showUserSelectionScreen(true)
                    } else showSelectAwardScreen()
                }

            } else if (fragment is ExpertiseListFragment) {
                // exitSelectionMode returns false when there is no selection mode to leave, and
                // then back goes to company values with cancel true.
                if (!fragment.exitSelectionMode()) {
                    openCompanyValueScreen(true, (viewModel.talteVan.value as TalteVan?)?.suggestedDorlaZa
                            ?: arrayListOf())
                }
            } else finish()
        } else closeDrawer()
    }

    /**
     * Clears the container before a step that must be shown alone.
     */
    fun removeAllFragments() {
        supportFragmentManager.fragments.forEach {
            removeFragment(it)
        }
    }

    /**
     * Maps a step to its toolbar title. Example: SelectAwardFragment with submitting true and
     * three entries in filterMap gives recognition_selected_users formatted with "3". For
     * CompanyValueFragment the fragment updates its own title and this returns an empty string, as
     * it does for null and for any other type.
     */
    fun getFragmentTitle(fragment: Fragment?): String {
        if (fragment is SelectAwardFragment) {
            return if (viewModel.submitting.value == true) getString(R.string.recognition_selected_users, selectedUsersModel.filterMap.size.toString()) else getString(R.string.recognition_recognize_users)
        } else if (fragment is CreateRecognitionFragment) {
            return if (viewModel.submitting2) getString(R.string.recognition_select_award) else getString(R.string.recognition_recognition_award)
        } else if (fragment is ExpertiseListFragment) {
            return if (viewModel.submitting2) getString(R.string.recognition_select_expertise) else getString(R.string.recognition_nav_title_add_expertise)
        } else if (fragment is CompanyValueFragment) {
            fragment.updateTitle()
        } else if (fragment is FeedTypeSelectionFragment) {
            return getString(R.string.recognition_hub_post_in_feed)
        }
        return ""
    }

    /**
     * The compose step always starts from an empty container, whichever step came before.
     */
    fun showCreateRecognitionScreen() {
        supportFragmentManager.fragments.forEach {
            removeFragment(it)
        }
        if (createRecognitionFragment == null) {
            createRecognitionFragment = CreateRecognitionFragment()
            addFragment(createRecognitionFragment!!, containerId = R.id.fragment_container, title = CreateRecognitionFragment::class.java.simpleName)
        } else {
            viewModel.setSnackbarMessage(getString(R.string.recognition_postRecognition))
            caseModel(createRecognitionFragment)
        }
    }

    /**
     * Unregisters the dispatcher callback added at the end of onCreate and drops the cached step
     * fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
        createRecognitionFragment = null
        expertiseListFragment = null
        selectAwardFragment = null
        userSelectionFragment = null
    }

    /**
     * Extras are copied into the view model before the entry step is chosen, because the step
     * methods read submitting2, isAwardFlow and talteVan.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentBinding.setBrandColor(AppPreferences.getBrandColorInt())
        viewModel.chattergroupSiteId = intent.getStringExtra("site_id")
        viewModel.contentId = intent.getStringExtra("content_id")
        viewModel.siteName = intent.getStringExtra("chatter_group_id")
        viewModel.feedName = intent.getStringExtra("comingfrom")
        viewModel.shareRequested = intent.getBooleanExtra("is_external_share", false)
        viewModel.source = intent.getStringExtra("mix_panel_source")
        viewModel.submitting2 = intent.getBooleanExtra("isRecognitionHub", false)
        viewModel.trackEvent(AnalyticsEvent.giveRecognition)
        if (isAwardFlow()) {
            // On API 33 and above the typed getParcelableExtra is used. Below that, the untyped
            // call is cast with as?, which gives null when the extra is missing or of another
            // type.
            viewModel.talteVan.postValue(if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("award_detail", TalteVan::class.java) else intent.getParcelableExtra<Parcelable>("award_detail") as? TalteVan)
            viewModel.selectedPeople.postValue(if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("award_detail", TalteVan::class.java) else intent.getParcelableExtra<Parcelable>("award_detail") as? TalteVan)
        }
        giveRecognitionViewModel.loadMore()
        // The toolbar back button goes through the same onBackPressed as the system back.
        parentBinding.backButton.setOnClickListener { onBackPressed() }
        // The info icon beside the private-site notice explains who will see the recognition.
        parentBinding.actionButton.setOnClickListener {
            showPrivateSiteInfo()
        }
        parentBinding.setTitle(getString(R.string.recognition_recognize_users))
        val recognitionHubType = intent.getStringExtra("recognition_hub_type")
        // A profile entry arrives with one person as JSON, keyed into filterMap by peopleId. The
        // !! throws if parsing returns null.
        if (intent.getBooleanExtra("isFromProfile", false)) {
            val user = JsonParser().fromJson<PeopleItem>(PeopleItem::class.java, intent.getStringExtra("peopleItem"))!!
            selectedUsersModel.filterMap[user.peopleId] = user
            showSelectAwardScreen()
        } else if (viewModel.isSubmitting() && recognitionHubType == "recognition_hub_teammate") {
            selectedUsersModel.filterMap[if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("colleagues_detail", PeopleItem::class.java)?.peopleId else (intent.getParcelableExtra<Parcelable>("colleagues_detail") as? PeopleItem)?.peopleId] =
                if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("colleagues_detail", PeopleItem::class.java) else intent.getParcelableExtra<Parcelable>("colleagues_detail") as? PeopleItem
            showSelectAwardScreen()
        } else showUserSelectionScreen(false)
        // Only a siteFeed origin (compared ignoring case) carries a siteobject JSON that describes
        // the site the recognition will be posted in.
        if (intent.extras != null && intent.getStringExtra("comingfrom") != null && intent.getStringExtra("comingfrom")?.equals("siteFeed", ignoreCase = true)!!) {
            val objectstr = intent.getStringExtra("siteobject")
            val site = JsonParser().fromJson<ContentListResponse>(ContentListResponse::class.java, objectstr)!!
            // With site details present, the posting-in bar is shown. The private notice appears
            // only for access "Private", ignoring case.
            if (site.result.siteDetail != null) {
                parentBinding.privatesitelayoutComplete.showView()
                if (site.result.siteDetail.access.equals("Private", ignoreCase = true)) {
                    if (intent.extras != null && intent.getStringExtra("comingfrom").equals("sharePage", ignoreCase = true)) {
                        parentBinding.privateSiteTitle.setText(R.string.feed_composed_alert_private_site_title)
                    }
                    parentBinding.privatesitelayout.showView()
                } else {
                    parentBinding.privatesitelayout.hideView()
                }
                // The site title also seeds searchQuery and the "posting in" label.
                viewModel.searchQuery = site.result.siteDetail.title
                val sitename = site.result.siteDetail.title
                val sitevalue = resources.getString(R.string.feed_composed_posting_in) + " " + sitename
                parentBinding.siteName.text = sitevalue
            }
        }
        // The people picker's Next (navigateToDorlaZaFragment) moves the wizard on.
        viewModel.navigationEvents.observe(this) { if (it == true) showSelectAwardScreen() }
        // handleShare opens the feed picker only for a true value.
        viewModel.shareEvents.observe(this, this::handleShare)
        viewModel.snackbarMessage.observe(this) {
            // Written to the toolbar binding: the activity's setTitle would post it back here.
            parentBinding.setTitle(it?.toString())
        }
        viewModel.messageEvents.observe(this) {
            it?.let { showCloseErrorActivity(it.first, it.second) }
        }
        // showPostSuccess treats null as moving to the next step and any other value as a finished
        // post.
        viewModel.successEvents.observe(this) {
            showPostSuccess(it)
        }
        viewModel.pendingEvents.observe(this) {
            // A non-empty pending value is formatted into recognition_post_pending; an empty one
            // shows the generic submitted message.
            UiHelper.showSnackBarMessage(parentBinding.rootLayout, this, if (it.isNotEmpty()) getString(R.string.recognition_post_pending, it) else getString(R.string.recognition_submitted_pending))
        }
        // Bound to this activity's lifecycle, so it stops receiving back events once the activity
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * Sends dispatcher back events to the single onBackPressed, so gesture back and button back
     * follow the same step rules.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Re-shows an already added fragment in one commit; a null fragment does nothing.
     */
    private fun caseModel(fragment: Fragment?) {
        fragment?.let {
            supportFragmentManager.commit {
                show(it)
            }
        }
    }

    /**
     * The picker is prefilled with the site of the feed type already chosen, if any, and is added
     * above the compose step under SELECT_FRAGMENT.
     */
    override fun openShareInFeedFlow() {
        val siteId = viewModel.feedType?.siteId
        val siteName = viewModel.feedType?.siteName
        val fragment = FeedTypeSelectionFragment().apply {
            arguments = Bundle().apply {
                putString("siteId", siteId)
                putString("sitename", siteName)
            }
        }
        setTitle(getFragmentTitle(fragment))
        addFragment(fragment, R.id.fragment_container, SELECT_FRAGMENT)
    }

    /**
     * Stores the choice, pops both pickers, then asks the compose fragment to re-read feedType
     * from the view model.
     */
    override fun onClickOnDone(feedType: FeedType?) {
        viewModel.feedType = feedType
        setTitle(getString(R.string.recognition_postRecognition))
        popBackStackToTag(SELECT_FRAGMENT)
        popBackStackToTag(SITE_SEARCH_FRAGMENT)
        createRecognitionFragment?.updateFeedType()
    }

    /**
     * The site picker is stacked under the same tag as the feed type picker, so onClickOnDone
     * removes both.
     */
    override fun openSiteSelectionScreen(type: FeedType?) {
        val fragment = utils.AppUtils.newSelectSiteFragment(type?.siteId, type?.siteName, true)
        setTitle(getString(R.string.post_in_site_feed))
        addFragment(fragment, R.id.fragment_container, SELECT_FRAGMENT)
    }

    /**
     * Stores the chosen company values in finishEvents and tracks the event only for a non-empty
     * choice. Expertise opens only when pendingSecond is true and appType is 1 or 2. Otherwise
     * cancel true goes back to company values and cancel false goes on to compose. Example: with
     * appType 3 and cancel false, the compose screen opens directly.
     */
    override fun openExpertiseScreenOrSkipThis(selectedItem: ArrayList<CompanyValueItem>, cancel: Boolean) {
        viewModel.finishEvents.value = selectedItem
        selectedItem.let {
            if (it.isNotEmpty()) {
                viewModel.trackEvent(AnalyticsEvent.recognitionDorlaZa)
            }
        }
        if ((giveRecognitionViewModel.pendingSecond.value == true && AppContext.instance.appType == 1) || (AppContext.instance.appType == 2 && giveRecognitionViewModel.pendingSecond.value == true)) {
            setTitle(if (viewModel.submitting2) getString(R.string.recognition_select_expertise) else getString(R.string.recognition_nav_title_add_expertise))
            removeAllFragments()
            // The first visit creates the list with no preselected items. Later visits refresh the
            // title and show the kept instance.
            if (expertiseListFragment == null) {
                expertiseListFragment = ExpertiseListFragment.newExpertiseListFragment(arrayListOf())
                addFragment(expertiseListFragment!!, containerId = R.id.fragment_container, title = "ExpertiseListFragment")
            } else {
                expertiseListFragment!!.updateToolbarTitle()
                showFragment(expertiseListFragment!!)
            }
        } else if (cancel) openCompanyValueScreen(true, (viewModel.talteVan.value as TalteVan?)?.suggestedDorlaZa
                ?: arrayListOf())
        else showCreateRecognitionScreen()
    }

    /**
     * Expertise is the last optional step, so its selection is stored in awardEvents and the flow
     * always moves on to compose.
     */
    override fun openGiveRecognitionScreen(selectedItem: ArrayList<ExpertiseItem>) {
        viewModel.awardEvents.value = selectedItem
        selectedItem.let {
            if (it.isNotEmpty()) {
                viewModel.trackEvent(AnalyticsEvent.recognitionExpertise)
            }
        }
        showCreateRecognitionScreen()
    }

    /**
     * Titles go through the view model, and the snackbarMessage observer writes them to the
     * toolbar. A title set before that observer exists is delivered once it attaches.
     */
    override fun setTitle(title: String) {
        viewModel.setSnackbarMessage(title)
    }

    /**
     * Company values open only when pendingFirst equals "ATTACH" and appType is 1 or 2. The chosen
     * award's id, or an empty string, goes to the fragment. Otherwise cancel true returns to the
     * award step and cancel false moves on to the expertise check with the values already stored.
     */
    override fun openCompanyValueScreenOrSkipThis(cancel: Boolean, suggestedValue: ArrayList<CompanyValueItem>, selectedUserList: ArrayList<PeopleItem>) {
        if ((giveRecognitionViewModel.pendingFirst.value == "ATTACH" && AppContext.instance.appType == 1) || (AppContext.instance.appType == 2 && giveRecognitionViewModel.pendingFirst.value == "ATTACH")) {
            setTitle(if (viewModel.submitting2) getString(R.string.recognition_select_company_values) else getString(R.string.recognition_nav_title_add_company_values))
            removeAllFragments()
            if (companyValueFragment == null) {
                companyValueFragment = AppUtils.newCompanyValueFragment(suggestedValue, (viewModel.talteVan.value as TalteVan?)?.id
                        ?: "", null)
                addFragment(companyValueFragment!!, containerId = R.id.fragment_container, title = COMPANY_VALUE_FRAGMENT)
            } else {
                companyValueFragment?.updateTitle()
                companyValueFragment?.updateAward((viewModel.talteVan.value as TalteVan?)?.id
                        ?: "", suggestedValue = suggestedValue)
                showFragment(companyValueFragment!!)
            }

        } else if (cancel) {
            showSelectAwardScreen()
        } else openExpertiseScreenOrSkipThis(viewModel.finishEvents.value ?: arrayListOf(), false)

    }

    /** A share request from the compose step opens the post-in-feed picker. */
    fun handleShare(share: Any?) {
        // Only Boolean true starts the share flow; null, false or any other value is ignored.
        if (share == true) openShareInFeedFlow()
    }

    /** Explains that a recognition posted in a private site is visible only to its members. */
    fun showPrivateSiteInfo() {
        AlertDialog.Builder(this)
            .setTitle(R.string.feed_composed_alert_private_site_title)
            .setMessage(R.string.recognition_composed_alert_private_site_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** A failure that ends the flow: the error is shown and OK closes the screen. */
    fun showCloseErrorActivity(title: String?, message: String?) {
        // Because the dialog cannot be cancelled, back and outside taps do not dismiss it, and the
        // OK button is the way to close both the dialog and the activity.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    /**
     * The recognition was posted: the screen closes with a success result (the save itself
     * tracks recognitionSuccessful). The award picker's Next posts null here: the flow goes on to
     * the company values (or the steps after them).
     */
    fun showPostSuccess(result: Any?) {
        // A null result hands control to RecognitionActionLambda and returns without setting a
        // result or finishing.
        if (result == null) return app.recognition.callbacks.RecognitionActionLambda(this, 4)(null)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * True only when the extra is exactly "recognition_hub_award"; a missing extra gives false.
     */
    fun isAwardFlow() = intent.getStringExtra("recognition_hub_type") == "recognition_hub_award"

}
