/*
 * Holds direct references to a search screen's views and binds no data. The public constructor
 * walks the inflated tree into eleven slots, and the private one passes eight of them to the base
 * class in the order its constructor expects. The flag methods only track whether the single
 * pending bit has been cleared.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class SearchBinding2 extends ActivityListBindingBase {
    /**
     * Id-to-slot map for mapBindings. Slot 0 is the root ConstraintLayout, so ids run from 1 to
     * 10, and each slot number has to agree with the cast applied to it below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.progress_bar_top_detail, 1);
        viewsWithIds.put(R.id.topBorder, 2);
        viewsWithIds.put(R.id.pullToRefreshSearch, 3);
        viewsWithIds.put(R.id.parentScroll, 4);
        viewsWithIds.put(R.id.rvSearch, 5);
        viewsWithIds.put(R.id.tvSeeMoreResult, 6);
        viewsWithIds.put(R.id.appsLayout, 7);
        viewsWithIds.put(R.id.view, 8);
        viewsWithIds.put(R.id.list, 9);
        viewsWithIds.put(R.id.tvAlert, 10);
    }

    public SearchBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, SearchBinding2.viewsWithIds));
    }

    private SearchBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view,(LinearLayout)objects[7], (ConstraintLayout)objects[0], (RecyclerView)objects[9], (CustomNestedScrollView)objects[4],(PullRefreshLayout)objects[3], (CustomRecyclerView)objects[5], (CustomTextView_Regular)objects[10],(View)objects[8]);
        ((ConstraintLayout)objects[0]).setTag((Object)null);
        // Stores this binding on the root view under the dataBinding tag so it can be found again
        // from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        ((ActivityListBindingBase)this).invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because executeBindings has nothing to refresh, and clearing that
            // bit is all a pass does.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        return false;
    }
}
