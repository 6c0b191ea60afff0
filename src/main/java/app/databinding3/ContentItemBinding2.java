/*
 * Binds one content row: it shows a content item's name and URL host in two text views and reports
 * taps on the main layout to a click listener. Each setter stores its value and sets a bit in
 * dirtyFlags. b() later takes and clears those bits under the lock and updates only the views the
 * set bits cover. The listener is looked up when a tap arrives, not during binding, so replacing
 * it takes effect without a view update.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity;
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.generated.callback.OnClickListener;
import kotlinx.coroutines.b0_2;

public final class ContentItemBinding2 extends HomeLinksItemBinding implements OnClickListener.Listener {

    /**
     * Maps the bottom border's layout id to slot 3, the index the private constructor reads it
     * from.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.bottomBorder, 3);
    }

    public final a0_2 clickCallback;
    // Bit 2: content changed, bit 4: click listener changed, bit 8: full rebind.
    public long dirtyFlags;

    public ContentItemBinding2(DataBindingComponent dataBindingComponent, View root) {
        // The count 4 matches the four slots, 0 to 3, that the private constructor casts.
        this(dataBindingComponent, root, p_2.l(dataBindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped from the layout once.
    private ContentItemBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (View) bindings[3],
                (ConstraintLayout) bindings[0],
                (CustomTextView_Semibold) bindings[1],
                (CustomTextView_Regular) bindings[2]);
        dirtyFlags = -1L;
        this.hlmainLayout.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.bottomText.setTag(this.bottomText.getResources().getString(R.string.accessibility));
        root.setTag(R.id.dataBinding, this);
        this.clickCallback = new a0_2(this, 1, 5);
        // j() overwrites the -1 with 8, so the first b() pass attaches the click callback and
        // fills both texts.
        j();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ContentEntity contentM = this.mContent;
        IRecyclerViewClickListener listener = this.mListener;
        // A tap with no listener set is ignored, while a null mContent is still passed on.
        boolean stringIsNotEmpty = listener != null;
        if (stringIsNotEmpty) {
            listener.onItemClick(contentM);
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // Any pending bit counts: dirtyFlags 2 after setContent gives true, and 0 after b()
            // gives false.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        o();
    }

    @Override
    public final void b() {
        long dirtyFlagsLocal = 0;
        // The flags are read and zeroed in one locked step, so a bit that a setter sets during the
        // view update is kept for the next pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityName = null;
        ContentEntity contentM = this.mContent;
        String androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityUrlHost = null;

        // Mask 0xa covers bits 2 and 8, so new content or a full rebind reloads the texts, and a
        // listener change alone does nothing here. For example, flags 6 give 6 & 0xa = 2, so the
        // texts update, but 6 & 8 = 0, so the callback is not reattached.
        if ((dirtyFlagsLocal & 0xaL) != 0) {

            if (contentM != null) {
                androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityName = contentM.getName();
                androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityUrlHost = contentM.getUrlHost();
            }
        }

        if ((dirtyFlagsLocal & 8) != 0) {

            this.hlmainLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlagsLocal & 0xaL) != 0) {

            // With null content, both views receive null.
            b0_2.T(this.headerText, androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityName);
            b0_2.T(this.bottomText, androidComOblalinAuroraCommonsDatabaseZeusTablesContentEntityUrlHost);
        }
    }

    @Override
    public final void setClickListener(IRecyclerViewClickListener clickListener) {
        this.mListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        a(23);
        super.o();
    }

    @Override
    public final void setContent(ContentEntity content) {
        this.mContent = content;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        a(111);
        super.o();
    }
}
