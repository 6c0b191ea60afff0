/*
 * Binds a seven-slot question-response layout to a ContentDetailViewModel.
 * getResultVisibilityLive() drives the root ConstraintLayout's visibility, and getBrandColorLive()
 * drives titleView's text color. setViewModel, the two change paths in m(), and j() each set a bit
 * in dirtyFlags; b() snapshots those bits and re-reads only the LiveData whose mask they hit.
 * Masks 0xd and 0xe share the view-model bit 0x4 and the initial bit 0x8. So a new view model or
 * the first pass refreshes both views, while a change in one LiveData touches only its own view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class QuestionResponseBinding extends TitleBindingBase {

    /**
     * Slots 0 and 1, later cast to the root ConstraintLayout and the semibold title view, have no
     * entry here; indices 2 to 6 are the mapped views.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.view1Tf, 2);
        idToIndex.put(R.id.view2Tf, 3);
        idToIndex.put(R.id.view3Tf, 4);
        idToIndex.put(R.id.tvQuestionTf, 5);
        idToIndex.put(R.id.yourResponseWithDateTextview, 6);
    }

    public QuestionResponseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, idToIndex));
    }

    private QuestionResponseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView_Semibold) bindings[1]

                );
        final CustomTextView_Semibold bindViewtvQuestionTf = (CustomTextView_Semibold) bindings[5];
        final View bindViewview1Tf = (View) bindings[2];
        final View bindViewview2Tf = (View) bindings[3];
        final View bindViewview3Tf = (View) bindings[4];
        final CustomTextView_Regular bindViewyourResponseWithDateTextview = (CustomTextView_Regular) bindings[6];
        // b() calls setVisibility on rootLayout, so slot 0 must hold a ConstraintLayout, and the
        // field is filled before j() runs at the end of the constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    private static final int BINDING_ZERO = 0;
    private static final int BINDING_ONE = 1;
    public final ConstraintLayout rootLayout;
    /**
     * Starts at all ones; the constructor's call to j() narrows it to 0x8 before any pass reads
     * it.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void b() {
        final int titleColor;
        final int rootVisibility;
        long dirtyFlags = 0;
        // The field is copied and cleared in one locked step, so bits set during the pass remain
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ContentDetailViewModel viewModel = this.viewModel;
        // 0xf is the union of both masks below; if none of its bits is set, both values stay 0 and
        // neither setter runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8: the visibility LiveData changed, the view model was
            // replaced, or this is the first pass.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<?> viewModelRootVisibility = null;
                if (viewModel != null) {
                    // read viewModel.rootVisibility
                    viewModelRootVisibility = viewModel.getResultVisibilityLive();
                }
                // Index 0 matches localFieldId 0 in m(), which sets bit 0x1.
                s(0, viewModelRootVisibility);

                Integer viewModelRootVisibilityValue = null;
                if (viewModelRootVisibility != null) {
                    // read viewModel.rootVisibility.getValue()
                    viewModelRootVisibilityValue = (Integer) viewModelRootVisibility.getValue();
                }
                rootVisibility = p_2.p(viewModelRootVisibilityValue);
            }
            else {
                rootVisibility = 0;
            }

            // 0xe is 0x2 | 0x4 | 0x8. Example: with only 0x2 pending, 0xd & 0x2 is 0, so
            // rootLayout is left alone and only the title color is re-read and applied.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<?> viewModelTitleColor = null;
                if (viewModel != null) {
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.getBrandColorLive();
                }
                // Index 1 matches localFieldId 1 in m(), which is routed to onTitleColorChanged
                // and bit 0x2.
                s(1, viewModelTitleColor);

                Integer viewModelTitleColorValue = null;
                if (viewModelTitleColor != null) {
                    // read viewModel.titleColor.getValue()
                    viewModelTitleColorValue = (Integer) viewModelTitleColor.getValue();
                }
                titleColor = p_2.p(viewModelTitleColorValue);
            }
            else {
                titleColor = 0;
            }
        }
        else {
                rootVisibility = 0;
                titleColor = 0;
        }
        // Each setter uses the same mask that chose its value, so a placeholder 0 from an else
        // branch is never written to a view.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }

    @Override

    public final boolean h() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override

    public final void j() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        o();
    }

    @Override

    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Unknown localFieldId values, and any fieldId other than 0, return false without touching
        // the flags.
        switch(localFieldId) {
        case BINDING_ZERO : {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        case BINDING_ONE :
            return onTitleColorChanged(fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the next b() pass reads the new model's
        // LiveData for both views.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        a(155);
        o();
    }

    public final boolean onTitleColorChanged(int fieldId) {
        // Only fieldId 0 counts; it sets bit 0x2, which of the two inner masks only 0xe includes.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

        /* flag mapping
            flag 0 (0x1L): viewModel.rootVisibility
            flag 1 (0x2L): viewModel.titleColor
            flag 2 (0x4L): viewModel
            flag 3 (0x8L): null
        flag mapping end*/

}
