/*
 * Binds a list screen with a toolbar, header text, pull-to-refresh list and progress bar but no
 * variables, so b() only clears the pending bits. j() sets the single full-rebind bit 0x1 and
 * calls o(), and h() reports that bit until b() runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class ListScreenBinding2 extends RefreshRecyclerBinding {

    /**
     * Registered ids fill slots 1 to 11 and the tagged view fills slot 0; the count of 12 goes to
     * p_2.l.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 2);
        sViewsWithIds.put(R.id.backbutton_action, 3);
        sViewsWithIds.put(R.id.textviewHeader, 4);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 5);
        sViewsWithIds.put(R.id.noresultstextview, 6);
        sViewsWithIds.put(R.id.noresultstextviewText, 7);
        sViewsWithIds.put(R.id.imageViewRefresh, 8);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 11);
    }

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only six slots reach the superclass; slots 2 and 5 to 8 are read by no field here. Slot
        // 0 is cast to RelativeLayout only to clear its tag.
        super(bindingComponent, root, (PullRefreshLayout) bindings[9], (RelativeLayout) bindings[3], (ProgressBar) bindings[11], (CustomRecyclerView) bindings[10], (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold) bindings[4], (Toolbar) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Always false: there are no observed fields.
        return false;
    }


    /**
     * Clears the bits without binding anything, so h() returns false after each call until j()
     * runs again.
     */
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
