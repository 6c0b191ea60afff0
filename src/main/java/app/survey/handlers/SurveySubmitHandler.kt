/*
 * Reacts to values pushed to the survey question screen, which are either a loading flag or a
 * submission result depending on the kind given at construction. Kind 0 expects a Boolean. True
 * builds and shows a full-screen progress dialog tinted with the brand colour and stores it in
 * DialogHolder, and false dismisses whatever dialog is stored there. Any other kind expects a
 * Resource of SurveySubmissionResponse and routes it to the fragment's completion screen, an
 * analytics event or a generic error dialog. Because the class is a function type, an instance can
 * be passed wherever a (Any?) -> Unit callback is accepted.
 */
package app.survey.handlers

import analytics2.AnalyticsEvent
import android.app.Dialog
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.Window
import android.widget.ProgressBar
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.pulse_survey.SurveyStatusResponse
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionResponse
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import config.DbAndConfigOperations
import app.imageload.DialogHolder
import utils.DateConverter

/**
 * Behaviour handler for [com.oblalin.aurora.survey.ui.SurveyQuestionFragment].
 * For kind `0`: shows a translucent progress dialog (with brand tint applied to the
 * progress bar), or — for the `false` case — dismisses the dialog.
 * For any other kind: handles the result of the survey submission.
 */
class SurveySubmitHandler(
    private val fragment: SurveyQuestionFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw, so kind 0 must only receive
                // Booleans.
                if (value as Boolean) {
                    // The cast assumes the host is PulseSurveyActivity; any other host, or a
                    // detached fragment with a null activity, makes it throw.
                    val activity = fragment.activity as PulseSurveyActivity
                    // The dialog lives in the shared DialogHolder, so a later false call can
                    // dismiss it even from another handler instance; showing twice dismisses the
                    // first before replacing the reference.
                    DialogHolder.progressDialog?.dismiss()
                    DialogHolder.progressDialog = Dialog(activity, android.R.style.Theme_Black)
                    val customLayout = LayoutInflater.from(activity).inflate(R.layout.remove_border, null)
                    // Android only honours requestWindowFeature before content is set, so the
                    // title bar is removed ahead of setContentView below.
                    DialogHolder.progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val progressBar = customLayout.findViewById<ProgressBar>(R.id.progressBar1)
                    // One brand-colour state list tints the progress, background and indeterminate
                    // drawables, so the bar looks the same in either progress mode.
                    val s = ColorStateList.valueOf(DbAndConfigOperations.getBrandColor())
                    progressBar.progressTintList = s
                    progressBar.backgroundTintList = s
                    progressBar.indeterminateTintList = s

                    DialogHolder.progressDialog?.window?.setBackgroundDrawableResource(
                        R.color.semi_transparent
                    )
                    DialogHolder.progressDialog?.setContentView(customLayout)
                    DialogHolder.progressDialog?.show()
                } else {
                    (DialogHolder.progressDialog?.dismiss())
                }
            }
            else -> {
                // Because of erasure only the Resource type is checked at runtime; a mismatched
                // payload type surfaces later, when data is read.
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<SurveySubmissionResponse>
                when (resource) {
                    is Resource.Success -> {
                        // A Success whose data is null leaves the screen unchanged and shows
                        // nothing.
                        val data = resource.data
                        if (data != null) {
                            if (data.success) {
                                // A successful submission shows completion with a built status of
                                // code 201, carrying the fragment's current survey name and id,
                                // and only then records the submit event.
                                fragment.showSurveyComplete(
                                    SurveyStatusResponse(
                                        201,
                                        "",
                                        surveyName = fragment.surveyResponse.surveyName,
                                        surveyId = fragment.surveyResponse.id
                                    )
                                )
                                fragment.viewModel.trackEvent(AnalyticsEvent.surveySubmit)
                            } else {
                                fragment.activity?.let { activity ->
                                    DateConverter.showMessageDialog(
                                        activity,
                                        fragment.getString(R.string.error_something_went_wrong_try_later),
                                        ""
                                    )
                                }
                            }
                        }
                    }
                    is Resource.Error -> {
                        // An error still goes to the completion screen, carrying the throwable and
                        // no code, which leaves its presentation to showSurveyComplete.
                        fragment.showSurveyComplete(SurveyStatusResponse(null, "", resource.throwable))
                    }
                    else -> {
                        // Any Resource state other than Success or Error shows the generic error
                        // dialog; the let skips it when the fragment has no activity.
                        fragment.activity?.let { activity ->
                            DateConverter.showMessageDialog(
                                activity,
                                fragment.getString(R.string.error_something_went_wrong_try_later),
                                ""
                            )
                        }
                    }
                }
            }
        }
    }
}
