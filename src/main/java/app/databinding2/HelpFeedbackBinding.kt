/*
 * Binds the help and feedback screen to a HelpFeedbackViewModel. Five LiveData fields drive the
 * text input, the survey switch, the progress bar, the submit button's enabled state and the hint
 * visibility. Each LiveData is registered under a local id from 0 to 4; when one changes,
 * onFieldChange ORs the matching dirty bit (0x1 to 0x10), and executeBindings refreshes only the
 * views tied to that bit, together with bits 0x20 and 0x40. Bit 0x40 is the full rebind set by
 * invalidateAll, which also wires the text watcher and the click listener once. A submit tap logs
 * two analytics events, stores the feedback locally, resets a counter and submits it through the
 * view model's repository.
 */
package app.databinding2

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.databinding.DataBindingComponent
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import java.util.LinkedHashMap
import androidx.databinding.BindingUtils
import androidx.fragment.app.BundleHelper
import androidx.lifecycle.LiveData
import analytics.AnalyticsTracker
import base.AppContext
import io.AnalyticsTracker as FeedbackAnalyticsTracker
import helpfeedback.viewmodel.HelpFeedbackViewModel
import app.database.queries.DatabaseCache
import app.database.queries.DatabaseTask
import strings.StringUtils
import app.util.AppUtils
import kotlinx.coroutines.CoroutineTextHelper

/**
 * Slot 0 is the root RelativeLayout and slots 1 to 7 go to the superclass. Slots 7 to 17 are
 * located only through sViewsWithIds, and slot 7 is cast as a nullable View.
 */
class HelpFeedbackBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>)
    : SettingsBinding(component, view, bindings[2] as EditText, bindings[6] as LinearLayout, bindings[3] as Switch, bindings[5] as ProgressBar, bindings[4] as Button, bindings[7] as View?, bindings[1] as CustomTextView_Regular), Listener {

    /**
     * Created with this binding and the number 3, and attached to input through setOnTextChanged
     * on a full rebind.
     */
    @JvmField
    val mTextChangedListener = BindingChangeListener(this, 3)

    // bits 0-4: observed view model fields, bit 6: full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Built in init from this binding as a Listener, and handed to submitButton.setOnClickListener
     * on a full rebind.
     */
    @JvmField
    val mCallback: a0_2

    /**
     * mapBindings fills 18 slots, which covers the highest slot, 17, in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View)
            : this(component, view, BindingUtils.mapBindings(component, view, 18, null, sViewsWithIds))

    /**
     * The root is slot 0 and has no field of its own, hence the cast. invalidateAll leaves 0x40
     * pending, so the first pass wires the listeners.
     */
    init {
        input.tag = null
        container.tag = null
        (bindings[0] as RelativeLayout).tag = null
        toggle.tag = null
        progress.tag = null
        submitButton.tag = null
        hintText.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback = a0_2(this, 1, 2)
        invalidateAll()
    }

    /**
     * Does nothing while mViewModel is null. When offline, the view model's showNetworkFailError
     * receives the root's context and a Throwable carrying ERROR_INTERNETCONNECTION, and no
     * feedback is sent.
     */
    override fun _internalCallbackOnClick(sourceId: Int, sourceView: View) {
        val viewModel: HelpFeedbackViewModel? = this.mViewModel
        if (viewModel != null) {
            val context = root.context
            if (AppUtils.isNetworkAvailable()) {
                AnalyticsTracker.getInstance()
                // The help type label is looked up from categories by selectedCategory and logged
                // under help_type with the user id.
                val helpType = viewModel.categories[viewModel.selectedCategory]
                val bundle = Bundle()
                BundleHelper.putUserValue(bundle, "user_id", "help_type", helpType)
                AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_menu_help"), bundle)
                AnalyticsTracker.getInstance()
                val enrollmentState = viewModel.emailProductResearch
                // Only an explicit true counts as enrolled; false or an unset value logs "opt
                // out".
                val uxrStatus = if (enrollmentState.value == true) "enroll" else "opt out"
                val uxrBundle = Bundle()
                BundleHelper.putUserValue(uxrBundle, "user_id", "uxr_status", uxrStatus)
                AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_uxr"), uxrBundle)
                val databaseCache = DatabaseCache.getInstance()
                val feedbackMessage = viewModel.description
                val message = feedbackMessage.value
                val selectedHelpType = viewModel.selectedCategory
                val enrolled = enrollmentState.value
                // The stored row uses the same rule: null gives 0, false gives 0 and true gives 1.
                val enrolledFlag: Int = if (enrolled != null) (if (enrolled) 1 else 0) else 0
                val feedback = HelpFeedback(0, message, selectedHelpType, enrolledFlag)
                // The row write runs on AsyncTask.THREAD_POOL_EXECUTOR, off the main thread, so
                // the tap handler does not wait for the database.
                DatabaseTask(databaseCache, 15, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, feedback)
                FeedbackAnalyticsTracker.getInstance()
                // Sets feedbackCount to 0 in the NextPageTokenPopular preferences. apply writes in
                // the background rather than blocking.
                val editor: SharedPreferences.Editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                editor.putInt("feedbackCount", 0)
                editor.apply()
                // LinkedHashMap keeps the payload keys in insertion order. A null message or
                // subject becomes an empty string, pageUrl and pageTitle are always empty, and
                // emailProductResearch is passed through as is and may be null.
                val map = LinkedHashMap<String, Any?>()
                val feedbackText = feedbackMessage.value
                map["feedbackMsg"] = feedbackText ?: ""
                val helpTopic = viewModel.subject.value
                map["helpTopics"] = helpTopic ?: ""
                map["pageUrl"] = ""
                map["pageTitle"] = ""
                map["emailProductResearch"] = enrollmentState.value
                viewModel.repository.submitFeedback(map)
                // Set as soon as submitFeedback returns.
                viewModel.feedbackSubmitted.value = true
            } else {
                viewModel.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces every bit with 0x40. This passes every mask in executeBindings (0x7f, 0x61, 0x62,
     * 0x64, 0x68, 0x70), so each LiveData is re-registered and each view refreshed.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    /**
     * localFieldId matches the slot passed to updateLiveDataRegistration. Only fieldId 0 marks a
     * bit; any other fieldId, and any unknown slot, returns false. Slot 0 (submitEnabled) is
     * handled inline with bit 0x1, and slots 1 to 4 use the helpers below.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                `object` as LiveData<*>
                return onChangeViewModelFeedbackMessage(fieldId)
            }
            2 -> {
                `object` as LiveData<*>
                return onChangeViewModelMessageVisibility(fieldId)
            }
            3 -> {
                `object` as LiveData<*>
                return onChangeViewModelEnrollmentState(fieldId)
            }
            4 -> {
                `object` as LiveData<*>
                return onChangeViewModelProgressVisibility(fieldId)
            }
        }
        return false
    }

    /**
     * Slot 1, the description, sets 0x2, which rewrites the input text.
     */
    fun onChangeViewModelFeedbackMessage(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, canSend, sets 0x4, which drives hintText visibility.
     */
    fun onChangeViewModelMessageVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 4, progress, sets 0x10, which drives the progress bar visibility.
     */
    fun onChangeViewModelProgressVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3, emailProductResearch, sets 0x8, which drives the switch.
     */
    fun onChangeViewModelEnrollmentState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: HelpFeedbackViewModel? = this.mViewModel
        val viewModelSubmitEnabled: Boolean
        val viewModelFeedbackMessage: String?
        val viewModelMessageVisibility: Int
        val viewModelProgressVisibility: Int
        val viewModelEnrollmentState: Boolean
        // 0x7f covers every bit. Each inner mask pairs one field bit with 0x20 and 0x40. For
        // example, a change that sets only 0x4 reads canSend alone; the other defaults are never
        // written, because the view blocks below use the same masks.
        if ((0x7fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val submitEnabled = viewModel?.submitEnabled
                // Registration is repeated with the current LiveData, which may be null, so the
                // binding follows a replaced or removed source. safeUnbox turns a null value into
                // false.
                updateLiveDataRegistration(0, submitEnabled)
                viewModelSubmitEnabled = BindingUtils.safeUnbox(submitEnabled?.value)
            } else {
                viewModelSubmitEnabled = false
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val feedbackMessage = viewModel?.description
                updateLiveDataRegistration(1, feedbackMessage)
                viewModelFeedbackMessage = feedbackMessage?.value
            } else {
                viewModelFeedbackMessage = null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val messageVisibility = viewModel?.canSend
                updateLiveDataRegistration(2, messageVisibility)
                // canSend is used directly as a visibility int. A null value becomes 0, which is
                // View.VISIBLE.
                viewModelMessageVisibility = BindingUtils.safeUnbox(messageVisibility?.value)
            } else {
                viewModelMessageVisibility = 0
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val enrollmentState = viewModel?.emailProductResearch
                updateLiveDataRegistration(3, enrollmentState)
                viewModelEnrollmentState = BindingUtils.safeUnbox(enrollmentState?.value)
            } else {
                viewModelEnrollmentState = false
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val progressVisibility = viewModel?.progress
                updateLiveDataRegistration(4, progressVisibility)
                // A null progress value likewise becomes 0, leaving the bar VISIBLE.
                viewModelProgressVisibility = BindingUtils.safeUnbox(progressVisibility?.value)
            } else {
                viewModelProgressVisibility = 0
            }
        } else {
            viewModelFeedbackMessage = null
            viewModelProgressVisibility = 0
            viewModelSubmitEnabled = false
            viewModelMessageVisibility = 0
            viewModelEnrollmentState = false
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            CoroutineTextHelper.setText(input, viewModelFeedbackMessage)
        }
        if ((dirtyFlags and 0x40L) != 0L) {
            // Attached only on a full rebind, together with the submit click listener.
            CoroutineTextHelper.setOnTextChanged(input, null, mTextChangedListener)
            submitButton.setOnClickListener(mCallback)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            val surveySwitch: CompoundButton = this.toggle
            // isChecked is assigned only when it differs, so an unchanged value does not trigger a
            // redundant checked-change dispatch.
            if (toggle.isChecked != viewModelEnrollmentState) {
                toggle.isChecked = viewModelEnrollmentState
            }
        }
        if ((0x70L and dirtyFlags) != 0L) {
            progress.visibility = viewModelProgressVisibility
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // Follows submitEnabled, which is false whenever the LiveData or its value is null.
            submitButton.isEnabled = viewModelSubmitEnabled
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            hintText.visibility = viewModelMessageVisibility
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 7 to 17 are located by view id. Of these, only slot 7 is passed on to the
            // superclass.
            sViewsWithIds.put(R.id.surveyAlertInHnF, 7)
            sViewsWithIds.put(R.id.toolbar, 8)
            sViewsWithIds.put(R.id.top_bar_layoutsection1, 9)
            sViewsWithIds.put(R.id.backbutton_action, 10)
            sViewsWithIds.put(R.id.textviewHeader, 11)
            sViewsWithIds.put(R.id.scroll_view, 12)
            sViewsWithIds.put(R.id.layout_feedback, 13)
            sViewsWithIds.put(R.id.headerHelpFeedback, 14)
            sViewsWithIds.put(R.id.txtDescription, 15)
            sViewsWithIds.put(R.id.helpOption, 16)
            sViewsWithIds.put(R.id.snackbarTextView, 17)
        }
    }
}
