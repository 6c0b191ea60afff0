/*
 * Holds sixteen views of the survey results screen and the SurveyViewModel variable. The views
 * include the done button, dividers, header and status icons, the no-data block, and the list with
 * its container and skeleton. They also include the header, description and date text. The
 * constructor only stores what it is given, inflate builds the screen from
 * fragment_survey_complete, and getMainLayout exposes the root layout.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.simpplr.cb.arcfield.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.survey.state.SurveyViewModel;

public abstract class SurveyResultsBindingBase extends p_2 {
    public final Button btnDone;
    public final View divBig;
    public final View divBottom;
    public final View divBtnDone;
    public final AppCompatImageView imgHeaderIcon;
    public final AppCompatImageView imgSurveyStatus;
    public final RelativeLayout layNoData;
    public final LinearLayout layRecyclerView;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final View skeletonLayout;
    public final CustomTextView_Semibold tvNoData;
    public final CustomTextView_Regular tvNoDataDesc;
    public final CustomTextView_Regular txtDate;
    public final CustomTextView_Regular txtDesc;
    public final CustomTextView_Semibold txtHeader;
    public static final int emptyFlag = 0;
    /**
     * Null until assigned. SurveyResultsBinding reads it on each binding pass and uses null items
     * and defaults when it is missing.
     */
    public SurveyViewModel viewModel;

    /**
     * The arguments follow the field order above, after the component object and the root view.
     */
    public SurveyResultsBindingBase(Object obj, View view, Button button, View view2, View view3, View view4, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view5, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Regular customTextView_Regular3, CustomTextView_Semibold customTextView_Semibold2) {
        // The value 2 is passed to p_2 together with the root view and the component object.
        super(view, 2, obj);
        this.btnDone = button;
        this.divBig = view2;
        this.divBottom = view3;
        this.divBtnDone = view4;
        this.imgHeaderIcon = appCompatImageView;
        this.imgSurveyStatus = appCompatImageView2;
        this.layNoData = relativeLayout;
        this.layRecyclerView = linearLayout;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.skeletonLayout = view5;
        this.tvNoData = customTextView_Semibold;
        this.tvNoDataDesc = customTextView_Regular;
        this.txtDate = customTextView_Regular2;
        this.txtDesc = customTextView_Regular3;
        this.txtHeader = customTextView_Semibold2;
    }

    /**
     * Passes null as the binding component and casts the result, so the layout must produce a
     * binding of this type. attachToParent decides whether the root view is added to parent.
     */
    public static SurveyResultsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SurveyResultsBindingBase) androidx.databinding.p_2.i(inflater, R.layout.fragment_survey_complete, parent, attachToParent, null);
    }

    /** The main content (mainLayout), hidden when the survey status shows an error instead. */
    public ConstraintLayout getMainLayout() {
        return rootLayout;
    }
}
