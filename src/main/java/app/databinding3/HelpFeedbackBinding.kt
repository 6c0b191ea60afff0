/*
 * Binds a help-and-feedback form to its view model. Four LiveData values (submitEnabled, subject,
 * formVisibility and progressVisibility) drive the text field, the button's enabled state and two
 * visibilities. A button click records the feedback and submits it. A new view model or
 * invalidateAll sets a bit found in every group mask, so all four values are read and registered
 * again. A later change to one value reaches m, which sets just that value's bit. executeBindings
 * claims the bits under the lock, reads only the selected values, then writes the views.
 */
package app.databinding3

import analytics.AnalyticsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import base.AppContext
import bundles.BundleUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback
import com.oblalin.aurora.zeus.generated.callback.OnClickListener
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import database.AppRepository as DatabaseRepository
import app.database.queries.DatabaseTask
import events.EventNames
import app.help2.HelpFeedbackPayload
import help.feedback.HelpFeedbackViewModel
import kotlinx.coroutines.b0_2
import app.databinding2.BindingChangeListener
import network.NetworkUtils
import app.core.state.AppPreferences as PreferenceStore

/**
 * The casts rely on mapBindings slot indices matching the layout; a mismatch fails its cast during
 * construction.
 */
class HelpFeedbackBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SearchBarBinding(bindingComponent, root
        , bindings[2] as EditText
        , bindings[5] as LinearLayout
        , bindings[4] as ProgressBar
        , bindings[3] as Button
        , bindings[6] as View
        , bindings[1] as CustomTextView_Regular
        ), OnClickListener.Listener {
    /**
     * Initialized before the init block runs; it is attached to searchInput through b0_2.U during
     * a full pass only.
     */
    val callback1: BindingChangeListener = BindingChangeListener(this, 5)
    /**
     * Bits: 0x1 submitEnabled, 0x2 subject, 0x4 formVisibility, 0x8 progressVisibility changed;
     * 0x10 view model set; 0x20 full pass. The initial all-ones value is overwritten by
     * invalidateAll in init.
     */
    var mDirtyFlags: Long = -1
    val clickListener: a0_2

    /**
     * mapBindings fills a 17-slot array, with the views named in sViewsWithIds at slots 6 to 16.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds))

    override fun executeBindings() {
        var dataVisibility: Int = 0
        var dataTitle: String? = null
        var dataSubmitEnabled: Boolean = false
        var dataLoading: Int = 0
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModelData2: HelpFeedbackViewModel? = mViewModel
        // The outer 0x3f check skips every read when no data, view-model or full-pass bit is set.
        if ((dirtyFlags and 0x3fL) != 0L) {


            if ((dirtyFlags and 0x31L) != 0L) {

                    // read viewModel.submitEnabled
                val viewModelSubmitEnabled: LiveData<*>? = if (viewModelData2 != null) viewModelData2.submitEnabled else null
                // Each value gets its own slot, 0 to 3, and m uses that slot number to choose
                // which dirty bit to set.
                updateLiveDataRegistration(0, viewModelSubmitEnabled)


                // read safeUnbox(viewModel.submitEnabled.getValue())
                dataSubmitEnabled = ViewDataBinding.safeUnbox(if (viewModelSubmitEnabled != null) viewModelSubmitEnabled.value as Boolean? else null)
            }

            if ((dirtyFlags and 0x32L) != 0L) {

                    // read viewModel.subject
                val viewModelSubject: LiveData<*>? = if (viewModelData2 != null) viewModelData2.subject else null
                updateLiveDataRegistration(1, viewModelSubject)


                // read viewModel.subject.getValue()
                dataTitle = if (viewModelSubject != null) viewModelSubject.value as String? else null
            }

            if ((dirtyFlags and 0x34L) != 0L) {

                    // read viewModel.formVisibility
                val viewModelVisibility: LiveData<*>? = if (viewModelData2 != null) viewModelData2.formVisibility else null
                updateLiveDataRegistration(2, viewModelVisibility)


                // read safeUnbox(viewModel.formVisibility.getValue())
                dataVisibility = ViewDataBinding.safeUnbox(if (viewModelVisibility != null) viewModelVisibility.value as Int? else null)
            }

            if ((dirtyFlags and 0x38L) != 0L) {

                    // read viewModel.progressVisibility
                val viewModelLoading: LiveData<*>? = if (viewModelData2 != null) viewModelData2.progressVisibility else null
                updateLiveDataRegistration(3, viewModelLoading)


                // read safeUnbox(viewModel.progressVisibility.getValue())
                dataLoading = ViewDataBinding.safeUnbox(if (viewModelLoading != null) viewModelLoading.value as Int? else null)
            }
        }
        if ((dirtyFlags and 0x32L) != 0L) {

            b0_2.T(searchInput, dataTitle)
        }
        // Only a full pass attaches callback1 and the click listener, so each is set once per
        // invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {

            b0_2.U(searchInput, null, callback1)
            searchButton.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x38L) != 0L) {

            searchProgress.setVisibility(dataLoading)
        }
        if ((dirtyFlags and 0x31L) != 0L) {

            searchButton.setEnabled(dataSubmitEnabled)
        }
        if ((dirtyFlags and 0x34L) != 0L) {

            searchHint.setVisibility(dataVisibility)
        }
    }

    override fun setViewModel(viewModel: HelpFeedbackViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // 0x10 is in every group mask, so a new view model re-registers all four LiveData.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return when {
                mDirtyFlags != 0L -> true
                else -> false
            }
        }
    }

    /**
     * Assigns 0x20 rather than ORing it; any bits it overwrites are covered because every group
     * mask contains 0x20.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Turns an observed slot into a bit: slot 0 sets 0x1 here, and slots 1 to 3 go through the
     * helpers below. Unknown slots, or a fieldId other than 0, return false and mark nothing.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
                when (fieldId) {
                    0 -> {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                        }
                        return true
                    }
                }
                return false
            }
            1 -> {
                return onChangeViewModelSubject(fieldId)
            }
            2 -> {
                return onChangeViewModelLoading(fieldId)
            }
            3 -> {
                return onChangeViewModelVisibility(fieldId)
            }
            else -> false
        }
    }

    /**
     * Handles slot 1 (subject); 0x2 reruns the 0x32 group that writes searchInput.
     */
    fun onChangeViewModelSubject(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 2, which executeBindings registers for formVisibility; 0x4 reruns the 0x34
     * group that sets searchHint.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles slot 3, which executeBindings registers for progressVisibility; 0x8 reruns the 0x38
     * group that sets searchProgress.
     */
    fun onChangeViewModelVisibility(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs for clicks on searchButton and does nothing when no view model is bound.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // viewModel
        val viewModelData2: HelpFeedbackViewModel? = mViewModel
        if (viewModelData2 != null) {
            val context = root.context
            if (NetworkUtils.isInternetAvailable()) {
                AnalyticsManager.getInstance()
                // The help type is looked up in categories by selectedCategory and added to the
                // analytics event bundle through BundleUtils.putBundleStrings.
                val helpType = viewModelData2.categories.get(viewModelData2.selectedCategory)
                // log the selected help type
                val bundle = Bundle()
                BundleUtils.putBundleStrings(bundle, "user_id", "help_type", helpType)
                AppContext.instance.analytics.logEvent(EventNames.format("event_menu_help"), bundle)
                // store the feedback in the local database
                val databaseRepository = DatabaseRepository.getInstance()
                val subjectData: LiveData<*> = viewModelData2.subject
                val feedback = HelpFeedback(0, subjectData.value as String?, viewModelData2.selectedCategory, 0)
                // The feedback row is handed to DatabaseTask on the AsyncTask thread-pool
                // executor, so the click handler returns without waiting for the write.
                DatabaseTask(databaseRepository, 13, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, feedback)
                // reset the stored feedback counter
                PreferenceStore.getInstance()
                // Resets feedbackCount to 0 in that preferences file; apply commits the edit
                // asynchronously.
                val editor: SharedPreferences.Editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                editor.putInt("feedbackCount", 0)
                editor.apply()
                // A missing description or subject becomes an empty string, so no null reaches the
                // payload.
                val payload = HelpFeedbackPayload(viewModelData2.description.value as String? ?: "",
                        subjectData.value as String? ?: "", "", "Help & Feedback")
                viewModelData2.helpFeedbackRepository.submitFeedback(payload)
                // The sent status is posted after the payload is handed to the repository.
                viewModelData2.statusMessage.postValue(true)
            } else {
                // Without connectivity, nothing is logged, stored or submitted; the view model
                // gets the context and an error to report.
                viewModelData2.showNetworkFailError(context, Throwable("ERROR_INTERNETCONNECTION"))
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Fills slots 6 to 16 from layout ids; of these, only slot 6 is passed to
         * SearchBarBinding.
         */
        init {
            sViewsWithIds.put(R.id.surveyAlertInHnF, 6)
            sViewsWithIds.put(R.id.toolbar, 7)
            sViewsWithIds.put(R.id.top_bar_layoutsection1, 8)
            sViewsWithIds.put(R.id.backbutton_action, 9)
            sViewsWithIds.put(R.id.textviewHeader, 10)
            sViewsWithIds.put(R.id.scroll_view, 11)
            sViewsWithIds.put(R.id.layout_feedback, 12)
            sViewsWithIds.put(R.id.headerHelpFeedback, 13)
            sViewsWithIds.put(R.id.txtDescription, 14)
            sViewsWithIds.put(R.id.helpOption, 15)
            sViewsWithIds.put(R.id.snackbarTextView, 16)
        }
    }

    /**
     * Slot 0, the root RelativeLayout, is only untagged here and not kept. The click listener is
     * created before invalidateAll so that the first full pass can attach it.
     */
    init {
        searchInput.setTag(null)
        searchContainer.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        searchProgress.setTag(null)
        searchButton.setTag(null)
        searchHint.setTag(null)
        root.setTag(R.id.dataBinding, this)
        clickListener = a0_2(this, 1, 5)
        invalidateAll()
    }
}
