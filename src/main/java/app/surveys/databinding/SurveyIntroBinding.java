/*
 * Abstract binding for the survey intro card inflated from list_item_survey_list. It holds the
 * card's views as final fields, which the subclass passes to the constructor, and it also holds
 * the mutable Survey and click listener that the card reads. The subclass implements setSurvey and
 * assigns mImgAnonymous. Callers get an instance from the static inflate and then set the survey
 * and the listener on it.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.simpplr.cb.arcfield.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.oblalin.aurora.commons.model.pulse_survey.Survey;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class SurveyIntroBinding extends androidx.databinding.p_2 {

    public static final int sDefaultInt;

    static {
        sDefaultInt = 0;
    }

    public final Button mBtnStart;
    public final ImageView mImgCalendar;
    public final ImageView mImgIcon;
    public final View mDividerBig;
    /**
     * Like the other text views, this arrives already cast from the subclass's bindings array; its
     * slot there is 18, matching tvClosesInDays in the subclass's id map.
     */
    public final CustomTextView_Regular mTvClosesInDays;

    // variables
    public final CustomTextView_Regular mTvEstTime;

    public final CustomTextView_Regular mTvIntro;
    public final CustomTextView_Regular mTvSentOn;
    public final CustomTextView_Semibold mTvSurveyTitle;
    /**
     * Written by the subclass's setSurvey and returned by getSurvey; the subclass's click handler
     * also reads it at tap time, so the value current at the moment of the tap is the one sent.
     */
    public Survey mSurvey;
    /** The anonymous-survey info icon (id imgAnonymous), set by the generated subclass. */
    public ImageView mImgAnonymous;
    /**
     * Stays null until setItemClickListener is called; a tap while it is null does nothing in the
     * subclass's click handler.
     */
    public IRecyclerViewClickListener mItemClickListener;

    /**
     * Each view must be supplied here because the fields are final; mImgAnonymous is not a
     * parameter, so the subclass assigns it after this constructor returns.
     */
    public SurveyIntroBinding(Object component, View root,
                                  Button btnStart, ImageView imgCalendar,
                                  ImageView imgIcon, View dividerBig, CustomTextView_Regular tvClosesInDays,
                                  CustomTextView_Regular tvEstTime, CustomTextView_Regular tvIntro, CustomTextView_Regular tvSentOn,
                                  CustomTextView_Semibold tvSurveyTitle) {
        // The root view goes first and the component last, the reverse of this constructor's
        // parameter order.
        super(root, 0, component);

        this.mBtnStart = btnStart;
        this.mImgCalendar = imgCalendar;
        this.mImgIcon = imgIcon;
        this.mDividerBig = dividerBig;
        this.mTvClosesInDays = tvClosesInDays;
        this.mTvEstTime = tvEstTime;
        this.mTvIntro = tvIntro;
        this.mTvSentOn = tvSentOn;
        this.mTvSurveyTitle = tvSurveyTitle;
    }

    public abstract void setSurvey(Survey survey);

    public Survey getSurvey() {
        return mSurvey;
    }

    /** The handler the start button's click goes to (read when the button is tapped). */
    public IRecyclerViewClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(IRecyclerViewClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /** The card's views under their layout ids. */
    public Button getBtnStart() {
        return mBtnStart;
    }

    public ImageView getImgCalendar() {
        return mImgCalendar;
    }

    /**
     * Returns the view the subclass takes from the layout id rvDividerBig (slot 20), stored in the
     * field mDividerBig.
     */
    public View getRvDividerBig() {
        return mDividerBig;
    }

    public CustomTextView_Regular getTvClosesInDays() {
        return mTvClosesInDays;
    }

    /**
     * Unlike the other view getters, this returns a non-final field that the subclass fills in
     * after super returns.
     */
    public ImageView getAnonymousInfoIcon() {
        return mImgAnonymous;
    }

    public CustomTextView_Semibold getTvSurveyTitle() {
        return mTvSurveyTitle;
    }

    /**
     * Casts whatever p_2.i returns for list_item_survey_list; if that object is not a
     * SurveyIntroBinding, the cast throws ClassCastException.
     */
    public static SurveyIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SurveyIntroBinding) androidx.databinding.p_2.i(inflater, R.layout.list_item_survey_list, parent, attachToParent, null);
    }
}
