/*
 * Reacts to events from an RxJava stream on behalf of a BaseActivity, and the constructor's mode
 * decides how each event is read. Mode 0 expects a BooleanPair and may show a blocking error
 * dialog. Mode 1 expects a FlagState and may finish the activity. Mode 2 expects a FeedbackEvent
 * and submits it through a HelpFeedbackViewModel that it creates and stores on the activity. Any
 * other mode expects an IndexedFlag. Each cast is unchecked, so the event type must match the mode
 * or accept throws ClassCastException.
 */
package app.activity

import app.core.session.ErrorUtils
import app.models.BooleanPair
import app.models.FeedbackEvent
import app.models.FlagState
import app.models.IndexedFlag
import app.album.viewmodel.RepositoryViewModelFactory
import storage.PreferenceStore
import app.util.AppUtils
import app.util.DialogCancelListener
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import io.reactivex.functions.Consumer
import androidx.lifecycle.ViewModelProvider
import helpfeedback.viewmodel.HelpFeedbackViewModel
import java.util.LinkedHashMap

class ActivityEventConsumer : Consumer<Any> {
    val mode: Int
    val baseActivity: BaseActivity

    constructor(baseActivity: BaseActivity, mode: Int) {
        this.mode = mode
        this.baseActivity = baseActivity
    }

    override fun accept(eventModel: Any) {
        when (mode) {
            0 -> {
                val flags = eventModel as BooleanPair
                // The dialog appears only for secondary=true with primary=false; the other three
                // combinations do nothing.
                if (flags.secondary && !flags.primary) {
                    try {
                        val builder = AlertDialog.Builder(baseActivity)

                        // With cancelable false, the back key cannot dismiss the dialog, so only
                        // the OK button closes it.
                        builder.setCancelable(false)
                        builder.setTitle(baseActivity.getResources().getString(R.string.error_feed_enabled_title))
                                .setMessage(baseActivity.getResources().getString(R.string.error_feed_enabled_message))
                                .setPositiveButton(R.string.common_ok, DialogCancelListener(3))
                                .show().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(baseActivity.getColor(R.color.bluecolor))
                    } catch (e: Exception) {
                        // Any exception while building or showing the dialog is logged here and
                        // not rethrown to the caller.
                        ErrorUtils.logException(e)
                    }
                }
            }
            1 -> {
                val data = (eventModel as FlagState).enabled
                if (data) {
                    baseActivity.finish()
                }
            }
            2 -> {
                val feedbackEvent = eventModel as FeedbackEvent
                // An invalid message skips the whole branch, so no view model is created and no
                // observer is added.
                if (AppUtils.isValidText(feedbackEvent.message)) {
                    val feedbackMessage = feedbackEvent.message
                    val factory = RepositoryViewModelFactory("helpFeedbackRepository", 0)
                    // ViewModelProvider returns the instance already held in the activity's store,
                    // if there is one. A new NavigationObserver is still attached on every valid
                    // event.
                    val viewModel = ViewModelProvider(baseActivity.viewModelStore, factory)
                            .get(HelpFeedbackViewModel::class.java)
                    baseActivity.helpFeedbackViewModel = viewModel
                    viewModel.feedbackSubmitted.observe(baseActivity, NavigationObserver(baseActivity, 0))
                    val helpFeedbackViewModel = baseActivity.helpFeedbackViewModel
                    // Offline, the view model is still set up and observed, but no feedback is
                    // sent and feedbackSubmitted is not changed.
                    if (AppUtils.isNetworkAvailable()) {
                        val map = LinkedHashMap<String, Any?>()
                        map.put("feedbackMsg", feedbackMessage)
                        map.put("helpTopics", "rating_feedback")
                        map.put("pageUrl", "")
                        map.put("pageTitle", "")
                        // The user's opt-in is read from shared preferences and is false when
                        // unset.
                        map.put("emailProductResearch",
                                app.data2.SettingsStore.getPrefsInstance().preferences.getBoolean("emailProductResearch", false))
                        helpFeedbackViewModel.repository.submitFeedback(map)
                        // feedbackSubmitted is set right after submitFeedback returns, which
                        // notifies the NavigationObserver registered above.
                        helpFeedbackViewModel.feedbackSubmitted.value = true
                    }
                }
            }
            else -> {
                val data = (eventModel as IndexedFlag).enabled
                if (data && baseActivity.getWindow().getDecorView().getRootView().isShown()) {
                    val enums = BaseActivity.DEFAULT_ALERT_TYPE
                }
            }
        }
    }

}
