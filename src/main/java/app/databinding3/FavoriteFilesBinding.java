package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapter2.ContentAdapter;
import app.filters.SiteContentAdapter;
import app.filters.SiteContentViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;


/**
 * Binds the favourite files screen from three variables.
 */
public final class FavoriteFilesBinding extends DirectoryBinding {

    public static final m_2 includedLayouts =
            new m_2(10);
    public static final SparseIntArray viewsWithIds;

    static {
        // The skeleton layout is included inside the view at index 2, and its binding lands at
        // index 8.
        includedLayouts.a(2, new String[]{"skeleton_favorite_files"},
                new int[]{8},
                new int[]{R.layout.skeleton_favorite_files});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clearButton, 9);
    }
    public long dirtyFlags = -1;
    public final ShimmerFrameBinding2 skeletonBinding;

    public FavoriteFilesBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped: 0 to 7 are tagged views or the included binding, and 9 is the view
        // found by id.
        this(bindingComponent, root, l(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped once from the layout
    private FavoriteFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (PullRefreshLayout) bindings[6],
                (CustomTextView_Semibold) bindings[9],
                (LinearLayout) bindings[0],
                (CustomTextView_Semibold) bindings[4],
                (CustomTextView_Regular) bindings[5],
                (RelativeLayout) bindings[3],
                (CustomRecyclerView) bindings[7],
                (RelativeLayout) bindings[2],
                (RecyclerView) bindings[1]);
        refreshLayout.setTag(null);
        headerView.setTag(null);
        // The included binding is assigned here because the superclass constructor does not
        // receive it.
        skeletonBinding = (ShimmerFrameBinding2) bindings[8];
        if (skeletonBinding != null) {
            skeletonBinding.k = this;
        }
        titleText.setTag(null);
        emptyText.setTag(null);
        shimmerContainer.setTag(null);
        recyclerView.setTag(null);
        contentLayout.setTag(null);
        secondaryRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting fully dirty makes the first pass of b() bind every view.
        j();
    }


    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton counts as pending here too.
        return skeletonBinding != null && skeletonBinding.h();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x8 is the rebind-everything bit; every mask in b() contains it.
            dirtyFlags = 0x8L;
        }
        if (skeletonBinding != null) {
            skeletonBinding.j();
        }
        o();
    }

    /** Dirty bits: 0x1 contentViewModel, 0x2 siteContentAdapter, 0x4 contentAdapter, 0x8 all, 0x10 items. */
    @Override
    public final void setContentViewModel(SiteContentViewModel viewModel) {
        this.contentViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        o();
    }

    @Override
    public final void setSiteContentAdapter(SiteContentAdapter adapter) {
        this.siteContentAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        o();
    }

    @Override
    public final void setContentAdapter(ContentAdapter adapter) {
        this.contentAdapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes made while binding queue another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The rows are the view model's items, observed in slot 0 (0x10 marks a new list).
        java.util.List<?> items = null;
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.lifecycle.LiveData<?> itemsLiveData = contentViewModel != null ? contentViewModel.getItemsLiveData() : null;
            s(0, itemsLiveData);
            items = itemsLiveData != null ? (java.util.List<?>) itemsLiveData.getValue() : null;
        }
        // The skeleton follows the screen's view model, which drives its loading state.
        if ((dirtyFlags & 0x9L) != 0 && skeletonBinding != null) {
            skeletonBinding.setViewModel(contentViewModel);
        }
        // The site content adapter feeds the main list; the filter-tab adapter feeds the
        // horizontal list.
        if ((dirtyFlags & 0xaL) != 0) {
            recyclerView.setAdapter(siteContentAdapter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            secondaryRecyclerView.setAdapter(contentAdapter);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            okio.v.N(recyclerView, (java.util.List<Object>) items);
        }
        // The included binding is processed after its view model has been set above.
        if (skeletonBinding != null) {
            skeletonBinding.c();
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The lifecycle owner is forwarded so the skeleton's observers share this lifecycle.
        if (skeletonBinding != null) {
            skeletonBinding.r(lifecycleOwner);
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only the items (slot 0) are observed; the screen drives the empty state itself.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
