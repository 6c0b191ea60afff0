/*
 * Binds a comments section layout to a RecognitionComposeViewModel and an IActivityListCallback.
 * The setters and the LiveData handler m only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock. It reads the submitting flag,
 * the error count and the upload-state list from the view model, re-registers those three LiveData
 * sources in slots 1, 2 and 0, and sets the visibility of dividerView, rootLayout and progressBar.
 * A click on headerLayout goes through clickCallback to _internalCallbackOnClick, which calls
 * showMoreComments on the current listener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;

import java.util.ArrayList;

import app.recognition.hub2.RecognitionComposeViewModel;

public final class CommentsBindingImpl extends ActivityListBinding2 implements OnClickListener$Listener {

    /**
     * Gives the bindings-array slot of each view found by id; the constructor casts slots 7, 4 and
     * 6 from this table together with the unlisted slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.seperatorComments, 5);
        sViewsWithIds.put(R.id.showPreviousCommentsText, 6);

        sViewsWithIds.put(R.id.commentsRecyclerView, 7);
        sViewsWithIds.put(R.id.commentsSkeleton, 4);

    }
    // dirty bits: 0x1 uploadState, 0x2 isSubmitting, 0x4 errorMessageState, 0x8 listener, 0x10 viewModel, 0x20 full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // variables
    public final com.google.android.material.datepicker.a0_2 clickCallback;

    /**
     * Builds an 8-slot view array from root, placing each id-listed view at the slot given in
     * sViewsWithIds, and hands it to the private constructor.
     */
    public CommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 7, 4, 3, 2 and 6 become the superclass view fields, so each index must match
        // the table above and the layout; a view of the wrong type fails at the cast with a
        // ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[7], (View) bindings[4],
                (ProgressBar) bindings[3], (ConstraintLayout) bindings[2], (CustomTextView_Regular) bindings[6]);
        this.headerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.headerLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // Created once and reused; executeBindings attaches it to headerLayout only when the
        // full-rebind bit 0x20 is set.
        clickCallback = new com.google.android.material.datepicker.a0_2(this, 1, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x20 alone passes the 0x37, 0x33, 0x34, 0x32 and
                // 0x20 masks in executeBindings, so every view is recomputed; 0x80 is set there
                // from the submitting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set; executeBindings clears all bits in one locked step.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setListener(IActivityListCallback listener) {
        // Bit 0x8 is in none of the masks executeBindings tests, because the click handler reads
        // the listener field directly at click time.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setViewModel(RecognitionComposeViewModel viewModel) {
        // Bit 0x10 makes the next executeBindings re-read all three LiveData sources from the new
        // model and register those in their slots.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelIsSubmitting(fieldId);
            case 2 :
                return onChangeViewModelErrorMessageState(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelErrorMessageState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelIsSubmitting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so bits set by changes during the rest
        // of this method are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecognitionComposeViewModel viewModel = this.viewModel;
        ArrayList uploadStateList = null;
        int skeletonVisibility = android.view.View.VISIBLE;
        boolean submitting;
        int progressVisibility;
        int errorVisibility;
        // Bits above 0x20 set in this method are local markers for branch results; only 0x80,
        // meaning submitting is true, is read again below.
        if ((dirtyFlags & 0x37L) != 0L) {
            long submittingFlags = dirtyFlags & 0x33L;
            if (submittingFlags != 0L) {
                androidx.lifecycle.MutableLiveData isSubmittingData;
                if (viewModel != null) {
                    isSubmittingData = viewModel.isSubmitting();
                } else {
                    isSubmittingData = null;
                }
                updateLiveDataRegistration(1, isSubmittingData);
                // A null model or a null LiveData value unboxes to false.
                submitting = ViewDataBinding.safeUnbox(isSubmittingData != null ? (Boolean) isSubmittingData.getValue() : null);
                if (submittingFlags != 0L) {
                    if (submitting) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= submitting ? 512L : 256L;
                }
                // progressBar is VISIBLE only while submitting; a value of false, a null value or
                // a null model all give GONE.
                progressVisibility = (dirtyFlags & 0x32L) != 0L && !submitting ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                progressVisibility = android.view.View.VISIBLE;
                submitting = false;
            }
            long errorFlags = dirtyFlags & 0x34L;
            if (errorFlags != 0L) {
                androidx.lifecycle.MutableLiveData errorMessageStateData;
                if (viewModel != null) {
                    errorMessageStateData = viewModel.getErrorMessageState();
                } else {
                    errorMessageStateData = null;
                }
                updateLiveDataRegistration(2, errorMessageStateData);
                // The error count unboxes with null as 0. So a count of 3 makes rootLayout
                // VISIBLE, while 0, a negative count or a null model makes it GONE.
                boolean hasErrors = ViewDataBinding.safeUnbox(errorMessageStateData != null ? (Integer) errorMessageStateData.getValue() : null) > 0;
                if (errorFlags != 0L) {
                    dirtyFlags |= hasErrors ? 8192L : 4096L;
                }
                if (!hasErrors) {
                    errorVisibility = android.view.View.GONE;
                } else {
                    errorVisibility = android.view.View.VISIBLE;
                }
            } else {
                errorVisibility = android.view.View.VISIBLE;
            }
        } else {
            progressVisibility = android.view.View.VISIBLE;
            errorVisibility = android.view.View.VISIBLE;
            submitting = false;
        }
        boolean showSkeleton;
        // The upload list is read, and its registration in slot 0 refreshed, only when submitting
        // is true; otherwise the skeleton stays hidden without reading it.
        if ((dirtyFlags & 0x80L) != 0L) {
            androidx.lifecycle.MutableLiveData uploadStateData;
            if (viewModel != null) {
                uploadStateData = viewModel.getUploadState();
            } else {
                uploadStateData = null;
            }
            updateLiveDataRegistration(0, uploadStateData);
            if (uploadStateData != null) {
                uploadStateList = (ArrayList) uploadStateData.getValue();
            }
            // A null or empty list counts as size 0. While submitting, an empty upload list shows
            // dividerView and a list of two items hides it.
            showSkeleton = (uploadStateList != null ? uploadStateList.size() : 0) == 0;
        } else {
            showSkeleton = false;
        }
        long skeletonFlags = dirtyFlags & 0x33L;
        if (skeletonFlags != 0L) {
            if (!submitting) {
                showSkeleton = false;
            }
            if (skeletonFlags != 0L) {
                dirtyFlags |= showSkeleton ? 2048L : 1024L;
            }
            if (!showSkeleton) {
                skeletonVisibility = android.view.View.GONE;
            }
        }

        // Each view is touched only when one of its inputs changed: 0x33 for dividerView, 0x34 for
        // rootLayout, 0x32 for progressBar, and 0x20 alone for the click listener.
        if ((dirtyFlags & 0x33L) != 0L) {
            this.dividerView.setVisibility(skeletonVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.rootLayout.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.headerLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IActivityListCallback listener = this.listener;
        // With no listener set, a click on headerLayout is ignored; sourceId and the clicked view
        // are not used.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.showMoreComments();
        }
    }
}
