/*
 * Base for a survey list row. It holds the row's button and three text views as final fields, plus
 * the Survey to show and the click listener as plain mutable fields. Subclasses decide how
 * setSurvey schedules view updates, while setListener only stores the reference. The static
 * inflate builds a row from the survey_complete_list_row_data layout through p_2.i.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.simpplr.cb.arcfield.R;

import android.view.View;
import android.widget.Button;

import com.oblalin.aurora.commons.model.pulse_survey.Survey;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SurveyItemBaseBinding extends androidx.databinding.p_2 {
    public static final int DEFAULT_VARIATION = 0;

    public final Button actionButton;
    public final CustomTextView_Regular closesInText;
    public final CustomTextView_Regular estTimeText;
    public final CustomTextView_Semibold nameText;
    public IRecyclerViewClickListener mListener;
    public Survey mSurvey;

    public SurveyItemBaseBinding(Object _bindingComponent, View _root, Button actionButton,
              CustomTextView_Regular closesInText,
              CustomTextView_Regular estTimeText,
              CustomTextView_Semibold nameText) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.closesInText = closesInText;
        this.estTimeText = estTimeText;
        this.nameText = nameText;
    }

    /**
     * Implementations should store into mSurvey, because getSurvey and the subclass click path
     * both read that field.
     */
    public abstract void setSurvey(Survey Survey);

    public Survey getSurvey() {
        return mSurvey;
    }

    /** The handler the row's action button reports to (read at click time). */
    public IRecyclerViewClickListener getListener() {
        return mListener;
    }

    /**
     * No dirty flag is set and no rebind is requested, so changing the listener updates no view.
     */
    public void setListener(IRecyclerViewClickListener listener) {
        this.mListener = listener;
    }

    /** The row's action button under its layout name. */
    public Button getBtnStart() {
        return actionButton;
    }

    public static SurveyItemBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if p_2.i returns a binding of another type for this
        // layout.
        return (SurveyItemBaseBinding) androidx.databinding.p_2.i(inflater, R.layout.survey_complete_list_row_data, parent, attachToParent, null);
    }
}
