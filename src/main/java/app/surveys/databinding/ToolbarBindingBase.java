/*
 * Holds the survey screen's back button, toolbar, title text and two included skeleton bindings,
 * plus the SurveyViewModel variable. SurveyHomeBinding extends this class and drives these views.
 * inflate builds it from activity_pulse_survey, and the getters return the same fields under
 * several names.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.simpplr.cb.arcfield.R;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import app.survey.state.SurveyViewModel;

public abstract class ToolbarBindingBase extends p_2 {
    public final ImageView backButton;
    public final ShimmerFrameAltBinding skeletonHome;
    public final ShimmerFrameBinding skeletonQuestion;
    public final CustomTextView_Semibold titleText;
    public final Toolbar toolbar;
    public static final int emptyFlag = 0;
    /**
     * Null until assigned. SurveyHomeBinding reads it in each pass and uses default visibility and
     * a null title when it is missing.
     */
    public SurveyViewModel viewModel;

    public ToolbarBindingBase(Object obj, View view, ImageView imageView, ShimmerFrameAltBinding shimmerFrameAltBinding, ShimmerFrameBinding shimmerFrameBinding, CustomTextView_Semibold customTextView_Semibold, Toolbar toolbar) {
        // The value 5 is passed to p_2 together with the root view and the component object.
        super(view, 5, obj);
        this.backButton = imageView;
        this.skeletonHome = shimmerFrameAltBinding;
        this.skeletonQuestion = shimmerFrameBinding;
        this.titleText = customTextView_Semibold;
        this.toolbar = toolbar;
    }

    public static ToolbarBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ToolbarBindingBase) androidx.databinding.p_2.i(inflater, R.layout.activity_pulse_survey, parent, attachToParent, null);
    }

    public static ToolbarBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which leaves the caller to add the root
        // view.
        return inflate(inflater, null, false);
    }

    /** The included skeletons under the names the survey screens use for them. */
    /** The toolbar title (binding_2), which shows the survey's name. */
    public CustomTextView_Semibold getSurveyTitle() {
        return titleText;
    }

    public ShimmerFrameAltBinding getSurveySkeleton() {
        return skeletonHome;
    }

    /**
     * Returns the same object as getSurveySkeleton. The two question getters below likewise share
     * one field.
     */
    public ShimmerFrameAltBinding getHomeSkeleton() {
        return skeletonHome;
    }

    public ShimmerFrameBinding getSurveyQuestionSkeleton() {
        return skeletonQuestion;
    }

    public ShimmerFrameBinding getQuestionSkeleton() {
        return skeletonQuestion;
    }
}
