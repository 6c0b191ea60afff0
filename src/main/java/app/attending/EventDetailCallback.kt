/*
 * Routes the event detail screen's callbacks through one function object. invoke(Any?) switches on
 * index, casts the value to the type that index expects, and either acts inline or hands off to
 * handleFormState, handleAwarenessCheck or the String overload of invoke. Each instance serves a
 * single index, so the caller must pair an index with a value of the matching type, or the cast
 * throws ClassCastException. Branches 5 to 8 compare the incoming item's label, title or name with
 * the shown content id before changing cached views.
 */
package app.attending

import analytics2.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.core.ads.FlagSet
import app.models.LabeledCheck
import app.models.NamedState
import app.models.SectionItem
import app.models.TitledToggle
import app.util.AppUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import survey.alert.SurveyAlertPopup
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular as CommonsTextView_Regular

/**
 * Callbacks of [EventDetailFragment]; [index] selects which one this instance handles.
 */
class EventDetailCallback(val fragment: EventDetailFragment, val index: Int) : (Any?) -> Unit {

    /**
     * Index 3 hides the snackbar text view when the flag set is enabled, and otherwise refreshes
     * the snackbar if it is checked or selected; because the checks are chained, enabled takes
     * precedence. Any other index (4 when reached from invoke) only shows the survey alert popup,
     * anchored to the navigation binding's survey view, and only when the set is checked.
     */
    fun handleFormState(flagSet: FlagSet) {
        when (index) {
            3 -> {
                fragment.isAdded
                if (flagSet.isEnabled) {
                    (fragment.findViewCached(R.id.snackbarTextView) as CommonsTextView_Regular).visibility = View.GONE
                } else if (flagSet.isChecked) {
                    fragment.updateSnackbar()
                } else if (flagSet.isSelected) {
                    fragment.updateSnackbar()
                }
            }
            else -> {
                fragment.isAdded
                if (flagSet.isChecked) {
                    val surveyAlert: View = fragment.binding.navigation.surveyAlertInDetails
                    SurveyAlertPopup(surveyAlert, fragment).show()
                }
            }
        }
    }

    /**
     * Only acts while the view lifecycle is RESUMED, the first page (currentIndex 0) is current
     * and the loaded awareness check is on (isSelected: the reply's enabled; never with sentiment
     * analysis off).
     */
    fun handleAwarenessCheck(aBoolean: Boolean) {
        // Index 9 requires the awareness view model's loadedEvent flag. The other path requires
        // contentLoaded on the main view model, and it also logs an awarenessCheckShow event when
        // isSAEnabled returns true.
        when (index) {
            9 -> {
                if (Lifecycle.State.RESUMED == fragment.viewLifecycleOwner.lifecycle.currentState && fragment.awarenessViewModel.loadedEvent.value == true && fragment.awarenessViewModel.isSelected) {
                    val currentIndex: Int? = fragment.viewModel.currentIndex.value
                    // A null page index (not set yet) is treated as not being the first page, so
                    // nothing is restored.
                    if (currentIndex != null && currentIndex == 0) fragment.restoreBottomSheet()
                }
            }
            else -> {
                if (Lifecycle.State.RESUMED == fragment.viewLifecycleOwner.lifecycle.currentState) {
                    if (fragment.viewModel.contentLoaded.value == true && fragment.awarenessViewModel.isSelected) {
                        val currentIndex: Int? = fragment.viewModel.currentIndex.value
                        if (currentIndex != null && currentIndex == 0) {
                            fragment.restoreBottomSheet()
                            if (preferences.SharedPreferencesManager.isSAEnabled()) {
                                fragment.awarenessViewModel.trackEvent(AnalyticsEvent.awarenessCheckShow, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Expected value types per index: 0 and 1 take a String, 2 a Throwable, 3 and 4 a FlagSet, 5 a
     * LabeledCheck, 6 a TitledToggle, 7 a NamedState, 8 a SectionItem, and 9 or any other index a
     * Boolean.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // Casting to String selects the String overload below, which branches on the same
            // index.
            0 -> invoke(value as String)
            1 -> invoke(value as String)
            2 -> {
                val exception = value as Throwable
                // Reporting needs a context, so an error that arrives after the fragment is
                // detached (getContext returns null) is dropped.
                fragment.getContext()?.let { ErrorReporter.getInstance().report(it, exception) }
            }
            3 -> handleFormState(value as FlagSet)
            4 -> handleFormState(value as FlagSet)
            5 -> {
                val labeledCheck = value as LabeledCheck
                if (fragment.isAdded) {
                    val label = labeledCheck.label
                    // Uses contains rather than equality, so the label only has to include the
                    // content id somewhere.
                    if (label != null && label.contains(fragment.contentResult.contentId)) {
                        if (labeledCheck.checked) {
                            // The shown count is parsed back from the text view, so a checked item
                            // lowers it by one and an unchecked item raises it; for example, "12"
                            // becomes 11 or 13. Text that is not a plain integer makes parseInt
                            // throw NumberFormatException.
                            fragment.updateCommentCount(Integer.parseInt((fragment.findViewCached(R.id.commentCount) as CustomTextView_Regular).getText().toString()) - 1)
                        } else {
                            fragment.updateCommentCount(Integer.parseInt((fragment.findViewCached(R.id.commentCount) as CustomTextView_Regular).getText().toString()) + 1)
                        }
                    }
                }
            }
            6 -> {
                val titledToggle = value as TitledToggle
                // The tag string records the shown state ("enabled" or "disabled"), and the
                // background is cleared to 0 before the new drawable is set.
                if (fragment.isAdded && titledToggle.title == fragment.contentResult.contentId) if (titledToggle.isSelected) {
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setTag("enabled")
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(0)
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(R.drawable.favouritesselected_detail)
                } else {
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setTag("disabled")
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(0)
                    AppUtils.tintDrawableBlackAlpha(R.drawable.favourites_detail, fragment.getContext())
                    (fragment.findViewCached(R.id.favriouiteImage) as SimpplrImageView).setBackgroundResource(R.drawable.favourites_detail)
                }
            }
            7 -> {
                val namedState = value as NamedState
                // The like state is only pushed while the fragment is added but not visible, so a
                // visible fragment keeps its current like display.
                if (fragment.isAdded && namedState.name == fragment.contentResult.contentId && !fragment.isVisible) {
                    fragment.updateLikeState(namedState)
                }
            }
            8 -> {
                val sectionItem = value as SectionItem
                // Only the matching content shows the success banner, but the rating prompt check
                // and the hide timer below run for every SectionItem.
                if (fragment.contentResult.contentId == sectionItem.title) {
                    (fragment.findViewCached(R.id.tv_sub_title) as TextView).visibility = View.VISIBLE
                    (fragment.findViewCached(R.id.tv_sub_title) as TextView).setBackgroundColor(fragment.requireContext()
                        .getColor(R.color.warning1))
                    (fragment.findViewCached(R.id.tv_sub_title) as TextView).text = fragment.getString(
                        R.string.share_event_success
                    )
                }
                if (AppUtils.shouldShowRatingPrompt()) fragment.getActivity()?.let { fragment.attachmentDialogHelper.showRateExperienceSheet(it) }
                // Handler() binds to the calling thread's looper. After 2500 ms the subtitle is
                // hidden again, and the as? cast turns a null or non-TextView lookup into a no-op.
                Handler().postDelayed(
                    { (fragment.findViewCached(R.id.tv_sub_title) as? TextView)?.visibility = View.GONE },
                    2500
                )
            }
            // Index 9 and every unlisted index go to handleAwarenessCheck, which branches again,
            // so only 9 takes its first path.
            9 -> handleAwarenessCheck(value as Boolean)
            else -> handleAwarenessCheck(value as Boolean)
        }
    }

    /**
     * Index 0 returns the string to the calling activity as the "data" extra with RESULT_OK. Any
     * other index (1 from invoke) opens the full-screen image activity with the string as imageUrl
     * and type "cover".
     */
    fun invoke(value: String) {
        when (index) {
            0 -> {
                fragment.getActivity()?.setResult(Activity.RESULT_OK, Intent().putExtra("data", value))
            }
            else -> {
                val i = Intent(fragment.getActivity(), ProfileImageFullScreenActivity::class.java)
                i.putExtra("imageUrl", value)
                i.putExtra("type", "cover")
                fragment.startActivity(i)
            }
        }
    }
}
