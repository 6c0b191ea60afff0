/*
 * Binds a media item row that has no bound expressions. It resolves its views from eight slots and
 * keeps the dirty-flag bookkeeping, but b() only clears the flags and touches no view. Row content
 * is not set by this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class MediaItemBinding extends ImageTextBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public MediaItemBinding(DataBindingComponent bindingComponent, View view) {
        // Slot count 8 covers the root in slot 0 and the seven ids registered in sViewsWithIds.
        this(bindingComponent, view, l(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots passed on: 1 preview image, 6 favourite image, 0 root ConstraintLayout, 4 file
        // name and 5 file size.
        super(bindingComponent, view, (SimpplrImageView) bindings[1], (SimpplrImageView) bindings[6], (ConstraintLayout) bindings[0], (CustomTextView_Semibold) bindings[4], (CustomTextView_Regular) bindings[5]);
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // The single bit 0x1 only keeps h() returning true until the next b() call clears it.
            mDirtyFlags = 1L;

        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // There are no observable fields, so no change is ever reported.
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Clearing is the whole pass; without it h() would keep reporting pending work.
            mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePreview, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.videoplayButton, 3);
        sViewsWithIds.put(R.id.textFileName, 4);
        sViewsWithIds.put(R.id.textFileSize, 5);
        sViewsWithIds.put(R.id.imageViewFavourite, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
}
