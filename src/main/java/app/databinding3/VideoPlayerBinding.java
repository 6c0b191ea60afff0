/*
 * Holds the views of a media preview layout: a frame, a touch image, a web view, a circle image,
 * two RelativeLayout groups with their texts, a plain view, a second RelativeLayout and a progress
 * bar. The constructor casts the eleven looked-up views into the PreviewBinding fields, clears the
 * root's plain tag and stores this binding on the root. No variables are bound, so b() only clears
 * the dirty bits, and h() returns false after that.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.TouchImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class VideoPlayerBinding extends PreviewBinding {
    /**
     * Maps each layout id to a slot from 1 to 11, and every mapped slot is passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.frameLayou, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.imgDisplay, 3);
        sViewsWithIds.put(R.id.videoplay_button, 4);
        sViewsWithIds.put(R.id.processingLayout, 5);
        sViewsWithIds.put(R.id.videoProcessing, 6);
        sViewsWithIds.put(R.id.retryLayout, 7);
        sViewsWithIds.put(R.id.retryMessage, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.retryButton, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }

    public VideoPlayerBinding(DataBindingComponent component, View view) {
        this(component, view, p_2.l(component, view, 12, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent component, View view, Object[] views) {
        // 12 slots: slot 0 is the root and slots 1 to 11 come from sViewsWithIds.
        // The argument order must match the PreviewBinding constructor, not the slot order.
        super(
                component,
                view,
                (FrameLayout)views[1],
                (TouchImageView)views[3],
                (View)views[9],
                (RelativeLayout)views[5],
                (ProgressBar)views[11],
                (CustomTextView_Regular)views[10],
                (RelativeLayout)views[7],
                (CustomTextView_Regular)views[8],
                (CustomTextView_Semibold)views[6],
                (AdvancedWebView)views[2],
                (CircleImageView)views[4]);
        ((RelativeLayout)views[0]).setTag(null);
        // The root must be a RelativeLayout, or the cast above throws before this tag is set.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            // Nothing is pushed to the views; clearing the bits is the entire bind.
            return;
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // 1 is the only dirty bit used; it replaces the -1 start value during construction.
            this.mDirtyFlags = 1L;
        }
        this.o();
    }

    @Override
    public boolean m(int n, int n2, Object object) {
        // There are no observed fields, so every change report returns false.
        return false;
    }
}
