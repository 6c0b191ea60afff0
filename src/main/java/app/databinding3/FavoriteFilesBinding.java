package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.files.FileFilterAdapter;
import app.filters.SiteContentAdapter;
import app.filters.SiteContentViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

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
        headerContainer.setTag(null);
        // The included binding is assigned here because the superclass constructor does not
        // receive it.
        skeletonBinding = (ShimmerFrameBinding2) bindings[8];
        if (skeletonBinding != null) {
            skeletonBinding.k = this;
        }
        sectionTitle.setTag(null);
        emptyText.setTag(null);
        emptyContainer.setTag(null);
        recyclerView.setTag(null);
        footerContainer.setTag(null);
        listView.setTag(null);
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
        // The binding counts as pending if either this binding or the included skeleton has
        // unapplied changes.
        if (skeletonBinding.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 256 is 0x100. That bit is in every mask below, so every view is rebound.
            dirtyFlags = 256;
        }
        skeletonBinding.j();
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so concurrent changes are queued
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SiteContentAdapter vm = directoryViewModel;
        FileFilterAdapter vmPlacesListPlaceholder = filterViewModel;
        SiteContentViewModel siteContentViewModel = teamViewModel;
        int titleVisibility;
        String subtitleValue;
        List items;
        String titleValue;
        boolean refreshing;
        int visibilityValue;
        int subtitleVisibility;
        // 0x19f covers the five observed values, the team view model bit 0x80 and the full-rebind
        // bit. The two adapter bits are applied separately.
        if ((dirtyFlags & 0x19fL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                h0_2 teamFileItems = siteContentViewModel != null ? siteContentViewModel.fileItems : null;
                // Field ids 0 to 4 passed to s() must match the cases in m(). For example, id 2 is
                // the title, which sets bit 0x4.
                s(0, teamFileItems);
                items = teamFileItems != null ? (List) teamFileItems.d() : null;
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                h0_2 teamIsRefreshing = siteContentViewModel != null ? siteContentViewModel.isRefreshing : null;
                s(1, teamIsRefreshing);
                refreshing = q(teamIsRefreshing != null ? (Boolean) teamIsRefreshing.d() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                h0_2 teamEmptyTitle = siteContentViewModel != null ? siteContentViewModel.emptyTitle : null;
                s(2, teamEmptyTitle);
                titleValue = teamEmptyTitle != null ? (String) teamEmptyTitle.d() : null;
                boolean hasTitle = titleValue != null;
                // These bits only change the local copy and are not tested afterwards.
                dirtyFlags |= hasTitle ? 0x1000L : 0x800L;
                // A null title hides the view (8 is GONE); non-null text shows it.
                titleVisibility = hasTitle ? 0 : 8;
            } else {
                titleValue = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                h0_2 teamEmptyMessage = siteContentViewModel != null ? siteContentViewModel.emptyMessage : null;
                s(3, teamEmptyMessage);
                subtitleValue = teamEmptyMessage != null ? (String) teamEmptyMessage.d() : null;
                boolean hasSubtitle = subtitleValue != null;
                dirtyFlags |= hasSubtitle ? 0x400L : 0x200L;
                // The same rule applies to the message: null text hides the empty text view.
                subtitleVisibility = hasSubtitle ? 0 : 8;
            } else {
                subtitleValue = null;
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                h0_2 teamEmptyStateVisibility = siteContentViewModel != null ? siteContentViewModel.emptyStateVisibility : null;
                s(4, teamEmptyStateVisibility);
                visibilityValue = p(teamEmptyStateVisibility != null ? (Integer) teamEmptyStateVisibility.d() : null);
            } else {
                visibilityValue = 0;
            }
        } else {
            subtitleVisibility = 0;
            refreshing = false;
            visibilityValue = 0;
            titleVisibility = 0;
            titleValue = null;
            subtitleValue = null;
            items = null;
        }

        if ((dirtyFlags & 0x182L) != 0) {
            refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The skeleton follows the team view model only when that model is replaced or on a
            // full rebind.
            skeletonBinding.setViewModel(siteContentViewModel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            kotlinx.coroutines.b0_2.T(this.sectionTitle, titleValue);
            this.sectionTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            kotlinx.coroutines.b0_2.T(this.emptyText, subtitleValue);
            this.emptyText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.emptyContainer.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The directory adapter goes to the main recycler on bit 0x20. The filter adapter goes
            // straight to the second list on bit 0x40.
            okio.v.M(recyclerView, vm);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            okio.v.N(this.recyclerView, items);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.listView.setAdapter(vmPlacesListPlaceholder);
        }
        // The included binding is processed after its view model has been set above.
        this.skeletonBinding.c();

    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The lifecycle owner is forwarded so the skeleton's observers share this lifecycle.
        skeletonBinding.r(lifecycleOwner);
    }



    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // There is no case for the included binding. Its changes do not mark this binding dirty
        // through m().
        switch (localFieldId) {
            case 0:
                return onChangeFavoriteItems((h0_2) object, fieldId);
            default:
                return false;
            case 2: {
                h0_2 favoriteTitle = (h0_2) object;
                return onChangeFavoriteTitle(fieldId);
            }
            case 3: {
                h0_2 favoriteEmpty = (h0_2) object;
                return onChangeFavoriteEmpty(fieldId);
            }
            case 4: {
                h0_2 favoriteVisibility = (h0_2) object;
                return onChangeFavoriteVisibility(fieldId);
            }
            case 1: {
                h0_2 favoriteLoading = (h0_2) object;
                return onChangeFavoriteLoading(fieldId);
            }

        }
    }

    private boolean onChangeFavoriteItems(h0_2 favoriteItems, int fieldId) {
        // Only field id 0 marks the value dirty. Other ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }



    public final boolean onChangeFavoriteLoading(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeFavoriteTitle(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeFavoriteEmpty(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeFavoriteVisibility(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

}
