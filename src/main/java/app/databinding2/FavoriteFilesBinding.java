/*
 * Binds a favourite-files list screen to a FavoriteFilesViewModel and a ContentAdapter. Five
 * LiveData values of the view model drive the pull-to-refresh state, an error title and message,
 * the visibility of one layout and the recycler view's items, and an included skeleton binding
 * receives the view model. Each source has its own dirty bit, set by its setter or by m() through
 * an onChange handler. b() takes and clears all bits under the lock, re-reads only the values
 * whose bits are set and updates only the views those bits guard. The included skeleton is reset,
 * queried and given the lifecycle owner together with this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import app.flow2.FavoriteFilesViewModel;
import app.questiondetail.ContentAdapter;

import java.util.List;

public final class FavoriteFilesBinding extends PullRefreshListBinding {


    /**
     * Bits: 0x1 file list, 0x2 errorMessage, 0x4 contentVisibility, 0x8 errorTitle, 0x10 loading,
     * 0x20 adapter, 0x40 view model, and 0x80 set by j(). The starting -1 is replaced with 0x80 by
     * the constructor's call to j().
     */
    public long dirtyFlags = -1L;

    /**
     * Filled from slot 6. h(), j() and r() also reach this binding, and b() calls c() on it at the
     * end of every pass.
     */
    public final ShimmerBinding2 includedSkeleton;
    public static final m_2 viewIds;

    static {

        viewIds =  new m_2(7);
        // The 7 is the same slot count the constructor passes to p_2.l. The included layout is
        // tied to slot 6, the slot the constructor reads as includedSkeleton.
        viewIds.a(0, new String[]{"sf_skeleton_favorite_files"}, new int[]{6}, new int[]{R.layout.sf_skeleton_favorite_files});
    }


    public FavoriteFilesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, viewIds, null));
    }

    private FavoriteFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order: slot 4 first,
        // then slots 2, 3, 1, 5 and 0.
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1],
                (CustomRecyclerView) bindings[5], (RelativeLayout) bindings[0]);
        this.pullRefresh.setTag(null);
        this.includedSkeleton = (ShimmerBinding2) bindings[6];
        // link the included skeleton layout back to this binding
        if(this.includedSkeleton != null) {  this.includedSkeleton.k = this;  }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.containerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bit set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentAdapter listAdapter = this.listAdapter;
        FavoriteFilesViewModel viewModel = this.viewModel;
        String title;
        List favoriteFiles;
        String subtitle;
        int subtitleVisibility;
        int titleVisibility;
        int headerVisibility;
        boolean refreshing;

        // 0xdf is every bit below 0x100 except 0x20. A pass started only by setListAdapter
        // therefore skips all reads and takes the defaults below, and among the updates it applies
        // only setAdapter, through 0xa0.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Each read uses its own bit plus 0x40 and 0x80; for example, 0xc1 = 0x80|0x40|0x1. A
            // new view model or j() therefore re-reads everything, while a single LiveData change
            // re-reads only its own value.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelFavoriteFiles = null;
                if (viewModel != null) {
                    // read viewModel.favoriteFiles
                    viewModelFavoriteFiles = viewModel.getFavouriteItems();
                }
                // Slot ids 0 to 4 given to s() match the cases of m(), which route back to the
                // handler that sets this block's bit.
                s(0, viewModelFavoriteFiles);
                favoriteFiles = viewModelFavoriteFiles != null ? (List) viewModelFavoriteFiles.getValue() : null;
            } else {
                favoriteFiles = null;
            }
            // GONE is the fallback for the title. It is raised to VISIBLE only when errorTitle
            // holds a non-null value, and it is reset to 0 when the title block does not run.
            titleVisibility = View.GONE;
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.errorMessage;
                }
                s(1, viewModelSubtitle);
                subtitle = viewModelSubtitle != null ? (String) viewModelSubtitle.getValue() : null;
                boolean hasSubtitle = subtitle != null;
                if (hasSubtitle) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                // Any non-null message shows the subtitle view, and null hides it.
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.headerVisibility
                    viewModelHeaderVisibility = viewModel.contentVisibility;
                }
                s(2, viewModelHeaderVisibility);
                // This value is what b() later applies to emptyLayout under 0xc4.
                headerVisibility = p_2.p(viewModelHeaderVisibility != null ? (Integer) viewModelHeaderVisibility.getValue() : null);
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.errorTitle;
                }
                s(3, viewModelTitle);
                title = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
                boolean hasTitle = title != null;
                if (hasTitle) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                if (hasTitle) {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.loading;
                }
                s(4, viewModelRefreshing);
                // The loading LiveData feeds setRefreshing under 0xd0.
                refreshing = p_2.q(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            // When no view-model bit is set, these defaults are used, and every view update below
            // is skipped except possibly setAdapter.
            titleVisibility = 0;
            refreshing = false;
            subtitleVisibility = 0;
            headerVisibility = 0;
            title = null;
            subtitle = null;
            favoriteFiles = null;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.pullRefresh.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The skeleton receives the view model only on 0x40 or 0x80, not on individual
            // LiveData changes.
            this.includedSkeleton.setEntry(viewModel);
        }
        // Each update is guarded by the same mask as its read, so a change of errorTitle alone
        // (0x8) touches only titleText.
        if ((dirtyFlags & 0xc8L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.emptyLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.recyclerView.setAdapter(listAdapter);
        }
        // Within one pass, the adapter is set before the items are handed to the recycler view.
        if ((dirtyFlags & 0xc1L) != 0) {
            BindingAdapters.setItems(this.recyclerView, favoriteFiles);
        }
        // Runs on every pass, whichever bits were set.
        this.includedSkeleton.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton counts as pending work for this binding.
        if (includedSkeleton.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // The included skeleton is reset before o() is called on this binding.
        includedSkeleton.j();
        o();
    }
    /**
     * The five onChange handlers differ only in the bit they set. Each one sets its bit and
     * returns true only when the observable argument is 0.
     */
    private boolean onChangeViewModelFavoriteFiles(int localFieldId) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int localFieldId) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderVisibility(int localFieldId) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int localFieldId) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    public final boolean onChangeViewModelRefreshing(int localFieldId) {
        switch (localFieldId) {
        case 0 : {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        // localFieldId is the slot id passed to s() in b(), while the observable argument is what
        // the chosen handler checks.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFavoriteFiles(observable);
        case 1 :
            return onChangeViewModelSubtitle(observable);
        case 2 :
            return onChangeViewModelHeaderVisibility(observable);
        case 3 :
            return onChangeViewModelTitle(observable);
        case 4 :
            return onChangeViewModelRefreshing(observable);
        }
        return false;
    }
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed on to the included skeleton.
        super.r(lifecycleOwner);
        this.includedSkeleton.r(lifecycleOwner);
    }
    /** Sets 0x40, which every view-model mask contains, so all observed values are re-read. */
    @Override
    public final void setViewModel(FavoriteFilesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        o();
    }

    @Override
    public final void setListAdapter(ContentAdapter ListAdapter) {
        this.listAdapter = ListAdapter;
        synchronized(this) {
            // 0x20 falls outside 0xdf, so an adapter change re-reads no LiveData.
            this.dirtyFlags |= 0x20L;
        }
        a(194);
        o();
    }

}
