/*
 * Binds a ContentEntity to a row with a title and a description text, and sends row clicks to an
 * IRecyclerViewClickListener. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings later swaps the flags for zero and updates
 * only the views whose bits were set. Bit 0x2 marks the entity, 0x4 the listener and 0x8 a full
 * invalidation, which the constructor sets so the first pass installs the click callback as well
 * as the texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.datepicker.a0_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.core.tables.ContentEntity;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener;
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener$Listener;
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener;
import kotlinx.coroutines.b0_2;

public final class ContentItemBinding5 extends HomeLinksItemBinding implements OnClickListener$Listener {

    /**
     * bottomBorder is found by its id and placed in slot 3 of the four-slot bindings array; it
     * goes to the super constructor and is never updated here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomBorder, 3);
    }

    public long mDirtyFlags = -1L;
    public final a0_2 mCallback;

    public ContentItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (CustomTextView_Semibold) bindings[1]
                , (CustomTextView_Regular) bindings[2]);

        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // descriptionText keeps a tag, the accessibility string resource, instead of being cleared
        // like the other bound views.
        this.descriptionText.setTag(this.descriptionText.getResources().getString(R.string.accessibility));

        // Storing the binding on the root under the dataBinding id lets code that holds only the
        // view get back to this binding.
        root.setTag(com.simpplr.cb.arcfield.R.id.dataBinding, this);
        mCallback = new a0_2(this, 1, 2);

        // invalidateAll replaces the -1 start value with bit 0x8 alone, and 0x8 is in both masks
        // of executeBindings, so the first pass installs mCallback and fills both texts.
        invalidateAll();
    }

    @Override
    public final void setContentEntity(ContentEntity contentEntity) {
        this.contentEntity = contentEntity;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void setListener(IRecyclerViewClickListener itemListener) {
        this.listener = itemListener;
        synchronized (this) {
            // No mask in executeBindings includes 0x4, so a new listener updates no view; the
            // click handler reads the field when a click arrives, so the new listener still takes
            // effect.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int id, int i, Object m) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_1) {
        // Both fields are read at click time; a null listener drops the click, while a null entity
        // is passed on as it is.
        final ContentEntity contentEntity = this.contentEntity;
        final IRecyclerViewClickListener itemListener = this.listener;

        if ((itemListener != null)) {
            itemListener.onItemClick(contentEntity);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ContentEntity contentEntity = this.contentEntity;
        // 0xa covers the entity bit 0x2 and full invalidation 0x8. With a non-null entity the two
        // texts get its name and urlHost; with the bit set but a null entity both receive null.
        long contentEntityDirty = 0xaL & dirtyFlags;
        String contentEntityName;
        String contentEntityUrlHost;
        if (contentEntityDirty != 0L && contentEntity != null) {
            // read contentEntity.name
            contentEntityName = contentEntity.getName();
            // read contentEntity.urlHost
            contentEntityUrlHost = contentEntity.getUrlHost();
        } else {
            contentEntityName = null;
            contentEntityUrlHost = null;
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation installs mCallback; entity or listener changes leave the
            // root's listener as it is.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if (contentEntityDirty != 0L) {
            b0_2.T(this.titleText, contentEntityName);
            b0_2.T(this.descriptionText, contentEntityUrlHost);
        }
    }

}
