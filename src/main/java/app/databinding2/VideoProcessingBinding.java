/*
 * Binds a video processing layout that has no binding expressions: it only looks up its views and
 * passes them to the base class. Its dirty-flag cycle has a single bit, which invalidateAll sets
 * and executeBindings clears without writing anything to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class VideoProcessingBinding extends DetailContentBinding {
    /**
     * Eight layout ids mapped to slots 1 to 8 of the nine-slot bindings array, with slot 0 holding
     * the root RelativeLayout.
     */
    public static final SparseIntArray idMap;
    public long dirtyFlags = -1;

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        idMap = sparseArray;
        sparseArray.put(R.id.webview, 1);
        sparseArray.put(R.id.close_icon, 2);
        sparseArray.put(R.id.processingLayout, 3);
        sparseArray.put(R.id.videoProcessing, 4);
        sparseArray.put(R.id.retryLayout, 5);
        sparseArray.put(R.id.retryMessage, 6);
        sparseArray.put(R.id.line, 7);
        sparseArray.put(R.id.retryButton, 8);
    }

    public VideoProcessingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, idMap));
    }

    // Receives the views mapped once by the public constructor
    private VideoProcessingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not slot order: 2, 7, 3, 8, 5,
        // 6, 4, 1.
        super(
                dataBindingComponent,
                view,
                (RelativeLayout) bindings[2],
                (View) bindings[7],
                (RelativeLayout) bindings[3],
                (CustomTextView_Semibold) bindings[8],
                (RelativeLayout) bindings[5],
                (CustomTextView_Semibold) bindings[6],
                (CustomTextView_Semibold) bindings[4],
                (AdvancedWebView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, so hasPendingBindings reports true until the first executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only the flag reset is needed because no view depends on any variable, so the views keep
        // what the layout gave them.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
