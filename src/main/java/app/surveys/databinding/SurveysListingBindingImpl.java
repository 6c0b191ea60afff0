/*
 * Binds the survey list screen to a SurveyViewModel through three of its live values: loading,
 * showEmpty and the surveys list. b() passes these to s() with slot numbers 0, 1 and 2, and m()
 * switches on the same numbers to raise dirty bits 0x1, 0x2 and 0x4. j() sets the full-rebind bit
 * 0x10 and also calls j() on the included skeleton binding; h() reports pending work when either
 * binding has it. b() reads only the values whose bits are set, then updates the recycler's
 * visibility, pullRefresh and the recycler's data, and always ends by calling c() on the included
 * binding.
 */
package app.surveys.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import java.util.ArrayList;

import imageload.BindingUtils;
import app.imageload.QueuedLiveData;
import app.survey.state.SurveyViewModel;

public final class SurveysListingBindingImpl extends SurveyListBindingBase  {

    /**
     * Describes one include, layout skeleton_surveys_listing with index 3, under entry 0; the
     * constructor reads slot 3 as ShimmerFrameLinearBinding.
     */
    public static final androidx.databinding.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.m_2(8);
        sIncludes.a(0,
            new String[] {"skeleton_surveys_listing"},
            new int[] {3},
            new int[] {R.layout.skeleton_surveys_listing});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, pullRefresh and recyclerView, are not in this map; the constructor casts
        // them directly.
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 4);
        sViewsWithIds.put(R.id.noresultstextview, 5);
        sViewsWithIds.put(R.id.noresultstextviewText, 6);
        sViewsWithIds.put(R.id.imageViewRefresh, 7);
    }

    /**
     * The included skeleton binding; j(), h(), r() and b() all forward calls to it.
     */
    public final ShimmerFrameLinearBinding mboundView3;

    /**
     * Stays at -1L until the constructor's j() call sets it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public SurveysListingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SurveysListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments come from slots 5, 6, 4, 1 and 2; each must match its id in
        // sViewsWithIds or the casts fail.
        super(bindingComponent, root
            , (CustomTextView_Semibold) bindings[5]
            , (CustomTextView_Regular) bindings[6]
            , (RelativeLayout) bindings[4]
            , (PullRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Slot 3 is the include described in sIncludes.
        this.mboundView3 = (ShimmerFrameLinearBinding) bindings[3];
        if (this.mboundView3 != null) {
            // the included skeleton binding is contained by this one
            this.mboundView3.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pullRefresh.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                // 0x10 is the full-rebind bit; every mask b() tests (0x1f, 0x19, 0x1a, 0x1c)
                // contains it.
                mDirtyFlags = 0x10L;
        }
        // Runs before o(), so the included binding's own flags are set as well.
        mboundView3.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: this binding reports work when the included one has it, even
        // if its own flags are 0.
        if (mboundView3.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner owner) {
        // The superclass handles this binding first, then the same owner goes to the included
        // binding.
        super.r(owner);
        mboundView3.r(owner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId matches the slot passed to s() in b(): 0 is loading, 1 is showEmpty and 2
        // is surveys. Only fieldId 0 raises a bit; any other fieldId or slot returns false.
        switch (localFieldId) {
            case 0 :
                // viewModel.loading; field id 0 means any property changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            case 1 :
                return onChangeViewModelShowEmpty(fieldId);
            case 2 :
                return onChangeViewModelSurveys(fieldId);
        }
        return false;
    }
    /**
     * Bit 0x2 marks showEmpty as changed; b() tests it through the 0x1a mask.
     */
    public final boolean onChangeViewModelShowEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 marks the surveys list as changed; b() tests it through the 0x1c mask.
     */
    public final boolean onChangeViewModelSurveys(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<?> viewModelLoading = null;
        ArrayList viewModelSurveysValue = null;
        // Read once from the inherited field, so every branch in this pass uses the same view
        // model.
        SurveyViewModel viewModel = this.viewModel;
        MutableLiveData viewModelShowEmpty = null;
        QueuedLiveData viewModelSurveys = null;
        Boolean viewModelLoadingValue = null;
        int recyclerViewVisibility = 0;
        boolean safeUnboxViewModelLoadingGetValue = false;
        Boolean viewModelShowEmptyGetValue = null;
        boolean safeUnboxViewModelShowEmptyGet = false;

        // 0x1f is the union of all five bits; the inner blocks narrow it to each value's own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 contains the loading bit 0x1, bit 0x08 and the full-rebind bit 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    // Called even when viewModelLoading is null, with slot 0, the number m() uses
                    // for loading.
                    s(0, viewModelLoading);


                    // A null view model or null LiveData leaves the value null before it is
                    // unboxed.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                    }


                    // read safeUnbox(viewModel.loading.getValue())
                    safeUnboxViewModelLoadingGetValue = androidx.databinding.p_2.q(viewModelLoadingValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.getShowEmpty();
                    }
                    // Slot 1 here is the number m() routes to onChangeViewModelShowEmpty.
                    s(1, viewModelShowEmpty);


                    if (viewModelShowEmpty != null) {
                        // read viewModel.showEmpty.getValue()
                        viewModelShowEmptyGetValue = (Boolean) viewModelShowEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.showEmpty.getValue())
                    safeUnboxViewModelShowEmptyGet = androidx.databinding.p_2.q(viewModelShowEmptyGetValue);
                    // read safeUnbox(!safeUnbox(viewModel.showEmpty.getValue()))
                    safeUnboxViewModelShowEmptyGet = androidx.databinding.p_2.q(!safeUnboxViewModelShowEmptyGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(safeUnboxViewModelShowEmptyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (!safeUnbox(viewModel.showEmpty.getValue())) ? View.VISIBLE : View.GONE
                    recyclerViewVisibility = safeUnboxViewModelShowEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surveys
                        viewModelSurveys = viewModel.getSurveys();
                    }
                    // Slot 2 is the number m() routes to onChangeViewModelSurveys.
                    s(2, viewModelSurveys);


                    // The cast of the live value to ArrayList throws ClassCastException if it
                    // holds another List type.
                    if (viewModelSurveys != null) {
                        // read viewModel.surveys.getValue()
                        viewModelSurveysValue = (ArrayList) viewModelSurveys.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The visibility derived from showEmpty goes to the recycler view.
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the loading value unboxed under the 0x19 mask.
            this.pullRefresh.setIsNeedToShow(safeUnboxViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list may be null, for example when the view model or its LiveData is null, and
            // is passed on as it is.
            BindingUtils.setRecyclerViewData(this.recyclerView, viewModelSurveysValue);
        }
        // Runs on every pass, whichever bits were set.
        mboundView3.c();
    }

    public static SurveysListingBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Casts what p_2.i returns for fragment_survey_listing to this type.
        return (SurveysListingBindingImpl) androidx.databinding.p_2.i(inflater, R.layout.fragment_survey_listing, parent, attachToParent, null);
    }
}
