/*
 * Connects the video search screen's list to a VideoSearchViewModel and an adapter. setViewModel
 * and setAdapter store their value, set bit 1 of dirtyFlags and call o. b then clears the flags,
 * hands the view model's errors LiveData to s under local id 0, and installs the adapter if it
 * differs. When errors holds a value and the adapter is a BindableAdapter, b also gives it a copy
 * of the cards. m turns a change reported for local id 0 into a new dirty bit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.binding.BindableAdapter;
import java.util.ArrayList;
import viewmodel.VideoSearchViewModel;

/**
 * Binding of layout sf_fragment_video_search: each view with an id is mapped once into a field of that
 * id's name. The list shows the adapter and gets the view model's cards each time its errors holder is
 * posted (the cards from the arguments, then the end of each request).
 */
public class SfFragmentVideoSearchBinding extends p_2 {
    /**
     * Maps only imageViewRefresh, to slot 6; slots 4 and 5, read below for the refresh layout and
     * the list, are not among its entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageViewRefresh, 6);
    }

    public final ImageView imageViewRefresh;

    /**
     * Public and mutable: assigning these directly skips the dirty flag, so a change reaches the
     * views only through the setters or a later rebind.
     */
    public VideoSearchViewModel viewModel;
    public Adapter adapter;
    public final PullRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1;

    public SfFragmentVideoSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfFragmentVideoSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 1, bindingComponent);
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


    public VideoSearchViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(VideoSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // setAdapter sets this same bit, so either change reruns all of b.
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
        // errors is null whenever viewModel is null, so the later getCards call only runs with a
        // view model present.
        LiveData<?> errors = viewModel != null ? viewModel.getErrors() : null;
        s(0, errors);
        // Compares references, so an adapter the list already shows is not set again on every
        // rebind.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        // Three checks come before copying: errors exists, it holds a value, and the adapter
        // accepts data. For example, if the view model's errors value is still null, the adapter
        // is installed but keeps its old data.
        if (errors != null && errors.getValue() != null && adapter instanceof BindableAdapter) {
            ((BindableAdapter<Object>) adapter).setData(new ArrayList<Object>(viewModel.getCards()));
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
        // Only local id 0, the id b passes to s with errors, marks the binding dirty and returns
        // true; any other id returns false without touching the flags.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }
}
