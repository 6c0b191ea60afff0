/*
 * Binds a favourite-files list page to a FavouriteFilesViewModel stored in mSite and a
 * ContentListAdapter stored in mSection, and drives an included skeleton binding. Five LiveData
 * values are tracked in slots 0 to 4, each with its own dirty bit from 0x1 to 0x10; setSite adds
 * 0x20, setSection adds 0x40 and j() sets 0x80. b() takes and clears the bits, re-reads only the
 * values whose mask matched, and applies each to its view: refreshing state, title and subtitle
 * texts with their visibility, header visibility, list items and adapter. The include is kept in
 * step, since j(), h() and r() forward to it and b() ends with its c().
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.favourites.viewmodel.FavouriteFilesViewModel;

import bindingutils.BindingAdapters;

import app.content.adapter.ContentListAdapter;

import java.util.List;

public final class FavoriteFilesBinding4 extends RecyclerPageBinding {

    /**
     * Sized 7, the same count given to l(); the entry below records the sf_skeleton_favorite_files
     * layout against index 6, the slot the constructor reads as skeletonFavoriteFiles.
     */
    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(7);

    static {
        sIncludes.a(0
                , new String[]{"sf_skeleton_favorite_files"}
                , new int[]{6}
                , new int[]{R.layout.sf_skeleton_favorite_files});
    }


    public final ShimmerBinding2 skeletonFavoriteFiles;
    /**
     * Starts with all bits set until the constructor's j() replaces them with 0x80.
     */
    public long dirtyFlags = -1L;

    public FavoriteFilesBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, sIncludes, null));
    }

    private FavoriteFilesBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects; a view of another type
        // at one of these indexes throws ClassCastException.
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[5], (RelativeLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.skeletonFavoriteFiles = (ShimmerBinding2) bindings[6];
        // Only the k assignment is guarded; j(), called at the end of the constructor, uses
        // skeletonFavoriteFiles without a check, so slot 6 must be non-null by then.
        if (skeletonFavoriteFiles != null) {
            skeletonFavoriteFiles.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {

        synchronized (this) {
            // 0x80 is inside the outer mask 0xbf and inside every inner mask, since each of them
            // contains 0xa0, so the first bind computes and applies every value.
            dirtyFlags = 0x80L;
        }
        skeletonFavoriteFiles.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when this binding or the include has pending work; the include is asked
        // only when this binding's own bits are all clear.
        if (skeletonFavoriteFiles.h()) {
            return true;
        }
        return false;
    }

    /** Sets 0x20, the model bit every observed-value mask contains, so all values are re-read. */
    @Override
    public final void setSite(FavouriteFilesViewModel site) {
        // Stored before the bit is set, so a bind that sees 0x20 reads the new model.
        this.mSite = site;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        o();
    }

    @Override
    public final void setSection(ContentListAdapter section) {
        // 0x40 appears only in the 0xc0 mask, so a new adapter leads to setAdapter but to no
        // LiveData re-read.
        this.mSection = section;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        a(53);
        o();
    }

    @Override
    public final void r(LifecycleOwner owner) {
        // Calls super first, then gives the include the same owner as this binding.
        super.r(owner);
        skeletonFavoriteFiles.r(owner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10; an unknown slot falls through to
        // false.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> viewModelFilesLiveData = (androidx.lifecycle.LiveData<?>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> viewModelHeaderVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelHeaderVisibility(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData viewModelLoading = (androidx.lifecycle.LiveData) object;
                return onChangeViewModelLoading(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> viewModelSubtitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelSubtitle(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> viewModelTitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelTitle(fieldId);
            }
        }
        return false;
    }

    /**
     * Same shape as the other three handlers: only fieldId 0 counts, and then one bit is set under
     * the lock and true is returned.
     */
    public final boolean onChangeViewModelHeaderVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onChangeViewModelSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public final void b() {
        // Takes and clears the pending bits in one locked step, so changes made during this pass
        // land in this.dirtyFlags for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List viewModelFilesLiveDataGetValue = null;
        int viewModelHeaderVisibilityUnboxed = 0;
        boolean viewModelLoadingUnboxed = false;
        java.lang.String viewModelSubtitleGetValue = null;
        int viewModelTitleVisibilityViewGONE = 0;
        int viewModelSubtitleVisibilityViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        FavouriteFilesViewModel viewModel = this.mSite;

        ContentListAdapter section = this.mSection;

        // 0xbf is every bit from 0x1 to 0x80 except 0x40, so a pass with only the adapter bit set
        // skips all LiveData reads.
        if ((dirtyFlags & 0xbfL) != 0L) {


            // Each inner mask is one value bit plus 0xa0 for model and first bind; for example
            // 0xa1 matches a files change (0x1), a new model (0x20) or the first bind (0x80).
            if ((dirtyFlags & 0xa1L) != 0L) {
                {
                    androidx.lifecycle.MutableLiveData viewModelFilesLiveData = null;
                    // With no model, the LiveData stays null, s() receives null and the list value
                    // stays null.
                    if (viewModel != null) {
                        // read viewModel.filesLiveData
                        viewModelFilesLiveData = viewModel.getFilesLiveData();
                    }
                    s(0, viewModelFilesLiveData);

                    if (viewModelFilesLiveData != null) {
                        viewModelFilesLiveDataGetValue = (List) viewModelFilesLiveData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelHeaderVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.headerVisibility
                        viewModelHeaderVisibility = viewModel.contentVisibility;
                    }
                    s(1, viewModelHeaderVisibility);

                    // A null LiveData or null value reaches p() as null, and the int it returns is
                    // used directly as headerLayout's visibility.
                    viewModelHeaderVisibilityUnboxed = androidx.databinding.p_2.p(viewModelHeaderVisibility != null ? (java.lang.Integer) viewModelHeaderVisibility.getValue() : null);
                }
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                {
                    androidx.lifecycle.LiveData viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    s(2, viewModelLoading);

                    viewModelLoadingUnboxed = androidx.databinding.p_2.q(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
                }
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.errorMessage;
                    }
                    // Index 3 receives errorMessage; its text goes to subtitleText and whether it
                    // is null decides subtitleText's visibility.
                    s(3, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGetValue = (java.lang.String) viewModelSubtitle.getValue();
                    }


                    // read viewModel.subtitle value != null
                    boolean viewModelSubtitleGetValueNull = false;

                    viewModelSubtitleGetValueNull = ((viewModelSubtitleGetValue) != (null));
                    if ((dirtyFlags & 0xa8L) != 0L) {
                        if (viewModelSubtitleGetValueNull) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }


                    // Only nullness matters: any non-null string, even an empty one, gives
                    // VISIBLE, and null gives GONE.
                    viewModelSubtitleVisibilityViewGONE = (viewModelSubtitleGetValueNull) ? (View.VISIBLE) : (View.GONE);
                }
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                {
                    androidx.lifecycle.LiveData<?> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.errorTitle;
                    }
                    s(4, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                    }


                    // read viewModel.title value != null
                    boolean viewModelTitleGetValueNull = false;

                    viewModelTitleGetValueNull = ((viewModelTitleGetValue) != (null));
                    if ((dirtyFlags & 0xb0L) != 0L) {
                        if (viewModelTitleGetValueNull) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }


                    // Same rule for errorTitle on titleText: null gives GONE and any non-null
                    // string gives VISIBLE.
                    viewModelTitleVisibilityViewGONE = (viewModelTitleGetValueNull) ? (View.VISIBLE) : (View.GONE);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa4L) != 0L) {

            // Each apply block re-tests the mask of its compute block, so a view is touched only
            // when its value was just read and default locals are never applied.
            this.refreshLayout.setRefreshing(viewModelLoadingUnboxed);
        }
        // 0xa0 matches a new model or the first bind; the include receives the model itself, which
        // may be null.
        if ((dirtyFlags & 0xa0L) != 0L) {

            this.skeletonFavoriteFiles.setEntry(viewModel);
        }
        if ((dirtyFlags & 0xb0L) != 0L) {

            // T() gets the raw text, null included, and the visibility set right after hides the
            // view in the null case.
            kotlinx.coroutines.b0_2.T(this.titleText, viewModelTitleGetValue);
            this.titleText.setVisibility(viewModelTitleVisibilityViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {

            kotlinx.coroutines.b0_2.T(this.subtitleText, viewModelSubtitleGetValue);
            this.subtitleText.setVisibility(viewModelSubtitleVisibilityViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {

            this.headerLayout.setVisibility(viewModelHeaderVisibilityUnboxed);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {

            // setItems gets the list value, which is null when the model or its LiveData is null.
            BindingAdapters.setItems(this.recyclerView, viewModelFilesLiveDataGetValue);
        }
        // 0xc0 matches a new adapter or the first bind; a null section is passed straight to
        // setAdapter.
        if ((dirtyFlags & 0xc0L) != 0L) {

            this.recyclerView.setAdapter(section);
        }
        // Called on every pass whatever bits were set, and always after this binding's own views
        // are updated.
        this.skeletonFavoriteFiles.c();
    }




    /* flag mapping
        flag 0 (0x1L): viewModel.filesLiveData
        flag 1 (0x2L): viewModel.headerVisibility
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.subtitle
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): section
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.subtitle value != null ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.subtitle value != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.title value != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.title value != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
