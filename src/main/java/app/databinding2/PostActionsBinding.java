/*
 * Binds a post's action bar so that one view's visibility follows the footerVisibility LiveData of
 * a ContentDetailViewModel item. setItem and the LiveData callback set bits in mDirtyFlags and
 * request a rebind. executeBindings clears those bits, registers the item's LiveData in observer
 * slot 0 and applies its value. The other views in the layout are mapped and type-checked but get
 * no bindings here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public final class PostActionsBinding extends ItemListBaseBinding {
    /**
     * These are the ids of the views mapped into binding slots 2 to 17. Slots 0 and 1 are found by
     * layout tag, which gives the 18-slot array built below.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
    final android.util.SparseIntArray viewIdMap = app.databinding2.PostActionsBinding.viewIdMap;
     viewIdMap.put(R.id.surveyAlertInDetails,2)
    ;     viewIdMap.put(R.id.snackbarTextView,3)
    ;     viewIdMap.put(R.id.rlayoutDetailAction,4)
    ;     viewIdMap.put(R.id.line,5)
    ;     viewIdMap.put(R.id.lLayoutLike,6)
    ;     viewIdMap.put(R.id.linearLayoutLike,7)
    ;     viewIdMap.put(R.id.likeImageView,8)
    ;     viewIdMap.put(R.id.likeCount,9)
    ;     viewIdMap.put(R.id.commentsLayout,10)
    ;     viewIdMap.put(R.id.linearLayoutComment,11)
    ;     viewIdMap.put(R.id.commentImage,12)
    ;     viewIdMap.put(R.id.commentCount,13)
    ;     viewIdMap.put(R.id.lLayoutfavriouite,14)
    ;     viewIdMap.put(R.id.favriouiteImage,15)
    ;     viewIdMap.put(R.id.rlSharePost,16)
    ;     viewIdMap.put(R.id.ivSharePost,17)
    ;   }

    /**
     * m routes slot 0 here. Only a field id of 0 sets bit 0x1, and the LiveData argument is not
     * consulted.
     */
    private boolean onChangeItemVisibilityLiveData(androidx.lifecycle.LiveData<?> itemVisibilityLiveData, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public PostActionsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private PostActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (LinearLayout), slot 0 (the RelativeLayout root) and slot 2, the survey alert
        // view, go to the base class. A type mismatch throws ClassCastException here.
        super(bindingComponent, root, (LinearLayout) bindings[1], (RelativeLayout) bindings[0], (View) bindings[2]);
        // the remaining views are only checked for their types
        CustomTextView_Regular commentCount = (CustomTextView_Regular) bindings[13];
        SimpplrImageView commentImage = (SimpplrImageView) bindings[12];
        RelativeLayout commentsLayout = (RelativeLayout) bindings[10];
        SimpplrImageView favriouiteImage = (SimpplrImageView) bindings[15];
        SimpplrImageView ivSharePost = (SimpplrImageView) bindings[17];
        RelativeLayout lLayoutLike = (RelativeLayout) bindings[6];
        RelativeLayout lLayoutfavriouite = (RelativeLayout) bindings[14];
        CustomTextView_Regular likeCount = (CustomTextView_Regular) bindings[9];
        SimpplrImageView likeImageView = (SimpplrImageView) bindings[8];
        View line = (View) bindings[5];
        LinearLayout linearLayoutComment = (LinearLayout) bindings[11];
        LinearLayout linearLayoutLike = (LinearLayout) bindings[7];
        RelativeLayout rlSharePost = (RelativeLayout) bindings[16];
        RelativeLayout rlayoutDetailAction = (RelativeLayout) bindings[4];
        com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular snackbarTextView = (com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular) bindings[3];
        // Clears the layout tags on the two bound views once they are mapped.
        this.root.setTag(null);
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer set every bit; this narrows it to 0x4, which still hits the 0x7
        // mask on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.awareness.ContentDetailViewModel item = mItem;
        int itemVisibilityLiveDataValue = 0;
        // 0x7 covers every flag: the LiveData (0x1), a new item (0x2) and invalidate-all (0x4).
        // Any change therefore re-reads the LiveData; for example, setItem gives 0x2, and 0x2 &
        // 0x7 != 0.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<?> itemVisibilityLiveData = null;
            if (item != null) {
                itemVisibilityLiveData = item.footerVisibility;
            }
            // Slot 0 here matches the m case. Replacing the item moves the observer to the new
            // item's LiveData.
            updateLiveDataRegistration(0, itemVisibilityLiveData);
            // A null item, LiveData or value yields 0, which is the value of View.VISIBLE, so the
            // view shows.
            itemVisibilityLiveDataValue = safeUnbox(itemVisibilityLiveData != null ? (Integer) itemVisibilityLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.root.setVisibility(itemVisibilityLiveDataValue);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x4 lies inside the 0x7 mask, so one pass reapplies the
                // visibility.
                mDirtyFlags = 0x4L;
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
    public final void setItem(@androidx.annotation.Nullable app.awareness.ContentDetailViewModel Item) {
            // Bit 0x2 forces the next pass to read footerVisibility from this item, even when the
            // item is null.
            this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // The cast LiveData is handed on, but only fieldId decides whether a rebind is
                // needed.
                return onChangeItemVisibilityLiveData((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.visibilityLiveData
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
