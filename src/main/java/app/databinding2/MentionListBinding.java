/*
 * Drives a mention list's visibility from two LiveData<Boolean> values on a MentionsViewModel. The
 * overlay value shows or hides titleText and progressBar together, and the spinner value shows or
 * hides rootLayout. Dirty bits are 0x1 for an overlay change, 0x2 for a spinner change, 0x4 for a
 * new itemModel and 0x8 for a full rebind. b redoes the overlay part for mask 0xd and the spinner
 * part for mask 0xe. m turns notifications for observed slots 0 and 1 into bits 0x1 and 0x2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;

import mentions.MentionsViewModel;

public final class MentionListBinding extends RecyclerLoaderBinding  {

    /**
     * Pairs mentionRecyclerView with index 3, the slot handed to the parent constructor as the
     * recycler view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mentionRecyclerView, 3);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomTextView_Regular titleText;

    public MentionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MentionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomRecyclerView) bindings[3], (ProgressBar) bindings[2]);
        // Slot 0 is the root layout, slot 1 the text and slot 2 the progress bar.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView_Regular) bindings[1];
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets mDirtyFlags to 0x8, which lies in both masks, so the first b sets all three
        // visibilities.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MentionsViewModel itemModel = this.itemModel;
        // Defaults to VISIBLE; only a spinner value that comes out false hides the root.
        int rootVisibility = View.VISIBLE;
        int contentVisibility;

        if ((dirtyFlags & 0xfL) != 0L) {
            long overlayFlags = dirtyFlags & 0xdL;
            if (overlayFlags != 0L) {
                // With no itemModel, null is used in place of a LiveData.
                androidx.lifecycle.LiveData<?> overlayVisible = (itemModel != null) ? itemModel.getOverlayVisible() : null;
                // Index 0 here is the localFieldId that m maps to bit 0x1.
                s(0, overlayVisible);
                boolean overlayShown = androidx.databinding.p_2.q(overlayVisible != null ? (Boolean) overlayVisible.getValue() : null);
                if (overlayFlags != 0L) {
                    dirtyFlags |= overlayShown ? 0x80L : 0x40L;
                }
                // Example: an overlay value of true gives VISIBLE to both titleText and
                // progressBar, and false gives GONE to both.
                contentVisibility = overlayShown ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }

            long spinnerFlags = dirtyFlags & 0xeL;
            if (spinnerFlags != 0L) {
                androidx.lifecycle.LiveData<?> spinnerVisible = (itemModel != null) ? itemModel.getSpinnerVisible() : null;
                // Index 1 is the localFieldId that m hands to onChangeSpinnerVisible.
                s(1, spinnerVisible);
                boolean spinnerShown = androidx.databinding.p_2.q(androidx.databinding.p_2.q(spinnerVisible != null ? (Boolean) spinnerVisible.getValue() : null));
                if (spinnerFlags != 0L) {
                    dirtyFlags |= spinnerShown ? 0x20L : 0x10L;
                }
                // Example: a spinner value of false sets the whole rootLayout to GONE, and true
                // leaves it VISIBLE.
                if (!spinnerShown) {
                    rootVisibility = View.GONE;
                }
            }
        } else {
            contentVisibility = View.VISIBLE;
        }

        // Only bits 0x2, 0x4 or 0x8 touch rootLayout, so an overlay change alone leaves it as it
        // is.
        if ((0xeL & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The title and the progress bar always share one visibility.
            this.titleText.setVisibility(contentVisibility);
            this.progressBar.setVisibility(contentVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                // Assigns 0x8 and drops any narrower pending bits, since 0x8 covers both masks.
                mDirtyFlags = 0x8L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId 0 is the overlay LiveData and 1 the spinner LiveData; any other id reports
        // no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.LiveData<?> spinnerVisible = (androidx.lifecycle.LiveData<?>) object;
            return onChangeSpinnerVisible(fieldId);
        }
        androidx.lifecycle.LiveData<?> overlayVisible = (androidx.lifecycle.LiveData<?>) object;
        // Only fieldId 0 marks the binding dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItemModel(MentionsViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new model re-reads both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        a(123);
        o();
    }

    /**
     * Raises 0x2 for fieldId 0, so only rootLayout is refreshed on the next pass; any other
     * fieldId returns false.
     */
    public final boolean onChangeSpinnerVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
