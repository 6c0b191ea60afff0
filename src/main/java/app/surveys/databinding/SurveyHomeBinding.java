/*
 * Binds a survey screen's toolbar and two included skeleton layouts to a SurveyViewModel. The
 * observer callbacks, m and its onChange helpers, only set bits in mDirtyFlags. b later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Progress state
 * drives the home skeleton, question state the question skeleton and the survey name the title.
 * The toolbar gets the brand color only on a full rebind.
 */
package app.surveys.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

import app.core.session.BrandingUtils;
import app.survey.state.SurveyViewModel;

public final class SurveyHomeBinding extends ToolbarBindingBase {
    /**
     * Describes the includes: the view at index 3 hosts two layouts, bound into slots 4 and 5. The
     * 9 is the total view count, matching the count passed to l.
     */
    public static final m_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending work as bits. Bits 2, 4 and 8 mark the progress, question and title data as changed,
     * and 64 asks for a full rebind. m also sets 1 and 16 for slots 0 and 4.
     */
    public long mDirtyFlags;

    static {
        m_2 includes = new m_2(9);
        INCLUDES = includes;
        includes.a(3, new String[]{"skeleton_survey_home", "skeleton_survey_question"}, new int[]{4, 5}, new int[]{R.layout.skeleton_survey_home, R.layout.skeleton_survey_question});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.top_bar_layoutsection1, 6);
        sparseIntArray.put(R.id.btnClose, 7);
        sparseIntArray.put(sdk.pendo.io.R.id.container, 8);
    }

    public SurveyHomeBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ToolbarBindingBase.l(dataBindingComponent, view, 9, INCLUDES, VIEW_IDS));
    }

    @Override
    public final void b() {
        long j;
        // The flags are swapped out under the lock, so a change that arrives during this pass sets
        // fresh bits instead of being cleared unseen.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SurveyViewModel surveyViewModel = this.viewModel;
        // Bits 1-16 track observed fields, bit 64 requests a full rebind.
        int brandColor = (64 & j) != 0 ? BrandingUtils.getBrandColor() : 0;
        String str = null;
        int i;
        int visibility;
        // 110 is 64|32|8|4|2, the union of the three masks below. Each mask also carries 32 and
        // 64, so a full rebind re-reads all three LiveData values. For example, 98 is 64|32|2: a
        // progress change (bit 2) on its own enters this block but skips the question and title
        // blocks.
        if ((110 & j) != 0) {
            if ((98 & j) != 0) {
                MutableLiveData progressData = surveyViewModel != null ? surveyViewModel.isProgressVisible() : null;
                // Registers the LiveData in observer slot 1, the slot that m routes to
                // onChangeLoadingState. Slots 2 and 3 below pair with the question and title
                // handlers in the same way.
                s(1, progressData);
                boolean progress = p_2.q(progressData != null ? (Boolean) progressData.getValue() : null);
                if ((98 & j) != 0) {
                    j |= progress ? 256L : 128L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the home skeleton is hidden while the
                // progress value is true. The question skeleton below follows the same rule.
                visibility = progress ? 8 : 0;
            } else {
                visibility = 0;
            }
            if ((j & 100) != 0) {
                MutableLiveData questionData = surveyViewModel != null ? surveyViewModel.getQuestionState() : null;
                s(2, questionData);
                boolean q = p_2.q(questionData != null ? (Boolean) questionData.getValue() : null);
                if ((j & 100) != 0) {
                    j |= q ? 1024L : 512L;
                }
                i = q ? 8 : 0;
            } else {
                i = 0;
            }
            if ((j & 104) != 0) {
                MutableLiveData titleData = surveyViewModel != null ? surveyViewModel.getSurveyName() : null;
                s(3, titleData);
                if (titleData != null) {
                    str = (String) titleData.getValue();
                }
            }
        } else {
            i = 0;
            visibility = 0;
        }
        if ((j & 98) != 0) {
            this.skeletonHome.e.setVisibility(visibility);
        }
        if ((j & 100) != 0) {
            this.skeletonQuestion.e.setVisibility(i);
        }
        if ((j & 104) != 0) {
            b0_2.T(this.titleText, str);
        }
        // The brand color is read here, not observed, so the toolbar background changes only when
        // bit 64 is set.
        if ((j & 64) != 0) {
            this.toolbar.setBackground(new ColorDrawable(brandColor));
        }
        this.skeletonQuestion.c();
        this.skeletonHome.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.skeletonQuestion.h() || this.skeletonHome.h();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.skeletonQuestion.j();
        this.skeletonHome.j();
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeLoadingState(i2);
            case 2:
                return onChangeQuestionState(i2);
            case 3:
                return onChangeTitleText(i2);
            case 4:
                return onChangeSkeletonQuestion(i2);
            default:
                return false;
        }
    }

    public final boolean onChangeLoadingState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeQuestionState(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSkeletonQuestion(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Views come from the array that l filled: 7 is the back button, 5 and 4 are the included
     * bindings, 2 is the title and 1 is the toolbar. j() at the end replaces the -1 flags with the
     * full-rebind bit alone.
     */
    private SurveyHomeBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[7], (ShimmerFrameAltBinding) objArr[5], (ShimmerFrameBinding) objArr[4], (CustomTextView_Semibold) objArr[2], (Toolbar) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((RelativeLayout) objArr[3]).setTag(null);
        ShimmerFrameAltBinding shimmerFrameAltBinding = this.skeletonHome;
        if (shimmerFrameAltBinding != null) {
            shimmerFrameAltBinding.k = this;
        }
        ShimmerFrameBinding shimmerFrameBinding = this.skeletonQuestion;
        if (shimmerFrameBinding != null) {
            shimmerFrameBinding.k = this;
        }
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }
}
