/*
 * Concrete binding for a video player layout with a web view, close icon, processing area and
 * retry area. It declares no variables, so m() ignores every change and b() only clears
 * dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class VideoPlayerBinding2 extends WebContentBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id gets its own slot from 1 to 8 in the nine-slot bindings array; slot 0 is the
        // root RelativeLayout, and the private constructor casts the slots in the order the
        // WebContentBinding2 constructor takes them.
        VIEW_IDS.put(R.id.webview, 1);
        VIEW_IDS.put(R.id.close_icon, 2);
        VIEW_IDS.put(R.id.processingLayout, 3);
        VIEW_IDS.put(R.id.videoProcessing, 4);
        VIEW_IDS.put(R.id.retryLayout, 5);
        VIEW_IDS.put(R.id.retryMessage, 6);
        VIEW_IDS.put(R.id.line, 7);
        VIEW_IDS.put(R.id.retryButton, 8);
    }

    /**
     * Starts with all bits set; the constructor's j() call replaces this with 0x1, and b() clears
     * it to 0, after which h() reports no pending work until j() runs again.
     */
    public long dirtyFlags = -1L;

    public VideoPlayerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private VideoPlayerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[2], (View) bindings[7], (RelativeLayout) bindings[3],
                (CustomTextView_Semibold) bindings[8], (RelativeLayout) bindings[5], (CustomTextView_Semibold) bindings[6],
                (CustomTextView_Semibold) bindings[4], (AdvancedWebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
