/*
 * Binds a ContentDetailViewModel's error title, error message, content visibility and loading
 * LiveData onto a pull-to-refresh layout, two text views and a content layout, and passes the view
 * model on to four child bindings. LiveData changes arrive through onFieldChange, which sets bits
 * in dirtyFlags. executeBindings takes and clears those bits under the object lock, reruns only
 * the blocks whose masks they hit, and then flushes the children. invalidateAll sets the one bit
 * that every mask contains, so the next pass redoes everything. setDetailViewModel and
 * setLifecycleOwner also push their values down to the child bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BindingUtils;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

import kotlinx.coroutines.CoroutineTextHelper;

public final class FragmentEventDetailBinding extends RefreshableListBinding {

    /**
     * For the views at indexes 1, 2, 3 and 5 of the 16-slot bindings array, records which layout
     * is included inside each and where its binding lands. For example, fragment_content_toolbar
     * inside view 1 lands at index 9.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(16);
        INCLUDES.setIncludes(1,
                new String[]{"fragment_content_toolbar"},
                new int[]{9},
                new int[]{R.layout.fragment_content_toolbar});
        INCLUDES.setIncludes(2,
                new String[]{"fragment_content_bottombar"},
                new int[]{12},
                new int[]{R.layout.fragment_content_bottombar});
        INCLUDES.setIncludes(3,
                new String[]{"skeleton_event_detail"},
                new int[]{11},
                new int[]{R.layout.skeleton_event_detail});
        INCLUDES.setIncludes(5,
                new String[]{"fragment_event_detail_view"},
                new int[]{10},
                new int[]{R.layout.fragment_event_detail_view});

        // Views looked up by resource id rather than by tag, stored at indexes 13 to 15.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.progress_bar_top_detail, 13);
        SPARSE_VIEW_IDS.put(R.id.dimBackground, 14);
        SPARSE_VIEW_IDS.put(R.id.awarenessBottomSheetLayout, 15);
    }

    public final HeaderBinding toolbarBinding;
    public final ShimmerFrameBinding skeletonBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 256.
     */
    public long dirtyFlags = -1L;

    public FragmentEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-element array whose indexes match those used in INCLUDES and
        // SPARSE_VIEW_IDS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 16, INCLUDES, SPARSE_VIEW_IDS));
    }

    // Takes the mapped views so they can be handed to the superclass constructor.
    private FragmentEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout putting that view type at that index: 4 refresh layout,
        // 15 coordinator, 10 detail view binding, 14 overlay, 5 scroll view, 7 and 8 text views, 6
        // content layout, 12 bottom bar. A mismatch throws ClassCastException.
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CoordinatorLayout) bindings[15], (ContentSectionBinding) bindings[10], (FrameLayout) bindings[14], (CustomNestedScrollView) bindings[5], (CustomTextView_Semibold) bindings[7], (CustomTextView_Regular) bindings[8], (RelativeLayout) bindings[6], (ContentBottomBarBinding) bindings[12]
        );
        // The tags were needed only to find views during mapping, so they are cleared once each
        // view is in place.
        this.refreshLayout.setTag(null);
        ProgressBar progressBarTopDetail = (ProgressBar) bindings[13];
        if (this.toolbarInclude != null) {
            this.toolbarInclude.k = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.toolbarBinding = (HeaderBinding) bindings[9];
        if (this.toolbarBinding != null) {
            this.toolbarBinding.k = this;
        }
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        this.skeletonBinding = (ShimmerFrameBinding) bindings[11];
        if (this.skeletonBinding != null) {
            this.skeletonBinding.k = this;
        }
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        if (this.actionsBinding != null) {
            this.actionsBinding.k = this;
        }
        // Stores this binding on the root view so that a lookup on the root finds it.
        root.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 256 and requests the first bind, so every block runs once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the same lock the change handlers use, so a change
        // that arrives during this pass sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AwarenessCheckViewModel handler = this.mHandler;
        ContentDetailViewModel viewModel = this.mViewModel;

        boolean refreshLayout = false;
        int contentVisibility = 0;
        int titleViewVisibility = 0;
        String errorTitle = null;
        int subtitleViewVisibility = 0;
        String title = null;

        // 411 is bits 1, 2, 8 and 16 (the four LiveData sources) plus 128 and 256, so any of those
        // changes, or a full invalidation, enters this block.
        if ((dirtyFlags & 411) != 0) {
            String title1;
            String errorMessage;

            if ((dirtyFlags & 385) != 0) {

                // With no view model, the LiveData and the title are null, so the subtitle view is
                // set to GONE.
                LiveData<String> titleLiveData = viewModel != null ? (LiveData) viewModel.getErrorTitle() : null;
                // Registration id 0 links this LiveData to case 0 of onFieldChange, which sets bit
                // 1 and so brings this block back when the value changes.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    title1 = titleLiveData.getValue();
                } else {
                    title1 = null;
                }
                boolean titleNotNull = (title1) != null;
                if ((dirtyFlags & 385) != 0) {
                    dirtyFlags = titleNotNull ? dirtyFlags | 1024 : dirtyFlags | 512;
                }
                titleViewVisibility = titleNotNull ? View.VISIBLE : View.GONE;
                errorTitle = title1;
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData<Integer> contentVisibilityLiveData = viewModel != null ? (LiveData) viewModel.getContentVisibility() : null;
                updateLiveDataRegistration(1, contentVisibilityLiveData);

                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so the content
                // layout stays visible until the view model supplies a value.
                contentVisibility = safeUnbox(contentVisibilityLiveData != null ? contentVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData<String> errorMessageLiveData = viewModel != null ? (LiveData) viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(3, errorMessageLiveData);

                if (errorMessageLiveData != null) {
                    errorMessage = errorMessageLiveData.getValue();
                } else {
                    errorMessage = null;
                }
                boolean errorMessageNotNull = (errorMessage) != null;
                if ((dirtyFlags & 392) != 0) {
                    dirtyFlags = errorMessageNotNull ? dirtyFlags | 4096 : dirtyFlags | 2048;
                }
                subtitleViewVisibility = errorMessageNotNull ? View.VISIBLE : View.GONE;
                title = errorMessage;
            }
            if ((dirtyFlags & 400) != 0) {

                LiveData<Boolean> refreshLayoutLiveData = viewModel != null ? (LiveData) viewModel.getLoading() : null;
                updateLiveDataRegistration(4, refreshLayoutLiveData);

                Boolean loading = null;
                if (refreshLayoutLiveData != null) {
                    loading = refreshLayoutLiveData.getValue();
                }

                // A null loading value unboxes to false, which stops the refresh spinner.
                refreshLayout = safeUnbox(loading);
            }
        }

        if ((dirtyFlags & 400) != 0) {
            this.refreshLayout.setRefreshing(refreshLayout);

        }
        if ((dirtyFlags & 320) != 0) {

            // 320 is 256 | 64, so the handler is pushed on a full invalidation.
            this.toolbarInclude.setItem(handler);
        }
        // 384 is 256 | 128. The same view model reaches all four child bindings here, before they
        // are flushed below.
        if ((dirtyFlags & 384) != 0) {

            this.toolbarInclude.setViewModel(viewModel);
            this.toolbarBinding.setViewModel(viewModel);
            this.skeletonBinding.setViewModel(viewModel);
            this.actionsBinding.setModel(viewModel);
        }
        // titleView shows the error message from the bit-8 block, and its visibility follows
        // whether that message is non-null.
        if ((dirtyFlags & 392) != 0) {
             CoroutineTextHelper.setText(this.titleView, title);
            this.titleView.setVisibility(subtitleViewVisibility);
        }
        // subtitleView shows the error title from the bit-1 block, and its visibility follows
        // whether that title is non-null.
        if ((dirtyFlags & 385) != 0) {

             CoroutineTextHelper.setText(this.subtitleView, errorTitle);
            this.subtitleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 386) != 0) {
            this.rootLayout.setVisibility(contentVisibility);
        }

        // The children run after this binding has set their variables, so they see the new view
        // model in the same pass.
        this.toolbarBinding.executePendingBindings();
        this.toolbarInclude.executePendingBindings();
        this.skeletonBinding.executePendingBindings();
        this.actionsBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first; if any are set, the children are not
            // queried.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()
                || this.toolbarInclude.hasPendingBindings()
                || this.skeletonBinding.hasPendingBindings()
                || this.actionsBinding.hasPendingBindings()
        ) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is contained in every mask tested in executeBindings. For example, 256 & 385 =
            // 256, so the next pass reruns every block.
            this.dirtyFlags = 256;
        }
        // The child bindings are invalidated as well, so their views are also fully redone.
        this.toolbarBinding.invalidateAll();
        this.toolbarInclude.invalidateAll();
        this.skeletonBinding.invalidateAll();
        this.actionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The local field id is the registration id passed to updateLiveDataRegistration. Each
        // case sets its bit and returns true only when fieldId is 0; any other fieldId leaves the
        // flags untouched and returns false.
        switch (localFieldId) {
            case 0: {
                LiveData holder1 = (LiveData) object;
                // Bit 1 falls within mask 385, so the error title text and the subtitle view's
                // visibility are recomputed.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData holder2 = (LiveData) object;
                // Registration 1 is the content visibility LiveData. Bit 2 falls within mask 386,
                // so the content layout's visibility is reapplied.
                return this.onChangeRefreshLiveData(fieldId);
            }
            case 2: {
                ContentSectionBinding holder3 = (ContentSectionBinding) object;
                return this.onChangeEventDetailView(fieldId);
            }
            case 3: {
                LiveData holder4 = (LiveData) object;
                // Registration 3 is the error message LiveData. Bit 8 falls within mask 392, so
                // titleView's text and visibility are redone.
                return this.onChangeTitleLiveData(fieldId);
            }
            case 4: {
                LiveData holder5 = (LiveData) object;
                // Registration 4 is the loading LiveData. Bit 16 falls within mask 400, so
                // setRefreshing is called again.
                return this.onChangeSubtitleLiveData(fieldId);
            }
            case 5: {
                ContentBottomBarBinding holder6 = (ContentBottomBarBinding) object;
                return this.onChangeBottomBarViewModel(fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.skeletonBinding.setLifecycleOwner(lifecycleOwner);
        this.actionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeEventDetailView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitleLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeRefreshLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBottomBarViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }


    /** Views under the names the event screen uses: the awareness sheet's coordinator (awarenessBottomSheetLayout). */
    public CoordinatorLayout getEmpty1() {
        return coordinatorLayout;
    }

    /** The dimming overlay behind the awareness sheet (dimBackground). */
    public FrameLayout getOverlayLayout() {
        return container;
    }

    /** The detail's scroll view. */
    public CustomNestedScrollView getNestedScrollView() {
        return scrollView;
    }

    /** The awareness-check view model the screen hands to the layout. */
    public app.awareness2.AwarenessViewModel mDetailViewModel;

    public app.awareness2.AwarenessViewModel getDetailViewModel() {
        return mDetailViewModel;
    }

    /**
     * Besides storing the model, this passes it to the toolbar include and invalidates everything,
     * so the next pass rebinds all views and children.
     */
    public void setDetailViewModel(app.awareness2.AwarenessViewModel detailViewModel) {
        this.mDetailViewModel = detailViewModel;
        this.toolbarInclude.setAwarenessViewModel(detailViewModel);
        invalidateAll();
    }
}
