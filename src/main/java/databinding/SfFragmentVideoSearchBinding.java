package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_fragment_video_search: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfFragmentVideoSearchBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageViewRefresh, 6);
    }

    public final ImageView imageViewRefresh;

    public ViewModel viewModel;
    public Adapter adapter;
    public final PullRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1;

    public SfFragmentVideoSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfFragmentVideoSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imageViewRefresh = (ImageView) bindings[6];
        this.refreshLayout = (PullRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfFragmentVideoSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_video_search, parent, attachToParent);
    }

    public static SfFragmentVideoSearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_fragment_video_search, null, false);
    }

    public static SfFragmentVideoSearchBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    public ViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        o();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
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
