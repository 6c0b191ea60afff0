/*
 * Binds a feed attachment layout to the FileUploadState kept in feedItem, and the only view it
 * changes is iconImage: visible (0) for a video, GONE (8) otherwise. Pending work lives in
 * mDirtyFlags. j() sets bit 4, h() reports any set bit, and b() takes and clears the bits under
 * the object lock before applying them. No observable value is watched, so m() never marks
 * anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.model.feed.FileUploadState;
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

public final class AttachmentImageBinding extends FeedCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        sViewsWithIds2.put(R.id.attachmentImage, 2);
        sViewsWithIds.put(R.id.progressLayout, 3);
        sViewsWithIds.put(R.id.imageViewDelete, 4);
        sViewsWithIds.put(R.id.progressIndicator, 5);
        sViewsWithIds.put(R.id.imageViewRetry, 6);
    }

    public AttachmentImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 and 1 are the root and iconImage, located from the layout itself; 2 to 6
        // are found by the ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private AttachmentImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ShapeableImageView) objArr[2], (ImageView) objArr[1], (FrameLayout) objArr[4], (ImageView) objArr[6], (CircularProgressBar) objArr[5], (View) objArr[3], (ConstraintLayout) objArr[0]);
        // The layout tags used to locate these two views are cleared once the views are mapped.
        this.iconImage.setTag((Object) null);
        this.cardLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        o();
    }

    @Override
    public final boolean m(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void b() {
        long j;
        int i = 0;
        synchronized (this) {
            // Reading and zeroing inside the lock means a change marked while b() runs leaves
            // fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FileUploadState fileUploadState = this.feedItem;
        // Mask 6 covers bit 4 from j() and bit 2. With a null feedItem, z stays false, safeUnbox
        // gives false, and the icon ends up GONE (8).
        if ((j & 6) != 0) {
            boolean z = false;
            if (fileUploadState != null) {
                z = fileUploadState.isVideo();
            }
            boolean q = ViewDataBinding.safeUnbox(Boolean.valueOf(z));
            if ((j & 6) != 0) {
                if (q) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (q) {
                i = 0;
            } else {
                i = 8;
            }
        }
        if ((j & 6) != 0) {
            this.iconImage.setVisibility(i);
        }
    }
}
