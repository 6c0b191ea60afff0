/*
 * Handles events for a BaseActivity in one of four ways chosen by eventType, casting each event to
 * the type that mode expects. Type 0 sends feedback text that passes isValidString through a
 * HelpFeedbackViewModel, 1 starts an app update while the window is shown, 2 warns with a
 * non-cancelable dialog when a toggle is enabled but unchecked, and any other type finishes the
 * activity once a ReadState is read. An event of the wrong type throws ClassCastException from
 * accept.
 */
package ui.listeners

import android.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.album.viewmodel.RepositoryViewModelFactory
import app.crash.CrashReporter
import app.feed.model2.FlagHolder
import app.feed.model2.ReadState
import app.feed.model2.ToggleState
import app.feed.model2.UrlHolder
import app.help2.HelpFeedbackPayload
import app.util.DialogCancelListener
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import help.feedback.HelpFeedbackViewModel
import io.reactivex.functions.Consumer

class ActivityEventConsumer(
    private val activity: BaseActivity,
    private val eventType: Int
) : Consumer<Any> {
    override fun accept(event: Any) {
        when (eventType) {
            0 -> {
                val feedback = event as UrlHolder
                if (AppUtils.isValidString(feedback.url)) {
                    val message = feedback.url
                    // Create the feedback view model and watch its status before sending
                    val viewModel = ViewModelProvider(
                        activity.viewModelStore,
                        RepositoryViewModelFactory("helpFeedbackRepository", 2)
                    ).get(HelpFeedbackViewModel::class.java) as HelpFeedbackViewModel
                    activity.helpFeedbackViewModel = viewModel
                    // The observer is attached before submitting, so it sees the true set on
                    // statusMessage below; ViewModelProvider returns the same instance from the
                    // activity's store on later events.
                    viewModel.statusMessage.observe(activity, BaseActivityObserver(activity, 0))
                    val feedbackViewModel = activity.helpFeedbackViewModel
                    // Without a network nothing is submitted and statusMessage stays unchanged.
                    if (AppUtils.isNetworkAvailable()) {
                        feedbackViewModel.helpFeedbackRepository
                            .submitFeedback(
                                HelpFeedbackPayload(
                                    "rating_feedback",
                                    message,
                                    "",
                                    "Help & Feedback"
                                )
                            )
                        // Assigning value is a synchronous setValue, so accept must run on the
                        // main thread for this mode.
                        feedbackViewModel.statusMessage.value = true
                    }
                }
            }
            1 -> {
                val updateData = event as FlagHolder
                // The isShown check on the root view keeps the update flow from starting while the
                // activity's window is not visible.
                if (updateData.active &&
                    activity.getWindow().getDecorView().getRootView().isShown()
                ) {
                    activity.handleAppUpdate(updateData)
                }
            }
            2 -> {
                val toggle = event as ToggleState
                if (toggle.toggleEnabled && !toggle.checked) {
                    try {
                        // getButton(-1) is AlertDialog.BUTTON_POSITIVE, recolored after show
                        // because the dialog's buttons exist only once shown; any exception from
                        // building or showing is logged and not rethrown.
                        val builder = AlertDialog.Builder(activity)
                        builder.setCancelable(false)
                        builder.setTitle(
                            activity.getResources().getString(R.string.error_feed_enabled_title)
                        )
                            .setMessage(
                                activity.getResources()
                                    .getString(R.string.error_feed_enabled_message)
                            )
                            .setPositiveButton(
                                R.string.common_ok,
                                DialogCancelListener(7)
                            ).show()
                            .getButton(-1)
                            .setTextColor(activity.getColor(R.color.bluecolor))
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                }
            }
            else -> {
                // Every eventType other than 0, 1 and 2 lands here and expects a ReadState.
                val readState = event as ReadState
                if (readState.read) {
                    activity.finish()
                }
            }
        }
    }
}
