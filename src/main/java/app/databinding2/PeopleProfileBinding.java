/*
 * Collects a people profile row's views into fields and does no expression binding. The public
 * constructor maps the root's views into 12 slots using viewIdMap. The private constructor casts
 * seven of those slots into the ProfileItemBinding constructor. executeBindings only clears the
 * pending flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;

public final class PeopleProfileBinding extends ProfileItemBinding  {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Ids take slots 1 to 11 and slot 0 is the root, so 12 slots are requested.
        viewIdMap.put(R.id.parentLayoutTopc, 1);
        viewIdMap.put(R.id.managerProfilePicLayout, 2);
        viewIdMap.put(R.id.managerProfilePicBackPlaceholder, 3);
        viewIdMap.put(R.id.peopleProfilePic, 4);
        viewIdMap.put(R.id.textViewPeopleTag, 5);
        viewIdMap.put(R.id.textViewPeopleTitle, 6);
        viewIdMap.put(R.id.peopleDesignation, 7);
        viewIdMap.put(R.id.peopleLocation, 8);
        viewIdMap.put(R.id.rLayoutFavorite, 9);
        viewIdMap.put(R.id.imageViewFavourite, 10);
        viewIdMap.put(R.id.lastline, 11);
    }
    public long mDirtyFlags = -1L;

    public PeopleProfileBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private PeopleProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order. For example R.id.peopleProfilePic maps
        // to 4, so bindings[4] becomes the CircleImageView. Slot 0, the root LinearLayout, is the
        // third argument and is later reached as infoLayout.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[10]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular) bindings[8]
            , (com.oblalin.aurora.sfcore.views.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold) bindings[6]
            );
        this.infoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable field is registered, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
