/*
 * Binds a survey intro view to a SurveyViewModel. The survey name from the view model's survey
 * response goes into the title, and the status icon is tinted on a full rebind. Observer changes
 * in m set bits in mDirtyFlags. b takes and clears them under the lock and updates only the views
 * those bits cover.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

import app.image2.AwardIconBinder;
import app.imageload.QueuedLiveData;
import app.survey.state.SurveyViewModel;

public final class SurveyQuestionBinding extends SurveyQuestionBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks the survey response as changed and bit 4 asks for a full rebind. b acts on any
     * of bits 1, 2 and 4.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.view1, 3);
        sparseIntArray.put(R.id.txtDesc, 4);
        sparseIntArray.put(R.id.imgAnonymous, 5);
        sparseIntArray.put(R.id.txtAnonymous, 6);
        sparseIntArray.put(R.id.view2, 7);
        sparseIntArray.put(R.id.imgTime, 8);
        sparseIntArray.put(R.id.txtTime, 9);
        sparseIntArray.put(R.id.view3, 10);
        sparseIntArray.put(R.id.imgCalendar, 11);
        sparseIntArray.put(R.id.txtRemaining, 12);
        sparseIntArray.put(R.id.btnStart, 13);
        sparseIntArray.put(R.id.gdLeft, 14);
        sparseIntArray.put(R.id.gdRight, 15);
    }

    public SurveyQuestionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 16, null, VIEW_IDS));
    }

    @Override
    public final void b() {
        long j;
        QueuedLiveData queuedLiveData;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SurveyViewModel surveyViewModel = this.viewModel;
        // 7 is 4|2|1, so either a response change or a full rebind re-reads the title. If the view
        // model, its LiveData or the response is null, the title is set to null.
        if ((7 & j) != 0) {
            if (surveyViewModel != null) {
                queuedLiveData = surveyViewModel.getSurveyResponse();
            } else {
                queuedLiveData = null;
            }
            s(0, queuedLiveData);
            SurveyResponse surveyResponse = queuedLiveData != null ? (SurveyResponse) queuedLiveData.getValue() : null;
            str = surveyResponse != null ? surveyResponse.getSurveyName() : null;
        } else {
            str = null;
        }
        // The tint uses R.color.black_60a, resolved through the icon view. It is applied only when
        // bit 4 is set, because it does not depend on the view model.
        if ((j & 4) != 0) {
            int e = p_2.e(R.color.black_60a, this.imgStatusIcon);
            AwardIconBinder.DEFAULT.applyTint(this.imgStatusIcon, e);
        }
        if ((j & 7) != 0) {
            b0_2.T(this.txtTitle, str);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Leaves only the full-rebind bit set, and mask 7 in b makes that bit cover the title
            // as well.
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        // Only slot 0 with change id 0 marks bit 1. Every other call returns false and nothing is
        // rebound.
        if (i != 0) {
            return false;
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private SurveyQuestionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Array slots: 13 is the start button, 11 the calendar, 2 the status icon, 4 the
        // description, 1 the title, 12 the remaining text and 9 the time. There are 16 views in
        // all.
        super(dataBindingComponent, view, (Button) objArr[13], (ImageView) objArr[11], (ImageView) objArr[2], (CustomTextView_Regular) objArr[4], (CustomTextView_Semibold) objArr[1], (CustomTextView_Regular) objArr[12], (CustomTextView_Regular) objArr[9]);
        this.mDirtyFlags = -1L;
        this.imgStatusIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.txtTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * The result is cast to this class, so R.layout.fragment_survey_home must yield a
     * SurveyQuestionBinding.
     */
    public static SurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SurveyQuestionBinding) androidx.databinding.p_2.i(inflater, R.layout.fragment_survey_home, parent, attachToParent, null);
    }
}
