/*
 * Shows either a progress bar or a title and subtitle, driven by an integer loading state held in
 * a LiveData of the bound view model. setState stores the model and sets bit 0x2. executeBindings
 * then observes that model's LiveData in local slot 0, so each new value comes back through
 * onFieldChange as bit 0x1 and causes another pass. All three bits fall under mask 7, so any
 * change recomputes all three visibilities.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.awareness.AwarenessCheckViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Binding of the thank-you bottom sheet; shows the progress bar or the content
 * depending on the loading state of the view model.
 */
public final class ThankYouBottomSheetBinding extends ProgressRowBinding {

    /**
     * Slots 4 to 6 are for views that have an id but no expression. With slots 0 to 3 bound,
     * mapBindings fills an array of seven.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgBottomSheetHandlerAsl, 4);
        sViewsWithIds.put(R.id.imgCloseBottomSheetAsl, 5);
        sViewsWithIds.put(R.id.layoutSheetContentThankU, 6);
    }

    /**
     * Bit 0x1 marks a new LiveData value, 0x2 a new view model and 0x4 a full refresh; bits 0x8 to
     * 0x40 only record branches taken. The constructor's invalidateAll replaces the starting -1
     * with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ThankYouBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ThankYouBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomTextView_Semibold) bindings[3],
                (ImageView) bindings[5],
                (ProgressBar) bindings[1],
                (RelativeLayout) bindings[0],
                (CustomTextView_Regular) bindings[2]);
        // subtitleView keeps the accessibility string as its tag, while the other bound views have
        // their layout tags cleared.
        this.subtitleView.setTag(this.subtitleView.getResources().getString(R.string.accessibility));
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AwarenessCheckViewModel state = this.mState;

        int stateProgressbarVISIBLEViewGONEViewVISIBLE = 0;
        int stateProgressbarVISIBLEViewVISIBLEViewGONE;

        // Registration runs even when state is null; slot 0 then holds nothing, which stops
        // observing the previous model's LiveData. Values are observed only while a lifecycle
        // owner is set on the binding.
        if ((dirtyFlags & 7L) != 0L) {
            LiveData<?> stateLoadingState = null;
            if (state != null) {
                stateLoadingState = state.loadingState;
            }
            updateLiveDataRegistration(0, stateLoadingState);

            // A missing model, LiveData or value unboxes to 0, which matches neither state. That
            // hides all three views, and a value of 2 does the same.
            int boxStateLoadingStateD = ViewDataBinding.safeUnbox(
                    stateLoadingState != null ? (Integer) stateLoadingState.getValue() : null);
            // state 3 shows the content, state 1 the progress bar
            boolean boxLoadingStateLOADED = ViewDataBinding.safeUnbox(boxStateLoadingStateD == 3);
            boolean boxLoadingStateLOADING = ViewDataBinding.safeUnbox(boxStateLoadingStateD == 1);

            if ((dirtyFlags & 7L) != 0L) {
                if (boxLoadingStateLOADED) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                if (boxLoadingStateLOADING) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            stateProgressbarVISIBLEViewGONEViewVISIBLE = boxLoadingStateLOADED ? View.VISIBLE : View.GONE;
            stateProgressbarVISIBLEViewVISIBLEViewGONE = boxLoadingStateLOADING ? View.VISIBLE : View.GONE;
        } else {
            stateProgressbarVISIBLEViewVISIBLEViewGONE = 0;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The title and subtitle share one visibility and the progress bar has the other. Both
            // are applied only under the mask that computed them, so the default 0 never reaches a
            // view.
            this.subtitleView.setVisibility(stateProgressbarVISIBLEViewGONEViewVISIBLE);
            this.progressBar.setVisibility(stateProgressbarVISIBLEViewVISIBLEViewGONE);
            this.titleView.setVisibility(stateProgressbarVISIBLEViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because every block tests mask 7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // field id 0 marks a change of the whole loading state
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(AwarenessCheckViewModel state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
