/*
 * Binds a pull-to-refresh page with web, PDF and no-data views. It collects the views into a
 * nine-slot array and passes four of them to the PullRefreshBaseBinding constructor. dirtyFlags
 * starts at -1, j() sets it to 2 and b() clears it; h() reports whether it is nonzero, and m()
 * ignores every change notification.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class PdfWebPageBinding extends PullRefreshBaseBinding {

    /**
     * Slots 1 to 8 come from this map. Slot 0 has no entry and is read as a RelativeLayout, so the
     * 9 passed below covers slots 0 to 8.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.activity_main_swipe_refresh_layout, 1);
        viewIdMap.put(R.id.coordiantor, 2);
        viewIdMap.put(R.id.imageView, 3);
        viewIdMap.put(R.id.webView, 4);
        viewIdMap.put(R.id.pdfView, 5);
        viewIdMap.put(R.id.rLayoutNodataAvailable, 6);
        viewIdMap.put(R.id.noresultstextview, 7);
        viewIdMap.put(R.id.progress_bar_top_detail, 8);
    }

    public PdfWebPageBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, p_2.l(bindings, root, 9, null, viewIdMap));
    }

    private PdfWebPageBinding(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // The casts must match the layout's view types at slots 1, 2, 3 and 6, or construction
        // throws ClassCastException.
        super(
                bindings,
                root,
                (PullRefreshLayout) mappedBindings[1],
                (RelativeLayout) mappedBindings[2],
                (ImageView) mappedBindings[3],
                (RelativeLayout) mappedBindings[6]
        );

        ((RelativeLayout) mappedBindings[0]).setTag(null);
        // Keeping the binding under the dataBinding tag lets it be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Any nonzero value makes h() return true until b() resets it to 0.
            this.dirtyFlags = 2;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
