/*
 * Binds a twelve-view media viewer layout without any variables or observed data. The constructor
 * maps the views and hands them to the superclass. b() only clears the dirty flags, m() reports no
 * change, and j() marks one pass as pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.TouchImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class MediaViewerBinding extends MediaViewBinding {

    /**
     * Maps eleven view ids to slots 1 to 11; the constructor treats slot 0 as the root
     * RelativeLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.frameLayou, 1);
        sViewIds.put(R.id.videoView, 2);
        sViewIds.put(R.id.imgDisplay, 3);
        sViewIds.put(R.id.videoplay_button, 4);
        sViewIds.put(R.id.processingLayout, 5);
        sViewIds.put(R.id.videoProcessing, 6);
        sViewIds.put(R.id.retryLayout, 7);
        sViewIds.put(R.id.retryMessage, 8);
        sViewIds.put(R.id.line, 9);
        sViewIds.put(R.id.retryButton, 10);
        sViewIds.put(R.id.progress_bar, 11);
    }

    public MediaViewerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewIds));
    }

    private MediaViewerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the superclass takes, so a layout with a different
        // view type at any of these slots fails here with ClassCastException.
        super(dataBindingComponent, view, (FrameLayout) bindings[1], (TouchImageView) bindings[3], (View) bindings[9], (RelativeLayout) bindings[5], (ProgressBar) bindings[11], (CustomTextView_Regular) bindings[10], (RelativeLayout) bindings[7], (CustomTextView_Regular) bindings[8], (CustomTextView_Semibold) bindings[6], (AdvancedWebView) bindings[2], (CircleImageView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * There is nothing to write, so a pass just clears the flags, and h() returns false until j()
     * runs again.
     */
    @Override
    public final void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 0, the only bit used, so h() returns true after construction until b() runs.
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o();
    }

    /**
     * No live data is observed, so every change notice is ignored.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
