/*
 * Runs the give-recognition flow as three steps stacked in one container: picking recipients,
 * choosing an award and composing the post. Each step fragment is created once, added by tag, and
 * afterwards only hidden or shown, so its state survives while another step is visible. Launch
 * extras are copied into the shared recognition view model, whose events drive the flow:
 * navigation events move from people to award to compose, recognizeUsers merges the picks into the
 * people view model's filterMap, and removal events take users back out. Back presses walk the
 * steps in reverse and ask before discarding typed text or attachments.
 */
package com.oblalin.aurora.zeus.recognition.ui.give_recognition

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.attach.AttachmentViewModel
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import json.JsonParser
import people2.PeopleViewModel
import app.net.AppPreferences
import app.recognition3.RecognitionViewModel
import app.polls.FeedViewModel
import site.SiteDetailResponse
import site.SiteAllData
import strings.StringUtils
import app.util.UiHelper
import util.DrawableUtils

class GiveRecognitionActivity : LeftPeopleDrawerActivity(
) {
    /**
     * Activity-scoped, so the award fragment, which asks requireActivity() for
     * RecognitionViewModel, receives this same instance once it has been created here.
     */
    val viewModel: RecognitionViewModel by lazy {
        ViewModelProvider(this, appComponent)[RecognitionViewModel::class.java]
    }
    /**
     * Holds filterMap, the selected people keyed by peopleId. Every step reads it, and the
     * observers below add to it and remove from it.
     */
    val selectedUsersViewModel: PeopleViewModel by lazy {
        ViewModelProvider(this, appComponent)[PeopleViewModel::class.java]
    }
    /**
     * Hands both view models to the drawer base class through its abstract properties.
     */
    override val recognitionViewModel: RecognitionViewModel get() = viewModel
    override val peopleViewModel: PeopleViewModel get() = selectedUsersViewModel
    /**
     * Its attachedFiles decide, on a back press from the compose step, whether leaving needs a
     * confirmation dialog.
     */
    val draftViewModel: AttachmentViewModel by lazy {
        ViewModelProvider(this, app.album.viewmodel.RepositoryViewModelFactory("write_question_attachment_view_model", 2))[AttachmentViewModel::class.java]
    }
    val feedViewModel: FeedViewModel by lazy {
        ViewModelProvider(this, app.album.viewmodel.RepositoryViewModelFactory("feedRepository", 0))[FeedViewModel::class.java]
    }
    /**
     * Each step reference stays null until that step is first shown. It is then kept, so later
     * visits show the same instance instead of adding a new one.
     */
    var createRecognitionFragment: CreateRecognitionFragment? = null
    var userSelectionFragment: UserSelectionFragment? = null
    var selectAwardFragment: SelectAwardFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentBinding.brandColor = AppPreferences.getBrandColor()
        // The launch extras are copied into the view model before the first step is added, so
        // every step can read them from there.
        viewModel.chattergroupSiteId = intent.getStringExtra("site_id")
        viewModel.contentId = intent.getStringExtra("content_id")
        viewModel.draftText = intent.getStringExtra("chatter_group_id")
        viewModel.feedSource = intent.getStringExtra("comingfrom")
        viewModel.isRefreshing = intent.getBooleanExtra("is_external_share", false)
        viewModel.mixPanelSource = intent.getStringExtra("mix_panel_source")
        parentBinding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(binding: View) {
                finish()
            }
        })
        parentBinding.infoIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(binding: View) {
                PopUpDialogs.showRecognitionInfo(this@GiveRecognitionActivity)
            }
        })
        parentBinding.setTitle(getString(R.string.recognition_recognize_users))

        // Opened from a profile: that user is already selected
        if (intent.getBooleanExtra("isFromProfile", false)) {
            // The profile's user arrives as a JSON string. The two !! throw if the parsed item or
            // its peopleId is null.
            val peopleItem = JsonParser().fromJson(
                PeopleItem::class.java,
                intent.getStringExtra("peopleItem"))
            selectedUsersViewModel.filterMap[peopleItem!!.peopleId!!] = peopleItem
            // Skips recipient selection: the award step opens with this one person already in
            // filterMap.
            showSelectAward()
        } else {
            // Passes false because nothing has been added yet, so there is no other step to hide.
            showUserSelection(false)
        }

        // Private site logic in Give Recognition page

        if (intent.getExtras() != null && intent.getStringExtra("comingfrom")
                ?.contains("siteFeed") == true
        ) {
            // Runs only when comingfrom contains siteFeed. The serialized site decides whether the
            // posting-in banner and the private-site notice are shown.
            val siteObject: SiteDetailResponse? = JsonParser().fromJson(
                SiteDetailResponse::class.java,
                intent.getStringExtra("siteobject")
            )
            if (siteObject != null) {
                val sites: SiteAllData? = siteObject.result
                if ((sites != null) && (sites.siteDetail != null)) {
                    UiHelper.showView(parentBinding.privatesitelayoutComplete)

                    // The private notice appears when the access string contains Private. A
                    // comingfrom value that also contains sharePage swaps in the composed-alert
                    // title.
                    if ((sites.siteDetail!!.access?.contains("Private") == true)
                    ) {
                        if (intent.getExtras() != null &&
                            intent.getStringExtra("comingfrom")
                                ?.contains("sharePage") == true
                        ) {
                            parentBinding.privateSiteTitle.setText(R.string.feed_composed_alert_private_site_title)
                        }
                        UiHelper.showView(parentBinding.privatesitelayout)
                    } else {
                        UiHelper.hideView(parentBinding.privatesitelayout)
                    }
                    // Keeps the site title in the view model and shows it after the posting-in
                    // label, joined by one space: label, space, title.
                    viewModel.siteTitle = sites.siteDetail!!.title
                    parentBinding.siteName.text =
                        getResources().getString(R.string.feed_composed_posting_in) + " " + sites.siteDetail!!.title
                }
            }
        }

        // Each new query either updates the MentionListFragment found by tag or adds a new one
        // built with that query.
        viewModel.mentionQuery.observe(this) { text ->
            val tag = supportFragmentManager.findFragmentByTag("MentionListFragment")
            if (tag is MentionListFragment) {
                tag.setQuery(text)
            } else {
                val mentionListFragment = MentionListFragment(text)
                // The add runs 10 ms later on the main looper. Until it has run, the tag lookup
                // above still finds nothing.
                Handler(getMainLooper()).postDelayed(object : Runnable {
                    override fun run() {
                        DrawableUtils.addFragment(
                            this@GiveRecognitionActivity,
                            mentionListFragment,
                            R.id.fragment_container,
                            "MentionListFragment"
                        )
                    }
                }, 10)
            }
        }

        // The !! requires the compose step to exist before a mention is picked.
        viewModel.mentionSelected.observe(this) { string ->
            createRecognitionFragment!!.moveEditCursorToEnd(string)
        }

        // Recognize the selected users

        viewModel.recognizeUsers.observe(this) { data ->
            selectedUsersViewModel.filterMap.putAll(data)
            // The award step is hidden. The first emission adds the compose fragment (its onResume
            // sets the title); later ones set the title and show that same instance again.
            if (selectAwardFragment != null) {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.hide(selectAwardFragment!!)
                transaction.commit()
            }
            if (createRecognitionFragment == null) {
                createRecognitionFragment = CreateRecognitionFragment()
                DrawableUtils.addFragment(
                    this,
                    createRecognitionFragment, R.id.fragment_container,
                    CreateRecognitionFragment::class.java.simpleName
                )
            } else {
                viewModel.setCommentText(getString(R.string.recognition_postRecognition))
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.show(createRecognitionFragment!!)
                transaction.commit()
            }
        }

        // Remove users from selected users

        viewModel.removeSelectedUser.observe(this) { string ->
            selectedUsersViewModel.filterMap.remove(string)
            // The count is recomputed from the map's size after the removal. Removing an id that
            // is not in the map therefore leaves the count unchanged.
            viewModel.setRecognizedUserCount(selectedUsersViewModel.filterMap.size)
            viewModel.removeUser(string)
        }

        // Search users in the people drawer

        // The people step's Next opens the award step; the award step's Next (the same event)
        // opens the compose step for the picked people.
        viewModel.navigationEvents.observe(this) {
            // A visible award step means this Next came from it. A copy of filterMap is posted to
            // recognizeUsers, whose observer above merges it back and opens compose, so that
            // putAll does not read from the map it writes into. Otherwise the award step is shown.
            @Suppress("UNCHECKED_CAST")
            if (selectAwardFragment?.isVisible == true) viewModel.recognizeUsers.value = HashMap(selectedUsersViewModel.filterMap) as HashMap<String, PeopleItem?>
            else showSelectAward()
        }

        viewModel.drawerSearchQuery.observe(this) { key ->
            // The drawer lists the people view model's people: the search reloads them from the first page.
            selectedUsersViewModel.getPeople(key, 1)
        }

        // Remove a user in the selected users
        viewModel.removedUser.observe(this) { user ->
            val fragmentManager = supportFragmentManager
            // Takes the first visible fragment in the manager's list. That fragment decides
            // whether the removal came from the drawer on the people step or from another step.
            var isExists = false
            var fragment: Fragment? = null
            for (item in fragmentManager.fragments) {
                if (item != null) {
                    if (item.isVisible) {
                        fragment = item
                        break
                    }
                }
            }

            if (fragment != null && fragment is UserSelectionFragment) {
                isExists = true
                // On the people step, the user is added to the recent collaborators and the list
                // is reloaded, and filterMap is left unchanged.
                selectedUsersViewModel.addRecentCollabUser(user)
                fragment.callUserList()
            }

            if (!isExists) {
                selectedUsersViewModel.filterMap.remove(user!!.peopleId)
                // Here the count is decremented from its current value instead of being recomputed
                // from the map, for example from 3 to 2. The !! requires recognizedUserCount to be
                // set.
                viewModel.setRecognizedUserCount(viewModel.recognizedUserCount!! - 1)
                // As for a user taken off on the compose step: the selection drops the user too.
                viewModel.removeUser(user.peopleId)
            }
        }
    }

    // Navigation
    override fun onBackPressed() {
        // An open drawer takes the back press and is only closed.
        if (parentBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            // The first visible fragment is taken as the current step and cast to BaseFragment.
            var currentFragment: BaseFragment? = null
            for (fragment in supportFragmentManager.fragments) {
                if (fragment.isVisible) {
                    currentFragment = fragment as BaseFragment
                    break
                }
            }
            // Sets the title before the branches run. On the award step it becomes the
            // selected-count text (filterMap.size as a string) when awardsLoading is true,
            // otherwise the recognize-users title. On any other step it becomes empty text.
            viewModel.setCommentText(
                if (currentFragment != null && currentFragment is SelectAwardFragment)
                    if (viewModel.awardsLoading.value == true) {
                        getString(
                            R.string.recognition_selected_users,
                            selectedUsersViewModel.filterMap.size.toString()
                        )
                    } else {
                        getString(R.string.recognition_recognize_users)
                    } else ""
            )
            // On the people step, a true awardsLoading is cleared and the screen stays open. A
            // false value finishes at once, and a null one reaches the final else, which also
            // finishes.
            if (currentFragment is UserSelectionFragment && viewModel.awardsLoading.value == true) {
                viewModel.setCommentText(getString(R.string.recognition_recognize_users))
                viewModel.awardsLoading.value = false
            } else if (currentFragment is UserSelectionFragment && viewModel.awardsLoading.value == false) {
                finish()
            } else if (currentFragment is CreateRecognitionFragment) {
                // Nothing typed and nothing attached: go back without asking
                if (!StringUtils.hasText(viewModel.recognitionBody.value) && (draftViewModel.attachedFiles == null || draftViewModel.attachedFiles!!.isEmpty())) {
                    showSelectAward()
                } else {
                    // Text or attachments are present, so the compose fragment's exit dialog
                    // decides what happens.
                    if (createRecognitionFragment != null) {
                        createRecognitionFragment!!.showExitDialog()
                    }
                }
            } else if (currentFragment is SelectAwardFragment) {
                // In the profile flow the people step was skipped, so back from the award step
                // leaves the screen instead.
                if (intent.getBooleanExtra("isFromProfile", false)) {
                    finish()
                } else {
                    showUserSelection(true)
                }
            } else {
                // Any other visible fragment, or none at all, finishes the activity.
                finish()
            }
        }
    }

    /**
     * Hides the people and compose steps if they exist, each in its own committed transaction. The
     * award fragment is then added on first use, which leaves the title to its onResume, or shown
     * again with the award title set here.
     */
    fun showSelectAward() {
        if (userSelectionFragment != null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.hide(userSelectionFragment!!)
            transaction.commit()
        }
        if (createRecognitionFragment != null) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.hide(createRecognitionFragment!!)
            transaction.commit()
        }
        if (selectAwardFragment == null) {
            selectAwardFragment = SelectAwardFragment()
            DrawableUtils.addFragment(
                this,
                selectAwardFragment,
                R.id.fragment_container,
                SelectAwardFragment::class.java.simpleName
            )
        } else {
            viewModel.setCommentText(getString(R.string.recognition_recognition_award))
            if (selectAwardFragment != null) {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.show(selectAwardFragment!!)
                transaction.commit()
            }
        }
    }

    /**
     * With isLeft true, compose and award are hidden first, as when going back. With false, only
     * the people fragment is added or shown.
     */
    fun showUserSelection(isLeft: Boolean) {
        if (isLeft) {
            if (createRecognitionFragment != null) {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.hide(createRecognitionFragment!!)
                transaction.commit()
            }
            if (selectAwardFragment != null) {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.hide(selectAwardFragment!!)
                transaction.commit()
            }
        }
        if (userSelectionFragment == null) {
            userSelectionFragment = UserSelectionFragment()
            DrawableUtils.addFragment(
                this,
                userSelectionFragment,
                R.id.fragment_container,
                UserSelectionFragment::class.java.simpleName
            )
        } else {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.show(userSelectionFragment!!)
            transaction.commit()
        }
    }

    companion object

    /** Moves on to the award step, the recipients being chosen already (as when opened from a profile). */
    fun refreshState() = showSelectAward()

    /** Shows the recipient selection step when [selecting], else the award step. */
    fun setSelectionMode(selecting: Boolean) {
        // Goes through the same step methods as the navigation above. The selecting branch calls
        // showUserSelection(false), which hides no other step.
        if (selecting) showUserSelection(false) else showSelectAward()
    }
}
