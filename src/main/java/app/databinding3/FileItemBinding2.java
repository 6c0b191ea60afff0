package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems;
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

/**
 * Binding for a file list row whose whole root layout acts as one click target forwarding the
 * bound item to the row listener.
 */
public final class FileItemBinding2 extends ListOfItemsBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;
    public final com.google.android.material.datepicker.a0_2 mCallback6;
    public long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rLayoutOthers, 1);
        sViewsWithIds.put(R.id.frameimageTitleMain, 2);
        sViewsWithIds.put(R.id.imageFilePreview, 3);
        sViewsWithIds.put(R.id.imageFilePreview_file, 4);
        sViewsWithIds.put(R.id.fileExtension, 5);
        sViewsWithIds.put(R.id.textvIewFileTag, 6);
        sViewsWithIds.put(R.id.textViewTitlText, 7);
        sViewsWithIds.put(R.id.textViewFileSize, 8);
        sViewsWithIds.put(R.id.rLayoutFavorite, 9);
        sViewsWithIds.put(R.id.imageViewFavourite, 10);
        sViewsWithIds.put(R.id.imgForwardArrow, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.imageViewUpload, 13);
    }

    public FileItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot count 14 must be one more than the highest index in sViewsWithIds, which is 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FileItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView_Regular) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[0]
            , (CustomTextView_Regular) bindings[8]
            , (CustomTextView_Semibold) bindings[7]
            );
        RelativeLayout errorLayout = (RelativeLayout) bindings[12];
        FrameLayout frameimageTitleMain = (FrameLayout) bindings[2];
        ImageView imageViewUpload = (ImageView) bindings[13];
        RelativeLayout rLayoutFavorite = (RelativeLayout) bindings[9];
        RelativeLayout rLayoutOthers = (RelativeLayout) bindings[1];
        CustomTextView_Semibold textvIewFileTag = (CustomTextView_Semibold) bindings[6];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once here so executeBindings can reuse the same listener object.
        this.mCallback6 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit that executeBindings checks before attaching the
                // click listener.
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
    public final void setItemClickListener(IRecyclerViewClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed, but executeBindings reads only 0x4, because
            // the callback reads mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so a change made during binding sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                this.rootLayout.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // listItem
        ListOfItems listItem = this.listItem;
        // mListener != null
        boolean listenerNotNull = false;
        // mListener
        IRecyclerViewClickListener mListener = this.itemClickListener;

        // A click before setItemClickListener is ignored; listItem may still be null when passed
        // on.
        listenerNotNull = (mListener) != (null);
        if (listenerNotNull) {
            mListener.onItemClick(listItem);
        }
    }
}
