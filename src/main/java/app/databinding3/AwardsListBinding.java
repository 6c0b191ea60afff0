/*
 * Binds an awards-list layout of seven view slots and toggles two of its views from a
 * LiveData<Boolean> error flag on an ErrorViewModel. The public constructor turns the root into a
 * slot array, and the private one casts those slots into the superclass fields. It then calls j(),
 * which marks the whole binding pending. Change notifications reach m(), which sets bit 0x1 of
 * dirtyFlags. b() snapshots and clears the flags and, when any bit in 0x7 is set, re-reads the
 * error value and gives secondaryRecyclerView and divider opposite visibilities.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shimmer.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class AwardsListBinding extends RecyclerWebBindingBase {

    /**
     * Maps each listed view id to its index in the bindings array; indices 0 and 1 have no entry
     * here.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.sfSkeletonPeople, 2);
        idToIndex.put(R.id.horizontalScrollViewLayout, 3);
        idToIndex.put(R.id.awardRecyclerView, 4);
        idToIndex.put(R.id.activity_main_swipe_refresh_layout, 5);
        idToIndex.put(R.id.wb_place_holder_web_view_for_java_script, 6);
    }

    public AwardsListBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads indices 0 through 6 of the resulting array, so it must
        // hold at least seven entries.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, idToIndex));
    }

    private AwardsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: each cast slot fills the superclass parameter in its position, so slots
        // 5, 4, 0, 1, 2 and 6 are passed in exactly that sequence.
        super(bindingComponent, root
                , (PullRefreshLayout) bindings[5]

                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (View) bindings[2]
                , (ObservableWebView) bindings[6]
                );
        final ConstraintLayout bindViewhorizontalScrollViewLayout = (ConstraintLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        // Stores this binding on the root view, so getTag(R.id.dataBinding) on that view returns
        // it.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, and replaces the all-ones start value of dirtyFlags
        // with 0x4 so the next b() pass takes the 0x7 branch.
        j();
    }

    private static final int BINDING_ZERO = 0;
    /**
     * Bit set of pending changes, read and written only under the lock on this; it starts at all
     * ones until j() in the constructor narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    @Override

    public final void b() {
        // The field is copied and cleared in one locked step, so a bit that m() sets while the
        // views are being updated stays in the field for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ErrorViewModel viewModel = this.viewModel;
        int viewModelHasErrorViewVISIBLEViewGONE;
        int viewModelHasErrorViewGONEViewVISIBLE;

        // Bits 0x1, 0x2 and 0x4 all lead to a full re-read; with a null viewModel the LiveData
        // stays null, and s(0, null) is still called with it.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelHasError = null;
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
            // Index 0 here is the same localFieldId that m() answers by setting bit 0x1.
            s(0, viewModelHasError);

                Boolean viewModelHasErrorValue = null;
                if (viewModelHasError != null) {
                    // read viewModel.hasError.getValue()
                    viewModelHasErrorValue = (Boolean) viewModelHasError.getValue();
                }
                // Example: if viewModelHasErrorBoolean is true, secondaryRecyclerView gets VISIBLE
                // and divider gets GONE; if false, the two swap, so one of them is shown after
                // each pass.
                boolean viewModelHasErrorBoolean = p_2.q(viewModelHasErrorValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasErrorBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read !viewModel.hasError.getValue()
                boolean viewModelHasErrorBooleanFalse = !viewModelHasErrorBoolean;

                // read viewModel.hasError.getValue() ? View.VISIBLE : View.GONE
                viewModelHasErrorViewVISIBLEViewGONE = viewModelHasErrorBoolean ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasErrorBooleanFalse) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read !viewModel.hasError.getValue() ? View.VISIBLE : View.GONE
                viewModelHasErrorViewGONEViewVISIBLE = viewModelHasErrorBooleanFalse ? View.VISIBLE : View.GONE;
        }
        else {
                // These zeros equal View.VISIBLE but never reach a view, because the setters below
                // run under the same 0x7 test that sent control here.
                viewModelHasErrorViewVISIBLEViewGONE = 0;
                viewModelHasErrorViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.secondaryRecyclerView.setVisibility(viewModelHasErrorViewVISIBLEViewGONE);
            this.divider.setVisibility(viewModelHasErrorViewGONEViewVISIBLE);
        }
    }

    @Override

    public final boolean h() {
        // True while any bit is pending, including bits that m() set after the last b() pass.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override

    public final void j() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single 0x4 bit that
            // the 0x7 test in b() accepts.
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override

    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only localFieldId 0 with fieldId 0 counts as a change: it sets bit 0x1 and returns true,
        // while every other pair returns false and leaves the flags unchanged.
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
        }
        return false;
    }

    /** Inflates the layout this binding belongs to. */
    public static AwardsListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the binding created for fragment_recognition_post
        // is of another type.
        return (AwardsListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_recognition_post, parent, attachToParent, null);
    }
}
