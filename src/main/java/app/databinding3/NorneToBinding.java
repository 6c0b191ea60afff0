/*
 * Binds a ContentDetailViewModel to a small text panel: one LiveData string fills textView, and
 * two LiveData integers set the visibility of container and rootLayout. setItem and invalidateAll
 * mark dirty bits and request a rebind; executeBindings then registers observers on whichever
 * LiveData its bits cover and writes only the views those bits affect. m turns a change report for
 * a registered slot into that LiveData's own bit, so a changed visibility value does not rewrite
 * the text. The bits are 0x1 text, 0x2 subtitle visibility, 0x4 badge visibility, 0x8 new item and
 * 0x10 everything.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public final class NorneToBinding extends TextPanelBinding  {

    /**
     * Only norneToButton is located by id, in slot 4; slots 0 to 3 have no id entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.norneToButton, 4);
    }

    public NorneToBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NorneToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (CustomTextView_Regular) bindings[3]
            , (LinearLayout) bindings[1]
            );
        CustomTextView_Semibold norneToButton = (CustomTextView_Semibold) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes, so all three views
                // are refreshed.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(ContentDetailViewModel Item) {
        // A new item sets 0x8, which is also in every mask, so all three LiveData are read again
        // and re-registered against the new model.
        this.textViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // The slot numbers match those passed to updateLiveDataRegistration in executeBindings: 0
        // for the text, 1 for subtitle visibility and 2 for badge visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSubtitle((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 1 : {
                androidx.lifecycle.LiveData<?> itemSubtitleVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemSubtitleVisibility(fieldId);
            }
            case 2 : {
                androidx.lifecycle.LiveData<?> itemBadgeVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemBadgeVisibility(fieldId);
            }
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.lifecycle.LiveData<?> ItemSubtitle, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other id is declined with false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSubtitleVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBadgeVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int itemSubtitleVisibilityValue = 0;
        int itemBadgeVisibilityValue = 0;
        ContentDetailViewModel item = this.textViewModel;
        androidx.lifecycle.LiveData<?> itemSubtitle = null;
        ContentDetailViewModel itemVar = null;
        androidx.lifecycle.LiveData<?> itemSubtitleVisibility = null;
        androidx.lifecycle.LiveData<?> itemBadgeVisibility = null;
        java.lang.String itemSubtitleGet = null;
        java.lang.Integer itemSubtitleVisibilityGet = null;
        java.lang.Integer itemBadgeVisibilityGet = null;

        // 0x1f covers all five bits, so the model's three LiveData getters are called on any
        // pending change; with a null item all three stay null.
        if ((dirtyFlags & 0x1fl) != 0) {
            // read itemVar
            itemVar = item;

                if (itemVar != null) {
                    // read itemVar.subtitle
                    itemSubtitle = itemVar.getNorneToReadAtLive();
                    // read itemVar.subtitleVisibility
                    itemSubtitleVisibility = itemVar.getReadLabelVisibleLive();
                    // read itemVar.badgeVisibility
                    itemBadgeVisibility = itemVar.getNorneToActionVisibleLive();
                }

            // 0x19 is 0x10 | 0x8 | 0x1. For example, when only the text LiveData changes,
            // dirtyFlags is 0x1, so this branch runs and both visibility branches are skipped.
            if ((dirtyFlags & 0x19l) != 0) {
                    // Registers slot 0 on the current LiveData; when the item is null this passes
                    // null, which drops the earlier registration.
                    updateLiveDataRegistration(0, itemSubtitle);


                if (itemSubtitle != null) {
                    // read itemVar.subtitle.get()
                    itemSubtitleGet = (java.lang.String) itemSubtitle.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2. A null item or a null LiveData value unboxes to 0, which
            // is View.VISIBLE, so container shows by default.
            if ((dirtyFlags & 0x1al) != 0) {
                    updateLiveDataRegistration(1, itemSubtitleVisibility);


                if (itemSubtitleVisibility != null) {
                    // read itemVar.subtitleVisibility.get()
                    itemSubtitleVisibilityGet = (java.lang.Integer) itemSubtitleVisibility.getValue();
                }


                // read safeUnbox(itemVar.subtitleVisibility.get())
                itemSubtitleVisibilityValue = ViewDataBinding.safeUnbox(itemSubtitleVisibilityGet);
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the same pattern, here for the visibility of rootLayout.
            if ((dirtyFlags & 0x1cl) != 0) {
                    updateLiveDataRegistration(2, itemBadgeVisibility);


                if (itemBadgeVisibility != null) {
                    // read itemVar.badgeVisibility.get()
                    itemBadgeVisibilityGet = (java.lang.Integer) itemBadgeVisibility.getValue();
                }


                // read safeUnbox(itemVar.badgeVisibility.get())
                itemBadgeVisibilityValue = ViewDataBinding.safeUnbox(itemBadgeVisibilityGet);
            }
        }
        // The view writes use the same masks as the reads above, so each view changes only in a
        // pass that refreshed its value.
        if ((dirtyFlags & 0x1cl) != 0) {
            this.rootLayout.setVisibility(itemBadgeVisibilityValue);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            kotlinx.coroutines.b0_2.T(this.textView, (CharSequence) itemSubtitleGet);
        }
        if ((dirtyFlags & 0x1al) != 0) {
            this.container.setVisibility(itemSubtitleVisibilityValue);
        }
    }
}
