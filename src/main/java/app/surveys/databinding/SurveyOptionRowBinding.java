/*
 * Abstract binding for an option row that holds the same four views and option field as the option
 * item binding and exposes three of those views through getters.
 */
package app.surveys.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.model.pulse_survey.SurveyQuestionOptions;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class SurveyOptionRowBinding extends androidx.databinding.p_2 {

    public SurveyQuestionOptions mOption;
    public final ImageView mImgTick;
    public final LinearLayout mLayCheckbox;
    public final ConstraintLayout mRoot;
    public final CustomTextView_Regular mTvOptionText;

    public SurveyOptionRowBinding(Object component, View root,
                                      ImageView imgTick, LinearLayout layCheckbox, ConstraintLayout constraintLayout,
                                      CustomTextView_Regular tvOptionText) {
        // Takes the root first, then 0, then the component, like the other bindings in this
        // package.
        super(root, 0, component);

        this.mImgTick = imgTick;
        this.mLayCheckbox = layCheckbox;
        this.mRoot = constraintLayout;
        this.mTvOptionText = tvOptionText;
    }

    /** The views under their layout ids: the radio ring, its fill and the option row. */
    public LinearLayout getLayCheckbox() {
        return mLayCheckbox;
    }

    /**
     * Returns the ImageView held in mImgTick; both names refer to the same view.
     */
    public ImageView getImgRadioFill() {
        return mImgTick;
    }

    /**
     * Returns mRoot, which is the constraintLayout argument; the separate root argument is passed
     * only to super.
     */
    public ConstraintLayout getOptionLayout() {
        return mRoot;
    }

}
