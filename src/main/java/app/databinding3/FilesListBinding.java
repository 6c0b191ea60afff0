/*
 * Binds a files list screen with a toolbar, a header and a pull-to-refresh list, but no layout
 * variables. Only the PullRefreshLayout in slot 6 reaches PullRefreshBinding; the other views
 * found by id are cast into locals. j() sets a single dirty bit, b() clears it, and m() reports no
 * change for any notice.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class FilesListBinding extends PullRefreshBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 2);
        // This id comes from another package's R class, unlike the rest of the table.
        sViewsWithIds.put(sdk.pendo.io.R.id.container, 3);
        sViewsWithIds.put(R.id.backbutton_action, 4);
        sViewsWithIds.put(R.id.textviewHeader, 5);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.filesRecyclerView, 7);
    }

    public FilesListBinding(DataBindingComponent bindingComponent, View root) {
        // The size 8 covers the seven slots found by id plus slot 0, the root RelativeLayout.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FilesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (PullRefreshLayout) bindings[6]
            );
        RelativeLayout backButton = (RelativeLayout) bindings[4];
        RelativeLayout container = (RelativeLayout) bindings[3];
        RecyclerView filesRecyclerView = (RecyclerView) bindings[7];
        CustomTextView_Semibold header = (CustomTextView_Semibold) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[1];
        RelativeLayout topBarLayout = (RelativeLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces any earlier flags with 0x1, the one bit b() clears.
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
