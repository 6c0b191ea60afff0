/*
 * Fills a content card from one ContentEntity: b() puts getName() into titleText and getUrlHost()
 * into descriptionText, and _internalCallbackOnClick hands the current entity to mClickListener.
 * State is one dirty-flag word guarded by synchronized(this): setContent sets bit 0x1, j() resets
 * the word to 0x4, and b() takes and clears it before touching any view. mCallback1 is built
 * before the constructor's closing j() call because the 0x4 pass installs it on cardLayout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class ContentItemBinding7 extends ContentItemBinding6 implements com.oblalin.aurora.zeus.generated.callback.OnClickListener.Listener {

    /**
     * Maps six layout ids to slot numbers 3 to 8; the private constructor reads those same numbers
     * from bindings, e.g. slot 4 for frameimagePlaceHolder and slot 6 for imageTitleMain.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameimageTitleMain, 3);
        sViewsWithIds.put(R.id.frameimagePlaceHolder, 4);
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 5);
        sViewsWithIds.put(R.id.imageTitleMain, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(sdk.pendo.io.R.id.barrier, 8);
    }

    public long mDirtyFlags = -1L;
    public final com.google.android.material.datepicker.a0_2 mCallback1;

    public ContentItemBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ContentItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView_Semibold) bindings[1]
            , (CustomTextView_Regular) bindings[2]
            );
        this.cardLayout.setTag(null);
        // The title and description views are tagged with the accessibility string, while
        // cardLayout's tag is cleared.
        View titleText = this.titleText;
        titleText.setTag(titleText.getResources().getString(R.string.accessibility));
        View descriptionText = this.descriptionText;
        descriptionText.setTag(descriptionText.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.google.android.material.datepicker.a0_2(this, 1, 5);
        j();
    }

    /**
     * Overwrites the word and drops a pending 0x1, yet b() still rewrites both texts because its
     * 0x5 mask covers 0x4.
     */
    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setContent(ContentEntity Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(111);
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copying and clearing in one locked step means bits a setter sets while this pass runs
        // are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentEntity Content = this.mContent;
        long contentFlags = dirtyFlags & 0x5L;
        java.lang.String dataName = null;
        java.lang.String dataGetSubtitle = null;

        if (contentFlags != 0) {
                // A null entity leaves both strings null, and they are still passed on to the two
                // text views.
                if (Content != null) {
                    dataName = Content.getName();
                    dataGetSubtitle = Content.getUrlHost();
                }
        }
        // Only the reset bit installs the listener, so setContent alone never re-attaches it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardLayout.setOnClickListener(mCallback1);
        }

        if (contentFlags != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, dataName);
            kotlinx.coroutines.b0_2.T(this.descriptionText, dataGetSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ContentEntity content = this.mContent;
        IRecyclerViewClickListener clickListener = this.mClickListener;

        if (clickListener != null) {
            clickListener.onItemClick(content);
        }
    }

    /** Inflates list_item_tile_link_with_image_horizontal, the layout the zeus mapper binds to this class. */
    public static ContentItemBinding7 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ContentItemBinding7) androidx.databinding.p_2.i(inflater, R.layout.list_item_tile_link_with_image_horizontal, parent, attachToParent, null);
    }
}
