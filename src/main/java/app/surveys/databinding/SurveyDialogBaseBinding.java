/*
 * Holds the survey dialog's cancel, leave and survey-name text views as public final fields,
 * filled once by a subclass constructor. DEFAULT_VARIATION is 0 and is not read here.
 */
package app.surveys.databinding;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class SurveyDialogBaseBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_VARIATION = 0;

    public final CustomTextView_Regular cancelText;
    public final CustomTextView_Regular leaveText;
    public final CustomTextView_Regular surveyNameText;

    /**
     * Parameter order is cancel, leave, name. SurveyDialogBinding passes array slots 5, 3 and 1 in
     * that order.
     */
    public SurveyDialogBaseBinding(Object _bindingComponent, View _root, CustomTextView_Regular cancelText,
              CustomTextView_Regular leaveText,
              CustomTextView_Regular surveyNameText) {
        super(_root, 0, _bindingComponent);
        this.cancelText = cancelText;
        this.leaveText = leaveText;
        this.surveyNameText = surveyNameText;
    }

}
