/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds a target
 * object and an integer kind, and onClick casts the target to the type that kind expects and runs
 * one action on it. Actions range from text-field icon handling and dialog dismissal to back
 * navigation, onboarding hand-off to email verification, and network-gated recognition requests.
 * The pairing of kind and target type is kept only by whoever constructs the dispatcher, and a
 * mismatched pair fails with ClassCastException at click time, not at construction. Every kind
 * outside 0 to 28 lands on the settings back action.
 */
package app.clicks

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.OnboardingFragment
import com.oblalin.aurora.OnboradingActivity
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.model.recognition_hub.FeedType
import com.oblalin.aurora.commons.model.recognition_hub.PersonalizeAwardRequest
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.commons.recognition_hub.fragment.FeedTypeSelectionFragment
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.newsletter.screens.NewsLetterFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.CreateQuestionActivity
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.sfcore.recognition_hub.activity.CollegueNominationActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.PersonalizeAwardFragment
import com.oblalin.aurora.sfcore.settings.SettingsFragment
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity

import kotlinx.coroutines.GlobalScope

import app.util.AppUtils
import app.core.state.AppPreferences
import app.analytics.AnalyticsTracker
import app.core.session.ToastUtils
import app.coroutines.CoroutineLauncher as CoroutineBuilders
import app.data2.SettingsStore
import app.events.EventKeys
import app.home.SharedPostViewHolder
import app.home2.ViewUtils as PrefUtils
import app.recognition.hub2.PersonalizeAwardLambda
import app.recognition.hub2.RecognitionComposeViewModel
import app.recognition4.AwardViewHolder
import storage.PreferenceStore as PrefsStore
import app.tracking.AnalyticsHub
import content.report.ReportViewModel

/** Shared click listener; [kind] selects the action performed on [target]. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each branch reads what it needs from the target at click time, so nothing is cached between
     * clicks.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The text is cleared first and the delegate is then refreshed, so its state matches
            // the now-empty field. A null field makes the click a no-op.
            0 -> run { val f = target as textinput.ClearTextIconDelegate; if (f.editText != null) { f.editText!!.text?.clear(); f.refreshState() } }
            1 -> run { val f = target as textinput.DropdownIconDelegate; f.handleClick() }
            // The cursor end is captured before switching between masked and plain text and is
            // reapplied afterwards. selectionEnd is negative when there is no selection, and
            // restoring is skipped then.
            2 -> run { val f = target as textinput.ToggleIconDelegate; if (f.editText != null) { val pos = f.editText!!.selectionEnd; if (f.editText != null && f.editText!!.transformationMethod is PasswordTransformationMethod) f.editText!!.transformationMethod =
                        null else f.editText!!.transformationMethod = PasswordTransformationMethod.getInstance(); if (pos >= 0) f.editText!!.setSelection(pos); f.refreshState() } }
            // This is a hidden tap counter. clickCount is incremented before the test, so the
            // seventh tap resets it, opens verification with forceDemoLogin set, shows a toast and
            // finishes the host activity.
            3 -> run { val f = target as OnboardingFragment; if (++f.clickCount > 6) { f.clickCount = 0
                        val i = Intent(f.activity, VerifyEmailActivity::class.java); i.putExtra("forceDemoLogin", true)
                        f.startActivity(i); ToastUtils.showToast(f, f.getString(R.string.demo_account_login_title))
                        // Taps four to six show a countdown of 7 minus the count, so tap 4 shows
                        // 3, tap 5 shows 2 and tap 6 shows 1. Taps one to three stay silent.
                        f.activity?.finish() } else if (f.clickCount > 3) ToastUtils.showToast(f,
                        f.getString(R.string.demo_account_login_message, (7 - f.clickCount).toString())) }
            4 -> run { val f = target as OnboradingActivity
                    // The tutorial-shown flag is written to a different preference store depending
                    // on app mode. For any mode other than these two, no flag is written.
                    if (App.Companion.getAppMode() == 1) PrefUtils.putBooleanPref(
                        PrefsStore.getInstance().prefs as SharedPreferences, "isOnboardingTutorialsShown",
                        true
                    ) else if (App.Companion.getAppMode() == 2) PrefUtils.putBooleanPref(
                        SettingsStore.getPrefsInstance().prefs as SharedPreferences, "isOnboardingTutorialsShown", true)
                    val i = Intent(f, VerifyEmailActivity::class.java)
                    val extra = f.intent
                    // A nested intent passed to this activity is forwarded to the verification
                    // screen. If the extra is present but reads back as null, an empty Intent is
                    // put in its place.
                    if (extra != null && extra.hasExtra("android.intent.extra.INTENT"))
                        i.putExtra("android.intent.extra.INTENT", extra.getParcelableExtra<Parcelable>("android.intent.extra.INTENT") ?: Intent())
                    f.startActivity(i)
                    AnalyticsTracker.getInstance()
                    // The pager index is zero-based, so the first page is reported as screen1.
                    val screen = "screen" + (f.viewPager.currentItem + 1)
                    val bundle = Bundle()
                    androidx.fragment.app.r_2.s(bundle, "user_id", "tutorial_screen", screen)
                    AnalyticsHub.instance.tracker.logEvent(EventKeys.resolve("EVENT_GETSTARTED"), bundle)
                    // The activity finishes only after the analytics event is logged, which leaves
                    // onboarding off the back stack.
                    f.finish() }
            // Both the callback and the selection may be null. A missing callback makes the click
            // a no-op, and a null selection is passed through as it is.
            5 -> run { val f = target as FeedTypeSelectionFragment; f.feedSelectionCallback?.onClickOnDone(f.selectionHolder?.expandCollapser as FeedType?) }
            6 -> run { val f = target as AwardViewHolder; f.manageAwardListener.giveRecognitionPeer() }
            7 -> run { val f = target as androidx.appcompat.app.AlertDialog; f.dismiss() }
            // The safe call makes this a no-op when the fragment is detached. The !! and
            // requireActivity branches below throw in that state instead.
            8 -> run { val f = target as AttendingOrganizerFragment; f.activity?.onBackPressed() }
            // Steps the list back one item from the first visible position, so if item 3 is first
            // visible, it scrolls to 2. When item 0 is already first, prev is -1 and nothing
            // changes. Reaching item 0 hides the top image and moves focus to the bottom image,
            // which is made visible after any step.
            9 -> run { val f = target as SharedPostViewHolder; val lm = f.binding.recyclerView.layoutManager as LinearLayoutManager; f.layoutMode = lm.findFirstVisibleItemPosition(); val prev = f.layoutMode - 1; if (prev >= 0) { f.layoutMode = prev; f.binding.recyclerView.smoothScrollToPosition(f.layoutMode); if (f.layoutMode == 0) { f.binding.topImage.visibility = View.INVISIBLE; f.binding.bottomImage.requestFocus(); f.binding.bottomImage.sendAccessibilityEvent(8) }; f.binding.bottomImage.visibility = View.VISIBLE } }
            10 -> run { val f = target as SearchDetailFragment; f.activity!!.onBackPressed() }
            11 -> run { val f = target as FeedFragment; f.activity!!.onBackPressed() }
            12 -> run { val f = target as ProfileDirectReportsFragment; f.requireActivity().onBackPressed() }
            13 -> run { val f = target as ProfileExpertiseFragment; f.requireActivity().onBackPressed() }
            14 -> run { val f = target as ProfileImageFullScreenActivity; f.onBackPressed() }
            15 -> run { val f = target as ProfilePublishedContent; f.activity?.onBackPressed() }
            16 -> run { val f = target as SiteDashboardBaseFragment; f.requireActivity().onBackPressed() }
            17 -> run { val f = target as NewsLetterFragment; f.activity?.onBackPressed() }
            18 -> run { val f = target as CreateQuestionActivity; f.onBackPressed() }
            // Back here goes through the attachment helper's discard dialog rather than leaving
            // the screen directly.
            19 -> run { val f = target as WriteQuestionFragment; f.attachmentDialogHelper.showDiscardDialog(f.requireActivity(), true, false) }
            // The target is any function that takes the clicked view, which lets callers supply a
            // lambda instead of a new kind.
            20 -> run { val f = target as Function1<View, *>; f.invoke(v) }
            21 -> run { val f = target as IQuestionListCallback; f.openCreateQuestion() }
            22 -> run { val f = target as RecognitionPeopleListBottomSheetDialog; f.dismiss() }
            23 -> run { val f = target as CollegueNominationActivity; f.handleBackNavigation() }
            24 -> run { val f = target as GiveRecognitionAwardActivity; f.onBackPressed() }
            // Unlike the plain onBackPressed branches, this routes through the activity's
            // back-press callback object.
            25 -> run { val f = target as NominationDetailsActivity; f.onBackPressedCallback.handleOnBackPressed() }
            26 -> run { val f = target as NominationVotersActivity; f.onBackPressedCallback.a() }
            // Without network, only the no-internet error is shown. With content moderation on,
            // the reason (empty when null) is sent to the shared view model for checking instead
            // of nominating. Otherwise nomination starts at once.
            27 -> run { val f = target as NominateColleagueFragment; if (AppUtils.isNetworkAvailable()) { if (AppPreferences.isShowContentModeration) f.sharedViewModel.checkContent(f.viewModel.reason ?: "") else f.viewModel.nominateColleague() } else f.showNoInternetError() }
            28 -> run { val f = target as PersonalizeAwardFragment
                    if (app.image2.ViewUtils.isNetworkAvailable()) {
                        val viewModel = f.viewModel
                        // The input text and toggle state are read once, before the coroutine
                        // starts, so the request carries the values as they were at click time.
                        val text = f.binding.input.text.toString()
                        val checked = f.binding.toggle.isChecked
                        // Loading is flagged before launch, so the indicator is already set when
                        // the request begins.
                        viewModel.isLoading.postValue(true)
                        val request = PersonalizeAwardRequest(text ?: "", checked)
                        // The request runs in GlobalScope, so it is not tied to the fragment's
                        // lifecycle.
                        CoroutineBuilders.launch(GlobalScope, null, null, PersonalizeAwardLambda(viewModel, request, text, checked), 3)
                        // The listener is told the award was posted right after launching, without
                        // waiting for the coroutine to finish.
                        f.awardListener?.awardPostedDone(2, f.viewModel.selectedDelegate, true)
                    } else f.showNoInternetError() }
            else -> run { val f = target as SettingsFragment; f.requireActivity().onBackPressed() }
        }
    }
}
