/*
 * Binds a feed attachment item whose only computed output is the visibility of iconView, based on
 * mUploadItem. The constructor fills a 7-slot array, locating slots 2 to 6 through VIEW_IDS. j()
 * sets bit 0x4, which lies inside the 0x6 mask that b() tests, so the first pass always writes the
 * icon's visibility. m() never reports a change, so only the flag mask drives b().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.model.feed.UploadItem;
import com.oblalin.aurora.zeus.views.progress.CircularProgressBar;

public final class FeedAttachmentBinding extends FeedImageItemBinding {
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.attachmentImage, 2);
        VIEW_IDS.put(R.id.progressLayout, 3);
        VIEW_IDS.put(R.id.imageViewDelete, 4);
        VIEW_IDS.put(R.id.progressIndicator, 5);
        VIEW_IDS.put(R.id.imageViewRetry, 6);
    }
    /**
     * Every bit is set until the constructor's j() leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    public FeedAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, null, VIEW_IDS));
    }
    private FeedAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[2]
            , (ImageView) bindings[1]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[6]
            , (CircularProgressBar) bindings[5]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.rootContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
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
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UploadItem feedItem = mUploadItem;
        // Bit 0x4 from j(), or bit 0x2, selects the icon. A null item counts as not a video, so
        // q(false) gives visibility 8 (GONE), while a video item keeps 0 (VISIBLE).
        long feedItemFlags = dirtyFlags & 0x6L;
        int iconViewVisibility = 0;

        if (feedItemFlags != 0L) {
            boolean feedItemIsVideo = androidx.databinding.p_2.q(feedItem != null ? feedItem.isVideo() : false);
            if (feedItemFlags != 0L) {
                dirtyFlags |= feedItemIsVideo ? 16L : 8L;
            }
            // The icon is only shown for video attachments
            if (!feedItemIsVideo) {
                iconViewVisibility = 8;
            }
        }

        // Uses the same 0x6 mask as the computation, so the icon is only written in passes that
        // computed its value.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.iconView.setVisibility(iconViewVisibility);
        }
    }
}
