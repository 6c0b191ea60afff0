/*
 * Binding for a pull-to-refresh list with a no-results Group. The constructor passes the refresh
 * layout, the two text views, the recycler view and the root ConstraintLayout to the superclass,
 * keeps the Group from slot 1 itself, and calls j(), which sets bit 0x2. b() then sets the Group's
 * visibility. No setter or change handler here sets bit 0x1, and m() returns false, so only j()
 * leads to that update.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class NoResultsRecyclerBinding extends ListLayoutBinding {

    public long dirtyFlags = -1L;

    public final Group noResultsLayout;
    public static final SparseIntArray viewIds;

    static {

        // Entries cover slots 2 to 5. Slots 0 and 1, the root and the Group, have no view id entry
        // but are still read by the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.noresultstextview, 2);
        viewIds.put(R.id.noresultstextviewText, 3);
        viewIds.put(R.id.activity_main_swipe_refresh_layout, 4);
        viewIds.put(R.id.recycler_view, 5);
    }


    public NoResultsRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 6, null, viewIds));
    }

    private NoResultsRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (CustomRecyclerView) bindings[5],
                (ConstraintLayout) bindings[0]);
        this.noResultsLayout = (Group) bindings[1];
        this.noResultsLayout.setTag(null);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int noResultsVisibility = 0;
        // 0x3 is 0x1|0x2, so the bit set by j() alone satisfies it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The argument is a constant null, so the visibility chosen is the same on every pass:
            // VISIBLE if p_2.q returns true for null, and GONE otherwise.
            boolean showNoResults = p_2.q(null);
            if (showNoResults) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            noResultsVisibility = showNoResults ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.noResultsLayout.setVisibility(noResultsVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        o();
    }
    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        return false;
    }

}
