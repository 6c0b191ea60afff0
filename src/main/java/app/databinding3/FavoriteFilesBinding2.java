/*
 * Binds a favorite-files screen: the LiveData of a FavoriteFileViewModel (file list, empty-layout
 * visibility, loading flag, error title and error message) and a ContentAdapter are pushed onto a
 * pull-to-refresh layout, two text views, an empty layout, a list view and an included skeleton
 * binding. Setters and change callbacks only OR bits into dirtyFlags under the object's lock, so
 * many changes can pile up before one pass. b() takes and clears the flags in one locked step,
 * reads each LiveData whose bit is set, then updates only the views whose mask matched. The
 * constructor must assign every view and the skeleton before its closing j() call, which requests
 * a full rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.content.list2.ContentAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import favourites.FavoriteFileViewModel;

import java.util.List;

/**
 * A binding implementation for the {@link app.databinding3.RefreshListBinding2} abstract class.
 */
public final class FavoriteFilesBinding2 extends RefreshListBinding2 {

    /**
     * Seven binding slots in total; the private constructor reads indices 0 to 6 from the
     * resulting array.
     */
    public static final androidx.databinding.m_2 INCLUDES = new androidx.databinding.m_2(7);

    static {
        // Registers the skeleton_favorite_files include so its binding ends up in slot 6, which
        // the constructor casts to ShimmerFrameBinding2.
        INCLUDES.a(0, new String[]{"skeleton_favorite_files"}, new int[]{6}, new int[]{R.layout.skeleton_favorite_files});
    }

    public final ShimmerFrameBinding2 skeletonBinding;
    // Dirty bits: 0x1 favoriteFiles, 0x2 emptyVisibility, 0x4 isRefreshing, 0x8 subtitle, 0x10 title,
    // 0x20 pageState, 0x40 viewModel, 0x80 rebind everything.
    public long dirtyFlags = -1L;

    public FavoriteFilesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, INCLUDES, null));
    }

    private FavoriteFilesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping used by the parent: 4 refresh layout, 2 title, 3 subtitle, 1 empty layout,
        // 5 list, 0 content root.
        super(bindingComponent, root
                , (PullRefreshLayout) bindings[4]
                , (CustomTextView_Semibold) bindings[2]
                , (CustomTextView_Regular) bindings[3]
                , (RelativeLayout) bindings[1]
                , (CustomRecyclerView) bindings[5]
                , (RelativeLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        this.skeletonBinding = (ShimmerFrameBinding2) bindings[6];
        if (this.skeletonBinding != null) {
            this.skeletonBinding.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyLayout.setTag(null);
        this.listView.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id.
        root.setTag(R.id.dataBinding, this);
        // Runs last so every field, including skeletonBinding, is set before the first full-rebind
        // request.
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns instead of ORing; bit 0x80 appears in every mask checked in b(), so the next
            // pass refreshes every view group.
            dirtyFlags = 0x80L;
        }
        skeletonBinding.j();
        o();
    }

    @Override
    public final boolean h() {
        // Reports pending work when this binding has any dirty bit or the included skeleton
        // reports its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonBinding.h()) {
            return true;
        }
        return false;
    }

    /** Stores the screen state, marks bit 0x20 and schedules a bind. */
    @Override
    public final void setPageState(FavoriteFileViewModel pageState) {
        this.pageState = pageState;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        o();
    }

    @Override
    public final void setViewModel(ContentAdapter viewModel) {
        // Bit 0x40 is tested only by the 0xc0 check in b(), so a new adapter alone skips every
        // LiveData read and only re-sets the list adapter.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        a(53);
        o();
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to the included skeleton binding.
        super.r(lifecycleOwner);
        skeletonBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the slot numbers passed to s() in b(): 0 file list, 1 empty
        // visibility, 2 loading, 3 error message, 4 error title. Only fieldId 0 marks a bit; other
        // field ids and unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData favoriteFiles = (androidx.lifecycle.MutableLiveData) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> emptyVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeEmptyVisibility(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> isRefreshing = (androidx.lifecycle.LiveData<?>) object;
                return onChangeIsRefreshing(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> subtitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeSubtitle(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> title = (androidx.lifecycle.LiveData<?>) object;
                return onChangeTitle(fieldId);
            }
        }
        return false;
    }

    /**
     * Each onChange helper follows the same rule: fieldId 0 ORs in its own bit and returns true;
     * any other id returns false.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIsRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmptyVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so a change arriving during the pass
        // sets fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once so the whole pass works from a single pageState and adapter.
        FavoriteFileViewModel pageState = this.pageState;
        ContentAdapter viewModel = this.viewModel;
        List favoriteFiles;
        int emptyVisibility;
        boolean refreshObservableBoolean;
        String subtitleString;
        int subtitleVisibilityViewVISIBLEViewGONE;
        String titleString;
        int titleVisibilityViewVISIBLEViewGONE;

        // 0xbf is every bit except 0x40. Example: flags 0x40 gives 0x40 & 0xbf = 0, so the else
        // branch fills in defaults and only the adapter is updated.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // 0xa1 is rebind-all, pageState and file-list. A new pageState therefore fetches its
            // list LiveData again; with a null pageState both the LiveData and the list stay null.
            if ((dirtyFlags & 0xa1L) != 0L) {
                androidx.lifecycle.MutableLiveData favoriteFilesLiveData = pageState != null ? pageState.getFileListLiveData() : null;
                s(0, favoriteFilesLiveData);
                favoriteFiles = favoriteFilesLiveData != null ? (List) favoriteFilesLiveData.getValue() : null;
            } else {
                favoriteFiles = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                androidx.lifecycle.LiveData<?> emptyVisibilityLiveData = pageState != null ? pageState.getContentVisibility() : null;
                s(1, emptyVisibilityLiveData);
                emptyVisibility = androidx.databinding.p_2.p(emptyVisibilityLiveData != null ? (Integer) emptyVisibilityLiveData.getValue() : null);
            } else {
                // These defaults are never applied, because the matching view update below is
                // guarded by the same mask.
                emptyVisibility = 0;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                androidx.lifecycle.LiveData<?> isRefreshingLiveData = pageState != null ? pageState.getLoading() : null;
                s(2, isRefreshingLiveData);
                refreshObservableBoolean = androidx.databinding.p_2.q(isRefreshingLiveData != null ? (Boolean) isRefreshingLiveData.getValue() : null);
            } else {
                refreshObservableBoolean = false;
            }
            // The subtitle shows the error message and is VISIBLE for any non-null value,
            // including an empty string, and GONE only for null.
            long subtitleDirty = dirtyFlags & 0xa8L;
            if (subtitleDirty != 0L) {
                androidx.lifecycle.LiveData<?> subtitleLiveData = pageState != null ? pageState.getErrorMessage() : null;
                s(3, subtitleLiveData);
                subtitleString = subtitleLiveData != null ? (String) subtitleLiveData.getValue() : null;
                boolean hasSubtitle = subtitleString != null;
                if (subtitleDirty != 0L) {
                    dirtyFlags |= hasSubtitle ? 512L : 256L;
                }
                subtitleVisibilityViewVISIBLEViewGONE = hasSubtitle ? View.VISIBLE : View.GONE;
            } else {
                subtitleString = null;
                subtitleVisibilityViewVISIBLEViewGONE = 0;
            }
            // The title works the same way with the error title and mask 0xb0 (rebind, pageState,
            // title).
            long titleDirty = dirtyFlags & 0xb0L;
            if (titleDirty != 0L) {
                androidx.lifecycle.LiveData<?> titleLiveData = pageState != null ? pageState.getErrorTitle() : null;
                s(4, titleLiveData);
                titleString = titleLiveData != null ? (String) titleLiveData.getValue() : null;
                boolean hasTitle = titleString != null;
                if (titleDirty != 0L) {
                    dirtyFlags |= hasTitle ? 2048L : 1024L;
                }
                titleVisibilityViewVISIBLEViewGONE = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                titleVisibilityViewVISIBLEViewGONE = 0;
                titleString = null;
            }
        } else {
            // Nothing but the adapter can be dirty here. Every update below except the adapter
            // needs a bit inside 0xbf, so none of these defaults reach a view.
            titleVisibilityViewVISIBLEViewGONE = 0;
            refreshObservableBoolean = false;
            emptyVisibility = 0;
            titleString = null;
            favoriteFiles = null;
            subtitleVisibilityViewVISIBLEViewGONE = 0;
            subtitleString = null;
        }
        long viewModelDirty = dirtyFlags & 0xc0L;
        // Each update uses the same mask as its read block above, so a view changes only when its
        // value was re-read.
        if ((dirtyFlags & 0xa4L) != 0L) {
            this.refreshLayout.setRefreshing(refreshObservableBoolean);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // The skeleton receives pageState on a full rebind or a new pageState (0xa0), not when
            // one of its LiveData values changes.
            this.skeletonBinding.setViewModel(pageState);
        }
        // Text and visibility are set together so a null title is also hidden.
        if ((dirtyFlags & 0xb0L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, titleString);
            this.titleText.setVisibility(titleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitleString);
            this.subtitleText.setVisibility(subtitleVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            this.emptyLayout.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            // The list data (0xa1) and the adapter (0xc0) are set under separate masks, so
            // changing one does not set the other again.
            okio.v.N(this.listView, favoriteFiles);
        }
        if (viewModelDirty != 0L) {
            okio.v.M(this.listView, viewModel);
        }
        this.skeletonBinding.c();
    }
}
