/*
 * Binds a recognition screen. It reads loading, item and count LiveData from a
 * RecognitionComposeViewModel and applies a brand color. It hands the presenter, attachment model,
 * mentions model, image loader and list callback to five included bindings. Setters record one bit
 * each in dirtyFlags, and observed slots 0, 1 and 6 set bits 1, 2 and 0x40 through m.
 * executeBindings clears the flags and writes only where a mask overlaps them, while bit 0x4000
 * from invalidateAll is in every mask and forces a full pass. Invalidation, pending checks and the
 * lifecycle owner all reach the included bindings.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.recognition.TalteVan;
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import app.attachments.AttachmentViewModel;
import app.databinding4.ButtonStateBinding;
import mentions.MentionsViewModel;
import app.recognition.hub2.RecognitionComposeViewModel;
import strings.StringUtils;

public final class RecognitionActivityBinding extends ToolbarScreenBinding {
    /**
     * Eighteen slots. The root (slot 0) includes four layouts into slots 10 to 13, and the scroll
     * view (slot 4) includes the item layout into slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4000. All
     * reads and writes of it happen under the binding's lock.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[] {"rh_activity_error_layout", "sf_attachment_bottom_layout", "peer_award_write_comment", "sf_mention_list_layout"}, new int[] {10, 11, 12, 13}, new int[] {R.layout.rh_activity_error_layout, R.layout.sf_attachment_bottom_layout, R.layout.peer_award_write_comment, R.layout.sf_mention_list_layout});
        includedLayouts.setIncludes(4, new String[] {"sf_list_item_rh_activity_item"}, new int[] {9}, new int[] {R.layout.sf_list_item_rh_activity_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.shimmerView, 7);
        viewsWithIds.put(R.id.surveyAlertInDetails, 8);
        viewsWithIds.put(R.id.top_bar_layoutsection1, 14);
        viewsWithIds.put(R.id.back_btn, 15);
        viewsWithIds.put(R.id.snackbarTextView, 16);
        viewsWithIds.put(R.id.transparent_view, 17);
    }

    public RecognitionActivityBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 18, includedLayouts, viewsWithIds));
    }

    // Receives the views and included bindings resolved once from the layout
    private RecognitionActivityBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots 9 to 13 are cast to the included bindings, and slots 7, 15 and 17 are views found
        // through viewsWithIds.
        super(component, rootView, (PullRefreshLayout) bindings[3], (ActivityItemBinding2) bindings[9],
                (ImageView) bindings[15], (View) bindings[6], (ButtonStateBinding) bindings[10],
                (LinearLayout) bindings[5], (RecyclerLoaderBinding) bindings[13], (GroupBinding) bindings[11],
                (MentionInputBinding) bindings[12], (NestedScrollView) bindings[4], (View) bindings[7],
                (CustomTextView_Semibold) bindings[2], (Toolbar) bindings[1], (View) bindings[17]);
        this.refreshLayout.setTag(null);
        androidx.databinding.p_2 appBarBinding = this.appBar;
        if (appBarBinding != null) {
            appBarBinding.k = this;
        }
        this.divider.setTag(null);
        androidx.databinding.p_2 contentBindingRef = this.contentBinding;
        if (contentBindingRef != null) {
            contentBindingRef.k = this;
        }
        this.contentContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.p_2 headerBinding = this.headerModel;
        if (headerBinding != null) {
            headerBinding.k = this;
        }
        androidx.databinding.p_2 footerBinding = this.footerModel;
        if (footerBinding != null) {
            footerBinding.k = this;
        }
        androidx.databinding.p_2 emptyBinding = this.emptyModel;
        if (emptyBinding != null) {
            emptyBinding.k = this;
        }
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding; invalidateAll then requests
        // the first full pass.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Like every onChange handler here, only fieldId 0 sets a bit; other ids return false and
     * leave the flags unchanged.
     */
    public final boolean onChangeAppBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBody(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCommentState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeContentBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmptyModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6's handler: bit 0x40 reaches mask 0x4240 and redoes contentBinding's enabled state
     * from the count.
     */
    public final boolean onChangeErrorView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Works in three stages: snapshot and clear the flags, recompute values only for dirty masks,
     * then write views under the same masks and run the included bindings.
     */
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The pass uses the fields as read here. A setter that runs later sets its bit again, so
        // the next pass picks up the new value.
        AttachmentViewModel fileViewModel = this.mViewModel;
        RecognitionComposeViewModel recognitionComposeViewModel = this.mPresenter;
        IActivityListCallback iActivityListCallback = this.mListCallback;
        MentionsViewModel mentionsViewModel = this.mAdapterModel;
        // mPageNumber holds the brand color that setBrandColor stores.
        Integer brandColor = this.mPageNumber;
        com.squareup.picasso.Picasso loader = this.mImageLoader;
        String awardName;
        boolean countIsZero;
        int awardNameVisibility;
        ActivityItem activityItem;
        int itemVisibility;
        int spacerVisibility;
        // 0x4243 is the union of the three LiveData masks 0x4201, 0x4202 and 0x4240, so when none
        // of them is dirty, no LiveData is read or re-registered.
        if ((0x4243L & dirty) != 0L) {
            long selectionDirty = dirty & 0x4201L;
            itemVisibility = 8;
            if (selectionDirty != 0L) {
                androidx.lifecycle.MutableLiveData pendingSelectionData;
                if (recognitionComposeViewModel != null) {
                    // The spacer gives way while the award detail loads.
                    pendingSelectionData = recognitionComposeViewModel.isLoading();
                } else {
                    pendingSelectionData = null;
                }
                // Slot 0 now observes the presenter's isLoading LiveData; a later change there
                // reaches m as slot 0 and sets bit 1.
                this.updateLiveDataRegistration(0, pendingSelectionData);
                // A null LiveData or null value unboxes to false, leaving the spacer at 0
                // (VISIBLE).
                boolean selectionPending = ViewDataBinding.safeUnbox(pendingSelectionData != null ? (Boolean) pendingSelectionData.getValue() : null);
                if (selectionDirty != 0L) {
                    dirty |= selectionPending ? 1048576L : 524288L;
                }
                if (selectionPending) {
                    spacerVisibility = 8;
                } else {
                    spacerVisibility = 0;
                }
            } else {
                spacerVisibility = 0;
            }
            long itemDirty = dirty & 0x4202L;
            if (itemDirty != 0L) {
                androidx.lifecycle.LiveData<?> searchStateData;
                if (recognitionComposeViewModel != null) {
                    searchStateData = recognitionComposeViewModel.getSearchState();
                } else {
                    searchStateData = null;
                }
                // Slot 1 observes the search state; its changes come back as bit 2 through
                // onChangeTitleText.
                this.updateLiveDataRegistration(1, searchStateData);
                if (searchStateData != null) {
                    activityItem = (ActivityItem) searchStateData.getValue();
                } else {
                    activityItem = null;
                }
                TalteVan award;
                String id;
                if (activityItem != null) {
                    award = activityItem.getAward();
                    id = activityItem.getId();
                } else {
                    award = null;
                    id = null;
                }
                if (award != null) {
                    awardName = award.getAwardName();
                } else {
                    awardName = null;
                }
                // Both flags are true when their string is not blank.
                boolean idBlank = !StringUtils.isBlank(id);
                boolean awardNameBlank = !StringUtils.isBlank(awardName);
                // The item is shown (0) once it has an id; until then it stays at 8 (GONE), the
                // value set above.
                boolean showItem = ViewDataBinding.safeUnbox(idBlank);
                if (itemDirty != 0L) {
                    dirty |= showItem ? 262144L : 131072L;
                }
                boolean showAwardName = ViewDataBinding.safeUnbox(awardNameBlank);
                if (showItem) {
                    itemVisibility = 0;
                }
                if ((dirty & 0x4202L) != 0L) {
                    dirty |= showAwardName ? 65536L : 32768L;
                }
                // A non-blank award name gives 0 and a blank one gives 4 (INVISIBLE), so space is
                // still reserved.
                if (showAwardName) {
                    awardNameVisibility = 0;
                } else {
                    awardNameVisibility = 4;
                }
            } else {
                awardNameVisibility = 0;
                activityItem = null;
                awardName = null;
                itemVisibility = 0;
            }
            if ((dirty & 0x4240L) != 0L) {
                androidx.lifecycle.MutableLiveData countStateData;
                if (recognitionComposeViewModel != null) {
                    countStateData = recognitionComposeViewModel.getItemCount();
                } else {
                    countStateData = null;
                }
                // Slot 6 observes the item count; its changes come back as bit 0x40 through
                // onChangeErrorView.
                this.updateLiveDataRegistration(6, countStateData);
                // A null count unboxes to 0, so countIsZero is true; a count of 3 gives false.
                countIsZero = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(countStateData != null ? (Integer) countStateData.getValue() : null) == 0);
            } else {
                countIsZero = false;
            }
        } else {
            // These defaults are never written to a view. Each value reaches a view only under the
            // same mask that computed it, so a skipped branch means no write.
            countIsZero = false;
            awardNameVisibility = 0;
            spacerVisibility = 0;
            itemVisibility = 0;
            activityItem = null;
            awardName = null;
        }
        // Each setter bit is paired with 0x4000 so a full invalidation also reruns these writes:
        // 0x400 is the callback, 0x800 the mentions model, 0x1000 the brand color and 0x2000 the
        // image loader.
        long callbackDirty = dirty & 0x4400L;
        long mentionsDirty = dirty & 0x4800L;
        long colorDirty = dirty & 0x5000L;
        int color;
        if (colorDirty != 0L) {
            color = ViewDataBinding.safeUnbox(brandColor);
        } else {
            color = 0;
        }
        long loaderDirty = dirty & 0x6000L;
        // When brandColor is null, the toolbar uses the safeUnbox result from above.
        if (colorDirty != 0L) {
            // refreshLayout and the toolbar get the unboxed int, while contentBinding and
            // emptyModel receive the raw Integer, which may be null.
            this.refreshLayout.setBrandColor(color);
            this.contentBinding.setButtonCount(brandColor);
            this.emptyModel.setCount(brandColor);
            View toolbarView = this.toolbar;
            int colorValue = color;
            // A color of 0 gives a fully transparent ColorDrawable.
            toolbarView.setBackground(new ColorDrawable(colorValue));
        }
        if ((dirty & 0x4202L) != 0L) {
            // One itemVisibility value is applied in three places here, so those views show and
            // hide together.
            this.appBar.setActivityItem(activityItem);
            this.appBar.e.setVisibility(itemVisibility);
            this.divider.setVisibility(itemVisibility);
            this.emptyModel.e.setVisibility(itemVisibility);
            kotlinx.coroutines.b0_2.T(this.titleText, awardName);
            this.titleText.setVisibility(awardNameVisibility);
        }
        if (loaderDirty != 0L) {
            this.appBar.setImageLoader(loader);
        }
        if (callbackDirty != 0L) {
            this.appBar.setCallback(iActivityListCallback);
        }
        if ((0x4200L & dirty) != 0L) {
            // 0x4200 fires on a new presenter or a full invalidation, not on changes in the
            // presenter's LiveData, which only the masks above need.
            this.appBar.setViewModel(recognitionComposeViewModel);
            this.emptyModel.setMentionUser(recognitionComposeViewModel);
        }
        if ((0x4240L & dirty) != 0L) {
            this.contentBinding.setEnabled(countIsZero);
        }
        if (mentionsDirty != 0L) {
            this.headerModel.setItemModel(mentionsViewModel);
        }
        if ((0x4100L & dirty) != 0L) {
            this.footerModel.setModel(fileViewModel);
            this.emptyModel.setComment(fileViewModel);
        }
        if ((dirty & 0x4201L) != 0L) {
            this.spacerView.setVisibility(spacerVisibility);
        }
        // Each of the five included bindings gets c called on every pass, after the parent's own
        // writes.
        this.appBar.c();
        this.contentBinding.c();
        this.footerModel.c();
        this.emptyModel.c();
        this.headerModel.c();
    }

    /**
     * Slot 1's handler: bit 2 reaches mask 0x4202 and redoes the item, divider and title writes.
     */
    public final boolean onChangeTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked under the lock first. The included bindings are asked in order
        // only when those flags are zero, stopping at the first one with work.
        return this.appBar.hasPendingBindings() || this.contentBinding.hasPendingBindings() || this.footerModel.hasPendingBindings() || this.emptyModel.hasPendingBindings() || this.headerModel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4000 alone matches every mask and earlier bits add
            // nothing.
            this.dirtyFlags = 16384L;
        }
        this.appBar.invalidateAll();
        this.contentBinding.invalidateAll();
        this.footerModel.invalidateAll();
        this.emptyModel.invalidateAll();
        this.headerModel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Slots 0, 1 and 6 are the ones executeBindings registers, for isLoading, search state and
        // item count, and they set bits 1, 2 and 0x40. Slot 0 is handled inline.
        switch(localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onChangeTitleText(fieldId);
            }
            case 2: {
                return this.onChangeAppBar(fieldId);
            }
            case 3: {
                return this.onChangeBody(fieldId);
            }
            case 4: {
                return this.onChangeCommentState(fieldId);
            }
            case 5: {
                return this.onChangeContentBinding(fieldId);
            }
            case 6: {
                return this.onChangeErrorView(fieldId);
            }
            case 7: {
                return this.onChangeEmptyModel(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives each included binding's LiveData observers the same
        // lifecycle.
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
        this.footerModel.setLifecycleOwner(lifecycleOwner);
        this.emptyModel.setLifecycleOwner(lifecycleOwner);
        this.headerModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setAdapterModel(MentionsViewModel mentionsViewModel) {
        this.mAdapterModel = mentionsViewModel;
        synchronized(this) {
            // Bit 0x800 feeds mask 0x4800, so the next pass only passes the mentions model to
            // headerModel.
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(0x7B);
        this.requestRebind();
    }

    @Override
    public final void setBrandColor(Integer brandColor) {
        this.mPageNumber = brandColor;
        synchronized(this) {
            // Bit 0x1000 feeds mask 0x5000: the next pass recolors the refresh layout and toolbar
            // and hands the Integer to two included bindings.
            this.dirtyFlags |= 0x1000L;
        }
        this.requestRebind();
    }

    @Override
    public final void setImageLoader(com.squareup.picasso.Picasso loader) {
        this.mImageLoader = loader;
        synchronized(this) {
            // Bit 0x2000 feeds mask 0x6000, which only passes the loader to appBar.
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(0x8D);
        this.requestRebind();
    }

    @Override
    public final void setListCallback(IActivityListCallback iActivityListCallback) {
        this.mListCallback = iActivityListCallback;
        synchronized(this) {
            // Bit 0x400 feeds mask 0x4400, which only passes the callback to appBar.
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(0x18);
        this.requestRebind();
    }

    @Override
    public final void setPresenter(RecognitionComposeViewModel recognitionComposeViewModel) {
        this.mPresenter = recognitionComposeViewModel;
        synchronized(this) {
            // Bit 0x200 is in masks 0x4201, 0x4202, 0x4240 and 0x4200. A new presenter therefore
            // re-registers all three LiveData slots and rebinds appBar and emptyModel.
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(0x95);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(AttachmentViewModel fileViewModel) {
        this.mViewModel = fileViewModel;
        synchronized(this) {
            // Bit 0x100 feeds mask 0x4100, which passes the attachment model to footerModel and
            // emptyModel.
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
