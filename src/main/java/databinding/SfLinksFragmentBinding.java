/*
 * Wraps the inflated links screen so callers reach its list and pull-to-refresh views as typed
 * fields and can hold a LinksViewModel. The constructor resolves the views through viewIdMap, tags
 * the root with this binding and calls j(), which leaves dirtyFlags at 1. setViewModel and j set
 * bits under the instance lock, h reports whether any bit is set, and b clears them all.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import app.state.LinksViewModel;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_links_fragment: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfLinksFragmentBinding extends p_2 {
    /**
     * Maps each view id to its slot in the bindings array: slot 1 holds the RecyclerView and slot
     * 2 the SwipeRefreshLayout, and the 3 passed to l is one above the highest slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.refreshLayout, 2);
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public LinksViewModel viewModel;
    /**
     * Starts at -1, with every bit set, and the constructor's call to j() replaces it with 1.
     */
    public long dirtyFlags = -1;

    public SfLinksFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 3, null, viewIdMap));
    }

    protected SfLinksFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.recyclerView = (RecyclerView) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfLinksFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_links_fragment, parent, attachToParent);
    }

    public static SfLinksFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_links_fragment, null, false);
    }

    public static SfLinksFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    public LinksViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(LinksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing in bit 1 keeps any other bit already set; the model field is written before
            // the lock is taken and before o() runs.
            dirtyFlags |= 1;
        }
        o();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
