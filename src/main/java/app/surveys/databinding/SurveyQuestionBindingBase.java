/*
 * Holds the views of a survey intro screen and the SurveyViewModel variable that
 * SurveyQuestionBinding reads when it binds. The views are a start button, calendar and status
 * icons, and description, title, remaining and time text.
 */
package app.surveys.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.survey.state.SurveyViewModel;

public abstract class SurveyQuestionBindingBase extends p_2 {
    public final Button btnStart;
    public final ImageView imgCalendar;
    public final ImageView imgStatusIcon;
    public final CustomTextView_Regular txtDesc;
    public final CustomTextView_Semibold txtTitle;
    public final CustomTextView_Regular txtRemaining;
    public final CustomTextView_Regular txtTime;
    public static final int emptyFlag = 0;
    /**
     * Stays null until assigned. The binding then writes a null title instead of a survey name.
     */
    public SurveyViewModel viewModel;

    /**
     * Stores the seven views as given; SurveyQuestionBinding passes them from its view array. The
     * value 1 goes to p_2 along with the root view.
     */
    public SurveyQuestionBindingBase(Object obj, View view, Button button, ImageView imageView, ImageView imageView2, CustomTextView_Regular customTextView_Regular, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular2, CustomTextView_Regular customTextView_Regular3) {
        super(view, 1, obj);
        this.btnStart = button;
        this.imgCalendar = imageView;
        this.imgStatusIcon = imageView2;
        this.txtDesc = customTextView_Regular;
        this.txtTitle = customTextView_Semibold;
        this.txtRemaining = customTextView_Regular2;
        this.txtTime = customTextView_Regular3;
    }
}
