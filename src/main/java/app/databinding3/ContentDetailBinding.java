/*
 * Binds the content detail screen, a root LinearLayout holding twelve included layouts, to a
 * ContentDetailViewModel and an awareness view model. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the mask under
 * the lock and re-reads only the LiveData that the set bits depend on. It records extra one-shot
 * bits for the branches those values take and sets the visibility of the header, comprehension
 * check, files section and container. It then hands the view model to the includes and runs their
 * pending bindings; invalidation, lifecycle owner and pending checks are forwarded to every
 * include as well.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.album2.ContentDetailViewModel;
import app.awareness.AwarenessCheckViewModel;

import com.simpplr.cb.arcfield.R;

public final class ContentDetailBinding extends SectionBinding {
    /**
     * Sized for thirteen binding slots: slot 0 is the root container and slots 1–12 hold the
     * included layouts listed in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public final SubmitLoadingBinding comprehensionCheck;
    public final TextPanelBinding filesLayout;
    public final SingleTextBinding approveRejectLayout;
    public final LinearContentBinding sentimentLayout;
    public final TitleBindingBase relatedContentLayout;
    public final ContentBottomBarBinding2 topicsLayout;
    /**
     * Bit map: 0x1 to 0x100 are set by change callbacks for LiveData slots 0–8 (slot n sets 1 <<
     * n), 0x200 by setHandler, 0x400 by setViewModel and 0x800 by invalidateAll. Higher bits are
     * only set inside executeBindings to record which branch a value took. Starts as all ones
     * until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final UserRowBinding norneToTopbar;
    public final AvatarRowBinding thanksLayout;
    public final ViewModelBinding rejectedTopbar;

    public ContentDetailBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree with the include table and no id map, so every slot
        // comes from binding tags or includes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, ContentDetailBinding.sIncludes, null));
    }

    private ContentDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the bindings in slots 5, 2 and 3 and the root container in slot
        // 0.
        super(dataBindingComponent, view, (HeaderBinding2) bindings[5], (UserItemBinding) bindings[2], (LinearLayout) bindings[0], (ArticleBinding) bindings[3]);
        // Each include is registered as a contained binding of this parent; a null slot is
        // skipped.
        if (this.sectionHeader != null) {
            setContainedBinding(this.sectionHeader);
        }
        this.norneToTopbar = (UserRowBinding) bindings[1];
        if (this.norneToTopbar != null) {
            setContainedBinding(this.norneToTopbar);
        }
        this.comprehensionCheck = (SubmitLoadingBinding) bindings[4];
        if (this.comprehensionCheck != null) {
            setContainedBinding(this.comprehensionCheck);
        }
        this.filesLayout = (TextPanelBinding) bindings[6];
        if (this.filesLayout != null) {
            setContainedBinding(this.filesLayout);
        }
        this.topicsLayout = (ContentBottomBarBinding2) bindings[7];
        if (this.topicsLayout != null) {
            setContainedBinding(this.topicsLayout);
        }
        this.approveRejectLayout = (SingleTextBinding) bindings[8];
        if (this.approveRejectLayout != null) {
            setContainedBinding(this.approveRejectLayout);
        }
        this.sentimentLayout = (LinearContentBinding) bindings[9];
        if (this.sentimentLayout != null) {
            setContainedBinding(this.sentimentLayout);
        }
        this.thanksLayout = (AvatarRowBinding) bindings[10];
        if (this.thanksLayout != null) {
            setContainedBinding(this.thanksLayout);
        }
        this.relatedContentLayout = (TitleBindingBase) bindings[11];
        if (this.relatedContentLayout != null) {
            setContainedBinding(this.relatedContentLayout);
        }
        this.rejectedTopbar = (ViewModelBinding) bindings[12];
        if (this.rejectedTopbar != null) {
            setContainedBinding(this.rejectedTopbar);
        }
        if (this.sectionFooter != null) {
            setContainedBinding(this.sectionFooter);
        }
        this.sectionContainer.setTag((Object) null);
        if (this.sectionBody != null) {
            setContainedBinding(this.sectionBody);
        }
        view.setTag(R.id.dataBinding, (Object) this);
        // The first invalidateAll also invalidates every include, so the initial pass binds the
        // whole tree.
        this.invalidateAll();
    }

    /**
     * Each onChange method accepts only fieldId 0, meaning the whole observed value changed, and
     * ORs in its own bit; any other id returns false and schedules nothing. This one serves slot
     * 4, which executeBindings fills with getContentHidden, and sets bit 0x10.
     */
    public final boolean onChangeBottomState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Serves slot 6, filled with getContentBodyVisibleLive; sets bit 0x40.
     */
    public final boolean onChangeComprehensionCheck(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Serves slot 7, filled with getErrorLive; sets bit 0x80.
     */
    public final boolean onChangeFilesState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Serves slot 3, filled with getToggleState; sets bit 0x8.
     */
    public final boolean onChangeLoadingState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Serves slot 5 and sets bit 0x20.
     */
    public final boolean onChangeNorneToTopbar(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Serves slot 8, filled with getContentVisible; sets bit 0x100.
     */
    public final boolean onChangeRelatedState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Serves slot 2 and sets bit 0x4.
     */
    public final boolean onChangeTitleState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Serves slot 1 and sets bit 0x2.
     */
    public final boolean onChangeTopicsState(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change that arrives mid-bind sets
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The awareness state (contentHidden, contentVisible, loadingState, toggleState) comes from
        // the screen's AwarenessViewModel, and so does the header include.
        final app.awareness2.AwarenessViewModel handler = this.awarenessViewModel;
        final ContentDetailViewModel viewModel = this.mViewModel;
        // Bits of the dirty flags choose which values are re-read and which views are updated.
        int filesVisibility = 0;
        androidx.lifecycle.LiveData<?> contentHiddenLive;
        Boolean contentHiddenValue;
        boolean contentHidden;
        // 0xA18 covers invalidateAll, a new handler and changes in slots 4 and 3; any of these
        // re-reads contentHidden. A null handler, LiveData or value unboxes to false.
        if ((0xA18L & dirtyFlags) != 0x0L) {
            if (handler != null) {
                contentHiddenLive = handler.getContentHidden();
            } else {
                contentHiddenLive = null;
            }
            // Registering slot 4 makes later changes to this LiveData come back through m with
            // localFieldId 4; a null LiveData leaves the slot without an observer.
            this.updateLiveDataRegistration(4, contentHiddenLive);
            if (contentHiddenLive != null) {
                contentHiddenValue = (Boolean) contentHiddenLive.getValue();
            } else {
                contentHiddenValue = null;
            }
            contentHidden = ViewDataBinding.safeUnbox(contentHiddenValue);
            // Bits 0x2000000 (true) and 0x1000000 (false) remember the contentHidden result, so
            // later steps know whether the toggle state has to be read.
            if ((0x100A18L & dirtyFlags) != 0x0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            contentHidden = false;
            contentHiddenLive = null;
            contentHiddenValue = null;
        }
        boolean statusIsZero;
        boolean statusNonZero;
        int containerVisibility;
        // 0xFD9 groups every input that can affect the status, error or comprehension results;
        // when nothing matches, all three fall back to false or VISIBLE.
        if ((0xFD9L & dirtyFlags) != 0x0L) {
            if ((0xF59L & dirtyFlags) != 0x0L) {
                androidx.lifecycle.LiveData<?> statusLive;
                if (viewModel != null) {
                    statusLive = viewModel.getContentBodyVisibleLive();
                } else {
                    statusLive = null;
                }
                this.updateLiveDataRegistration(6, statusLive);
                // A missing LiveData or null value unboxes to 0. Example: status 0 sets 0x80000
                // (contentVisible will be read) and 0x4000 (loading will be read); status 2 sets
                // 0x40000 and 0x8000 instead.
                final int status = ViewDataBinding.safeUnbox(statusLive != null ? (Integer) statusLive.getValue() : null);
                if ((dirtyFlags & 0xF40L) != 0x0L) {
                    statusIsZero = status == 0;
                    if (statusIsZero) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                } else {
                    statusIsZero = false;
                }
                statusNonZero = status != 0;
                if ((dirtyFlags & 0xF59L) != 0x0L) {
                    if (statusNonZero) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                statusNonZero = false;
                statusIsZero = false;
            }
            // 0xC80 is invalidateAll, a new view model or a change in slot 7.
            if ((dirtyFlags & 0xC80L) != 0x0L) {
                androidx.lifecycle.LiveData<?> detailLive;
                if (viewModel != null) {
                    detailLive = viewModel.getErrorLive();
                } else {
                    detailLive = null;
                }
                this.updateLiveDataRegistration(7, detailLive);
                // Only whether the value is non-null counts: a record leaves the container VISIBLE
                // (0), null makes it GONE (8).
                final boolean hasDetail = (detailLive != null
                        ? (com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord) detailLive.getValue()
                        : null) != null;
                dirtyFlags |= hasDetail ? 134217728L : 67108864L;
                if (!hasDetail) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
        } else {
            statusNonZero = false;
            containerVisibility = 0;
            statusIsZero = false;
        }
        boolean loading;
        androidx.lifecycle.LiveData<?> contentVisibleLive;
        Boolean contentVisibleValue;
        boolean contentVisible;
        // Both values below are read only when status was 0: loading under bit 0x4000 and
        // contentVisible under bit 0x80000.
        if ((0x84000L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x4000L) != 0x0L) {
                androidx.lifecycle.LiveData<?> loadingLive;
                if (handler != null) {
                    loadingLive = handler.getLoadingState();
                } else {
                    loadingLive = null;
                }
                this.updateLiveDataRegistration(0, loadingLive);
                loading = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
                if (loading) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x80000L) != 0x0L) {
                if (handler != null) {
                    contentVisibleLive = handler.getContentVisible();
                } else {
                    contentVisibleLive = null;
                }
                this.updateLiveDataRegistration(8, contentVisibleLive);
                if (contentVisibleLive != null) {
                    contentVisibleValue = (Boolean) contentVisibleLive.getValue();
                } else {
                    contentVisibleValue = null;
                }
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleValue);
            } else {
                contentVisible = false;
                contentVisibleLive = null;
                contentVisibleValue = null;
            }
        } else {
            loading = false;
            contentVisible = false;
            contentVisibleLive = null;
            contentVisibleValue = null;
        }
        // The files include shows only when status is 0 and contentVisible is true. Example:
        // status 0 with contentVisible true gives VISIBLE (0); status 5 gives GONE (8) without
        // reading contentVisible.
        if ((dirtyFlags & 0xF40L) != 0x0L) {
            final boolean showFiles = ViewDataBinding.safeUnbox(statusIsZero ? contentVisible : false);
            dirtyFlags |= showFiles ? 8388608L : 4194304L;
            filesVisibility = showFiles ? 0 : 8;
        }
        boolean showComprehension;
        // Bit 0x20000 means loading was true, so contentHidden is needed here; it is read again
        // because the first block may not have run, and it keeps slot 4.
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            if (handler != null) {
                contentHiddenLive = handler.getContentHidden();
            }
            this.updateLiveDataRegistration(4, contentHiddenLive);
            if (contentHiddenLive != null) {
                contentHiddenValue = (Boolean) contentHiddenLive.getValue();
            }
            contentHidden = ViewDataBinding.safeUnbox(contentHiddenValue);
            if ((0x100A18L & dirtyFlags) != 0x0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            showComprehension = !contentHidden;
        } else {
            showComprehension = false;
        }
        // With the next block this yields showComprehension = status != 0 ? true : (loading ?
        // !contentHidden : false). Example: status 0, loading true and contentHidden false give
        // true; status 0 with loading false gives false.
        if ((dirtyFlags & 0x4000L) == 0x0L || !loading) {
            showComprehension = false;
        }
        if ((dirtyFlags & 0xF59L) != 0x0L) {
            if (statusNonZero) {
                showComprehension = true;
            }
            if (showComprehension) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        } else {
            showComprehension = false;
        }
        // When showComprehension came out false (bit 0x100000), the toggle logic below needs
        // contentHidden, so it is read once more; if the LiveData is absent, the value read
        // earlier is reused.
        if ((0x100000L & dirtyFlags) != 0x0L) {
            if (handler != null) {
                contentHiddenLive = handler.getContentHidden();
            }
            this.updateLiveDataRegistration(4, contentHiddenLive);
            contentHidden = ViewDataBinding.safeUnbox(contentHiddenLive != null ? (Boolean) contentHiddenLive.getValue() : contentHiddenValue);
            if ((0x100A18L & dirtyFlags) != 0x0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean toggled;
        // The toggle state in slot 3 is read only when contentHidden was true.
        if ((0x2000000L & dirtyFlags) != 0x0L) {
            androidx.lifecycle.LiveData<?> toggleLive;
            if (handler != null) {
                toggleLive = handler.getToggleState();
            } else {
                toggleLive = null;
            }
            this.updateLiveDataRegistration(3, toggleLive);
            toggled = ViewDataBinding.safeUnbox(toggleLive != null ? (Boolean) toggleLive.getValue() : null);
        } else {
            toggled = false;
        }
        int headerVisibility;
        // Here toggled becomes contentHidden && toggleState, and the header include is VISIBLE
        // only when that holds. Example: contentHidden true with toggle true shows the header;
        // contentHidden false hides it whatever the toggle says.
        if ((0x100A18L & dirtyFlags) != 0x0L) {
            if (!contentHidden) {
                toggled = false;
            }
            if ((0xA18L & dirtyFlags) != 0x0L) {
                final boolean showHeader = ViewDataBinding.safeUnbox(toggled);
                dirtyFlags |= showHeader ? 8192L : 4096L;
                headerVisibility = showHeader ? 0 : 8;
            } else {
                headerVisibility = 0;
            }
        } else {
            toggled = false;
            headerVisibility = 0;
        }
        // toggled now widens to showComprehension || (contentHidden && toggleState); when it ends
        // false, bit 0x10000000 asks for contentVisible.
        if ((dirtyFlags & 0xF59L) != 0x0L) {
            if (showComprehension) {
                toggled = true;
            }
            if (toggled) {
                dirtyFlags |= 0x20000000L;
            } else {
                dirtyFlags |= 0x10000000L;
            }
        } else {
            toggled = false;
        }
        // If the LiveData is absent here, the contentVisible value read in the earlier block is
        // reused.
        if ((0x10000000L & dirtyFlags) != 0x0L) {
            if (handler != null) {
                contentVisibleLive = handler.getContentVisible();
            }
            this.updateLiveDataRegistration(8, contentVisibleLive);
            contentVisible = ViewDataBinding.safeUnbox(contentVisibleLive != null ? (Boolean) contentVisibleLive.getValue() : contentVisibleValue);
        }
        int comprehensionVisibility;
        // The comprehension include is GONE (8) when toggled or contentVisible is true, otherwise
        // VISIBLE (0). Example: status 0, loading false, contentHidden false and contentVisible
        // false give VISIBLE; status 1 gives GONE.
        if ((dirtyFlags & 0xF59L) != 0x0L) {
            final boolean hideComprehension = ViewDataBinding.safeUnbox(!toggled ? contentVisible : true);
            dirtyFlags |= hideComprehension ? 2147483648L : 1073741824L;
            comprehensionVisibility = hideComprehension ? 8 : 0;
        } else {
            comprehensionVisibility = 0;
        }
        // Each view is touched only when its own mask matches, so an unrelated LiveData change
        // leaves the other visibilities as they were.
        if ((dirtyFlags & 0xA18L) != 0x0L) {
            this.sectionHeader.getRoot().setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xA00L) != 0x0L) {
            // The header include gets the awareness view model only under bits 0x800 or 0x200.
            this.sectionHeader.setViewModel(handler);
        }
        // Every include that takes the ContentDetailViewModel is handed it on invalidateAll or
        // setViewModel (0xC00).
        if ((dirtyFlags & 0xC00L) != 0x0L) {
            this.norneToTopbar.setUser(viewModel);
            this.filesLayout.setItem(viewModel);
            this.topicsLayout.setViewModel(viewModel);
            this.approveRejectLayout.setItem(viewModel);
            this.sentimentLayout.setModel(viewModel);
            this.thanksLayout.setViewModel(viewModel);
            this.relatedContentLayout.setViewModel(viewModel);
            this.rejectedTopbar.setViewModel(viewModel);
            this.sectionFooter.setUser(viewModel);
            this.sectionBody.setArticle(viewModel);
        }
        if ((dirtyFlags & 0xF59L) != 0x0L) {
            this.comprehensionCheck.getRoot().setVisibility(comprehensionVisibility);
        }
        if ((dirtyFlags & 0xF40L) != 0x0L) {
            this.filesLayout.getRoot().setVisibility(filesVisibility);
        }
        if ((dirtyFlags & 0xC80L) != 0x0L) {
            this.sectionContainer.setVisibility(containerVisibility);
        }
        // Includes run their own pending bindings after receiving their variables above, so they
        // bind with those values in the same pass.
        this.norneToTopbar.executePendingBindings();
        this.sectionFooter.executePendingBindings();
        this.sectionBody.executePendingBindings();
        this.comprehensionCheck.executePendingBindings();
        this.sectionHeader.executePendingBindings();
        this.filesLayout.executePendingBindings();
        this.topicsLayout.executePendingBindings();
        this.approveRejectLayout.executePendingBindings();
        this.sentimentLayout.executePendingBindings();
        this.thanksLayout.executePendingBindings();
        this.relatedContentLayout.executePendingBindings();
        this.rejectedTopbar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any include does; the checks stop at the first
        // hit.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.norneToTopbar.hasPendingBindings()) {
            return true;
        }
        if (this.sectionFooter.hasPendingBindings()) {
            return true;
        }
        if (this.sectionBody.hasPendingBindings()) {
            return true;
        }
        if (this.comprehensionCheck.hasPendingBindings()) {
            return true;
        }
        if (this.sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (this.filesLayout.hasPendingBindings()) {
            return true;
        }
        if (this.topicsLayout.hasPendingBindings()) {
            return true;
        }
        if (this.approveRejectLayout.hasPendingBindings()) {
            return true;
        }
        if (this.sentimentLayout.hasPendingBindings()) {
            return true;
        }
        if (this.thanksLayout.hasPendingBindings()) {
            return true;
        }
        if (this.relatedContentLayout.hasPendingBindings()) {
            return true;
        }
        if (this.rejectedTopbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask that tests input bits (0xA18, 0xFD9, 0xC80, 0xA00, 0xC00
            // and the others), so the next pass recomputes every value.
            this.mDirtyFlags = 2048L;
        }
        // Each include keeps its own flags, so it has to be invalidated separately.
        this.norneToTopbar.invalidateAll();
        this.sectionFooter.invalidateAll();
        this.sectionBody.invalidateAll();
        this.comprehensionCheck.invalidateAll();
        this.sectionHeader.invalidateAll();
        this.filesLayout.invalidateAll();
        this.topicsLayout.invalidateAll();
        this.approveRejectLayout.invalidateAll();
        this.sentimentLayout.invalidateAll();
        this.thanksLayout.invalidateAll();
        this.relatedContentLayout.invalidateAll();
        this.rejectedTopbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        // Routes a LiveData change by the slot it was registered in (the first argument of
        // updateLiveDataRegistration) to the matching bit; unknown slots return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 8: {
                return this.onChangeRelatedState(fieldId);
            }
            case 7: {
                return this.onChangeFilesState(fieldId);
            }
            case 6: {
                return this.onChangeComprehensionCheck(fieldId);
            }
            case 5: {
                return this.onChangeNorneToTopbar(fieldId);
            }
            case 4: {
                return this.onChangeBottomState(fieldId);
            }
            case 3: {
                return this.onChangeLoadingState(fieldId);
            }
            case 2: {
                return this.onChangeTitleState(fieldId);
            }
            case 1: {
                return this.onChangeTopicsState(fieldId);
            }
            case 0: {
                // Slot 0 holds the loading-state LiveData; its change sets bit 0x1 here inline.
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets each include observe its own LiveData against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.norneToTopbar.setLifecycleOwner(lifecycleOwner);
        this.sectionFooter.setLifecycleOwner(lifecycleOwner);
        this.sectionBody.setLifecycleOwner(lifecycleOwner);
        this.comprehensionCheck.setLifecycleOwner(lifecycleOwner);
        this.sectionHeader.setLifecycleOwner(lifecycleOwner);
        this.filesLayout.setLifecycleOwner(lifecycleOwner);
        this.topicsLayout.setLifecycleOwner(lifecycleOwner);
        this.approveRejectLayout.setLifecycleOwner(lifecycleOwner);
        this.sentimentLayout.setLifecycleOwner(lifecycleOwner);
        this.thanksLayout.setLifecycleOwner(lifecycleOwner);
        this.relatedContentLayout.setLifecycleOwner(lifecycleOwner);
        this.rejectedTopbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setHandler(final AwarenessCheckViewModel handler) {
        // Bit 0x200 is in 0xA18, 0xFD9 and 0xA00, so the next pass re-reads the awareness-driven
        // values and hands the header its view model again.
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final ContentDetailViewModel viewModel) {
        // Bit 0x400 is in 0xFD9 and 0xC00, so the next pass re-reads the status and error LiveData
        // and hands the view model to every include.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(138);
        this.requestRebind();
    }

    static {
        // Included layouts of the root view and the binding indexes they take.
        sIncludes.setIncludes(0, new String[] { "fragment_content_rejected_topbar", "fragment_content_norneto_topbar", "fragment_content_titlebar", "skeleton_layout_must_read_section", "content_detail_comprehension_check_layout", "fragment_content_norneto_bottombar", "fragment_content_files", "fragment_content_topics", "fragment_content_approve_reject", "fragment_content_sentiment_feedback", "fragment_thanks_feedback", "fragment_content_releated_content" }, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 }, new int[] { R.layout.fragment_content_rejected_topbar, R.layout.fragment_content_norneto_topbar, R.layout.fragment_content_titlebar, R.layout.skeleton_layout_must_read_section, R.layout.content_detail_comprehension_check_layout, R.layout.fragment_content_norneto_bottombar, R.layout.fragment_content_files, R.layout.fragment_content_topics, R.layout.fragment_content_approve_reject, R.layout.fragment_content_sentiment_feedback, R.layout.fragment_thanks_feedback, R.layout.fragment_content_releated_content });
    }
}
