/*
 * Binds the survey results screen to a SurveyViewModel. Question state decides whether the results
 * list or a skeleton placeholder is shown, and the submit result supplies the list items. On a
 * full rebind, the header icon takes the brand color as its tint. m and onChangeSurveyList only
 * set bits in mDirtyFlags. b takes and clears those bits under the lock and touches only the views
 * whose bits are set.
 */
package app.surveys.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import java.util.ArrayList;

import app.core.session.BrandingUtils;
import app.imageload.ListBindingAdapters;
import app.imageload.QueuedLiveData;
import app.survey.state.SurveyViewModel;

public final class SurveyResultsBinding extends SurveyResultsBindingBase {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit 1 marks question state as changed, bit 2 the submit result and bit 16 a full rebind. The
     * masks in b also include bit 8.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.skeletonLayoutComplete, 4);
        sparseIntArray.put(R.id.relSurveyStatus, 5);
        sparseIntArray.put(R.id.imgSurveyStatus, 6);
        sparseIntArray.put(R.id.txtHeader, 7);
        sparseIntArray.put(R.id.txtDesc, 8);
        sparseIntArray.put(R.id.txtDate, 9);
        sparseIntArray.put(R.id.btnDone, 10);
        sparseIntArray.put(R.id.divBtnDone, 11);
        sparseIntArray.put(R.id.divBig, 12);
        sparseIntArray.put(R.id.divBottom, 13);
        sparseIntArray.put(R.id.layRecyclerView, 14);
        sparseIntArray.put(R.id.gdLeft, 15);
        sparseIntArray.put(R.id.gdRight, 16);
        sparseIntArray.put(R.id.layNoData, 17);
        sparseIntArray.put(R.id.tvNoData, 18);
        sparseIntArray.put(R.id.tvNoDataDesc, 19);
    }

    public SurveyResultsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 20, null, VIEW_IDS));
    }

    @Override
    public final void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SurveyViewModel surveyViewModel = this.viewModel;
        int skeletonVisibility = 0;
        int brandColor = (j & 16) != 0 ? BrandingUtils.getBrandColor() : 0;
        int listVisibility;
        ArrayList arrayList;
        // 27 is 16|8|2|1. The inner masks split it into 25 (16|8|1) for the visibility block and
        // 26 (16|8|2) for the list items.
        if ((j & 27) != 0) {
            if ((j & 25) != 0) {
                MutableLiveData questionData = surveyViewModel != null ? surveyViewModel.getQuestionState() : null;
                s(0, questionData);
                // q is the negated question state. For example, a true question state gives q
                // false, so the list is VISIBLE (0) and the skeleton is GONE (8). A false question
                // state gives the reverse.
                boolean q = p_2.q(!p_2.q(questionData != null ? (Boolean) questionData.getValue() : null));
                if ((j & 25) != 0) {
                    j = q ? j | 64 | 256 : j | 32 | 128;
                }
                listVisibility = q ? 8 : 0;
                skeletonVisibility = q ? 0 : 8;
            } else {
                listVisibility = 0;
            }
            if ((j & 26) != 0) {
                // Slot 1 pairs with onChangeSurveyList in m. The items stay null when there is no
                // view model or value, and null is then passed to setItems.
                QueuedLiveData queuedLiveData = surveyViewModel != null ? surveyViewModel.getSubmitResult() : null;
                s(1, queuedLiveData);
                arrayList = queuedLiveData != null ? (ArrayList) queuedLiveData.getValue() : null;
            } else {
                arrayList = null;
            }
        } else {
            listVisibility = 0;
            arrayList = null;
        }
        // Tinting happens only on a full rebind and only when p_2.p is at least 21. Otherwise the
        // icon is left as it is.
        if ((j & 16) != 0 && p_2.p >= 21) {
            this.imgHeaderIcon.setImageTintList(ColorStateList.valueOf(brandColor));
        }
        // List and skeleton visibility are always set together, so exactly one of them is visible
        // after this block.
        if ((j & 25) != 0) {
            this.recyclerView.setVisibility(listVisibility);
            this.skeletonLayout.setVisibility(skeletonVisibility);
        }
        if ((j & 26) != 0) {
            ListBindingAdapters.setItems(this.recyclerView, arrayList);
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
            this.mDirtyFlags = 16L;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeSurveyList(i2);
        }
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSurveyList(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private SurveyResultsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots 1, 2 and 3 are the root layout, header icon and list. Slot 4, the skeleton, and
        // slots 5 to 19 come from VIEW_IDS, for 20 views in all.
        super(dataBindingComponent, view, (Button) objArr[10], (View) objArr[12], (View) objArr[13], (View) objArr[11], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[6], (RelativeLayout) objArr[17], (LinearLayout) objArr[14], (ConstraintLayout) objArr[1], (RecyclerView) objArr[3], (View) objArr[4], (CustomTextView_Semibold) objArr[18], (CustomTextView_Regular) objArr[19], (CustomTextView_Regular) objArr[9], (CustomTextView_Regular) objArr[8], (CustomTextView_Semibold) objArr[7]);
        this.mDirtyFlags = -1L;
        this.imgHeaderIcon.setTag(null);
        this.rootLayout.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }
}
