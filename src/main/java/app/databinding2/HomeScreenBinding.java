/*
 * Holds typed references to the site dashboard's seven id-bearing views, gathered once in the
 * constructor through the sViewsWithIds map into an eight-slot array. It declares no observable
 * fields and no expressions, so its pending-work state is a single flag. invalidateAll sets that
 * flag and requests a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomTabLayout;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Binding of the site dashboard screen: the toolbar, the tab strip and the pager under pull to
 * refresh, with the empty-state layout and the top progress bar. The layout has no expressions.
 */
public final class HomeScreenBinding extends androidx.databinding.p_2 {
    /**
     * Maps layout id to array slot. Slot 0 is left for the root, so these run from 1 to 7 and fit
     * the 8 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.main_layout, 5);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 6);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 7);
    }

    public final Toolbar toolbar;
    public final CustomTabLayout tabs;
    public final PullRefreshLayout refreshLayout;
    public final ViewPagerCustomDuration viewpager;
    public final RelativeLayout mainLayout;
    public final RelativeLayout noDataLayout;
    public final ProgressBar progressBarTopDetail;

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public HomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why m can always return false.
        super(root, 0, bindingComponent);
        this.toolbar = (Toolbar) bindings[1];
        this.tabs = (CustomTabLayout) bindings[2];
        this.refreshLayout = (PullRefreshLayout) bindings[3];
        this.viewpager = (ViewPagerCustomDuration) bindings[4];
        this.mainLayout = (RelativeLayout) bindings[5];
        this.noDataLayout = (RelativeLayout) bindings[6];
        this.progressBarTopDetail = (ProgressBar) bindings[7];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, after the root's own tag in slot
        // 0 has been cleared.
        root.setTag(R.id.dataBinding, this);
        // Marks the new binding as pending so that the first pass runs.
        invalidateAll();
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast assumes that the binding made for sf_activity_site_dashboard is this class.
        return (HomeScreenBinding) androidx.databinding.p_2.i(inflater, R.layout.sf_activity_site_dashboard, parent, attachToParent, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The layout has no expressions: a pass only clears the pending flag.
            mDirtyFlags = 0x0L;
        }
    }
}
