/*
 * Binds a toolbar list screen that has no layout variables. The constructor only gathers its views
 * and hands six of them to RefreshListBinding. After that, j() sets flag 1, h() reports it and b()
 * resets it to 0 without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class ToolbarListBinding extends RefreshListBinding {
    /**
     * Maps eleven layout ids to slots 1 through 11 of a 12-slot array; slot 0 holds the root
     * RelativeLayout.
     */
    public static final SparseIntArray sIdToViewIndex;
    public long dirtyFlags;

    static {
        sIdToViewIndex = new SparseIntArray();
        sIdToViewIndex.put(R.id.toolbar, 1);
        sIdToViewIndex.put(R.id.top_bar_layoutsection1, 2);
        sIdToViewIndex.put(R.id.backbutton_action, 3);
        sIdToViewIndex.put(R.id.textviewHeader, 4);
        sIdToViewIndex.put(R.id.rLayoutNodataAvailable, 5);
        sIdToViewIndex.put(R.id.noresultstextview, 6);
        sIdToViewIndex.put(R.id.noresultstextviewText, 7);
        sIdToViewIndex.put(R.id.imageViewRefresh, 8);
        sIdToViewIndex.put(R.id.activity_main_swipe_refresh_layout, 9);
        sIdToViewIndex.put(R.id.recycler_view, 10);
        sIdToViewIndex.put(R.id.progress_bar_top_detail, 11);
    }

    public ToolbarListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 12, null, sIdToViewIndex));
    }

    private ToolbarListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The super constructor receives slots 9, 3, 11, 10, 4 and 1 in that order: the refresh
        // layout, the back-button layout, the progress bar, the recycler view, the header text and
        // the toolbar.
        super(dataBindingComponent, view, (PullRefreshLayout) bindings[9], (RelativeLayout) bindings[3], (ProgressBar) bindings[11], (CustomRecyclerView) bindings[10], (CustomTextView_Semibold) bindings[4], (Toolbar) bindings[1]);
        this.dirtyFlags = -1;

        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Every change notice is refused, so flag 1 from j() is the only way a pass becomes
        // pending.
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
