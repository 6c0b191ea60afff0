/*
 * Concrete binding for an upload attachment tile with progress, uploading and retry views; its
 * only computed output is the visibility of badgeView, shown for video uploads and hidden
 * otherwise. j() marks bit 0x4, and b() takes and clears the flags and applies the visibility when
 * bit 0x2 or 0x4 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

public final class UploadItemBinding extends ProgressImageBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ids fill slots 2 to 9 of the 10-slot bindings array; slot 0 is the ConstraintLayout root
        // and slot 1 the badge image, cast without an id entry.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.attachmentImage, 2);
        VIEW_ID_MAP.put(R.id.progressLayout, 3);
        VIEW_ID_MAP.put(R.id.progressIndicator, 4);
        VIEW_ID_MAP.put(R.id.loadingText, 5);
        VIEW_ID_MAP.put(R.id.uploadingLayout, 6);
        VIEW_ID_MAP.put(R.id.retryLayout, 7);
        VIEW_ID_MAP.put(R.id.imageViewRetry, 8);
        VIEW_ID_MAP.put(R.id.retryText, 9);
    }

    /**
     * -1 marks every bit until the constructor's j() replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public UploadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private UploadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ImageView) bindings[2]), ((ImageView) bindings[1]), ((ImageView) bindings[8]),
                (CircularProgressBar) bindings[4], (View) bindings[3], (Group) bindings[7],
                (CustomTextView_Regular) bindings[9], (Group) bindings[6]);
        ImageView attachmentImageView = (ImageView) bindings[2];
        ImageView badgeImageView = (ImageView) bindings[1];
        ImageView retryImageView = (ImageView) bindings[8];
        CustomTextView_Regular loadingTextView = (CustomTextView_Regular) bindings[5];
        this.badgeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isVideo;
        // Starts at 0 (View.VISIBLE), so the badge shows unless isVideo turns out false.
        int internalSetProgress2Layout = 0;
        FileUploadState model = this.model;
        if ((dirtyFlags & 0x6L) != 0L) {
            // A null model passes false in place of isVideo().
            isVideo = androidx.databinding.p_2.q(model != null ? model.isVideo() : false);

            if ((dirtyFlags & 0x6L) != 0L) {
                if (isVideo) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: isVideo true keeps 0 and shows badgeView; false gives View.GONE.
            if (!isVideo) {
                internalSetProgress2Layout = View.GONE;
            }
        }
        // Without bit 0x2 or 0x4 the badge keeps its current visibility.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.badgeView.setVisibility(internalSetProgress2Layout);
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so change notifications never mark this binding dirty.
        return false;
    }
}
